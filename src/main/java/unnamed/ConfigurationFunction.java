/*
 * One Function1 class covers many small lambdas, and invoke picks a branch from the caseIndex
 * fixed by each shared static instance. Cases 0–13 convert values in both directions, mostly to or
 * from Size, often by packing two numbers into a long. Cases 14–21 step up the Android view tree
 * and read owner tags from views. Cases 22–28 configure an HTTP client and its JSON settings, and
 * cases 25 and 27 call the other configuring instances. Cases 23 and 24 need ApiSettings.apiHost,
 * customParams and customHeaders to be set before they run.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import io.ktor.http.ContentTypeMatcher;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;

public final class ConfigurationFunction extends LambdaBase implements Function1 {

    /**
     * Selects the branch of invoke. Each static instance fixes one value from 0 to 28, and any
     * other value falls to the default branch.
     */
    public final int caseIndex;

    /**
     * Every instance passes arity 1 to LambdaBase. Neighbouring instances form forward and reverse
     * conversions between the same two types.
     */
    public static final ConfigurationFunction floatToDpValue = new ConfigurationFunction(1, 0);
    public static final ConfigurationFunction dpValueToFloat = new ConfigurationFunction(1, 1);
    public static final ConfigurationFunction intOffsetToSize = new ConfigurationFunction(1, 2);
    public static final ConfigurationFunction sizeToIntOffset = new ConfigurationFunction(1, 3);
    public static final ConfigurationFunction packedSizeToSize = new ConfigurationFunction(1, 4);
    public static final ConfigurationFunction sizeToPackedSize = new ConfigurationFunction(1, 5);
    public static final ConfigurationFunction intToDpValue = new ConfigurationFunction(1, 6);
    public static final ConfigurationFunction dpValueToInt = new ConfigurationFunction(1, 7);
    public static final ConfigurationFunction interactionSourceToSize = new ConfigurationFunction(1, 8);
    public static final ConfigurationFunction sizeToInteractionSource = new ConfigurationFunction(1, 9);
    public static final ConfigurationFunction floatRectToRectValue = new ConfigurationFunction(1, 10);
    public static final ConfigurationFunction rectValueToFloatRect = new ConfigurationFunction(1, 11);
    public static final ConfigurationFunction packedVelocityToSize = new ConfigurationFunction(1, 12);
    public static final ConfigurationFunction sizeToPackedVelocity = new ConfigurationFunction(1, 13);
    public static final ConfigurationFunction parentViewLookup14 = new ConfigurationFunction(1, 14);
    public static final ConfigurationFunction lifecycleOwnerLookup = new ConfigurationFunction(1, 15);
    public static final ConfigurationFunction parentViewLookup16 = new ConfigurationFunction(1, 16);
    public static final ConfigurationFunction backPressedOwnerLookup = new ConfigurationFunction(1, 17);
    public static final ConfigurationFunction parentViewLookup18 = new ConfigurationFunction(1, 18);
    public static final ConfigurationFunction savedStateOwnerLookup = new ConfigurationFunction(1, 19);
    public static final ConfigurationFunction parentViewLookup20 = new ConfigurationFunction(1, 20);
    public static final ConfigurationFunction viewModelStoreOwnerLookup = new ConfigurationFunction(1, 21);
    public static final ConfigurationFunction jsonInstaller = new ConfigurationFunction(1, 22);
    public static final ConfigurationFunction urlConfigurer = new ConfigurationFunction(1, 23);
    public static final ConfigurationFunction headersConfigurer = new ConfigurationFunction(1, 24);
    public static final ConfigurationFunction defaultRequestConfigurer = new ConfigurationFunction(1, 25);
    public static final ConfigurationFunction responseValidatorConfigurer = new ConfigurationFunction(1, 26);
    public static final ConfigurationFunction httpClientConfigurer = new ConfigurationFunction(1, 27);
    public static final ConfigurationFunction jsonConfigurer = new ConfigurationFunction(1, 28);

    public ConfigurationFunction(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }
        
    @Override
    public final Object invoke(Object it) {
        // Configuring branches return Unit. obj starts as null, so an owner lookup returns null
        // unless the tag has the expected type.
        Unit unit = Unit.INSTANCE;
        Object obj = null;
        switch (this.caseIndex) {
            case 0:
                return new DpValue(((Number) it).floatValue());
            case 1:
                DpValue dpValue = (DpValue) it;
                Intrinsics.checkParameterNotNull(dpValue, "it");
                return Float.valueOf(dpValue.value);
            case 2:
                long packedOffset = ((IntOffset) it).packedValue;
                int offsetMarker = IntOffset.marker;
                // The high 32 bits become the first dimension and the low 32 bits the second. For
                // example, packed 0x0000000300000005 gives 3 and 5, and the int cast keeps each
                // half's sign.
                return new Size((int) (packedOffset >> 32), (int) (0xffffffffL & packedOffset));
            case 3:
                Size size = (Size) it;
                Intrinsics.checkParameterNotNull(size, "it");
                // Each Size dimension is rounded with Rounding.roundToInt before the two are
                // packed back into an IntOffset.
                return new IntOffset(BuiltinSerializersKt.pack(Rounding.roundToInt(size.v1), Rounding.roundToInt(size.v2)));
            case 4:
                long packedSize = ((PackedIntSizeHolder) it).packedValue;
                // Unpacks the long the same way as case 2: the high half first, the low half
                // second.
                return new Size((int) (packedSize >> 32), (int) (0xffffffffL & packedSize));
            case 5:
                Size size2 = (Size) it;
                Intrinsics.checkParameterNotNull(size2, "it");
                return new PackedIntSizeHolder(ActivityResolver.packSize(Rounding.roundToInt(size2.v1), Rounding.roundToInt(size2.v2)));
            case 6:
                return new DpValue(((Number) it).intValue());
            case 7:
                DpValue dpValue2 = (DpValue) it;
                Intrinsics.checkParameterNotNull(dpValue2, "it");
                // The int cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) dpValue2.value);
            case 8:
                long packedPosition = ((InteractionSource) it).packedValue;
                // InteractionSource's own helpers split the packed long into the two dimensions,
                // and case 9 packs them again with FloatPacking.
                return new Size(InteractionSource.unpackFirst(packedPosition), InteractionSource.unpackSecond(packedPosition));
            case 9:
                Size size3 = (Size) it;
                Intrinsics.checkParameterNotNull(size3, "it");
                return new InteractionSource(FloatPacking.pack(size3.v1, size3.v2));
            case 10:
                FloatRect floatRect = (FloatRect) it;
                Intrinsics.checkParameterNotNull(floatRect, "it");
                // Copies the four edges in left, top, right, bottom order. Case 11 reverses this
                // using v1 to v4 in the same order.
                return new RectValue(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom);
            case 11:
                RectValue rectValue = (RectValue) it;
                Intrinsics.checkParameterNotNull(rectValue, "it");
                return new FloatRect(rectValue.v1, rectValue.v2, rectValue.v3, rectValue.v4);
            case 12:
                long packedVelocity = ((PackedVelocityHolder) it).packedValue;
                return new Size(PackedVelocityHolder.unpackFirst(packedVelocity), PackedVelocityHolder.unpackSecond(packedVelocity));
            case 13:
                Size size4 = (Size) it;
                Intrinsics.checkParameterNotNull(size4, "it");
                return new PackedVelocityHolder(TypefaceReceiver.pack(size4.v1, size4.v2));
            case 14:
                View currentView = (View) it;
                Intrinsics.checkParameterNotNull(currentView, "currentView");
                ViewParent parent = currentView.getParent();
                // Returns the parent only when it is a View. A null or non-View parent yields
                // null, which ends an upward walk. Cases 16, 18 and 20 run the same code.
                return parent instanceof View ? (View) parent : null;
            case 15:
                View viewParent = (View) it;
                Intrinsics.checkParameterNotNull(viewParent, "viewParent");
                // Reads the view's tag under this id. A missing tag, or one of another type,
                // leaves obj null. Cases 17, 19 and 21 do the same for other owner types.
                Object tag = viewParent.getTag(R.id.view_tree_lifecycle_owner);
                if (tag instanceof LifecycleOwner) {
                    obj = tag;
                }
                return (LifecycleOwner) obj;
            case 16:
                View currentView2 = (View) it;
                Intrinsics.checkParameterNotNull(currentView2, "it");
                ViewParent parent2 = currentView2.getParent();
                return parent2 instanceof View ? (View) parent2 : null;
            case 17:
                View currentView3 = (View) it;
                Intrinsics.checkParameterNotNull(currentView3, "it");
                Object tag2 = currentView3.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                if (tag2 instanceof OnBackPressedDispatcherOwner) {
                    obj = tag2;
                }
                return (OnBackPressedDispatcherOwner) obj;
            case 18:
                View viewParent2 = (View) it;
                Intrinsics.checkParameterNotNull(viewParent2, "view");
                ViewParent parent3 = viewParent2.getParent();
                return parent3 instanceof View ? (View) parent3 : null;
            case 19:
                View savedStateOwner = (View) it;
                Intrinsics.checkParameterNotNull(savedStateOwner, "view");
                Object tag3 = savedStateOwner.getTag(R.id.view_tree_saved_state_registry_owner);
                if (tag3 instanceof SavedStateRegistryOwner) {
                    obj = tag3;
                }
                return (SavedStateRegistryOwner) obj;
            case 20:
                View view = (View) it;
                Intrinsics.checkParameterNotNull(view, "view");
                ViewParent parent4 = view.getParent();
                return parent4 instanceof View ? (View) parent4 : null;
            case 21:
                View view2 = (View) it;
                Intrinsics.checkParameterNotNull(view2, "view");
                Object tag4 = view2.getTag(R.id.view_tree_view_model_store_owner);
                if (tag4 instanceof ViewModelStoreOwner) {
                    obj = tag4;
                }
                return (ViewModelStoreOwner) obj;
            case 22:
                ContentNegotiationConfig install = (ContentNegotiationConfig) it;
                Intrinsics.checkParameterNotNull(install, "$this$install");
                SsmlElementNode jsonSerializer = ApiSettings.json;
                int converterFlags = ConverterDefaults.flags;
                MediaType contentType = MediaTypes.jsonType;
                Intrinsics.checkParameterNotNull(jsonSerializer, "json");
                Intrinsics.checkParameterNotNull(contentType, "contentType");
                // The converter wraps the shared ApiSettings.json instance, so every client built
                // here shares one serializer.
                JsonContentConverter converter = new JsonContentConverter(jsonSerializer);
                ContentTypeMatcher matcher = contentType.equals(contentType) ? ContentMatchers.jsonMatcher : new MatcherLambda(contentType, 25);
                ConverterRegistration registration = new ConverterRegistration(converter, contentType, matcher);
                // Adds one JSON registration to the content negotiation config each time this
                // branch runs.
                install.registrations.add(registration);
                return unit;
            case 23:
                UrlBuilder urlBuilder = (UrlBuilder) it;
                Intrinsics.checkParameterNotNull(urlBuilder, "$this$url");
                UrlProtocol protocol = UrlProtocol.standard;
                Intrinsics.checkParameterNotNull(protocol, "<set-?>");
                // Sets the protocol first. Host, path and query parameters follow in that order on
                // the same builder.
                urlBuilder.protocol = protocol;
                String str = ApiSettings.apiHost;
                // apiHost must be set before this runs. A null value goes to
                // throwUninitializedProperty before the host is assigned.
                if (str == null) {
                    Intrinsics.throwUninitializedProperty("apiHost");
                    throw null;
                }
                urlBuilder.host = str;
                // Appends the fixed "api/" segment after the host.
                Extensions.appendPathSegment(urlBuilder, "api/");
                LinkedHashMap linkedHashMap = ApiSettings.customParams;
                if (linkedHashMap == null) {
                    Intrinsics.throwUninitializedProperty("customParams");
                    throw null;
                }
                // Adds each custom parameter to the query in the LinkedHashMap's insertion order.
                // A key or value that is not a String fails the cast.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String str2 = (String) entry.getKey();
                    String str3 = (String) entry.getValue();
                    urlBuilder.parameters.append(str2, str3);
                }
                return unit;
            case 24:
                // The input is cast to RequestBuilder and then used as a ValuesBuilder. Custom
                // headers are added in insertion order, after the same null precondition as
                // customParams.
                ValuesBuilder headers = (RequestBuilder) it;
                Intrinsics.checkParameterNotNull(headers, "$this$headers");
                LinkedHashMap linkedHashMap2 = ApiSettings.customHeaders;
                if (linkedHashMap2 == null) {
                    Intrinsics.throwUninitializedProperty("customHeaders");
                    throw null;
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    headers.addValue((String) entry2.getKey(), (String) entry2.getValue());
                }
                return unit;
            case 25:
                ScopeBuilder scopeBuilder = (ScopeBuilder) it;
                Intrinsics.checkParameterNotNull(scopeBuilder, "$this$defaultRequest");
                // Combines cases 23 and 24. urlConfigurer runs directly on the scope's url
                // builder, and headersConfigurer is handed to configureHeaders.
                urlConfigurer.invoke(scopeBuilder.url);
                EmptySerializers.configureHeaders(scopeBuilder, headersConfigurer);
                return unit;
            case 26:
                ResponseValidatorConfig validatorConfig = (ResponseValidatorConfig) it;
                Intrinsics.checkParameterNotNull(validatorConfig, "$this$HttpResponseValidator");
                ValidatorLambda config = new ValidatorLambda(3, null, 2);
                // Registers one ValidatorHandler around a new ValidatorLambda on each call.
                validatorConfig.validators.add(new ValidatorHandler(config));
                return unit;
            case 27:
                ClientConfig clientConfig = (ClientConfig) it;
                Intrinsics.checkParameterNotNull(clientConfig, "$this$HttpClient");
                // Installs content negotiation with case 22, then the default request with case 25
                // wrapped in a PluginConfigLambda. It then sets expectSuccess, installs response
                // validation with case 26 and turns off redirects.
                clientConfig.install(ContentNegotiationPlugin.key, jsonInstaller);
                ConfigurationFunction requestConfigurer = defaultRequestConfigurer;
                Logger requestLogger = DefaultRequestLog.logger;
                clientConfig.install(DefaultRequestPlugin.key, new PluginConfigLambda(0, requestConfigurer));
                clientConfig.expectSuccess = true;
                ConfigurationFunction validationConfigurer = responseValidatorConfigurer;
                Logger validationLogger = ResponseValidationLog.logger;
                clientConfig.install(ResponseValidationPlugin.key, validationConfigurer);
                clientConfig.followRedirects = false;
                return unit;
            case 28:
                JsonSettings jsonSettings = (JsonSettings) it;
                Intrinsics.checkParameterNotNull(jsonSettings, "$this$Json");
                // JSON decoding ignores unknown keys, and encoding leaves out properties that hold
                // default values.
                jsonSettings.ignoreUnknownKeys = true;
                jsonSettings.encodeDefaults = false;
                return unit;
            default:
                // The default branch only casts its argument to ByteBuffer and checks it is not
                // null. A non-ByteBuffer argument fails the cast.
                Intrinsics.checkParameterNotNull((ByteBuffer) it, "it");
                return unit;
        }
    }
}
