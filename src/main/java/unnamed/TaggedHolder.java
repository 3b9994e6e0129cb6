/*
 * Packs many unrelated roles into one object: an int tag picks the role, and three untyped slots
 * hold that role's state. Each constructor sets the tag and usually fills the slots, and the
 * methods of a role cast the slots back to the types that constructor stored. Roles include
 * consent toggle bookkeeping over three linked maps, consent decision saving, image request
 * options, connectivity tracking, lifecycle event posting, styled attribute reading, intent
 * launching with URI grants, HTTP GET requests, key building, encoding and factories. A method
 * only works on an instance built for its role, and some roles need calls in order, such as c
 * before a.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.lifecycle.LifecycleRegistry;

import coil.network.NetworkObserver;
import coil.request.NullRequestDataException;
import coil.target.ViewTarget;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.usercentrics.sdk.UserDecision;
import com.usercentrics.sdk.acm.service.AdditionalConsentModeService;
import com.usercentrics.sdk.core.application.Application;
import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.mediation.service.IMediationService;
import com.usercentrics.sdk.models.settings.ServicesIdStrategy$Companion;
import com.usercentrics.sdk.predefinedUI.PredefinedUIConsentManager;
import com.usercentrics.sdk.services.settings.ISettingsLegacy;
import com.usercentrics.sdk.ui.PredefinedUIResponse;
import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleGroup;
import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleMediator;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import javax.inject.Provider;
import javax.net.ssl.HttpsURLConnection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.MatchResult;

import kotlinx.coroutines.selects.SelectClause1;

/**
 * Methods read first, second and third through casts to the types their role expects, so calling a
 * method on an instance built for a different tag fails with a ClassCastException or works on
 * unrelated data; always pair a method with the constructor that set the matching tag.
 */
public final class TaggedHolder implements MatchResult, IMediationService, SectionPayloadReader, PredefinedUIConsentManager, PredefinedUIToggleMediator, NetworkObserver, SaveableStateRegistry.Entry, Factory, SelectClause1 {
    // Selects which of the shared roles this instance serves.
    public final int tag;
    /**
     * Role-dependent slot, for example the controller id in the consent role, the
     * ConnectivityManager in the connectivity role, the Context when reading styled attributes, or
     * the base URL in the HTTP role.
     */
    public Object first;
    /**
     * Role-dependent slot, for example the SessionContext, the TypedArray, the Handler, the query
     * parameters, or the callbacks that receive connectivity changes.
     */
    public Object second;
    /**
     * Role-dependent slot; getCachedAdapter and getFont also fill it lazily on first use, so for
     * those roles a null here means the cached object has not been created yet.
     */
    public Object third;

    /**
     * Sets only the tag; all three slots stay null until a caller or a lazily filling method
     * assigns them.
     */
    public TaggedHolder(int tag, boolean flag) {
        this.tag = tag;
    }

