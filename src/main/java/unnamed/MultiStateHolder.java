/*
 * Holds up to three untyped slots (primary, secondary, tertiary) whose meaning is fixed by the
 * constructor and the integer kind it records, and each public method reads those slots by casting
 * them to the types its own role expects. The roles include 10-limb field arithmetic on three long
 * arrays, a consent toggle mediator built on three linked maps, consent responses driven by a
 * ConsentService and a variant, network watching through a ConnectivityManager, an HTTPS GET with
 * query parameters and headers, job scheduling, key builders, and focus movement on a root
 * FocusTarget. Some roles need calls in order: init must run before consume, getGroupFor or
 * getServiceGroup must fill the toggle maps before bindListeners, setToggleState or
 * applyToServices work on them, and shutdown undoes the callback registered by the
 * ConnectivityManager constructor.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.datastore.core.DataStore;

import coil.network.NetworkObserver;
import coil.request.NullRequestDataException;
import coil.target.ViewTarget;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.sessions.TimeProvider;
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
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.zip.Adler32;

import javax.inject.Provider;
import javax.net.ssl.HttpsURLConnection;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchResult;

/**
 * Every slot is read through a cast, so a method works only on a holder whose slots hold the types
 * that method casts to; kind alone does not guard the other methods.
 */
public final class MultiStateHolder implements Factory, com.google.firebase.sessions.dagger.internal.Factory, FocusManager, WorkScheduler, MatchResult, IMediationService, SectionPayloadReader, PredefinedUIConsentManager, PredefinedUIToggleMediator, NetworkObserver, SaveableStateRegistry.Entry {

    /**
     * Read only by the kind-switching constructors, get() and toString(); the other methods ignore
     * it and trust the slot contents instead.
     */
    public int kind;
    /**
     * The type stored here depends on the constructor used, for example a long[10] x coordinate
     * for kind 0, a category-to-service-ids LinkedHashMap for kind 17, or a ConsentService for
     * kind 16.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public MultiStateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                {
                    // Kind 2 keeps the root FocusTarget in primary, which moveFocus and clearFocus
                    // cast back, and stores in secondary the result of calling O on it with
                    // FocusOwnerDefaults.rootModifier.
                    Modifier modifier = new FocusTarget();
                    primary = modifier;
                    FocusModifierElement element = FocusOwnerDefaults.element;
                    secondary = modifier.O(FocusOwnerDefaults.rootModifier);
                    return;
                }
            case 6:
                // Kind 6 starts with an empty insertion-ordered set and map plus the shared
                // DefaultState.INSTANCE.
                primary = new LinkedHashSet<>();
                secondary = new LinkedHashMap<>();
                tertiary = DefaultState.INSTANCE;
                return;
            case 17:
                // Kind 17 sets up the toggle mediator maps: primary maps a category id to its list
                // of service ids, secondary maps a category id to key-to-group maps, and tertiary
                // maps a service id to key-to-group maps, all keeping insertion order.
                primary = new LinkedHashMap<>();
                secondary = new LinkedHashMap<>();
                tertiary = new LinkedHashMap<>();
                return;
            default:
                // field element coordinates (x, y, z); this variant always uses kind 0
                this.kind = 0;
                // Ten longs per coordinate, the same length that the copy constructor copies and
                // that toByteArray allocates for its temporaries.
                primary = new long[10];
                secondary = new long[10];
                tertiary = new long[10];
                return;
        }
    }

    /**
     * Writes target's coordinates from point: x becomes inner.x times t, y becomes inner.y times
     * inner.z, and z becomes inner.z times t, each by FieldMath.multiply into target's existing
     * arrays, so target must already hold three long[10] arrays.
     */
    public static void assignFromPoint(MultiStateHolder target, ProjectivePoint point) {
        long[] x = (long[]) target.primary;
        MultiStateHolder inner = (MultiStateHolder) point.inner;
        long[] innerX = (long[]) inner.primary;
        long[] t = (long[]) point.t;
        FieldMath.multiply(x, innerX, t);
        long[] y = (long[]) target.secondary;
        long[] innerY = (long[]) inner.secondary;
        long[] innerZ = (long[]) inner.tertiary;
        FieldMath.multiply(y, innerY, innerZ);
        FieldMath.multiply((long[]) target.tertiary, innerZ, t);
    }

    /**
     * Looks up a two-level map, outer key to entry.id to group, creating what is missing; a new
     * group starts at entry.initialState, while an existing group is returned as is, so a later
     * entry's initialState has no effect on it.
     */
    public static PredefinedUIToggleGroup findOrCreateGroup(LinkedHashMap groups, String key, ToggleEntry entry) {
        Map entryGroups = (Map) groups.get(key);
        // With no inner map yet, a new mutable one is built around the single new pair, so the
        // next call for the same key takes the lookup path below.
        if (entryGroups == null) {
            KeyValuePair[] pairs = new KeyValuePair[1];
            ToggleGroup created = new ToggleGroup(entry.initialState);
            String id = entry.id;
            pairs[0] = new KeyValuePair(id, created);
            groups.put(key, MapUtils.mutableMapOf(pairs));
            return created;
        }
        PredefinedUIToggleGroup group = (PredefinedUIToggleGroup) entryGroups.get(entry.id);
        if (group == null) {
            group = new ToggleGroup(entry.initialState);
            entryGroups.put(entry.id, group);
        }
        return group;
    }

