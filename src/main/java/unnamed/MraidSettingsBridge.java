/*
 * Backs several roles with one set of nine untyped fields whose meaning depends on the constructor
 * that filled them. The WebView constructor wires an MRAID ad view: it registers a layout
 * observer, creates two shared mutable states, and builds a second instance holding the
 * application context plus empty Rects, which convertRect later reads as its Context. setUpBridge
 * pushes the starting MRAID values to the bridge and then launches collectors on state flows, and
 * destroy cancels the job in scope and detaches the observer. As a Crashlytics SettingsProvider, b
 * and j read values out of AtomicReference fields, and loadCachedSettings parses cached JSON and
 * checks it for expiry. The Application constructor, reached through the getInstance singleton,
 * fills the same fields with provider factories that form a dependency graph.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class MraidSettingsBridge implements SettingsProvider, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.k, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.a_2 {
    /**
     * Shared instance created lazily by getInstance under the class lock, always through the
     * Application constructor.
     */
    public static MraidSettingsBridge instance;
    /**
     * Every field is declared Object and cast where it is used, so one slot may hold a WebView,
     * Context, provider factory, state or AtomicReference depending on the constructor; a mismatch
     * shows up only as a ClassCastException at that use.
     */
    public Object webView;
    public Object bridgeHelper;
    public Object scope;
    public Object bridge;
    public Object settingsCache;
    public Object state;
    public Object delegate;
    public Object settingsRef;
    public Object taskRef;

    /**
     * Stores the nine arguments unchanged; settingsCache takes an ah0 while the other eight take
     * cm2 values.
     */
    public MraidSettingsBridge(ads_mobile_sdk.cm2 webView, ads_mobile_sdk.cm2 bridgeHelper, ads_mobile_sdk.cm2 scope, ads_mobile_sdk.cm2 bridge, ads_mobile_sdk.ah0 settingsCache, ads_mobile_sdk.cm2 state, ads_mobile_sdk.cm2 delegate, ads_mobile_sdk.cm2 settingsRef, ads_mobile_sdk.cm2 taskRef) {
        this.webView = webView;
        this.bridgeHelper = bridgeHelper;
        this.scope = scope;
        this.bridge = bridge;
        this.settingsCache = settingsCache;
        this.state = state;
        this.delegate = delegate;
        this.settingsRef = settingsRef;
        this.taskRef = taskRef;
    }

    public MraidSettingsBridge(WebView webView, Context context, LaunchScope coroutineScope) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(context, "context");
        this.webView = webView;
        // Reads the default dispatcher; the value itself is not used.
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // bridgeHelper holds the caller's scope combined with a fixed dispatcher; this constructor
        // never assigns scope, so it stays null.
        this.bridgeHelper = StateFlows.plus(coroutineScope, DispatcherHolder.dispatcher);
        // The observer is kept in bridge so that destroy can remove this same instance; a new
        // observer would not match the registered one.
        ViewLocationChangeObserver viewLocationChangeObserver = new ViewLocationChangeObserver(this, 2);
        this.bridge = viewLocationChangeObserver;
        webView.addOnLayoutChangeListener(viewLocationChangeObserver);
        // state and settingsCache refer to one mutable state starting at FALSE, so a write through
        // either field is seen through the other.
        this.state = this.settingsCache = MutableStates.create(java.lang.Boolean.FALSE);
        Intrinsics.checkNotNullParameter(context, "context");
        // A second instance serves as a size holder: its webView slot receives the application
        // context that convertRect casts back to Context, and its other eight slots each get a
        // fresh empty Rect.
        MraidSettingsBridge size = new MraidSettingsBridge();
        // The application context outlives any one Activity, so the holder does not keep the
        // caller's context alive.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        size.webView = applicationContext;
        size.bridgeHelper = new Rect();
        size.scope = new Rect();
        size.bridge = new Rect();
        size.settingsCache = new Rect();
        size.state = new Rect();
        size.delegate = new Rect();
        size.settingsRef = new Rect();
        size.taskRef = new Rect();
        this.delegate = size;
        // settingsRef and taskRef refer to one mutable state, initialised with an o0 built from
        // the size holder.
        this.taskRef = this.settingsRef = MutableStates.create(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.o0(size));
    }

    /**
     * Appends the JSON text to a builder started from prefix and logs the result under the
     * FirebaseCrashlytics tag only when DEBUG is loggable; the string is built in every case. For
     * example, the prefix "Loaded cached settings: " with {"a":1} produces Loaded cached settings:
     * {"a":1}.
     */
    public static void logJson(String prefix, JSONObject jsonObject) {
        StringBuilder builder = ProtoDescriptors.newBuilder(prefix);
        builder.append(jsonObject.toString());
        String msg = builder.toString();
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    /**
     * The class lock makes the null check and the creation one step, so concurrent first calls
     * build a single instance; later calls ignore context. The cast requires the application
     * context to be an Application.
     */
    public static MraidSettingsBridge getInstance(Context context) {
        MraidSettingsBridge mraidSettingsBridge;
        synchronized (MraidSettingsBridge.class) {
            if (instance == null) {
                Application applicationContext = (Application) context.getApplicationContext();
                // getClass throws NullPointerException here when there is no application context,
                // before anything is constructed.
                applicationContext.getClass();
                instance = new MraidSettingsBridge(applicationContext);
            }
            mraidSettingsBridge = instance;
        }
        return mraidSettingsBridge;
    }

    @Override // com.google.firebase.crashlytics.internal.settings.SettingsProvider
    public Task b() {
        // Requires taskRef to be an AtomicReference already holding a TaskCompletionSource; each
        // call returns the task of whichever source is current, so replacing the source later does
        // not change tasks handed out earlier.
        return ((TaskCompletionSource) ((AtomicReference) this.taskRef).get()).getTask();
    }

    /**
     * Sends the starting MRAID values in a fixed order (supports, state, placement type, then
     * size) and afterwards launches two collectors in scope. Requires bridge to be a templates
     * bridge b, scope to be a LaunchScope, and delegate to be an instance whose state and taskRef
     * hold StateFlows.
     */
    public void setUpBridge() {
        // Overwrites whatever state held before, so the state sent below is always n0.Default.
        this.state = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n0.Default;
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b mraidBridge = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b) this.bridge;
        mraidBridge.getClass();
        // Five flags, with only the last set to true.
        mraidBridge.d("mraidbridge.setSupports(false,false,false,false,true)");
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n0 mraidState = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n0) this.state;
        Intrinsics.checkNotNullParameter(mraidState, "state");
        // JSONObject.quote wraps the state's a in double quotes and escapes it, so the argument is
        // a valid script string; a value x produces setState("x").
        mraidBridge.d("mraidbridge.setState(" + JSONObject.quote(mraidState.a) + ")");
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m0 placementType = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m0.Inline;
        mraidBridge.d("mraidbridge.setPlacementType(" + JSONObject.quote(placementType.a) + ")");
        MraidSettingsBridge mraidSettingsBridge = (MraidSettingsBridge) this.delegate;
        // The size sent is the a of the current value in the delegate's taskRef flow.
        mraidBridge.b(((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.o0) ((StateFlow2) mraidSettingsBridge.taskRef).getValue()).a);
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.c stateCollectorAction = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.c(this, null);
        StateFlow2 stateFlow2 = (StateFlow2) mraidSettingsBridge.state;
        // The collectors start only after the initial pushes, so the bridge already holds the
        // starting values when they run.
        StateCollector stateCollector = new StateCollector(stateFlow2, stateCollectorAction, 1);
        LaunchScope launchScope = (LaunchScope) this.scope;
        Preconditions.launchIn(stateCollector, launchScope);
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.e viewStateCollectorAction = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.e(this, null);
        StateFlow2 stateFlow22 = (StateFlow2) mraidSettingsBridge.taskRef;
        StateCollector stateCollector2 = new StateCollector(stateFlow22, viewStateCollectorAction, 1);
        Preconditions.launchIn(stateCollector2, launchScope);
    }

    @Override
    public void destroy() {
        // Cancels the job in scope only when one is set, which stops collectors launched into it,
        // and then removes the observer stored in bridge.
        Job job = (CompletableJob) this.scope;
        if (job != null) {
            job.cancel(null);
        }
        WebView webView = (WebView) this.webView;
        ViewLocationChangeObserver viewLocationChangeObserver = (ViewLocationChangeObserver) this.bridge;
        webView.removeOnLayoutChangeListener(viewLocationChangeObserver);
    }

    /**
     * Passes each of the four edges of input, together with the Context held in webView, through
     * k1.M and writes the results into output. All four edges are read before set is called, so
     * input and output may be the same Rect.
     */
    public void convertRect(Rect input, Rect output) {
        float f = (float) input.left;
        Context context = (Context) this.webView;
        output.set(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k1.M(context, f), com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k1.M(context, input.top), com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k1.M(context, input.right), com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k1.M(context, input.bottom));
    }

    /**
     * Returns cached settings or null. It returns null right away when CacheBehaviors.matches(2,
     * cacheBehavior) holds, and also when no cache exists, when parsing throws, or when the
     * settings have expired. Any exception is logged, not rethrown.
     */
    public AppSettings loadCachedSettings(int cacheBehavior) {
        AppSettings result = null;
        AppSettings settings;
        Exception failure;
        try {
            if (CacheBehaviors.matches(2, cacheBehavior)) {
                return null;
            }
            JSONObject cachedJson = ((SettingsCache) this.settingsCache).readCachedSettings();
            if (cachedJson == null) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }
            settings = ((com.google.firebase.crashlytics.internal.settings.b) this.scope).f(cachedJson);
            logJson("Loaded cached settings: ", cachedJson);
            ((CurrentTimeProvider) this.bridge).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // Expiry is skipped when CacheBehaviors.matches(3, cacheBehavior) holds; otherwise
            // settings with expiresAtMillis 1000 read at time 2000 count as expired and give null.
            if (!CacheBehaviors.matches(3, cacheBehavior) && settings.expiresAtMillis < currentTimeMillis) {
                // Both branches return null; the VERBOSE check only decides whether the expiry is
                // logged.
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                    return null;
                }
                return null;
            }
        } catch (Exception e) {
            failure = e;
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", failure);
            return result;
        }
        // Only logging can throw here; if it does, the error is logged and the already parsed
        // settings are still returned through result.
        try {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
            return settings;
        } catch (Exception e) {
            failure = e;
            result = settings;
        }
        Log.e("FirebaseCrashlytics", "Failed to get cached settings", failure);
        return result;
    }

    @Override // com.google.firebase.crashlytics.internal.settings.SettingsProvider
    public AppSettings j() {
        // Requires settingsRef to be an AtomicReference; the read takes no lock and sees whichever
        // value was last set.
        return (AppSettings) ((AtomicReference) this.settingsRef).get();
    }

    /**
     * Builds a dependency graph in which most slots get a ProviderFactory wrapping a function of
     * earlier providers, so the order of construction follows the dependencies: appContextProvider
     * comes first, then scope and bridge, and settingsRef comes last because it draws on most of
     * the others. taskRef holds a bare SettingsFunction rather than a factory.
     */
    public MraidSettingsBridge(Application context) {
        // webView refers to this same instance.
        this.webView = this;
        AppContextProvider appContextProvider = new AppContextProvider(context);
        this.bridgeHelper = appContextProvider;
        ContextFunction contextFunction = new ContextFunction(appContextProvider, 1);
        ProviderFactory scopeProvider = ProviderFactory.of(contextFunction);
        this.scope = scopeProvider;
        ProviderFactory bridgeProvider = ProviderFactory.of(DefaultProviders.shared);
        this.bridge = bridgeProvider;
        SharedAdapter adapter = new SharedAdapter(this);
        MultiModeTask multiModeTask = new MultiModeTask(adapter, 1);
        ProviderFactory settingsCacheProvider = ProviderFactory.of(multiModeTask);
        this.settingsCache = settingsCacheProvider;
        BridgeFunction bridgeFunction = new BridgeFunction(appContextProvider, scopeProvider, 1);
        MultiRoleHandler multiRoleHandler = new MultiRoleHandler(24);
        ProviderFactory stateProvider = ProviderFactory.of(multiRoleHandler);
        this.state = stateProvider;
        ProviderFactory baseContextProvider = ProviderFactory.of(new ContextFunction(appContextProvider, 0));
        ProviderFactory bridgeFunctionProvider = ProviderFactory.of(new BridgeFunction(appContextProvider, baseContextProvider, 0));
        SettingsFunction settingsFunction = new SettingsFunction(appContextProvider, scopeProvider, bridgeFunctionProvider);
        this.taskRef = settingsFunction;
        ProviderFactory extraContextProvider = ProviderFactory.of(new ContextFunction(appContextProvider, 3));
        SettingsFunction settingsFunction2 = new SettingsFunction(bridgeProvider, appContextProvider, extraContextProvider);
        ProviderFactory delegateProvider = ProviderFactory.of(settingsFunction2);
        this.delegate = delegateProvider;
        SharedStateHolder2 sharedStateHolder2 = new SharedStateHolder2(stateProvider, settingsFunction, scopeProvider, delegateProvider, 23);
        BidTokenResourceCache bidTokenResourceCache = new BidTokenResourceCache(appContextProvider, bridgeProvider, scopeProvider, settingsCacheProvider, bridgeFunction, sharedStateHolder2, stateProvider, delegateProvider);
        TaskFunction taskFunction = new TaskFunction(scopeProvider, bidTokenResourceCache, settingsCacheProvider, delegateProvider);
        this.settingsRef = ProviderFactory.of(taskFunction);
    }

    public MraidSettingsBridge() {
    }
}