    /**
     * General form that stores the three values as given; the tag alone decides how later calls
     * interpret them.
     */
    public TaggedHolder(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TaggedHolder(int tag) {
        this.tag = tag;
        // Tag 13 gets the three insertion-ordered maps the toggle methods rely on: first maps a
        // parent card id to its child ids, second holds parent toggle groups, and third holds
        // child toggle groups, both keyed by id and then switch id. Insertion order makes
        // toDecisionList, attachListeners and parent lookups walk entries in the order they were
        // added.
        switch (tag) {
            case 13:
                this.first = new LinkedHashMap();
                this.second = new LinkedHashMap();
                this.third = new LinkedHashMap();
                return;
            default:
                // Any other tag starts with an empty set, an empty map and the shared empty list
                // in third.
                this.first = new LinkedHashSet();
                this.second = new LinkedHashMap();
                this.third = EmptyList.INSTANCE;
                return;
        }
    }

    public TaggedHolder(StateSource source) {
        this.tag = 22;
        this.third = source;
    }

    /**
     * Consent role: saveDecisions, acceptAll, denyAll and noInteraction read the session from
     * second, choose a branch from the ordinal of the variant in third, and put the controller id
     * from first into every response they return.
     */
    public TaggedHolder(SessionContext sessionContext, InitialValuesVariant variant, String controllerId) {
        this.tag = 12;
        this.second = sessionContext;
        this.third = variant;
        this.first = controllerId;
    }

    public TaggedHolder(String vendorsOutsideEU, VendorData vendorData, LabelData labelData) {
        this.tag = 25;
        this.first = vendorsOutsideEU;
        this.second = vendorData;
        this.third = labelData;
    }

    /**
     * Image-request role: first holds the loader, second the callbacks whose isOnline flag
     * buildRequestOptions reads, and third the hardware policy chosen below.
     */
    public TaggedHolder(ImageLoaderImpl imageLoader, MemoryTrimCallbacks memoryTrimCallbacks) {
        this.tag = 16;
        first = imageLoader;
        second = memoryTrimCallbacks;
        int sdk = Build.VERSION.SDK_INT;
        Dimension hardwarePolicy;
        // The policy depends on SDK level and the global flag: at level 26 or above with
        // HardwareBitmapFlags.disabled false, levels 26 and 27 get LimitedHardwarePolicy and later
        // levels FixedHardwarePolicy(true); every other case falls through to
        // FixedHardwarePolicy(false). For example SDK 28 with the flag false gives
        // FixedHardwarePolicy(true), while SDK 25 or a set flag gives FixedHardwarePolicy(false).
        if (sdk >= 26) {
            if (!HardwareBitmapFlags.disabled) {
                hardwarePolicy = sdk != 26 && sdk != 27 ? new FixedHardwarePolicy(true) : new LimitedHardwarePolicy();
                third = hardwarePolicy;
                return;
            }
        } else {
            boolean disabled = HardwareBitmapFlags.disabled;
        }
        hardwarePolicy = new FixedHardwarePolicy(false);
        third = hardwarePolicy;
    }

    /**
     * Lifecycle role: postOnFront builds runnables against the registry in first and posts them on
     * the Handler in second. The no-argument Handler binds to the calling thread's Looper, so this
     * constructor must run on a thread that has one.
     */
    public TaggedHolder(LifecycleHost host) {
        this.tag = 23;
        first = new LifecycleRegistry(host);
        second = new Handler();
    }

    public TaggedHolder(CharSequence charSequence, TextPaint textPaint, int i) {
        this.tag = 5;
        LazyMode mode = LazyMode.NONE;
        first = KVariance.lazy(mode, new TextLazyValue(i, charSequence, textPaint, 1));
        second = KVariance.lazy(mode, new SwitchTask2(6, charSequence, textPaint));
        third = KVariance.lazy(mode, new SessionCallbacks(this, charSequence, textPaint, 2));
    }

    /**
     * HTTP role: first is the base URL, second the query parameters, and third starts as an empty
     * header map whose entries performGet copies onto the connection.
     */
    public TaggedHolder(String s, HashMap hashMap) {
        this.tag = 2;
        first = s;
        second = hashMap;
        third = new HashMap();
    }

    /**
     * Intent role: second holds URIs granted with mode 1 and third URIs granted with mode 3 before
     * the activity starts. Third starts as the immutable empty list, so adding URIs there means
     * assigning a new list rather than calling add.
     */
    public TaggedHolder(Intent intent, List list) {
        this.tag = 28;
        List empty = Collections.EMPTY_LIST;
        first = intent;
        second = list;
        third = empty;
    }

    /**
     * Styled-attribute role: the getters read the TypedArray in second and resolve resources
     * through the Context in first; recycleAttributes must be the last call, since a recycled
     * TypedArray must not be read again.
     */
    public TaggedHolder(Context context, TypedArray typedArray) {
        this.tag = 26;
        first = context;
        second = typedArray;
    }

    /**
     * Connectivity role: the callback is registered during construction, so changes can be
     * reported before the constructor returns. The same callback instance is kept in third because
     * shutdown has to pass that exact object back to unregister it.
     */
    public TaggedHolder(ConnectivityManager connectivityManager, MemoryTrimCallbacks memoryTrimCallbacks) {
        this.tag = 15;
        first = connectivityManager;
        second = memoryTrimCallbacks;
        ConnectivityCallback callback = new ConnectivityCallback(this, 1);
        third = callback;
        // Only networks with capability 12 are requested, the same capability g and
        // onNetworkAvailabilityChanged test when deciding whether any network counts.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), callback);
    }

    public TaggedHolder(int i, String str, ArrayList arrayList, byte[] bytes) {
        this.tag = 29;
        first = str;
        // A null list becomes the shared empty list, otherwise an unmodifiable view, so callers
        // cannot change the list through second; the view still reflects later changes made to
        // arrayList itself.
        second = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        third = bytes;
    }

    /**
     * Saveable-state entry: b later removes the function in third from the provider list
     * registered under the key in first inside the registry held by second.
     */
    public TaggedHolder(StateRegistry registry, String s, Function0 function0) {
        this.tag = 19;
        second = registry;
        first = s;
        third = (ArityFunction) function0;
    }

    /**
     * Stores the application context rather than the given one, so the holder does not keep a
     * shorter-lived context such as an Activity reachable.
     */
    public TaggedHolder(Context context) {
        this.tag = 4;
        this.first = context.getApplicationContext();
        this.second = Requests.DEFAULT_OPTIONS;
        this.third = new MultiModeAdapter(2);
    }

    public TaggedHolder(String s, int tag) {
        this.tag = tag;
        // Tag 11 stores an initial Format with only the sample MIME type set; c later attaches a
        // track and sends it, and a replaces it when the offset changes. Any other tag starts a
        // linked list whose head node is shared by second and third, with the name in first, which
        // the tag-10 toString walks.
        switch (tag) {
            case 11: {
                FormatBuilder builder = new FormatBuilder();
                builder.sampleMimeType = s;
                first = new Format(builder);
                return;
            }
            default:
                third = second = new ValueNode(29, false);
                first = s;
                return;
        }
    }

    /**
     * Select-clause role: d and f return the two functions stored in second and third, h returns
     * first, and e always returns null.
     */
    public TaggedHolder(Object obj, Function3 function3, Function3 function32, ClauseMarker marker) {
        this.tag = 21;
        first = obj;
        second = (ClauseFunction) function3;
        third = (ClauseFunction) function32;
    }

    /**
     * Match-result role: second is a group collection built over this holder, and third stays null
     * until getCachedAdapter creates the group list.
     */
    public TaggedHolder(Matcher matcher, CharSequence input) {
        this.tag = 7;
        first = matcher;
        second = new MatchGroupCollection(this);
    }

    /**
     * Looks up the group for sw.id inside the inner map stored under str, creating whatever is
     * missing with sw.currentValue as its start state. An existing group is returned as is, so a
     * newer sw.currentValue does not change its state. For example, with an empty outer map, str
     * "ads" and sw.id "x", the outer map becomes {ads: {x: group}} and that new group is returned.
     */
    public static PredefinedUIToggleGroup getOrCreateToggleGroup(LinkedHashMap linkedHashMap, String str, ToggleSettings sw) {
        Map map = (Map) linkedHashMap.get(str);
        if (map == null) {
            KeyValuePair[] keyValuePairArr = new KeyValuePair[1];
            SimpleToggleGroup toggle = new SimpleToggleGroup(sw.currentValue);
            keyValuePairArr[0] = new KeyValuePair(sw.id, toggle);
            linkedHashMap.put(str, MapUtils.mapOf(keyValuePairArr));
            return toggle;
        }
        PredefinedUIToggleGroup toggleGroup = (PredefinedUIToggleGroup) map.get(sw.id);
        if (toggleGroup != null) {
            return toggleGroup;
        }
        SimpleToggleGroup newToggle = new SimpleToggleGroup(sw.currentValue);
        map.put(sw.id, newToggle);
        return newToggle;
    }

    /**
     * Returns false only when a HARDWARE config is requested on SDK 26 or above and the request
     * has allowHardware turned off; other configs and older SDK levels pass this check.
     */
    public static boolean isHardwareBitmapAllowed(ImageRequest imageRequest, Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            if (!imageRequest.allowHardware) {
                return false;
            }
            Target target = imageRequest.target;
            if ((Object) target instanceof ViewTarget) {
                ((ViewTarget) (Object) target).getClass();
                throw null;
            }
        }
        return true;
    }