    /**
     * Returns false only when the device is at API 26 or above, the config is HARDWARE and the
     * request disallows hardware; any non-hardware config, or any older device, yields true.
     */
    public static boolean canUseHardwareConfig(ImageRequest request, Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            if (!request.allowHardware) {
                return false;
            }
            if (request.target instanceof ViewTarget) {
                throw null;
            }
            return true;
        }
        return true;
    }

    /**
     * Records the new state for one toggle of a service and then recomputes the category that
     * holds that service, so the category toggle follows its services.
     */
    public static final void onServiceToggled(MultiStateHolder holder, String serviceId, String key, boolean state) {
        holder.setToggleState(serviceId, key, state);
        // Walks the category-to-services map in insertion order and stops at the first category
        // whose list contains serviceId; a service listed under two categories only refreshes the
        // first.
        Iterator iterator = ((Iterable) ((LinkedHashMap) holder.primary).entrySet()).iterator();
        String categoryId;
        Object found;
        do {
            boolean hasNext = iterator.hasNext();
            categoryId = null;
            if (!hasNext) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((List) ((Map.Entry) found).getValue()).contains(serviceId));
        Map.Entry entry = (Map.Entry) found;
        if (entry != null) {
            categoryId = (String) entry.getKey();
        }
        if (categoryId != null) {
            holder.updateCategoryState(categoryId);
        }
    }

    /**
     * Recomputes whether any network has capability 12, as the variable name hasInternet reads it,
     * and stores the answer on the shared callbacks.
     */
    public static final void onNetworkChanged(MultiStateHolder holder, Network network, boolean available) {
        Network[] allNetworks = ((ConnectivityManager) holder.primary).getAllNetworks();
        boolean online = false;
        for (Network candidate : allNetworks) {
            boolean hasInternet;
            // For the network named in the callback, the passed flag is used instead of querying
            // its capabilities; every other network is asked for its current capabilities.
            if (ObjectsEqualsHelper.areEqual(candidate, network)) {
                hasInternet = available;
            } else {
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) holder.primary).getNetworkCapabilities(candidate);
                hasInternet = networkCapabilities != null && networkCapabilities.hasCapability(12);
            }
            if (hasInternet) {
                online = true;
                break;
            }
        }
        ConfigHolder callbacks = (ConfigHolder) holder.secondary;
        UnitValue result;
        // When the callbacks' imageLoaderRef yields null, isOnline is left unchanged and the
        // observer shuts down, unregistering its network callback.
        if ((ImageLoaderHandle) callbacks.imageLoaderRef.get() != null) {
            callbacks.isOnline = online;
            result = UnitValue.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            callbacks.shutdown();
        }
    }

    /**
     * Builds "k1=v1&k2=v2" from params in iteration order, URL-encoding only values as UTF-8 and
     * writing an empty value for null; for example url "a?b=1" with {c: "x y"} gives
     * "a?b=1&c=x+y".
     */
    public static String appendQueryParams(String url, HashMap params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();
        // The first entry is read without a hasNext check, so params needs at least one entry.
        Map.Entry first = (Map.Entry) iterator.next();
        builder.append((String) first.getKey());
        builder.append("=");
        builder.append(first.getValue() != null ? URLEncoder.encode((String) first.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append("&");
            builder.append((String) entry.getKey());
            builder.append("=");
            builder.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        String query = builder.toString();
        if (query.isEmpty()) {
            return url;
        }
        // An existing query is extended with "&" unless url already ends in "&", where the new
        // pairs are appended directly; a url without "?" is passed with "?" and the query to
        // ErrorCodes.concat.
        if (url.contains("?")) {
            return url.concat(!url.endsWith("&") ? "&".concat(query) : query);
        }
        return ErrorCodes.concat(url, "?", query);
    }

    /**
     * Wraps the failure in an ErrorResult with a null first argument; the getClass calls only act
     * as null checks on the request and its defaults, and both branches end the same way.
     */
    public static ErrorResult errorResult(ImageRequest request, Throwable throwable) {
        if (throwable instanceof NullRequestDataException) {
            request.getClass();
            RequestDefaults defaults = request.defaults;
            defaults.getClass();
            RequestDefaults fallback = DefaultValues.DEFAULTS;
            defaults.getClass();
        } else {
            request.defaults.getClass();
            RequestDefaults fallback = DefaultValues.DEFAULTS;
        }
        return new ErrorResult(null, request, throwable);
    }

    /**
     * Sends a GET to primary with query parameters from secondary and headers from tertiary, reads
     * the whole body as UTF-8 text, and returns it with the status code.
     */
    public HttpResponse executeGet() throws IOException {
        CrashlyticsWorkers.b();
        String body = null;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        // Breaking out of this label at end of stream, or falling through when getInputStream
        // returned null, leads to the shared cleanup below; body stays null in the second case.
        read: {
            try {
                String requestUrl = appendQueryParams((String) primary, (HashMap) secondary);
                String message = "GET Request URL: ".concat(requestUrl);
                // The built URL is logged only when the FirebaseCrashlytics tag is loggable at
                // level 2.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
                connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
                // Both read and connect time out after 10000 ms, ten seconds each.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("GET");
                // Every entry of the header map is added before connect(); headers added after
                // connecting would not be sent.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) tertiary).entrySet()) {
                    connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
                connection.connect();
                responseCode = connection.getResponseCode();
                stream = connection.getInputStream();
                if (stream != null) {
                    Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                    // Reads in 8192-char chunks; read returns -1 only at end of stream, and each
                    // chunk appends just the read count so a short last read adds no stale chars.
                    char[] buffer = new char[8192];
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        int read = reader.read(buffer);
                        if (read != -1) {
                            builder.append(buffer, 0, read);
                            continue;
                        }
                        body = builder.toString();
                        break read;
                    }
                }
            } catch (Throwable e) {
                // On any failure the stream and connection are released before the throwable is
                // rethrown, so the caller gets the original error.
                if (stream != null) {
                    stream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
                throw e;
            }
        }
        if (stream != null) {
            stream.close();
        }
        // connection is non-null here because reaching this line means openConnection returned and
        // no exception was thrown.
        connection.disconnect();
        return new HttpResponse(responseCode, body, 0);
    }

    /**
     * Creates the group view on first call and keeps it in tertiary, so later calls return the
     * same GroupValueList instance.
     */
    public List groupValues() {
        if ((GroupValueList) this.tertiary == null) {
            this.tertiary = new GroupValueList(this);
        }
        GroupValueList values = (GroupValueList) this.tertiary;
        values.getClass();
        return values;
    }

    // A category is on when any toggle of any of its services is on.
    public void updateCategoryState(String categoryId) {
        // secondary holds the category's own toggles and primary its service ids; the service
        // toggles themselves are looked up in tertiary.
        Map categoryGroups = (Map) ((LinkedHashMap) secondary).get(categoryId);
        List serviceIds = (List) ((LinkedHashMap) this.primary).get(categoryId);
        Boolean anyOn;
        if (serviceIds != null) {
            Iterable iterable = (Iterable) serviceIds;
            boolean isCollection = iterable instanceof Collection;
            boolean found = false;
            // An empty service list skips the scan and leaves found false, so the category is
            // switched off; services with no recorded groups are skipped.
            if (!isCollection || !((Collection) iterable).isEmpty()) {
                services: for (String serviceId : (Iterable<String>) iterable) {
                    Map serviceGroups = (Map) ((LinkedHashMap) tertiary).get(serviceId);
                    if (serviceGroups != null) {
                        Collection values = serviceGroups.values();
                        if (values != null) {
                            Iterable groups = (Iterable) values;
                            if (groups instanceof Collection && ((Collection) groups).isEmpty()) {
                                continue;
                            }
                            Iterator iterator = groups.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    continue services;
                                }
                            } while (!((PredefinedUIToggleGroup) iterator.next()).getCurrentState());
                            found = true;
                            break;
                        }
                    }
                }
            }
            anyOn = found;
        } else {
            // A category with no service list gets null, which is not equal to TRUE, so its groups
            // are also set to off below.
            anyOn = null;
        }
        if (categoryGroups != null) {
            Collection values = categoryGroups.values();
            if (values != null) {
                for (PredefinedUIToggleGroup group : (Collection<PredefinedUIToggleGroup>) values) {
                    // Every toggle group of the category receives the same value, for example true
                    // as soon as one service has one toggle on.
                    group.setCurrentState(ObjectsEqualsHelper.areEqual(anyOn, Boolean.TRUE));
                }
            }
        }
    }

    /**
     * Builds the per-request options: picks the bitmap config, then the network cache policy,
     * RGB565 flag and scale, and copies the remaining fields from the request.
     */
    public ImageTarget createRequestParams(ImageRequest imageRequest, RequestSize requestSize) {
        Bitmap.Config config;
        chooseConfig: {
            // With transformations present, a requested config not found in
            // VALID_TRANSFORMATION_CONFIGS is replaced by ARGB_8888 and the hardware check is
            // skipped.
            if (!imageRequest.transformations.isEmpty()) {
                Bitmap.Config[] configArr = BitmapConfigs.VALID_TRANSFORMATION_CONFIGS;
                if (!ArrayUtils.contains(imageRequest.bitmapConfig, configArr)) {
                    config = Bitmap.Config.ARGB_8888;
                    break chooseConfig;
                }
            }
            // The requested config is kept only when canUseHardwareConfig allows it and the
            // SizeResolver in tertiary allows hardware for this size; otherwise ARGB_8888 is used.
            if (canUseHardwareConfig(imageRequest, imageRequest.bitmapConfig) && ((SizeResolver) tertiary).allowHardware(requestSize)) {
                config = imageRequest.bitmapConfig;
            } else {
                config = Bitmap.Config.ARGB_8888;
            }
        }
        // While the shared callbacks report offline, the request's network cache policy is
        // replaced by the value 4.
        int networkCachePolicy = ((ConfigHolder) secondary).isOnline ? imageRequest.networkCachePolicy : 4;
        // RGB565 stays allowed only when the request allows it, there are no transformations and
        // the chosen config is not ALPHA_8.
        boolean allowRgb565 = imageRequest.allowRgb565 && imageRequest.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        NullableSerializerWrapper width = requestSize.width;
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // The request's scale is used only when both width and height are defined; if either is
        // UndefinedDimension.INSTANCE the scale becomes 2.
        int scale = !width.equals(undefined) && !requestSize.height.equals(undefined) ? imageRequest.scale : 2;
        return new ImageTarget(imageRequest.context, config, requestSize, scale, DefaultValues.allowInexactSize(imageRequest), allowRgb565, imageRequest.premultiplied, imageRequest.diskCacheKey, imageRequest.headers, imageRequest.parameters, imageRequest.memoryCachePolicy, imageRequest.diskCachePolicy, networkCachePolicy);
    }

    /**
     * Runs the previously posted runnable, if any, right away before posting a new one for this
     * event, so an earlier event is run before the later one is queued.
     */
    public void postDispatch(LifecycleEventKind event) {
        DispatchRunnable last = (DispatchRunnable) this.tertiary;
        if (last != null) {
            last.run();
        }
        // The new runnable is remembered in tertiary so the next call can run it first;
        // postAtFrontOfQueue puts it ahead of messages already waiting on the Handler.
        DispatchRunnable runnable = new DispatchRunnable((androidx.lifecycle.a_2) primary, event);
        this.tertiary = runnable;
        ((Handler) secondary).postAtFrontOfQueue(runnable);
    }

    /**
     * Applies granular decisions according to the variant ordinal, records a save event for the
     * given layer, and returns a GRANULAR response carrying the resulting consents and the
     * controller id.
     */
    public PredefinedUIResponse saveDecisions(DecisionLayer layer, List decisions) {
        ConsentService service = (ConsentService) this.primary;
        decisions.getClass();
        ((Collection) decisions).isEmpty();
        // Ordinals 0 and 1 both apply the decisions as GDPR decisions; only ordinal 2 takes the
        // TCF path, and any other ordinal ends in ErrorHandler.unexpectedBranch with a null
        // result.
        int ordinal = ((ConsentVariant) secondary).ordinal();
        ArrayList consents;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ErrorHandler.unexpectedBranch();
                    return null;
                }
                // The same decision list is converted twice, once into TCF decisions and once into
                // GDPR decisions, and both are used below.
                ServicesIdStrategy$Companion companion = DecisionConverter.Companion;
                TcfDecisions tcfDecisions = companion.userDecisionsTCF(decisions);
                List<UserDecision> gdprDecisions = companion.userDecisionsGDPR(decisions);
                TcfConsentService tcfService = (TcfConsentService) service;
                tcfService.getClass();
                tcfDecisions.getClass();
                gdprDecisions.getClass();
                boolean tcfEnabled = tcfService.isTcfEnabled();
                Application application = tcfService.application;
                // With TCF disabled, an error is logged and TCF decisions are dropped, but the
                // GDPR decisions are still applied below.
                if (tcfEnabled) {
                    if (((ISettingsLegacy) application.g().getValue()).d()) {
                        // When d() on the legacy settings returns true, the ids of additional
                        // consents marked consented are collected, skipping refused ones, and
                        // passed to f on the additional consent service before the TCF save.
                        Iterable additionalConsents = (Iterable) tcfDecisions.additionalConsents;
                        ArrayList consentedIds = new ArrayList<>();
                        for (AdditionalConsentEntry consentEntry : (Iterable<AdditionalConsentEntry>) additionalConsents) {
                            Integer id;
                            if (!consentEntry.consent) {
                                id = null;
                            } else {
                                id = consentEntry.id;
                            }
                            if (id != null) {
                                consentedIds.add(id);
                            }
                        }
                        ((AdditionalConsentModeService) application.d().getValue()).f(consentedIds);
                    }
                    tcfService.tcfService().saveDecisions(tcfDecisions, layer);
                } else {
                    UsercentricsLogger logger = application.f();
                    TcfConsentService.Companion.getClass();
                    logger.error("You *must* have the TCF settings enabled to do this operation: "
                            .concat("saveDecisionsForTCF"), null);
                }
                // Runs on both TCF branches, so the GDPR part is saved even when the TCF part was
                // refused.
                consents = tcfService.applyGdprDecisions(gdprDecisions);
            } else {
                consents = service.applyGdprDecisions(DecisionConverter.Companion.userDecisionsGDPR(decisions));
            }
        } else {
            consents = service.applyGdprDecisions(DecisionConverter.Companion.userDecisionsGDPR(decisions));
        }
        // The layer picks the event: FIRST_LAYER tracks SAVE_FIRST_LAYER and any other layer,
        // including null, tracks SAVE_SECOND_LAYER.
        service.track(layer == DecisionLayer.FIRST_LAYER ? ConsentEvent.SAVE_FIRST_LAYER : ConsentEvent.SAVE_SECOND_LAYER);
        Object companion = PredefinedUIResponse.Companion;
        String controllerId = (String) this.tertiary;
        ResponseType type = ResponseType.GRANULAR;
        return new PredefinedUIResponse(type, consents, controllerId);
    }

    // Inverts z (raising it to p - 2) and encodes y / z with the sign bit of x / z in the top bit.
    public byte[] toByteArray() {
        long[] zInverse = new long[10];
        long[] x = new long[10];
        long[] y = new long[10];
        long[] z = (long[]) this.tertiary;
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2To5 = new long[10];
        long[] z2To10 = new long[10];
        long[] z2To20 = new long[10];
        long[] z2To50 = new long[10];
        long[] z2To100 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        // The chain builds powers of z: z2 is z^2, t1 z^4, t0 z^8, then z9 is z^9 and z11 is z^11.
        FieldMath.square(z2, z);
        FieldMath.square(t1, z2);
        FieldMath.square(t0, t1);
        FieldMath.multiply(z9, t0, z);
        FieldMath.multiply(z11, z9, z2);
        FieldMath.square(t0, z11);
        // z^22 times z^9 gives z^31, which is z^(2^5 - 1).
        FieldMath.multiply(z2To5, t0, z9);
        FieldMath.square(t0, z2To5);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        // Five squarings multiply the exponent by 32, and multiplying by z^31 again gives z^(2^10
        // - 1).
        FieldMath.multiply(z2To10, t0, z2To5);
        FieldMath.square(t0, z2To10);
        FieldMath.square(t1, t0);
        // start is not touched until the loop further down, which reuses it as its counter
        // starting at 2.
        int start = 2;
        for (int i = 2; i < 10; i += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        // Two squarings plus four loop passes of two give ten squarings, so multiplying by z2To10
        // yields z^(2^20 - 1).
        FieldMath.multiply(z2To20, t1, z2To10);
        FieldMath.square(t0, z2To20);
        FieldMath.square(t1, t0);
        for (int i = 2; i < 20; i += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        // Twenty squarings of z^(2^20 - 1) then one multiply give z^(2^40 - 1), kept in t0.
        FieldMath.multiply(t0, t1, z2To20);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        for (int i = 2; i < 10; i += 2) {
            FieldMath.square(t1, t0);
            FieldMath.square(t0, t1);
        }
        // Ten more squarings and a multiply by z2To10 give z^(2^50 - 1).
        FieldMath.multiply(z2To50, t0, z2To10);
        FieldMath.square(t0, z2To50);
        FieldMath.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        // Fifty squarings, two here and 48 from the loop's 24 passes, then a multiply give
        // z^(2^100 - 1).
        FieldMath.multiply(z2To100, t1, z2To50);
        FieldMath.square(t1, z2To100);
        FieldMath.square(t0, t1);
        for (int i = 2; i < 100; i += 2) {
            FieldMath.square(t1, t0);
            FieldMath.square(t0, t1);
        }
        // One hundred squarings and a multiply by z2To100 give z^(2^200 - 1).
        FieldMath.multiply(t1, t0, z2To100);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        // This loop runs 24 passes, from 2 to 48 in steps of 2, which with the two squarings
        // before it makes 50, leading to z^(2^250 - 1).
        for (; start < 50; start += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        FieldMath.multiply(t0, t1, z2To50);
        // Five final squarings shift the exponent to 2^255 - 32, and multiplying by z^11 makes it
        // 2^255 - 21.
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        FieldMath.multiply(zInverse, t1, z11);
        // x and y are divided by z by multiplying with the inverse, giving affine coordinates.
        FieldMath.multiply(x, (long[]) primary, zInverse);
        FieldMath.multiply(y, (long[]) secondary, zInverse);
        byte[] bytes = FieldMath.toBytes(y);
        // The low bit of the first byte of x's encoding is XORed into bit 7 of the last byte of
        // y's 32-byte encoding.
        bytes[31] ^= (FieldMath.toBytes(x)[0] & 1) << 7;
        return bytes;
    }

    /**
     * Creates the service's key map and the group on first use, then sets the state; a group
     * created here already starts at state, so setting it again makes no difference for new
     * groups.
     */
    public void setToggleState(String serviceId, String key, boolean state) {
        LinkedHashMap serviceGroups = (LinkedHashMap) this.tertiary;
        Object groups = serviceGroups.get(serviceId);
        if (groups == null) {
            groups = new LinkedHashMap<>();
            serviceGroups.put(serviceId, groups);
        }
        Map map = (Map) groups;
        PredefinedUIToggleGroup group = (PredefinedUIToggleGroup) map.get(key);
        if (group == null) {
            ToggleGroup toggleGroup = new ToggleGroup(state);
            group = toggleGroup;
            // Only groups created here get a ToggleCallback; groups created through
            // findOrCreateGroup do not.
            toggleGroup.callback = new ToggleCallback(this, serviceId, key, 11);
            map.put(key, group);
        }
        group.setCurrentState(state);
    }

    @Override
    public boolean isOnline() {
        // Returns true on the first network with capability 12 and false when no network has it,
        // including when getAllNetworks returns an empty array.
        ConnectivityManager manager = (ConnectivityManager) this.primary;
        Network[] allNetworks = manager.getAllNetworks();
        for (Network network : allNetworks) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void unregister() {
        // Removes the provider from the list stored under the key, and puts the list back only
        // while it still has providers, so no empty list stays in the map.
        Map valueProviders = ((StateRegistry) this.primary).valueProviders;
        String key = (String) this.secondary;
        List list = (List) valueProviders.remove(key);
        if (list != null) {
            list.remove((Function0) tertiary);
        }
        if (list != null && !((Collection) list).isEmpty()) {
            valueProviders.put(key, list);
        }
    }

    @Override
    public void consume(ParsableBytes data) {
        // Needs init to have run first, since init stores the timestamp tracker in secondary and
        // the track output in tertiary.
        Checks.checkNotNull((TimestampTracker) this.secondary);
        int sdkLevel = RuntimeInfo.SDK_LEVEL;
        TimestampTracker adjuster = (TimestampTracker) this.secondary;
        long timeUs;
        // With lastUnadjustedUs equal to the sentinel -9223372036854775807L, the first sample
        // timestamp is used; otherwise the time is the last unadjusted value plus offsetUs, read
        // under the tracker's lock.
        synchronized (adjuster) {
            long lastUs = adjuster.lastUnadjustedUs;
            timeUs = lastUs != -9223372036854775807L ? lastUs + adjuster.offsetUs : adjuster.firstSampleTimestampUs();
        }
        TimestampTracker sameAdjuster = (TimestampTracker) this.secondary;
        long offsetUs;
        synchronized (sameAdjuster) {
            offsetUs = sameAdjuster.offsetUs;
        }
        // When either value is the sentinel, nothing is written and the data is left unread.
        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            com.google.android.exoplayer2.f format = (com.google.android.exoplayer2.f) this.primary;
            // When the offset differs from the stored format's p field, a copy with
            // subsampleOffsetUs set to the offset replaces primary and is sent to the track before
            // any sample.
            if (offsetUs != format.p) {
                FormatBuilder builder = format.a();
                builder.subsampleOffsetUs = offsetUs;
                com.google.android.exoplayer2.f updated = new com.google.android.exoplayer2.f(builder);
                this.primary = updated;
                ((TrackOutput) tertiary).e(updated);
            }
            // All remaining bytes go out as one sample at timeUs with flag 1, size equal to
            // bytesLeft, and offset 0.
            int size = data.bytesLeft();
            ((TrackOutput) tertiary).d(size, data);
            ((TrackOutput) tertiary).sampleMetadata(timeUs, 1, size, 0, null);
        }
    }

    /**
     * Schedules an upload job whose id is derived from the upload context, skipping the call when
     * an equal or later attempt for the same id is already pending, unless force is set.
     */
    @Override
    public void scheduleUpload(UploadContext uploadContext, int attemptNumber, boolean force) {
        SchedulerConfig config = (SchedulerConfig) this.tertiary;
        Context context = (Context) this.primary;
        ComponentName componentName = new ComponentName(context, (Class<?>) JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The checksum covers the package name, backend name, priority as four big-endian bytes
        // and any extras, so the same context always maps to the same job id.
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(uploadContext.backendName.getBytes(Charset.forName("UTF-8")));
        PriorityLevel priority = uploadContext.priority;
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(priority)).array());
        byte[] extras = uploadContext.extras;
        if (extras != null) {
            adler32.update(extras);
        }
        // The 32-bit checksum is cast to int and may become negative; for example a checksum of
        // 2147483649 becomes job id -2147483647.
        int jobId = (int) adler32.getValue();
        if (!force) {
            Iterator<JobInfo> it = jobScheduler.getAllPendingJobs().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                JobInfo next = it.next();
                // A pending job without the extra reads as attempt 0, since
                // PersistableBundle.getInt returns 0 for a missing key.
                int scheduledAttempt = next.getExtras().getInt("attemptNumber");
                if (next.getId() != jobId) {
                    continue;
                } else {
                    // Only the first pending job with this id is checked; a lower stored attempt
                    // lets scheduling continue, and JobScheduler replaces a pending job that has
                    // the same id.
                    if (scheduledAttempt >= attemptNumber) {
                        Helpers.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext);
                        return;
                    }
                    break;
                }
            }
        }
        long nextCallTime = ((EventStore) this.secondary).getNextCallTime(uploadContext);
        JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
        // The delay comes from the config for this priority, the store's next call time and the
        // attempt number, and is computed again for the log message below.
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextCallTime, attemptNumber));
        Set flags = ((ConfigValue) config.configs.get(priority)).flags;
        // The priority's flags choose network type 2 for NETWORK_UNMETERED and type 1 otherwise;
        // charging and idle requirements are added only when their flags are present.
        if (flags.contains(SchedulerFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (flags.contains(SchedulerFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(SchedulerFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The extras let the job rebuild the context later: attempt, backend name, priority as an
        // int, and extras as Base64 with flags 0 when present.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", attemptNumber);
        persistableBundle.putString("backendName", uploadContext.backendName);
        persistableBundle.putInt("priority", PriorityMapping.toInt(priority));
        if (extras != null) {
            persistableBundle.putString("extras", Base64.encodeToString(extras, 0));
        }
        builder.setExtras(persistableBundle);
        Object[] args = {uploadContext, Integer.valueOf(jobId), Long.valueOf(config.getScheduleDelay(priority, nextCallTime, attemptNumber)), Long.valueOf(nextCallTime), Integer.valueOf(attemptNumber)};
        String tag = Helpers.logTag("JobInfoScheduler");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", args));
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * Keeps the tracker for consume, creates a track of type 5 with a freshly generated id, and
     * sends the format from primary to it at once.
     */
    @Override
    public void init(TimestampTracker adjuster, ExtractorOutput output, TrackIdSource idGenerator) {
        this.secondary = adjuster;
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        TrackOutput trackOutput = output.track(idGenerator.trackId, 5);
        tertiary = trackOutput;
        trackOutput.e((com.google.android.exoplayer2.f) primary);
    }

    /**
     * Sets every toggle of each listed service to state, then refreshes the affected categories
     * through applyToServices.
     */
    @Override
    public void setAllStates(List serviceIds, boolean state) {
        serviceIds.getClass();
        applyToServices((Iterable) serviceIds, new StateSetter(state));
    }

    /**
     * Registers the groups for a category card and returns its toggle group, or null when the card
     * has no toggle.
     */
    @Override
    public PredefinedUIToggleGroup getGroupFor(CategoryCard card) {
        card.getClass();
        ToggleEntry toggle = card.toggle;
        if (toggle == null) {
            return null;
        }
        String categoryId = card.id;
        List services = card.services;
        Collection collection = (Collection) services;
        // A card with services records each service's group, stores the category's service id list
        // in primary, and returns a category group from secondary.
        if (collection != null && !collection.isEmpty()) {
            ArrayList serviceIds = new ArrayList<>();
            for (ServiceEntry service : (List<ServiceEntry>) services) {
                getServiceGroup(service.id, service.toggle);
                serviceIds.add(service.id);
            }
            ((LinkedHashMap) primary).put(categoryId, serviceIds);
            return findOrCreateGroup((LinkedHashMap) secondary, categoryId, toggle);
        }
        // A card with a null or empty service list is handled as a service whose id is the
        // category id, so its group goes into tertiary.
        return getServiceGroup(categoryId, toggle);
    }

    /**
     * Acts as a provider: kind 24 builds a scheduler holder of kind 8 from its three providers,
     * and any other kind builds a SessionStore.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 24:
                {
                    Context context = (Context) ((Provider) primary).get();
                    EventStore store = (EventStore) ((Provider) secondary).get();
                    SchedulerConfig config = (SchedulerConfig) ((ConfigProvider) tertiary).get();
                    // The new holder keeps the context in primary, the event store in secondary
                    // and the config in tertiary, the layout scheduleUpload casts to.
                    return new MultiStateHolder(context, store, config, 8);
                }
            default:
                {
                    CoroutineContext context = (CoroutineContext) ((com.google.firebase.sessions.dagger.internal.Provider) primary)
                            .get();
                    TimeProvider provider = (TimeProvider) ((com.google.firebase.sessions.dagger.internal.Provider) secondary)
                            .get();
                    DataStore store = (DataStore) ((com.google.firebase.sessions.dagger.internal.Provider) tertiary).get();
                    return new SessionStore(context, provider, store);
                }
        }
    }

    /**
     * Service groups live in tertiary, so updateCategoryState, applyToServices and
     * getUserDecisions all see the groups created here.
     */
    @Override
    public PredefinedUIToggleGroup getServiceGroup(String serviceId, ToggleEntry entry) {
        serviceId.getClass();
        entry.getClass();
        return findOrCreateGroup((LinkedHashMap) tertiary, serviceId, entry);
    }

    /**
     * Returns false when nothing under the root is focused; otherwise it first tries a requester
     * set on the active node's properties, then a search, and finally one retry after clearing
     * focus.
     */
    @Override
    public boolean moveFocus(int direction) {
        FocusTarget root = (FocusTarget) this.primary;
        FocusTarget active = Helpers.findActiveFocusNode(root);
        if (active != null) {
            LayoutDirectionKind layoutDirection = (LayoutDirectionKind) this.tertiary;
            if (layoutDirection == null) {
                ObjectsEqualsHelper.throwUninitialized("layoutDirection");
                throw null;
            }
            FocusProps properties = active.properties;
            FocusRequesterRef requester;
            // Codes 1, 2, 5 and 6 take next, previous, up and down directly; 3 and 4 resolve
            // through the layout direction; 7 and 8 fall straight through to the search.
            if (direction == 1) {
                requester = properties.next;
            } else if (direction == 2) {
                requester = properties.previous;
            } else if (direction == 5) {
                requester = properties.up;
            } else if (direction == 6) {
                requester = properties.down;
            } else if (direction == 3) {
                // For code 3, ordinal 0 takes start and ordinal 1 takes end, and a DEFAULT result
                // falls back to left; code 4 below mirrors this with end, start and right.
                int ordinal = layoutDirection.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorHandler.unexpectedBranch();
                        return false;
                    }
                    requester = properties.end;
                } else {
                    requester = properties.start;
                }
                if (ObjectsEqualsHelper.areEqual(requester, FocusRequesterRef.DEFAULT)) {
                    requester = null;
                }
                if (requester == null) {
                    requester = properties.left;
                }
            } else if (direction == 4) {
                int ordinal = layoutDirection.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorHandler.unexpectedBranch();
                        return false;
                    }
                    requester = properties.start;
                } else {
                    requester = properties.end;
                }
                if (ObjectsEqualsHelper.areEqual(requester, FocusRequesterRef.DEFAULT)) {
                    requester = null;
                }
                if (requester == null) {
                    requester = properties.right;
                }
            } else if (direction == 7) {
                requester = FocusRequesterRef.DEFAULT;
            } else {
                if (direction != 8) {
                    CoroutineErrors.illegalArgument("invalid FocusDirection");
                    return false;
                }
                requester = FocusRequesterRef.DEFAULT;
            }
            // A requester other than DEFAULT is asked for focus and the method returns true at
            // once without searching.
            if (!ObjectsEqualsHelper.areEqual(requester, FocusRequesterRef.DEFAULT)) {
                requester.requestFocus();
                return true;
            }
            LayoutDirectionKind currentDirection = (LayoutDirectionKind) this.tertiary;
            if (currentDirection == null) {
                ObjectsEqualsHelper.throwUninitialized("layoutDirection");
                throw null;
            }
            FocusLambda onFound = new FocusLambda(active, 14);
            boolean moved;
            // Codes 1 and 2 search the root in one dimension, and codes 3 to 6 run the
            // two-dimensional search from the root.
            if (direction == 1 || direction == 2) {
                if (direction == 1) {
                    moved = ObjectsEqualsHelper.searchForward(root, onFound);
                } else {
                    if (direction != 2) {
                        CoroutineErrors.illegalArgument("This function should only be used for 1-D focus search");
                        return false;
                    }
                    moved = ObjectsEqualsHelper.searchBackward(root, onFound);
                }
            } else if (direction == 3 || direction == 4 || direction == 5 || direction == 6) {
                moved = FocusSearch.twoDimensionalSearch(root, direction, onFound);
            } else if (direction == 7) {
                // Code 7 turns into code 4 for ordinal 0 and code 3 for ordinal 1, and searches
                // from the focused node instead of the root.
                int ordinal = currentDirection.ordinal();
                int horizontal;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorHandler.unexpectedBranch();
                        return false;
                    }
                    horizontal = 3;
                } else {
                    horizontal = 4;
                }
                FocusTarget focused = Helpers.findActiveFocusNode(root);
                if (focused != null) {
                    moved = FocusSearch.twoDimensionalSearch(focused, horizontal, onFound);
                } else {
                    moved = false;
                }
            } else {
                if (direction != 8) {
                    CoroutineErrors.illegalArgument("Invalid FocusDirection");
                    return false;
                }
                // Code 8 hands the focused node's parent to onFound, unless there is no parent or
                // the parent is the root, where it reports no move.
                FocusTarget focused = Helpers.findActiveFocusNode(root);
                FocusTarget parent;
                if (focused != null) {
                    parent = Helpers.parentFocusTarget(focused);
                } else {
                    parent = null;
                }
                if (!ObjectsEqualsHelper.areEqual(parent, root) && parent != null) {
                    moved = (Boolean) onFound.invoke(parent);
                } else {
                    moved = false;
                }
            }
            // Root states with ordinals 3 and 5 end here with false, and ordinals 0, 1, 2 and 4
            // may retry.
            if (!moved) {
                int ordinal = root.focusState.ordinal();
                boolean retried;
                retry: {
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        if (ordinal == 3) {
                            retried = false;
                            break retry;
                        }
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                retried = false;
                                break retry;
                            }
                            ErrorHandler.unexpectedBranch();
                            return false;
                        }
                    }
                    // Only for codes 1 and 2, and only when the root is not focused, focus is
                    // cleared and the move is tried again once the root reports focused.
                    if (!root.focusState.isFocused()) {
                        if (direction == 1 || direction == 2) {
                            clearFocus(false);
                            if (root.focusState.isFocused()) {
                                retried = moveFocus(direction);
                            } else {
                                retried = false;
                            }
                        } else {
                            retried = false;
                        }
                    } else {
                        retried = false;
                    }
                }
                if (!retried) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Indexes decisions by id, where a later duplicate id replaces an earlier one, then applies
     * each decision to its service and refreshes the categories involved.
     */
    @Override
    public void applyDecisions(List decisions) {
        decisions.getClass();
        Iterable iterable = (Iterable) decisions;
        // The map starts with room for at least 16 entries, or more when mapCapacity asks for more
        // for a larger list.
        int capacity = CollectionSizing.mapCapacity(IterableUtils.collectionSizeOrDefault(iterable, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap byId = new LinkedHashMap<>(initialCapacity);
        for (Object decision : iterable) {
            byId.put(((ToggleDecision) decision).id, decision);
        }
        applyToServices((Iterable) byId.keySet(), new MapLambda(byId, 9));
    }

    @Override
    public void scheduleUpload(UploadContext uploadContext, int attemptNumber) {
        scheduleUpload(uploadContext, attemptNumber, false);
    }

    /**
     * Attaches a listener to every category group in secondary with mode 0 and every service group
     * in tertiary with mode 1; groups created after this call get no listener from it.
     */
    @Override
    public void bindListeners() {
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) secondary).entrySet()) {
            for (Map.Entry groupEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                ((PredefinedUIToggleGroup) groupEntry.getValue()).setListener(new ToggleListener(this, entry, groupEntry, 0));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) tertiary).entrySet()) {
            for (Map.Entry groupEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                ((PredefinedUIToggleGroup) groupEntry.getValue()).setListener(new ToggleListener(this, entry, groupEntry, 1));
            }
        }
    }

    @Override
    public void clearFocus(boolean force) {
        FocusTarget root = (FocusTarget) this.primary;
        // The state is read before clearing, so the new state below depends on what the root was
        // before clearFocusHierarchy ran.
        FocusStateKind state = root.focusState;
        if (ObjectsEqualsHelper.clearFocusHierarchy(root, force)) {
            int ordinal = state.ordinal();
            FocusStateKind newState;
            // Ordinals 0 to 2 become Active, 3 and 4 become Deactivated, 5 becomes Inactive, and
            // focus events are refreshed only when something was cleared.
            if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                if (ordinal != 3 && ordinal != 4) {
                    if (ordinal != 5) {
                        ErrorHandler.unexpectedBranch();
                        return;
                    }
                    newState = FocusStateKind.Inactive;
                } else {
                    newState = FocusStateKind.Deactivated;
                }
            } else {
                newState = FocusStateKind.Active;
            }
            root.focusState = newState;
            ObjectsEqualsHelper.refreshFocusEvents(root);
        }
    }

    /**
     * Returns one ToggleDecision per service in insertion order, each mapping toggle key to that
     * group's current state.
     */
    @Override
    public ArrayList getUserDecisions() {
        LinkedHashMap serviceGroups = (LinkedHashMap) this.tertiary;
        ArrayList decisions = new ArrayList<>(serviceGroups.size());
        for (Map.Entry entry : (Set<Map.Entry>) serviceGroups.entrySet()) {
            String key = (String) entry.getKey();
            Map value = (Map) entry.getValue();
            ArrayList pairs = new ArrayList<>(value.size());
            for (Map.Entry groupEntry : (Set<Map.Entry>) value.entrySet()) {
                Object groupKey = groupEntry.getKey();
                Boolean state = ((PredefinedUIToggleGroup) groupEntry.getValue()).getCurrentState();
                pairs.add(new KeyValuePair(groupKey, state));
            }
            Map states = MapUtils.toMap(pairs);
            decisions.add(new ToggleDecision(key, states));
        }
        return decisions;
    }

    /**
     * Accepts everything for the variant ordinal, with 0 for GDPR, 1 for the CCPA choice and 2 for
     * TCF, tracks the layer's accept-all event, and returns an ACCEPT_ALL response.
     */
    public PredefinedUIResponse acceptAll(DecisionLayer layer) {
        ConsentService service = (ConsentService) this.primary;
        int ordinal = ((ConsentVariant) secondary).ordinal();
        ArrayList consents;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ErrorHandler.unexpectedBranch();
                    return null;
                }
                consents = service.acceptAllTcf(layer);
            } else {
                // The CCPA path passes false here, while denyAll passes true.
                consents = service.applyCcpaChoice(false);
            }
        } else {
            consents = service.acceptAllGdpr();
        }
        service.track(layer == DecisionLayer.FIRST_LAYER ? ConsentEvent.ACCEPT_ALL_FIRST_LAYER : ConsentEvent.ACCEPT_ALL_SECOND_LAYER);
        Object companion = PredefinedUIResponse.Companion;
        String controllerId = (String) this.tertiary;
        ResponseType type = ResponseType.ACCEPT_ALL;
        return new PredefinedUIResponse(type, consents, controllerId);
    }

    // Runs the action on every known service and then refreshes the categories they belong to.
    public void applyToServices(Iterable serviceIds, Function2 action) {
        // A set, so a category shared by many of the services is refreshed once, after all actions
        // have run.
        Set categories = new LinkedHashSet<>();
        for (String serviceId : (Iterable<String>) serviceIds) {
            Map groups = (Map) ((LinkedHashMap) tertiary).get(serviceId);
            // Ids with no groups in tertiary are skipped entirely, and their category is not
            // refreshed.
            if (groups == null) {
                continue;
            }
            action.invoke(serviceId, groups);
            // As in onServiceToggled, only the first category whose list contains the service is
            // collected.
            Iterator iterator = ((Iterable) ((LinkedHashMap) primary).entrySet()).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((List) ((Map.Entry) found).getValue()).contains(serviceId));
            Map.Entry entry = (Map.Entry) found;
            if (entry != null) {
                String key = (String) entry.getKey();
                if (key != null) {
                    categories.add(key);
                }
            }
        }
        for (String categoryId : (Set<String>) categories) {
            updateCategoryState(categoryId);
        }
    }

    /**
     * Checks that parameters and key material are present, that the key length matches, and that
     * an id is given exactly when the parameters require one, then picks the output prefix from
     * the variant.
     */
    public HmacKey buildHmacKey() {
        HmacParameters parameters = (HmacParameters) this.primary;
        if (parameters != null) {
            SecretBytes keyBytes = (SecretBytes) this.secondary;
            if (keyBytes != null) {
                // For example, parameters with keySizeBytes 32 accept only 32 bytes of key
                // material; any other length passes "Key size mismatch" to y and returns null.
                if (parameters.keySizeBytes == ((ByteSequence) keyBytes.bytes).data.length) {
                    if (parameters.hasIdRequirement() && (Integer) tertiary == null) {
                        com.moloco.sdk.internal.ilrd.g.y("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (!((HmacParameters) this.primary).hasIdRequirement() && (Integer) tertiary != null) {
                        com.moloco.sdk.internal.ilrd.g.y("Cannot create key with ID requirement with parameters without ID requirement");
                        return null;
                    }
                    HmacVariant variant = ((HmacParameters) this.primary).variant;
                    ByteSequence prefix;
                    // NO_PREFIX uses the empty prefix, CRUNCHY and LEGACY share the legacy prefix
                    // built from the id, and TINK uses the Tink prefix built from it.
                    if (variant == HmacVariant.NO_PREFIX) {
                        prefix = OutputPrefixUtil.EMPTY_PREFIX;
                    } else if (variant != HmacVariant.CRUNCHY && variant != HmacVariant.LEGACY) {
                        if (variant != HmacVariant.TINK) {
                            ExceptionUtils.illegalState(((HmacParameters) this.primary).variant, "Unknown HmacParameters.Variant: ");
                            return null;
                        }
                        prefix = OutputPrefixUtil.tinkPrefix((Integer) tertiary);
                    } else {
                        prefix = OutputPrefixUtil.legacyPrefix((Integer) tertiary);
                    }
                    return new HmacKey((HmacParameters) this.primary, (SecretBytes) this.secondary, prefix, (Integer) tertiary);
                }
                com.moloco.sdk.internal.ilrd.g.y("Key size mismatch");
                return null;
            }
        }
        com.moloco.sdk.internal.ilrd.g.y("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Unregisters the callback that the ConnectivityManager constructor registered and kept in
     * tertiary.
     */
    @Override
    public void shutdown() {
        ((ConnectivityManager) primary).unregisterNetworkCallback((NetworkCallbackImpl) tertiary);
    }

    /**
     * Same checks as buildHmacKey, except that the modulus bit length must equal modulusSizeBits.
     */
    public RsaSsaPkcs1PublicKey buildRsaSsaPkcs1PublicKey() throws GeneralSecurityException {
        if ((RsaSsaPkcs1Parameters) this.primary != null) {
            BigInteger modulus = (BigInteger) this.secondary;
            if (modulus != null) {
                int bitLength = modulus.bitLength();
                RsaSsaPkcs1Parameters parameters = (RsaSsaPkcs1Parameters) this.primary;
                int expectedBits = parameters.modulusSizeBits;
                // A size mismatch throws GeneralSecurityException rather than returning null; for
                // example parameters of 2048 bits reject a modulus whose bitLength is 2047.
                if (bitLength != expectedBits) {
                    throw new GeneralSecurityException(ErrorCodes.describe(bitLength, "Got modulus size ", expectedBits,
                            ", but parameters requires modulus size "));
                }
                if (parameters.hasIdRequirement() && (Integer) tertiary == null) {
                    com.moloco.sdk.internal.ilrd.g.y("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
                if (!((RsaSsaPkcs1Parameters) this.primary).hasIdRequirement() && (Integer) tertiary != null) {
                    com.moloco.sdk.internal.ilrd.g.y("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                RsaSsaPkcs1Variant variant = ((RsaSsaPkcs1Parameters) this.primary).variant;
                ByteSequence prefix;
                if (variant == RsaSsaPkcs1Variant.NO_PREFIX) {
                    prefix = OutputPrefixUtil.EMPTY_PREFIX;
                } else if (variant != RsaSsaPkcs1Variant.CRUNCHY && variant != RsaSsaPkcs1Variant.LEGACY) {
                    if (variant != RsaSsaPkcs1Variant.TINK) {
                        ExceptionUtils.illegalState(((RsaSsaPkcs1Parameters) this.primary).variant, "Unknown RsaSsaPkcs1Parameters.Variant: ");
                        return null;
                    }
                    prefix = OutputPrefixUtil.tinkPrefix((Integer) tertiary);
                } else {
                    prefix = OutputPrefixUtil.legacyPrefix((Integer) tertiary);
                }
                return new RsaSsaPkcs1PublicKey((RsaSsaPkcs1Parameters) this.primary, (BigInteger) this.secondary, prefix, (Integer) tertiary);
            }
            com.moloco.sdk.internal.ilrd.g.y("Cannot build without modulus");
            return null;
        }
        com.moloco.sdk.internal.ilrd.g.y("Cannot build without parameters");
        return null;
    }

    /**
     * Kind 14 prints the name followed by braces around the linked values separated by ", "; any
     * other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 14:
                {
                    StringBuilder sb = new StringBuilder(32);
                    sb.append((String) primary);
                    sb.append('{');
                    // secondary is the head node and carries no value of its own, so printing
                    // starts at its next node.
                    ValueHolder holder = (ValueHolder) ((ValueHolder) secondary).next;
                    String separator = "";
                    while (holder != null) {
                        Object value = holder.value;
                        sb.append(separator);
                        // An array is wrapped in a one-element array so deepToString prints its
                        // contents, and the outer brackets are cut off; an int[] of 1 and 2 gives
                        // "[[1, 2]]" and then "[1, 2]".
                        if (value != null && value.getClass().isArray()) {
                            String deepString = Arrays.deepToString(new Object[]{value});
                            sb.append(deepString, 1, deepString.length() - 1);
                        } else {
                            sb.append(value);
                        }
                        holder = (ValueHolder) holder.next;
                        separator = ", ";
                    }
                    return sb.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Same flow as buildRsaSsaPkcs1PublicKey, but for RSA-SSA-PSS parameters and variants.
     */
    public RsaSsaPssPublicKey buildRsaSsaPssPublicKey() throws GeneralSecurityException {
        if ((RsaSsaPssParameters) this.primary != null) {
            BigInteger modulus = (BigInteger) this.secondary;
            if (modulus != null) {
                int bitLength = modulus.bitLength();
                RsaSsaPssParameters parameters = (RsaSsaPssParameters) this.primary;
                int expectedBits = parameters.modulusSizeBits;
                if (bitLength != expectedBits) {
                    throw new GeneralSecurityException(ErrorCodes.describe(bitLength, "Got modulus size ", expectedBits,
                            ", but parameters requires modulus size "));
                }
                if (parameters.hasIdRequirement() && (Integer) tertiary == null) {
                    com.moloco.sdk.internal.ilrd.g.y("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
                if (!((RsaSsaPssParameters) this.primary).hasIdRequirement() && (Integer) tertiary != null) {
                    com.moloco.sdk.internal.ilrd.g.y("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                RsaSsaPssVariant variant = ((RsaSsaPssParameters) this.primary).variant;
                ByteSequence prefix;
                if (variant == RsaSsaPssVariant.NO_PREFIX) {
                    prefix = OutputPrefixUtil.EMPTY_PREFIX;
                } else if (variant != RsaSsaPssVariant.CRUNCHY && variant != RsaSsaPssVariant.LEGACY) {
                    if (variant != RsaSsaPssVariant.TINK) {
                        ExceptionUtils.illegalState(((RsaSsaPssParameters) this.primary).variant, "Unknown RsaSsaPssParameters.Variant: ");
                        return null;
                    }
                    prefix = OutputPrefixUtil.tinkPrefix((Integer) tertiary);
                } else {
                    prefix = OutputPrefixUtil.legacyPrefix((Integer) tertiary);
                }
                return new RsaSsaPssPublicKey((RsaSsaPssParameters) this.primary, (BigInteger) this.secondary, prefix, (Integer) tertiary);
            }
            com.moloco.sdk.internal.ilrd.g.y("Cannot build without modulus");
            return null;
        }
        com.moloco.sdk.internal.ilrd.g.y("Cannot build without parameters");
        return null;
    }

    /**
     * Reports the current consents unchanged with type NO_INTERACTION and tracks no event.
     */
    public PredefinedUIResponse closeWithoutInteraction() {
        Object companion = PredefinedUIResponse.Companion;
        ArrayList consents = ((ConsentService) primary).currentConsents();
        String controllerId = (String) this.tertiary;
        ResponseType type = ResponseType.NO_INTERACTION;
        return new PredefinedUIResponse(type, consents, controllerId);
    }

    /**
     * Denies everything for the variant ordinal; for TCF and GDPR it first turns the given
     * decisions into maps of explicit choices, and each map stays null when decisions is null.
     */
    public PredefinedUIResponse denyAll(DecisionLayer layer, List decisions) {
        ConsentService service = (ConsentService) this.primary;
        int ordinal = ((ConsentVariant) secondary).ordinal();
        LinkedHashMap gdprMap = null;
        int minCapacity = 16;
        ArrayList consents;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ErrorHandler.unexpectedBranch();
                    return null;
                }
                int vendorIndex = 0;
                Map purposeMap;
                if (decisions != null) {
                    // Only purposes with a non-null consent are kept, mapped from id to consent,
                    // so undecided purposes are left out of the map.
                    Iterable purposes = (Iterable) DecisionConverter.Companion.userDecisionsTCF(decisions).purposes;
                    ArrayList decided = new ArrayList<>();
                    for (Object purpose : purposes) {
                        if (((PurposeDecision) purpose).consent != null) {
                            decided.add(purpose);
                        }
                    }
                    // Map sizes derive from the kept items, with a floor of 16 initial capacity.
                    int capacity = CollectionSizing.mapCapacity(IterableUtils.collectionSizeOrDefault(decided, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    purposeMap = new LinkedHashMap<>(initialCapacity);
                    int size = decided.size();
                    int purposeIndex = 0;
                    while (purposeIndex < size) {
                        Object item = decided.get(purposeIndex);
                        purposeIndex++;
                        PurposeDecision purposeDecision = (PurposeDecision) item;
                        Integer id = purposeDecision.id;
                        Boolean consent = purposeDecision.consent;
                        consent.getClass();
                        purposeMap.put(id, consent);
                    }
                } else {
                    purposeMap = null;
                }
                Map vendorMap;
                if (decisions != null) {
                    Iterable vendors = (Iterable) DecisionConverter.Companion.userDecisionsTCF(decisions).vendors;
                    ArrayList decided = new ArrayList<>();
                    for (Object vendor : vendors) {
                        if (((VendorDecision) vendor).consent != null) {
                            decided.add(vendor);
                        }
                    }
                    int capacity = CollectionSizing.mapCapacity(IterableUtils.collectionSizeOrDefault(decided, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    vendorMap = new LinkedHashMap<>(initialCapacity);
                    int size = decided.size();
                    while (vendorIndex < size) {
                        Object item = decided.get(vendorIndex);
                        vendorIndex++;
                        VendorDecision vendorDecision = (VendorDecision) item;
                        Integer id = vendorDecision.id;
                        Boolean consent = vendorDecision.consent;
                        consent.getClass();
                        vendorMap.put(id, consent);
                    }
                } else {
                    vendorMap = null;
                }
                if (decisions != null) {
                    // User decisions map decision.a to decision.b; a repeated a keeps the last b.
                    Iterable<UserDecision> iterable = (Iterable) DecisionConverter.Companion.userDecisionsGDPR(decisions);
                    int capacity = CollectionSizing.mapCapacity(IterableUtils.collectionSizeOrDefault(iterable, 10));
                    int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                    gdprMap = new LinkedHashMap<>(initialCapacity);
                    for (UserDecision decision : iterable) {
                        gdprMap.put(decision.a, decision.b);
                    }
                }
                consents = service.denyAllTcf(layer, purposeMap, vendorMap, gdprMap);
            } else {
                consents = service.applyCcpaChoice(true);
            }
        } else {
            if (decisions != null) {
                Iterable<UserDecision> iterable = (Iterable) DecisionConverter.Companion.userDecisionsGDPR(decisions);
                int capacity = CollectionSizing.mapCapacity(IterableUtils.collectionSizeOrDefault(iterable, 10));
                int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                gdprMap = new LinkedHashMap<>(initialCapacity);
                for (UserDecision decision : iterable) {
                    gdprMap.put(decision.a, decision.b);
                }
            }
            // For GDPR the map, or null when decisions is null, goes straight to denyAllGdpr.
            consents = service.denyAllGdpr(gdprMap);
        }
        service.track(layer == DecisionLayer.FIRST_LAYER ? ConsentEvent.DENY_ALL_FIRST_LAYER : ConsentEvent.DENY_ALL_SECOND_LAYER);
        Object companion = PredefinedUIResponse.Companion;
        String controllerId = (String) this.tertiary;
        ResponseType type = ResponseType.DENY_ALL;
        return new PredefinedUIResponse(type, consents, controllerId);
    }

    /**
     * Encodes value into stream with the encoder registered for its exact runtime class; a null
     * value writes nothing.
     */
    public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders;
        EncoderContext context = new EncoderContext(stream, encoders = (HashMap) this.primary, (HashMap) secondary, (ObjectEncoder) tertiary);
        if (value == null) {
            return;
        }
        // Lookup uses the exact class, so an object whose class itself has no entry, even when its
        // superclass has one, raises EncodingException.
        ObjectEncoder encoder = (ObjectEncoder) encoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
        }
        encoder.encode(value, context);
    }

    /**
     * General constructor used by get() and any role that supplies its three slots directly.
     */
    public MultiStateHolder(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public MultiStateHolder(LoaderDelegate delegate) {
        kind = 25;
        this.primary = delegate;
    }

    /**
     * Consent role, kind 16: service and controller id are checked for null, while the variant is
     * not checked.
     */
    public MultiStateHolder(ConsentService service, ConsentVariant variant, String controllerId) {
        kind = 16;
        service.getClass();
        controllerId.getClass();
        this.primary = service;
        this.secondary = variant;
        this.tertiary = controllerId;
    }

    public MultiStateHolder(String name, NamedEntryConfig config, NamedEntryHandler handler) {
        kind = 29;
        name.getClass();
        this.primary = name;
        this.secondary = config;
        this.tertiary = handler;
    }

    /**
     * The hardware service is chosen once here: on API 26 and up without the hardware-bitmap
     * block, API 26 and 27 get LimitedHardwareService and later versions
     * ImmutableHardwareService(true); all other cases get ImmutableHardwareService(false).
     */
    public MultiStateHolder(ImageLoaderHandle imageLoader, ConfigHolder callbacks) {
        this.kind = 20;
        this.primary = imageLoader;
        this.secondary = callbacks;
        int sdk = Build.VERSION.SDK_INT;
        SizeResolver hardwareService;
        if (sdk >= 26) {
            if (!DeviceFlags.hardwareBitmapsBlocked) {
                hardwareService = sdk != 26 && sdk != 27 ? new ImmutableHardwareService(true) : new LimitedHardwareService();
                tertiary = hardwareService;
                return;
            }
        } else {
            boolean blocked = DeviceFlags.hardwareBitmapsBlocked;
        }
        hardwareService = new ImmutableHardwareService(false);
        tertiary = hardwareService;
    }

    /**
     * Kind 26: the Handler created with no arguments uses the calling thread's Looper, so
     * postDispatch posts to that thread.
     */
    public MultiStateHolder(LifecycleHost host) {
        kind = 26;
        primary = new androidx.lifecycle.a_2(host);
        secondary = new Handler();
    }

    /**
     * Kind 9 keeps three values built through LazyFactory.lazy in mode NONE, each from the same
     * text and paint.
     */
    public MultiStateHolder(int flags, TextPaint paint, CharSequence text) {
        kind = 9;
        text.getClass();
        paint.getClass();
        LayoutIntrinsicsLambda metrics = new LayoutIntrinsicsLambda(flags, paint, text);
        ThreadSafetyMode mode = ThreadSafetyMode.NONE;
        primary = LazyFactory.lazy(mode, metrics);
        secondary = LazyFactory.lazy(mode, new IndexedTextLambda(5, text, paint));
        tertiary = LazyFactory.lazy(mode, new HolderTextLambda(this, text, paint, 2));
    }

    /**
     * Kind 5 for executeGet: url and query parameters are kept, and headers start as an empty map
     * in tertiary.
     */
    public MultiStateHolder(String url, HashMap queryParams) {
        this.kind = 5;
        this.primary = url;
        this.secondary = queryParams;
        this.tertiary = new HashMap<>();
    }

    /**
     * Kind 19 registers its callback for networks with capability 12 during construction, so
     * shutdown must be called to unregister it.
     */
    public MultiStateHolder(ConnectivityManager manager, ConfigHolder callbacks) {
        kind = 19;
        this.primary = manager;
        this.secondary = callbacks;
        NetworkCallbackImpl callback = new NetworkCallbackImpl(this, 1);
        tertiary = callback;
        manager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), callback);
    }

    /**
     * Sets only kind and leaves all three slots null; the marker argument is unused.
     */
    public MultiStateHolder(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Copies each coordinate array, so later arithmetic on the copy leaves other unchanged.
     */
    public MultiStateHolder(MultiStateHolder other) {
        kind = 0;
        primary = Arrays.copyOf((long[]) other.primary, 10);
        secondary = Arrays.copyOf((long[]) other.secondary, 10);
        tertiary = Arrays.copyOf((long[]) other.tertiary, 10);
    }

    /**
     * Allocates the three long[10] arrays through the kind-0 branch, then fills them from the
     * point.
     */
    public MultiStateHolder(ProjectivePoint point) {
        this(0);
        assignFromPoint(this, point);
    }

    /**
     * Stores the application context instead of the given context, alongside the shared defaults
     * and BuilderOptions(2).
     */
    public MultiStateHolder(Context context) {
        kind = 7;
        primary = context.getApplicationContext();
        secondary = DefaultValues.DEFAULTS;
        tertiary = new BuilderOptions(2);
    }

    public MultiStateHolder(String name, int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                {
                    // Kind 15 builds a format carrying only the sample MIME type; init later sends
                    // it to the track and consume may replace it.
                    FormatBuilder builder = new FormatBuilder();
                    builder.sampleMimeType = name;
                    primary = new com.google.android.exoplayer2.f(builder);
                    return;
                }
            default:
                // Any other kind starts an empty value list whose head and tail are the same
                // ValueHolder, which toString walks from head.next.
                tertiary = secondary = new ValueHolder(2);
                primary = name;
                return;
        }
    }

    /**
     * Kind 11: input is only null-checked and not stored; the match groups view wraps this holder,
     * and groupValues fills tertiary lazily.
     */
    public MultiStateHolder(Matcher matcher, CharSequence input) {
        kind = 11;
        input.getClass();
        this.primary = matcher;
        secondary = new MatchGroups(this);
    }
}
