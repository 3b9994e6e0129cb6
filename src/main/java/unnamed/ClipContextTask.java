/*
 * A one-argument function whose work is picked by the integer kind fixed at construction, with the
 * three object slots holding whatever values that branch casts back to its own types. invoke
 * switches on kind. The branches build an HTTP response from an HttpURLConnection, read from an
 * okio source into a ByteBuffer, attach Android views to Compose layout nodes, update animation
 * and graphics-layer state, place layouts, and drive consent-banner, TCF and session-restore
 * steps. Any kind other than 0 to 15, negative values included, falls to the default branch, which
 * removes a pre-draw listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.LifecycleOwner;

import com.usercentrics.sdk.PopupPosition;
import com.usercentrics.sdk.UsercentricsBanner;
import com.usercentrics.sdk.UsercentricsLayout;
import com.usercentrics.sdk.domain.api.http.HttpErrorResponse;
import com.usercentrics.sdk.errors.UsercentricsException;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.v2.consent.data.ConsentsDataDto;
import com.usercentrics.sdk.v2.location.service.ILocationService;

import io.ktor.utils.io.ByteReadChannel;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

import okio.BufferedSource;

public final class ClipContextTask extends LambdaBase implements Function1 {
    /**
     * Selects the branch of invoke. The typed constructors fix it at 5, 8 or 15, while the
     * four-argument constructor takes any value, so the caller must pair it with matching
     * payloads.
     */
    public final int kind;
    /**
     * The meaning of the three slots depends on kind, and each case casts them at invoke time, so
     * a kind paired with the wrong objects fails with ClassCastException only when invoked, not
     * when built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the kind 5 task, whose branch posts a SettingsCallback onto the settings context's
     * dispatcher instead of doing the work inline.
     */
    public ClipContextTask(SettingsContext settingsContext, Function1 function1, ServiceBundle serviceBundle) {
        super(1);
        this.kind = 5;
             this.first = settingsContext;
        // The cast means function1 must actually be a LambdaBase instance, otherwise construction
        // itself throws ClassCastException.
        this.second = (LambdaBase)function1;
        this.third = serviceBundle;
    }

    /**
     * Builds the kind 8 task; the source goes in third and the timeout config in second, matching
     * the casts in case 8.
     */
    public ClipContextTask(ReadResult readResult, BufferedSource source, TimeoutConfig timeoutConfig) {
        super(1);
        this.kind = 8;
        this.first = readResult;
        this.third = source;
        this.second = timeoutConfig;
    }

    /**
     * Runs the branch chosen by kind with arg as input; cases 0, 2 and 4 return objects built from
     * the captured values, and every other case returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg) {
        // Checked exceptions from the cases below are passed on unchanged.
        try {
            final Object third = this.third;
            final Object second = this.second;
            final Object first = this.first;
            Unit unit = Unit.INSTANCE;
            switch(this.kind) {
                // Turns an open HttpURLConnection into an HttpResponseResult; first is the call
                // context, second the request's TimeoutConfig and third the response body object
                // passed straight through.
                case 0: {
                    HttpURLConnection httpURLConnection = (HttpURLConnection)arg;
                    Intrinsics.checkNotNullParameter(httpURLConnection, "current");
                    // getResponseCode can throw IOException, which leaves invoke unchanged through
                    // the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    String responseMessage = httpURLConnection.getResponseMessage();
                    // A reason phrase from the server wins; without one the code is looked up in
                    // STATUS_CODES, and a code absent from that table gets the generic status
                    // built on the next lines.
                    HttpStatus httpStatus = responseMessage == null ? (HttpStatus)HttpStatus.STATUS_CODES.get(responseCode) : new HttpStatus(responseCode, responseMessage);
                    if(httpStatus == null) {
                        httpStatus = new HttpStatus(responseCode, "Unknown Status Code");
                    }
                    CoroutineContext coroutineContext = (CoroutineContext)first;
                    Intrinsics.checkNotNullParameter(coroutineContext, "callContext");
                    TimeoutConfig timeoutConfig = (TimeoutConfig)second;
                    Intrinsics.checkNotNullParameter(timeoutConfig, "request");
                    BufferedInputStream bufferedInputStream = null;
                    // HttpURLConnection throws from getInputStream for error statuses, so the
                    // catch falls back to the error stream; if both yield nothing, the body
                    // becomes the shared empty channel.
                    try {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        if(inputStream != null) {
                            // Streams that are already buffered are used as they are; others are
                            // wrapped with an 8192-byte buffer.
                            bufferedInputStream = inputStream instanceof BufferedInputStream ? ((BufferedInputStream)inputStream) : new BufferedInputStream(inputStream, 0x2000);
                        }
                        else {
                            bufferedInputStream = null;
                        }
                    }
                    catch(IOException e) {
                        InputStream errorStream = httpURLConnection.getErrorStream();
                        if(errorStream != null) {
                            bufferedInputStream = errorStream instanceof BufferedInputStream ? ((BufferedInputStream)errorStream) : new BufferedInputStream(errorStream, 0x2000);
                        }
                    }
                    ByteReadChannel byteReadChannel;
                    if(bufferedInputStream != null) {
                        BufferPool pool = DefaultPools.BYTE_BUFFERS;
                        Intrinsics.checkNotNullParameter(pool, "pool");
                        // A coroutine in the call context runs StreamCopyBlock over the buffered
                        // stream with the shared byte-buffer pool; its channel and inputChannel
                        // are then handed to ChannelPumpBlock in a second coroutine in the call's
                        // scope, and inputChannel is the channel the response exposes.
                        OutputChannel outputChannel = Coroutines.launch(RootScope.INSTANCE, coroutineContext, true, new StreamCopyBlock(pool, bufferedInputStream, null)).channel;
                        CallScope callScope = Scopes.of(coroutineContext);
                        boolean development = DevelopmentFlags.development;
                        InputChannel inputChannel = new InputChannel(new ActionFunction1(timeoutConfig, 18));
                        byteReadChannel = inputChannel;
                        Coroutines.launchChannel(callScope, EmptyCoroutineContext.INSTANCE, inputChannel, false, new ChannelPumpBlock(outputChannel, inputChannel, null));
                    }
                    else {
                        byteReadChannel = (ByteReadChannel)EmptyChannels.EMPTY_CHANNEL.getValue();
                    }
                    // Headers are re-keyed in two passes: first lower-cased in the default locale,
                    // then filtered for blank keys.
                    Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                    Intrinsics.checkNotNullExpressionValue(headerFields, "current.headerFields");
                    Map lowerCaseHeaders = new LinkedHashMap(MapUtils.capacity(headerFields.size()));
                    Iterator iterator = headerFields.entrySet().iterator();
                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        Map.Entry entry = (Map.Entry)next;
                        String key = (String)entry.getKey();
                        String lowerKey;
                        // HttpURLConnection reports the status line under a null key; it becomes
                        // the empty string here so the blank-key pass below drops it. Keys
                        // differing only in case collapse, and the later entry's values replace
                        // the earlier ones.
                        if(key != null) {
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            lowerKey = key.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(locale)");
                        }
                        else {
                            lowerKey = "";
                        }
                        lowerCaseHeaders.put(lowerKey, entry.getValue());
                    }
                    // Only non-blank keys survive, so the entry from a null key never reaches the
                    // returned HeaderMap.
                    Map headers = new LinkedHashMap();
                    for(Object header: lowerCaseHeaders.entrySet()) {
                        if(!StringUtils.isBlank(((CharSequence)((Map.Entry)header).getKey()))) {
                            headers.put(((Map.Entry)header).getKey(), ((Map.Entry)header).getValue());
                        }
                    }
                    return new HttpResponseResult(httpStatus, ((ResponseBody)third), new HeaderMap(headers), EmptyPayload.DEFAULT, byteReadChannel, ((CoroutineContext)first));
                }
                case 1: {
                    // Links the view holder in first with the layout node in second in both of the
                    // handler's maps and adds it as a child view; owners that are not an
                    // AndroidComposeView skip all of this.
                    Owner owner = (Owner)arg;
                    Intrinsics.checkNotNullParameter(owner, "owner");
                    AndroidComposeView androidComposeView = owner instanceof AndroidComposeView ? ((AndroidComposeView)owner) : null;
                    if(androidComposeView != null) {
                        AndroidViewHolder androidViewHolder = (AndroidViewHolder)first;
                        LayoutNode layoutNode = (LayoutNode)second;
                        androidComposeView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().put(androidViewHolder, layoutNode);
                        androidComposeView.getAndroidViewsHandler$ui_release().addView(androidViewHolder);
                        androidComposeView.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder().put(layoutNode, androidViewHolder);
                        WeakHashMap weakHashMap = ViewCompat.a;
                        androidViewHolder.setImportantForAccessibility(1);
                        ViewCompat.m(androidViewHolder, new LayoutCallback(layoutNode, androidComposeView, androidComposeView));
                    }
                    // third is an ObjectRef; when its element is set, it becomes the holder's view
                    // whether or not the owner was an AndroidComposeView.
                    Object view = ((ObjectRef)third).element;
                    if(view != null) {
                        ((AndroidViewHolder)first).setView$ui_release(((View)view));
                    }
                    return unit;
                }
                case 2: {
                    // Passes key second and a SaveStateCallback over the ContentState in third to
                    // the registry's a, and wraps what that returns in a DisposableResult for the
                    // DisposableEffect.
                    DisposableEffectScope disposableEffectScope = (DisposableEffectScope)arg;
                    Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                    return new DisposableResult(((SaveableStateRegistry)first).a(((String)second), new SaveStateCallback(((ContentState)third), 6)), 0);
                }
                case 3: {
                    // Copies the animation scope into the animatable's internal state, then clamps
                    // the current value to the animatable's bounds. Only when clamping changed the
                    // value does it write the clamped value into both states, set the scope's i to
                    // false, run its d and mark the FlagHolder in third as changed.
                    AnimationScope animationScope = (AnimationScope)arg;
                    Intrinsics.checkNotNullParameter(animationScope, "$this$animate");
                    Animatable animatable = (Animatable)first;
                    Helpers.updateState(animationScope, animatable.internalState);
                    ParcelableSnapshotMutableState valueState = animationScope.e;
                    Object clampedValue = Animatable.clampToBounds(animatable, valueState.getValue());
                    if(!Intrinsics.areEqual(clampedValue, valueState.getValue())) {
                        animatable.internalState.b.setValue(clampedValue);
                        ((AnimationOwner)second).valueState.setValue(clampedValue);
                        animationScope.i.setValue(Boolean.FALSE);
                        ((Function0)animationScope.d).invoke();
                        ((FlagHolder)third).changed = true;
                    }
                    return unit;
                }
                // Registers the back-press callback in third with the dispatcher in first, tied to
                // the lifecycle owner in second, and returns a CompositionWrapper around that same
                // callback.
                case 4: {
                    ((OnBackPressedDispatcher)first).addCallback(((LifecycleOwner)second), ((BackPressCallback)third));
                    return new CompositionWrapper(((BackPressCallback)third), 1);
                }
                case 5: {
                    // The state info is not handled here; a SettingsCallback carrying the
                    // function, service bundle, context and state is posted to the dispatcher, so
                    // it runs when that dispatcher gets to it.
                    StateHolderInfo stateInfo = (StateHolderInfo)arg;
                    Intrinsics.checkNotNullParameter(stateInfo, "it");
                    ((SettingsContext)first).dispatcher.post(new SettingsCallback(((Function1)second), ((ServiceBundle)third), ((SettingsContext)first), stateInfo));
                    return unit;
                }
                case 6: {
                    // Reads the three states at the moment the layer block runs; e and i both
                    // receive the same float from second, and F receives the packed value from
                    // third.
                    GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope)arg;
                    Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                    graphicsLayerScope.j(((Number)((State)first).getValue()).floatValue());
                    graphicsLayerScope.e(((Number)((LayerState)second).state.getValue()).floatValue());
                    graphicsLayerScope.i(((Number)((LayerState)second).state.getValue()).floatValue());
                    graphicsLayerScope.F(((LayerValue)((LayerState)third).state.getValue()).packed);
                    return unit;
                }
                case 7: {
                    // Handles a session-restore response. On status 200 the body is decoded as
                    // ConsentsDataDto, mapped with the session config and passed to the
                    // SessionRequest in third; an exception from decoding, mapping or that call
                    // goes to the error function in second instead.
                    HttpResponse httpResponse = (HttpResponse)arg;
                    Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
                    String message = "";
                    if(httpResponse.statusCode == 200) {
                        try {
                            ConsentsDataDto consentsDataDto = (ConsentsDataDto)JsonHolder.INSTANCE.decode(httpResponse.body, ConsentsDataDto.Companion.serializer());
                            ((SessionRequest)third).invoke(SessionMapper.toSession(consentsDataDto, ((SessionState)first).config));
                        }
                        catch(Exception exception) {
                            ((MultiCaseFunction1)second).invoke(new UsercentricsException("Missing necessary fields to restore user session", exception));
                        }
                    }
                    else {
                        // Any other status, 2xx ones included, is decoded as HttpErrorResponse; a
                        // null message leaves the empty string. A body that cannot be decoded
                        // throws out of invoke rather than reaching the error function.
                        KSerializer serializer = HttpErrorResponse.Companion.serializer();
                        String errorMessage = ((HttpErrorResponse)JsonHolder.INSTANCE.decode(httpResponse.body, serializer)).a;
                        if(errorMessage != null) {
                            message = errorMessage;
                        }
                        ((MultiCaseFunction1)second).invoke(new UsercentricsException(message, null));
                    }
                    return unit;
                }
                case 8: {
                    // Reads from the okio source in third into buffer and stores the byte count in
                    // the ReadResult in first, where the caller picks it up after invoke returns.
                    ByteBuffer byteBuffer = (ByteBuffer)arg;
                    Intrinsics.checkNotNullParameter(byteBuffer, "buffer");
                    try {
                        ((ReadResult)first).bytesRead = ((BufferedSource)third).read(byteBuffer);
                        return unit;
                    }
                    catch(Throwable throwable) {
                        // Only SocketTimeoutException is converted, through TimeoutHandler with
                        // the request config in second; every other throwable is rethrown as it
                        // is.
                        if(throwable instanceof SocketTimeoutException) {
                            throwable = TimeoutHandler.wrapTimeout(((TimeoutConfig)second), throwable);
                        }
                        throw throwable;
                    }
                }
                case 9: {
                    LayoutScope layoutScope = (LayoutScope)arg;
                    Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                    // Offsets from the spec go through the measure scope's E before placing the
                    // placeable in second; an rtl spec uses placeRtl instead of place.
                    if(((OffsetSpec)first).rtl) {
                        LayoutScope.placeRtl(layoutScope, ((Placeable)second), ((MeasureScope)third).E(((OffsetSpec)first).offsetX), ((MeasureScope)third).E(((OffsetSpec)first).offsetY));
                        return unit;
                    }
                    LayoutScope.place(layoutScope, ((Placeable)second), ((MeasureScope)third).E(((OffsetSpec)first).offsetX), ((MeasureScope)third).E(((OffsetSpec)first).offsetY));
                    return unit;
                }
                case 10: {
                    LayoutScope layoutScope = (LayoutScope)arg;
                    Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                    // The x argument comes from the padding's b for the measure scope's layout
                    // direction and the y argument from d, both passed through E.
                    PaddingValues paddingValues = ((PaddingSpec)third).paddingValues;
                    MeasureScope measureScope = (MeasureScope)second;
                    LayoutScope.place(layoutScope, ((Placeable)first), measureScope.E(paddingValues.b(measureScope.getLayoutDirection())), measureScope.E(((PaddingSpec)third).paddingValues.d()));
                    return unit;
                }
                case 11: {
                    // arg is unboxed as a Boolean, so a null or non-Boolean argument throws before
                    // the toggle is set.
                    TaggedHolder.setToggleAndRefreshParent(((TaggedHolder)first), ((String)second), ((String)third), ((Boolean)arg).booleanValue());
                    return unit;
                }
                case 12: {
                    // An explicit layout in first is used as it is. A null one is derived from the
                    // variant's ordinal: 0 gives Sheet, 1 Full, 2 a bottom Popup, 3 a centred
                    // Popup, and any other ordinal throws NoWhenBranchMatchedException.
                    UiFactoryHolder uiFactoryHolder = (UiFactoryHolder)arg;
                    Intrinsics.checkNotNullParameter(uiFactoryHolder, "predefinedUIFactoryHolder");
                    UsercentricsLayout usercentricsLayout = (UsercentricsLayout)first;
                    if(usercentricsLayout == null) {
                        LayoutVariant variant = uiFactoryHolder.uiHolder.data.stateInfo.layout.variant;
                        Intrinsics.checkNotNullParameter(variant, "<this>");
                        int ordinal = variant.ordinal();
                        if(ordinal == 0) {
                            usercentricsLayout = UsercentricsLayout.Sheet.INSTANCE;
                        }
                        else if(ordinal == 1) {
                            usercentricsLayout = UsercentricsLayout.Full.INSTANCE;
                        }
                        else {
                            if(ordinal != 2) {
                                if(ordinal == 3) {
                                    usercentricsLayout = new UsercentricsLayout.Popup(PopupPosition.CENTER, null, null, 6, null);
                                }
                                else {
                                    throw new NoWhenBranchMatchedException();
                                }
                            }
                            else {
                                usercentricsLayout = new UsercentricsLayout.Popup(PopupPosition.BOTTOM, null, null, 6, null);
                            }
                        }
                    }
                    UsercentricsBanner usercentricsBanner = (UsercentricsBanner)second;
                    Context context = usercentricsBanner.getContext();
                    // Without a context, or when ActivityChecks reports it destroyed, nothing is
                    // shown; exceptions from showing the banner are swallowed, so a display
                    // failure never escapes this branch.
                    if(context != null) {
                        com.usercentrics.sdk.b bannerTask = new com.usercentrics.sdk.b(usercentricsBanner, context, (BannerOptions)third, usercentricsLayout, uiFactoryHolder);
                        if(!ActivityChecks.isDestroyed(context)) {
                            try {
                                bannerTask.invoke();
                            }
                            catch(Exception ignored) {
                            }
                        }
                    }
                    return unit;
                }
                case 13: {
                    // Same guarded show path as case 12, but with no layout chosen here; the
                    // options in second and the BannerConfig in third go to BannerInvoker.
                    UiFactoryHolder uiFactoryHolder = (UiFactoryHolder)arg;
                    Intrinsics.checkNotNullParameter(uiFactoryHolder, "predefinedUIFactoryHolder");
                    UsercentricsBanner usercentricsBanner = (UsercentricsBanner)first;
                    Context context = usercentricsBanner.getContext();
                    if(context != null) {
                        BannerInvoker bannerInvoker = new BannerInvoker(usercentricsBanner, context, ((BannerOptions)second), uiFactoryHolder, ((BannerConfig)third));
                        if(!ActivityChecks.isDestroyed(context)) {
                            try {
                                bannerInvoker.invoke();
                            }
                            catch(Exception ignored) {
                            }
                        }
                    }
                    return unit;
                }
                case 14: {
                    TCFData tcfData = (TCFData)arg;
                    // The services in second are updated with a payload built from two TCF fields
                    // and the current location; the same TCF data is then forwarded to the
                    // callback in third when one was supplied.
                    Intrinsics.checkNotNullParameter(tcfData, "tcfData");
                    ((SessionContext)first).updateServices(((ArrayList)second), new TCFConsentPayload(tcfData.b, tcfData.f, ((ILocationService)((SessionContext)first).holder.locationService().getValue()).getLocation().b()));
                    DispatchingLambda2 dispatchingLambda2 = (DispatchingLambda2)third;
                    if(dispatchingLambda2 != null) {
                        dispatchingLambda2.invoke(tcfData);
                    }
                    return unit;
                }
                case 15: {
                    UiHolder uiHolder = (UiHolder)arg;
                    Intrinsics.checkNotNullParameter(uiHolder, "uiHolder");
                    // A null LayoutKind in second is mapped from the variant ordinal in the same 0
                    // to 3 order as case 12. The choice is recorded in the holder's layout
                    // selection before the function in third receives a UiFactoryHolder, the
                    // argument type that cases 12 and 13 take.
                    StateHolderInfo stateInfo = uiHolder.data.stateInfo;
                    SessionContext sessionContext = (SessionContext)first;
                    LayoutKind layoutKind = (LayoutKind)second;
                    if(layoutKind == null) {
                        int ordinal = stateInfo.layout.variant.ordinal();
                        if(ordinal == 0) {
                            layoutKind = LayoutKind.SHEET;
                        }
                        else if(ordinal == 1) {
                            layoutKind = LayoutKind.FULL;
                        }
                        else if(ordinal == 2) {
                            layoutKind = LayoutKind.POPUP_BOTTOM;
                        }
                        else if(ordinal == 3) {
                            layoutKind = LayoutKind.POPUP_CENTER;
                        }
                        else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    sessionContext.holder.layoutSelection().select(layoutKind);
                    ((Function1)(((LambdaBase)third))).invoke(new UiFactoryHolder(uiHolder, sessionContext.holder.uiDependencies()));
                    return unit;
                }
                default: {
                    // A ViewTreeObserver throws once it is no longer alive, so a dead observer in
                    // second is bypassed and the listener is removed from the view's current
                    // observer instead.
                    ViewTreeObserver viewTreeObserver = (ViewTreeObserver)second;
                    PreDrawListener preDrawListener = (PreDrawListener)third;
                    if(viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(preDrawListener);
                    }
                    else {
                        ((ViewReference)first).view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                    }
                    return unit;
                }
            }
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the kind 15 task; function1 must be a LambdaBase instance, or the cast throws.
     */
    public ClipContextTask(SessionContext sessionContext, LayoutKind layoutKind, Function1 function1) {
        super(1);
        this.kind = 15;
    this.first = sessionContext;
  this.second = layoutKind;
          this.third = (LambdaBase)function1;
    }


    /**
     * Takes any kind with untyped payloads; nothing is checked until invoke casts them for that
     * kind's branch.
     */
    public ClipContextTask(Object object, Object secondValue, Object thirdValue, int kind) {
        super(1);
        this.kind = kind;
        this.first = object;
        this.second = secondValue;
        this.third = thirdValue;
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