    /**
     * Resolves the attributes with no default style resource and wraps them in a tag-26 holder;
     * the caller owns the TypedArray inside and must finish with recycleAttributes.
     */
    public static TaggedHolder obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TaggedHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * Sets the child toggle first, then finds the first parent whose child list contains str and
     * recomputes that parent's state. Only the first matching parent in insertion order is
     * refreshed; when no parent lists str, only the child changes.
     */
    public static final void setToggleAndRefreshParent(TaggedHolder taggedHolder, String str, String str2, boolean z) {
        taggedHolder.setToggleState(str, str2, z);
        Iterator it = ((LinkedHashMap) taggedHolder.first).entrySet().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Map.Entry next = (Map.Entry) it.next();
            if (((List) next.getValue()).contains(str)) {
                obj = next;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        String parentId = entry != null ? (String) entry.getKey() : null;
        if (parentId != null) {
            taggedHolder.refreshGroupStates(parentId);
        }
    }

    /**
     * Recomputes overall connectivity from every network instead of trusting one callback. The
     * network that triggered the callback counts with the reported flag z, whatever the manager
     * currently reports for it, and every other network is asked for capability 12. The loop stops
     * at the first network that qualifies; for example, with one network just lost (z false) and
     * another still having the capability, the result is true.
     */
    public static final void onNetworkAvailabilityChanged(TaggedHolder taggedHolder, Network network, boolean z) {
        boolean capability;
        Network[] allNetworks = ((ConnectivityManager) taggedHolder.first).getAllNetworks();
        int length = allNetworks.length;
        boolean isNetworkConnected = false;
        int i = 0;
        while (i < length) {
            Network network2 = allNetworks[i];
            if (Intrinsics.areEqual(network2, network)) {
                capability = z;
            } else {
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) taggedHolder.first).getNetworkCapabilities(network2);
                capability = networkCapabilities != null ? networkCapabilities.hasCapability(12) : false;
            }
            if (capability) {
                isNetworkConnected = true;
                break;
            }
            i++;
        }

        // Stores the result, or shuts the callbacks down once the image loader is gone.
        ((MemoryTrimCallbacks) taggedHolder.second).onConnectivityChange(isNetworkConnected);
    }

    /**
     * Builds key=value pairs joined by '&', URL-encoding values as UTF-8 but leaving keys as they
     * are; a null value gives "key=". The first entry is written before the loop so only later
     * entries get a leading '&', which means the map must hold at least one entry. Pair order
     * follows HashMap iteration. For example {b: "x y"} gives the query "b=x+y".
     */
    public static String buildUrlWithQuery(String str, HashMap hashMap) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator it = hashMap.entrySet().iterator();
        Map.Entry entry = (Map.Entry) it.next();

        sb.append((String) entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            sb.append("&");
            sb.append((String) entry2.getKey());
            sb.append("=");
            sb.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String query = sb.toString();
        if (query.isEmpty()) {
            return str;
        }
        // A base without '?' gets the query after a '?'; a base that already has one gets the
        // query after '&', unless the base already ends in '&', so no empty pair is created.
        if (!str.contains("?")) {
            return ExceptionUtils.join(str, "?", query);
        }
        if (!str.endsWith("&")) {
            query = "&".concat(query);
        }
        return ExceptionUtils.concat(str, query);
    }

    /**
     * Casts to an unchecked type parameter so a checked Throwable can leave performGet, which
     * declares only IOException; the cast is erased at runtime, so the same exception object is
     * thrown unchanged. The RuntimeException return type lets callers write throw rethrow$(...) to
     * end the method.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps the throwable in an ErrorResult for the given request, with null as its first
     * argument.
     */
    public static ErrorResult toErrorResult(ImageRequest imageRequest, Throwable th) {
        if (th instanceof NullRequestDataException) {
            imageRequest.defaults.getClass();
            DefaultRequestOptions options = Requests.DEFAULT_OPTIONS;
            imageRequest.defaults.getClass();
        } else {
            imageRequest.defaults.getClass();
            DefaultRequestOptions options = Requests.DEFAULT_OPTIONS;
        }
        return new ErrorResult(null, imageRequest, th);
    }

    /**
     * A card without switch settings gets no group. A card without dependants gets a child group
     * in third under its own id. A card with dependants registers each dependant as a child group,
     * records their ids under the card id in first, replacing any earlier list, and gets a parent
     * group in second whose state is later derived by refreshGroupStates.
     */
    public PredefinedUIToggleGroup getToggleGroupForCard(PredefinedUICard predefinedUICard) {

        ToggleSettings sw = predefinedUICard.switchSettings;
        if (sw == null) {
            return null;
        }
        List list = predefinedUICard.dependantSwitches;
        String str = predefinedUICard.id;
        if (list == null || list.isEmpty()) {
            return getToggleGroup(str, sw);
        }
        List<CardSwitch> cardSwitches = (List<CardSwitch>) list;
        ArrayList arrayList = new ArrayList();
        for (CardSwitch cardSwitch : cardSwitches) {
            getToggleGroup(cardSwitch.id, cardSwitch.settings);
            arrayList.add(cardSwitch.id);
        }
        ((LinkedHashMap) first).put(str, arrayList);

        return getOrCreateToggleGroup((LinkedHashMap) second, str, sw);
    }

    /**
     * Creates the group list on the first call and returns that same instance afterwards, so third
     * must be null or a MatchGroupList, which ties this method to the tag-7 role.
     */
    public List getCachedAdapter() {
        if (((MatchGroupList) third) == null) {
            third = new MatchGroupList(this);
        }
        MatchGroupList matchGroupList = (MatchGroupList) third;

        return matchGroupList;
    }

    public PredefinedUIToggleGroup getToggleGroup(String str, ToggleSettings sw) {


        return getOrCreateToggleGroup((LinkedHashMap) third, str, sw);
    }

    /**
     * Flattens the child groups in third into one CategoryDecision per outer key, each mapping
     * switch id to its current state, in insertion order; parent groups in second are left out.
     * For example third = {ads: {x: on, y: off}} gives [CategoryDecision(ads, {x: true, y:
     * false})].
     */
    public ArrayList toDecisionList() {
        LinkedHashMap toggles = (LinkedHashMap) third;
        Set<Map.Entry> entrySet = toggles.entrySet();
        ArrayList arrayList = new ArrayList(toggles.size());
        for (Map.Entry entry : entrySet) {
            String key = (String) entry.getKey();
            Map value = (Map) entry.getValue();
            Set<Map.Entry> entrySet2 = value.entrySet();
            ArrayList arrayList2 = new ArrayList(value.size());
            for (Map.Entry entry2 : entrySet2) {
                arrayList2.add(new KeyValuePair(entry2.getKey(), ((PredefinedUIToggleGroup) entry2.getValue()).getCurrentState()));
            }
            arrayList.add(new CategoryDecision(key, MapUtils.toMap(arrayList2)));
        }
        return arrayList;
    }

    /**
     * Turns every parent group under str on when at least one toggle of any listed child is on,
     * and off otherwise; the labelled break leaves both loops at the first enabled toggle. When
     * str has no child list, anyEnabled is null and the comparison with TRUE turns the parents
     * off, just as when no child is on. Without a parent map nothing changes.
     */
    public void refreshGroupStates(String str) {
        Map map = (Map) ((LinkedHashMap) second).get(str);
        List list = (List) ((LinkedHashMap) first).get(str);
        Boolean anyEnabled;
        if (list != null) {
            boolean z = false;
            search:
            for (String str2 : (List<String>) list) {
                Map map2 = (Map) ((LinkedHashMap) third).get(str2);

                if (map2 != null) {
                    Collection values = map2.values();
                    if (values != null && !values.isEmpty()) {
                        Iterator it = values.iterator();
                        while (it.hasNext()) {
                            if (((PredefinedUIToggleGroup) it.next()).getCurrentState()) {
                                z = true;
                                break search;
                            }
                        }
                    }
                }
            }
            anyEnabled = z;
        } else {
            anyEnabled = null;
        }

        Collection values;
        if (map == null || (values = map.values()) == null) {
            return;
        }
        Iterator it2 = values.iterator();
        while (it2.hasNext()) {
            ((PredefinedUIToggleGroup) it2.next()).setCurrentState(Intrinsics.areEqual(anyEnabled, Boolean.TRUE));
        }
    }

    /**
     * Grants each URI in second with mode 1 and each URI in third with mode 3 to the intent's
     * target package, then starts the activity; the grants come first so the started component can
     * open the URIs as soon as it runs.
     */
    public void startIntentWithPermissions(Context context) {
        Iterator it = ((List) second).iterator();
        while (it.hasNext()) {
            context.grantUriPermission(((Intent) first).getPackage(), (Uri) it.next(), 1);
        }
        Iterator it2 = ((List) third).iterator();
        while (it2.hasNext()) {
            context.grantUriPermission(((Intent) first).getPackage(), (Uri) it2.next(), 3);
        }

        context.startActivity((Intent) first, null);
    }

    /**
     * Derives per-request options from the request, the hardware policy in third and the online
     * flag in second; the decisions for config, network policy, RGB_565 and scale are made below
     * and everything else is copied from the request.
     */
    public RequestOptions buildRequestOptions(ImageRequest imageRequest, Size size) {
        imageRequest.transformations.getClass();
        // The requested config is kept only when the hardware check passes and the policy in third
        // allows it for this size; otherwise ARGB_8888 is used. For example a HARDWARE request
        // with allowHardware off ends up as ARGB_8888.
        Bitmap.Config config = isHardwareBitmapAllowed(imageRequest, imageRequest.bitmapConfig) && ((Dimension) third).allowHardware(size) ? imageRequest.bitmapConfig : Bitmap.Config.ARGB_8888;
        // While the callbacks report offline, the request's network cache policy is replaced by 4.
        int networkPolicy = ((MemoryTrimCallbacks) second).isOnline ? imageRequest.networkCachePolicy : 4;
        boolean allowRgb565;
        if (imageRequest.allowRgb565) {
            imageRequest.transformations.getClass();
            // RGB_565 stays allowed only when the request asks for it and the chosen config is not
            // ALPHA_8.
            allowRgb565 = config != Bitmap.Config.ALPHA_8;
        } else {
            allowRgb565 = false;
        }
        Dimension width = size.width;
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // The request's scale is used only when both width and height are defined; if either is
        // UndefinedDimension the scale falls back to 2.
        int scale = !width.equals(undefined) && !size.height.equals(undefined) ? imageRequest.scale : 2;
        return new RequestOptions(imageRequest.context, config, size, scale, Requests.allowInexactSize(imageRequest), allowRgb565, imageRequest.premultipliedAlpha, imageRequest.diskCacheKey, imageRequest.headers, imageRequest.tags, imageRequest.parameters, imageRequest.memoryCachePolicy, networkPolicy);
    }

    /**
     * Runs any earlier runnable still held in third synchronously before posting the new one at
     * the front of the Handler queue, so events reach the registry in order even if the earlier
     * post has not run yet. Only the latest runnable is kept.
     */
    public void postOnFront(LifecycleEvent event) {
        DispatchRunnable previous = (DispatchRunnable) this.third;
        if (previous != null) {
            previous.run();
        }
        DispatchRunnable runnable = new DispatchRunnable((LifecycleRegistry) this.first, event);
        this.third = runnable;
        ((Handler) this.second).postAtFrontOfQueue(runnable);
    }

    /**
     * After this the TypedArray in second must not be read, so call it only once all attribute
     * getters are done.
     */
    public void recycleAttributes() {
        ((TypedArray) this.second).recycle();
    }

    /**
     * Branches on the variant ordinal in third: ordinals 0 and 1 save the GDPR decisions from
     * list; ordinal 2 also applies the TCF decisions when TCF is enabled, otherwise logs an error,
     * and saves the GDPR decisions in both cases; any other ordinal throws. Every branch then
     * tracks a save event for the layer and returns a GRANULAR response with the saved states and
     * the controller id.
     */
    public PredefinedUIResponse saveDecisions(ConsentLayer layer, List list) {
        List a;
        list.isEmpty();
        int ordinal = ((InitialValuesVariant) this.third).ordinal();
        SessionContext sessionContext = (SessionContext) this.second;
        if (ordinal == 0) {
            List<UserDecision> userDecisionsGDPR = DecisionStrategy.Companion.userDecisionsGDPR(list);
            EventTrackerCompanion tracker = EventTracker.Companion;
            a = sessionContext.saveServiceDecisions(userDecisionsGDPR);
        } else if (ordinal == 1) {
            List<UserDecision> userDecisionsGDPR2 = DecisionStrategy.Companion.userDecisionsGDPR(list);
            EventTrackerCompanion tracker2 = EventTracker.Companion;
            a = sessionContext.saveServiceDecisions(userDecisionsGDPR2);
        } else if (ordinal == 2) {
            ServicesIdStrategy$Companion servicesIdStrategy$Companion = DecisionStrategy.Companion;
            TcfDecisions userDecisionsTCF = servicesIdStrategy$Companion.userDecisionsTCF(list);
            List<UserDecision> userDecisionsGDPR3 = servicesIdStrategy$Companion.userDecisionsGDPR(list);
            EventTrackerCompanion tracker3 = EventTracker.Companion;
            Application application = sessionContext.application;
            if (sessionContext.isTcfEnabled()) {
                // When the legacy settings flag d() is set, the ids of ad-tech providers with
                // consent are passed to the additional consent service before the TCF choices are
                // updated; providers without consent yield a null id and are filtered out.
                if (((ISettingsLegacy) application.g().getValue()).d()) {
                    Iterable iterable = (Iterable) userDecisionsTCF.adTechProviders;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        Object obj2 = null;
                        if (((AdTechProviderDecision) obj).consent) {
                            obj2 = ((AdTechProviderDecision) obj).id;
                        }
                        if (obj2 != null) {
                            arrayList.add(obj2);
                        }
                    }
                    ((AdditionalConsentModeService) application.d().getValue()).f(arrayList);
                }
                sessionContext.tcf().updateChoices(userDecisionsTCF, layer);
            } else {
                UsercentricsLogger logger = application.f();
                logger.error("You *must* have the TCF settings enabled to do this operation: " + (("saveDecisionsForTCF"))
                        , null);
            }
            a = sessionContext.saveServiceDecisions(userDecisionsGDPR3);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        sessionContext.track(layer == ConsentLayer.FIRST_LAYER ? CcpaToggle.SAVE_FIRST_LAYER : CcpaToggle.SAVE_SECOND_LAYER);
        return new PredefinedUIResponse(InteractionType.GRANULAR, a, (String) this.first);
    }

    /**
     * Creates the inner map and the group on demand. A new group gets an onChange task bound to
     * this holder and both ids; setCurrentState runs afterwards even for a group just created with
     * the same value. An existing group keeps its onChange.
     */
    public void setToggleState(String str, String str2, boolean z) {

        LinkedHashMap linkedHashMap = (LinkedHashMap) this.third;
        Object obj = linkedHashMap.get(str);
        Map map = (Map) obj;
        if (obj == null) {
            map = new LinkedHashMap();
            linkedHashMap.put(str, map);
        }

        PredefinedUIToggleGroup obj2 = (PredefinedUIToggleGroup) map.get(str2);

        PredefinedUIToggleGroup obj3 = obj2;
        if (obj2 == null) {
            SimpleToggleGroup toggle = new SimpleToggleGroup(z);
            toggle.onChange = new ClipContextTask(this, str, str2, 11);
            map.put(str2, toggle);
            obj3 = toggle;
        }
        obj3.setCurrentState(z);
    }

    /**
     * Writes one section as a single sample and needs c to have run first, which stores the clock
     * in second, creates the track in third and sends the first format. The sample time is the
     * last unadjusted timestamp plus the offset, or firstSampleTimestampUs when the last timestamp
     * equals the sentinel value.
     */
    @Override
    public void a(ByteReader data) {

        Preconditions.checkStateNotNull((MonotonicClock) this.second);
        int sdk = Constants.SDK_INT;
        long c;
        MonotonicClock timestampAdjuster = (MonotonicClock) this.second;
        // Each clock read holds the clock's own lock, so the time and the offset come from two
        // separate locked reads rather than one snapshot.
        synchronized (timestampAdjuster) {
            long j = timestampAdjuster.lastUnadjustedTimestampUs;
            c = j != -9223372036854775807L ? j + timestampAdjuster.timestampOffsetUs : timestampAdjuster.firstSampleTimestampUs();
        }
        MonotonicClock timestampAdjuster2 = (MonotonicClock) this.second;
        long j2;
        synchronized (timestampAdjuster2) {
            j2 = timestampAdjuster2.timestampOffsetUs;
        }
        // When either value equals the sentinel, the data is dropped without touching the track.
        if (c == -9223372036854775807L || j2 == -9223372036854775807L) {
            return;
        }
        Format format = (Format) this.first;
        // The updated format is stored in first and sent before the sample data, so the next call
        // compares against the new p value.
        if (j2 != format.p) {
            FormatBuilder builder = format.a();
            builder.subsampleOffsetUs = j2;
            Format updated = new Format(builder);
            this.first = updated;
            ((TrackOutput) this.third).e(updated);
        }
        // All remaining bytes are written, then committed as one sample at time c with flags 1 and
        // offset 0; the same byte count goes to both calls.
        int bytes = data.bytesLeft();
        ((TrackOutput) this.third).d(bytes, data);
        ((TrackOutput) this.third).a(c, 1, bytes, 0, null);
    }

    /**
     * Removes this entry's function from the provider list under key first and puts the list back
     * only when entries remain, so an emptied key is dropped from the map instead of keeping an
     * empty list; if the key is already gone, nothing happens.
     */
    @Override
    public void b() {
        StateRegistry registry = (StateRegistry) this.second;
        Map providers = registry.valueProviders;
        String key = (String) first;
        List list = (List) providers.remove(key);
        if (list != null) {
            list.remove((ArityFunction) third);
        }
        if (list != null && !list.isEmpty()) {
            registry.valueProviders.put(key, list);
        }
    }

    /**
     * Must run before a: stores the clock, generates a new track id, opens a track of type 5 for
     * it and sends the initial format from first. trackId is read only after generateNewId and
     * ensureInitialized have both run.
     */
    @Override
    public void c(MonotonicClock clock, ExtractorOutput output, TrackIdSource idSource) {
        this.second = clock;
        idSource.generateNewId();
        idSource.ensureInitialized();
        TrackOutput trackOutput = output.q(idSource.trackId, 5);
        third = trackOutput;
        trackOutput.e((Format) first);
    }

    @Override
    public Function3 d() {
        return (Function3) (ClauseFunction) second;
    }

    @Override
    public Function3 e() {
        return null;
    }

    @Override
    public Function3 f() {
        return (Function3) (ClauseFunction) third;
    }

    /**
     * Applies function2 to each listed child id that has a group map in third, skipping ids
     * without one, then refreshes parents. Parents are collected in a LinkedHashSet, so a parent
     * shared by several ids is refreshed once, after all changes, in first-seen order; for each id
     * only the first parent listing it is found.
     */
    public void applyToGroups(Iterable iterable, Function2 function2) {

        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : iterable) {

            Map map = (Map) ((LinkedHashMap) this.third).get(obj);
            String str = null;
            if (map != null) {
                function2.invoke(obj, map);

                Iterator<Map.Entry> iterator = ((LinkedHashMap) this.first).entrySet().iterator();
                Map.Entry entry = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Map.Entry entry2 = iterator.next();
                    if (((List) entry2.getValue()).contains(obj)) {
                        entry = entry2;
                        break;
                    }
                }
                if (entry != null) {
                    str = (String) entry.getKey();
                    if (str != null) {
                        linkedHashSet.add(str);
                    }
                }

            }
        }
        for (String str : (Set<String>) linkedHashSet) {
            refreshGroupStates(str);
        }
    }

    /**
     * Sets a listener on every parent group in second, passing 0, and on every child group in
     * third, passing 1, each bound to its outer and inner entries; groups created after this call
     * get no listener until it runs again.
     */
    public void attachListeners() {

        Iterator it = ((LinkedHashMap) this.second).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) entry2.getValue()).entrySet()) {
                ((PredefinedUIToggleGroup) entry3.getValue()).setListener(new ToggleListener(this, entry2, entry3, 0));
            }
        }


        Iterator it2 = ((LinkedHashMap) this.third).entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) entry2.getValue()).entrySet()) {
                ((PredefinedUIToggleGroup) entry3.getValue()).setListener(new ToggleListener(this, entry2, entry3, 1));
            }
        }


    }

    /**
     * Validates before building: parameters and key material must both be set, the key length must
     * equal keySizeBytes, and an id must be present exactly when the parameters require one. For
     * example keySizeBytes 32 with 16 bytes of material throws "Key size mismatch".
     */
    public HmacKey buildHmacKey() throws GeneralSecurityException {


        if (((HmacParameters) first) == null || ((SecretBytes) this.second) == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (((HmacParameters) first).keySizeBytes != ((Bytes) ((SecretBytes) this.second).bytes).data.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (((HmacParameters) first).hasIdRequirement() && ((Integer) third) == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!((HmacParameters) first).hasIdRequirement() && ((Integer) third) != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        HmacVariant variant = ((HmacParameters) first).variant;
        Bytes prefix;
        // The output prefix follows the variant: empty for NO_PREFIX, the legacy prefix of the id
        // for LEGACY and CRUNCHY, and the tink prefix for TINK; any other variant throws
        // IllegalStateException rather than GeneralSecurityException.
        if (variant == HmacVariant.NO_PREFIX) {
            prefix = OutputPrefixUtil.EMPTY_PREFIX;
        } else if (variant == HmacVariant.LEGACY || variant == HmacVariant.CRUNCHY) {
            prefix = OutputPrefixUtil.legacyPrefix((Integer) third);
        } else if (variant == HmacVariant.TINK) {
            prefix = OutputPrefixUtil.tinkPrefix((Integer) third);
        } else {
            throw new IllegalStateException("Unknown HmacParameters.Variant: " + ((HmacParameters) first).variant);
        }
        return new HmacKey((HmacParameters) first, (SecretBytes) this.second, prefix, (Integer) third);
    }

    /**
     * Same checks and prefix rules as buildHmacKey, with the modulus in second in place of key
     * material; its bit length must equal modulusSizeBits exactly, so a 2047-bit modulus fails
     * against parameters that need 2048.
     */
    public RsaSsaPkcs1PublicKey buildRsaSsaPkcs1Key() throws GeneralSecurityException {
        if (((RsaSsaPkcs1Parameters) first) == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        BigInteger bigInteger = (BigInteger) second;
        if (bigInteger == null) {
            throw new GeneralSecurityException("Cannot build without modulus");
        }
        int bitLength = bigInteger.bitLength();
        int modulusSize = ((RsaSsaPkcs1Parameters) first).modulusSizeBits;
        if (bitLength != modulusSize) {
            throw new GeneralSecurityException(Messages.join(bitLength, "Got modulus size ", modulusSize, ", but parameters requires modulus size "));
        }
        if (((RsaSsaPkcs1Parameters) first).hasIdRequirement() && ((Integer) third) == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!((RsaSsaPkcs1Parameters) first).hasIdRequirement() && ((Integer) third) != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        RsaSsaPkcs1Variant variant = ((RsaSsaPkcs1Parameters) first).variant;
        Bytes prefix;
        if (variant == RsaSsaPkcs1Variant.NO_PREFIX) {
            prefix = OutputPrefixUtil.EMPTY_PREFIX;
        } else if (variant == RsaSsaPkcs1Variant.LEGACY || variant == RsaSsaPkcs1Variant.CRUNCHY) {
            prefix = OutputPrefixUtil.legacyPrefix((Integer) third);
        } else if (variant == RsaSsaPkcs1Variant.TINK) {
            prefix = OutputPrefixUtil.tinkPrefix((Integer) third);
        } else {
            throw new IllegalStateException("Unknown RsaSsaPkcs1Parameters.Variant: " + ((RsaSsaPkcs1Parameters) first).variant);
        }
        return new RsaSsaPkcs1PublicKey((RsaSsaPkcs1Parameters) first, (BigInteger) second, prefix, (Integer) third);
    }

    /**
     * Mirrors buildRsaSsaPkcs1Key for PSS parameters and variants, with the same layout:
     * parameters in first, modulus in second, optional id in third.
     */
    public RsaSsaPssPublicKey buildRsaSsaPssKey() throws GeneralSecurityException {
        if (((RsaSsaPssParameters) first) == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        BigInteger bigInteger = (BigInteger) second;
        if (bigInteger == null) {
            throw new GeneralSecurityException("Cannot build without modulus");
        }
        int bitLength = bigInteger.bitLength();
        int modulusSize = ((RsaSsaPssParameters) first).modulusSizeBits;
        if (bitLength != modulusSize) {
            throw new GeneralSecurityException(Messages.join(bitLength, "Got modulus size ", modulusSize, ", but parameters requires modulus size "));
        }
        if (((RsaSsaPssParameters) first).hasIdRequirement() && ((Integer) third) == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!((RsaSsaPssParameters) first).hasIdRequirement() && ((Integer) third) != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        RsaSsaPssVariant variant = ((RsaSsaPssParameters) first).variant;
        Bytes prefix;
        if (variant == RsaSsaPssVariant.NO_PREFIX) {
            prefix = OutputPrefixUtil.EMPTY_PREFIX;
        } else if (variant == RsaSsaPssVariant.LEGACY || variant == RsaSsaPssVariant.CRUNCHY) {
            prefix = OutputPrefixUtil.legacyPrefix((Integer) third);
        } else if (variant == RsaSsaPssVariant.TINK) {
            prefix = OutputPrefixUtil.tinkPrefix((Integer) third);
        } else {
            throw new IllegalStateException("Unknown RsaSsaPssParameters.Variant: " + ((RsaSsaPssParameters) first).variant);
        }
        return new RsaSsaPssPublicKey((RsaSsaPssParameters) first, (BigInteger) second, prefix, (Integer) third);
    }

    /**
     * Ordinal 0 accepts all services, ordinal 1 saves a CCPA opt-out of false, and ordinal 2
     * accepts all under TCF for the given layer; each branch tracks an accept-all event chosen by
     * layer and returns an ACCEPT_ALL response.
     */
    public PredefinedUIResponse acceptAll(ConsentLayer layer) {
        List accepted;
        int ordinal = ((InitialValuesVariant) third).ordinal();
        SessionContext sessionContext = (SessionContext) second;
        if (ordinal == 0) {
            EventTrackerCompanion tracker = EventTracker.Companion;
            accepted = sessionContext.acceptAllServices();
        } else if (ordinal == 1) {
            EventTrackerCompanion tracker2 = EventTracker.Companion;
            accepted = sessionContext.saveCcpaOptOut(false);
        } else if (ordinal == 2) {
            EventTrackerCompanion tracker3 = EventTracker.Companion;
            accepted = sessionContext.acceptAllForTcf(layer);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        sessionContext.track(layer == ConsentLayer.FIRST_LAYER ? CcpaToggle.ACCEPT_ALL_FIRST_LAYER : CcpaToggle.ACCEPT_ALL_SECOND_LAYER);
        return new PredefinedUIResponse(InteractionType.ACCEPT_ALL, accepted, (String) first);
    }

    /**
     * Reports the current service states without saving or tracking anything.
     */
    public PredefinedUIResponse noInteraction() {
        return new PredefinedUIResponse(InteractionType.NO_INTERACTION, ((SessionContext) second).currentServiceStates(), (String) first);
    }

    /**
     * Ordinal 1 saves an opt-out of true; ordinals 0 and 2 turn the optional decision list into
     * id-to-consent maps, passing null maps when list is null. Under TCF, purposes and vendors
     * whose consent is null are dropped before mapping, while the GDPR map keeps every decision. A
     * repeated id keeps the later decision, since put replaces the earlier value.
     */
    public PredefinedUIResponse denyAll(ConsentLayer layer, List list) {
        List e;
        int ordinal = ((InitialValuesVariant) third).ordinal();
        SessionContext sessionContext = (SessionContext) second;
        if (ordinal == 0) {
            Map map = null;
            if (list != null) {
                Iterable<UserDecision> iterable = (Iterable) DecisionStrategy.Companion.userDecisionsGDPR(list);
                // ArraysKt.sizeOrDefault(iterable, 10) feeds Maps.capacity, and the result is
                // raised to at least 16 before the map is created.
                int capacity = Maps.capacity(ArraysKt.sizeOrDefault(iterable, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (UserDecision userDecision : iterable) {
                    linkedHashMap.put(userDecision.a, userDecision.b);
                }
                map = linkedHashMap;
            }
            EventTrackerCompanion tracker = EventTracker.Companion;
            e = sessionContext.denyAllServices(map);
        } else if (ordinal == 1) {
            EventTrackerCompanion tracker2 = EventTracker.Companion;
            e = sessionContext.saveCcpaOptOut(true);
        } else if (ordinal == 2) {
            Map map2 = null;
            Map map3 = null;
            Map map4 = null;
            if (list != null) {
                // Each of the two TCF maps calls userDecisionsTCF on list separately.
                Iterable purposes = (Iterable) DecisionStrategy.Companion.userDecisionsTCF(list).purposes;
                ArrayList arrayList = new ArrayList();
                for (Object obj : purposes) {
                    if (((PurposeDecision) obj).consent != null) {
                        arrayList.add(obj);
                    }
                }
                int capacity = Maps.capacity(ArraysKt.sizeOrDefault(arrayList, 10));
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object obj2 : arrayList) {
                    PurposeDecision purpose = (PurposeDecision) obj2;
                    Integer num = purpose.id;
                    Boolean bool = purpose.consent;
                    linkedHashMap2.put(num, bool);
                }
                map2 = linkedHashMap2;
            }
            if (list != null) {
                Iterable vendors = (Iterable) DecisionStrategy.Companion.userDecisionsTCF(list).vendors;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : vendors) {
                    if (((VendorDecision) obj3).consent != null) {
                        arrayList2.add(obj3);
                    }
                }
                int capacity = Maps.capacity(ArraysKt.sizeOrDefault(arrayList2, 10));
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object obj4 : arrayList2) {
                    VendorDecision vendor = (VendorDecision) obj4;
                    Integer num2 = vendor.id;
                    Boolean bool2 = vendor.consent;
                    linkedHashMap3.put(num2, bool2);
                }
                map3 = linkedHashMap3;
            }
            if (list != null) {
                Iterable<UserDecision> iterable2 = (Iterable) DecisionStrategy.Companion.userDecisionsGDPR(list);
                int capacity = Maps.capacity(ArraysKt.sizeOrDefault(iterable2, 10));
                LinkedHashMap linkedHashMap4 = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (UserDecision userDecision2 : iterable2) {
                    linkedHashMap4.put(userDecision2.a, userDecision2.b);
                }
                map4 = linkedHashMap4;
            }
            EventTrackerCompanion tracker3 = EventTracker.Companion;
            e = sessionContext.denyAllForTcf(layer, map2, map3, map4);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        sessionContext.track(layer == ConsentLayer.FIRST_LAYER ? CcpaToggle.DENY_ALL_FIRST_LAYER : CcpaToggle.DENY_ALL_SECOND_LAYER);
        return new PredefinedUIResponse(InteractionType.DENY_ALL, e, (String) first);
    }

    /**
     * Reports whether any current network has capability 12 by querying the manager directly,
     * independent of what the registered callback has reported.
     */
    @Override
    public boolean g() {
        ConnectivityManager connectivityManager = (ConnectivityManager) first;
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null ? networkCapabilities.hasCapability(12) : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unregisters the callback stored in third; after this no more connectivity changes reach the
     * callbacks in second.
     */
    @Override
    public void shutdown() {
        ((ConnectivityManager) first).unregisterNetworkCallback((ConnectivityCallback) third);
    }

    /**
     * Encodes o with the encoder registered for its exact runtime class in first, so a subclass
     * does not match an entry for its superclass. A null object writes nothing. The context
     * carries both encoder maps and the fallback from third so nested values can be encoded too.
     */
    public void encode(Object o, ByteArrayOutputStream stream) throws IOException {
        Object fallback = EncoderContext.DEFAULT_ENCODER;
        HashMap valueEncoders = (HashMap) this.second;
        HashMap encoders = (HashMap) first;
        FallbackEncoder fallbackEncoder = (FallbackEncoder) this.third;
        EncoderContext context = new EncoderContext(stream, encoders, valueEncoders, fallbackEncoder);
        if (o == null) {
            return;
        }
        ObjectEncoder encoder = (ObjectEncoder) encoders.get(o.getClass());
        if (encoder == null) {
            String message = "No encoder for " + String.valueOf(o.getClass());
            throw new EncodingException(message);
        }
        encoder.a(o, context);
    }

    /**
     * Tag 20 builds a scheduler from the context instance, the store provider and the settings in
     * third; any other tag builds a runtime from two new clocks and the three sources. Each call
     * asks the sources again and returns a new object.
     */
    @Override
    public Object get() {
        switch (this.tag) {
            case 20: {
                Context context = (Context) ((InstanceHolder) first).instance;
                EventStore store = (EventStore) ((Provider) second).get();
                SchedulerSettings settings = (SchedulerSettings) ((MultiModeAdapter) third).get();
                return new EventJobScheduler(context, store, settings);
            }
            default: {
                MultiModeAdapter eventClock = new MultiModeAdapter(13);
                MultiModeAdapter uptimeClock = new MultiModeAdapter(12);
                Scheduler scheduler = (Scheduler) ((SchedulerSource) first).get();
                EventUploader uploader = (EventUploader) ((UploaderSource) second).get();
                WorkStarter workStarter = (WorkStarter) ((WorkStarterSource) third).get();
                return new TransportRuntime(eventClock, uptimeClock, scheduler, uploader, workStarter);
            }
        }
    }

    @Override
    public Object h() {
        return first;
    }

    /**
     * Tag 10 prints the name and then each node value after the head, as name{a, b}, with null
     * values printed as null. Array values go through Arrays.deepToString wrapped in a one-element
     * array and the outer brackets are cut off, so an int array {1, 2} appears as [1, 2]. Other
     * tags use the Object form.
     */
    @Override
    public String toString() {
        switch (tag) {
            case 10: {
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) first);
                builder.append('{');
                ValueNode node = (ValueNode) ((ValueNode) second).next;
                String separator = "";
                while (node != null) {
                    Object value = node.value;
                    builder.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    node = (ValueNode) node.next;
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Runs a blocking GET: builds the URL from first and second, applies 10-second read and
     * connect timeouts, copies the headers in third and reads the whole body as UTF-8 in 8192-char
     * chunks. getInputStream throws for error status codes, so those surface as exceptions rather
     * than as a response. Any failure closes whatever was opened and rethrows the same throwable
     * through rethrow$.
     */
    public HttpResponse performGet() throws IOException {
        try {
            CrashlyticsWorkers.b();
            String body = null;
            InputStream stream = null;
            HttpsURLConnection connection;
            Throwable error;
            // The labelled block lets both catch sites jump to the shared cleanup below with error
            // set, while the success path closes and returns from inside it.
            request: {
                try {
                    String url = buildUrlWithQuery((String) first, (HashMap) second);
                    String message = "GET Request URL: " + url;
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null);
                    }
                    // The cast requires first to be an https URL; other schemes yield a connection
                    // that fails this cast and goes to the cleanup path.
                    connection = (HttpsURLConnection) new URL(url).openConnection();
                } catch (Throwable e) {
                    error = e;
                    connection = null;
                    break request;
                }
                int responseCode;
                try {
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(10000);
                    connection.setRequestMethod("GET");
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) third).entrySet()) {
                        connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    connection.connect();
                    responseCode = connection.getResponseCode();
                    stream = connection.getInputStream();
                    if (stream != null) {
                        Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                        char[] buffer = new char[8192];
                        StringBuilder builder = new StringBuilder();
                        while (true) {
                            int read = reader.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            builder.append(buffer, 0, read);
                        }
                        body = builder.toString();
                    }
                } catch (Throwable e) {
                    error = e;
                    break request;
                }
                if (stream != null) {
                    stream.close();
                }
                connection.disconnect();
                return new HttpResponse(responseCode, body, 0);
            }
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Loads by resource id through ResourceCompat with the stored context, and falls back to the
     * TypedArray's own value when the attribute is missing, its id is 0, or that load returns
     * null.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray attributes = (TypedArray) this.second;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ResourceCompat.loadColorStateList(resourceId, (Context) first);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Like getColorStateList but without a null fallback: once a nonzero id is found, the
     * ResourceCompat result is returned even when it is null.
     */
    public Drawable getDrawable(int index) {
        TypedArray attributes = (TypedArray) this.second;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return ResourceCompat.loadDrawable((Context) first, resourceId);
            }
        }
        return attributes.getDrawable(index);
    }

    /**
     * Returns a drawable only when the attribute holds a resource reference; inline values and
     * missing attributes give null instead of the TypedArray's own drawable. The lookup holds the
     * shared manager's lock.
     */
    public Drawable getDrawableIfKnown(int index) {
        if (((TypedArray) second).hasValue(index)) {
            int resourceId = ((TypedArray) second).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.getInstance();
                Context context = (Context) first;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resources.findDrawable(context, true, resourceId);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns null for a missing or zero resource id and for a restricted context. The TypedValue
     * in third is created once and reused across calls as scratch space for loadFont.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) second).getResourceId(index, 0);
        if (resourceId != 0) {
            if ((TypedValue) this.third == null) {
                this.third = new TypedValue();
            }
            TypedValue value = (TypedValue) this.third;
            ThreadLocal cache = FontLoader.TYPED_VALUE;
            Context context = (Context) first;
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, value, style, callback, true, false);
            }
        }
        return null;
    }
}
