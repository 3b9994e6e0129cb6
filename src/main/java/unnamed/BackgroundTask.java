/*
 * Runs one of several jobs chosen by the taskId fixed at construction. Id 0 starts emoji support
 * inside a trace section. Id 1 does foreground-time work for the shared AppStateHost: analytics
 * day sync, event upload, migration log sync, user fetch or polling, and session alerts. Id 4 runs
 * one visibility pass over the registered ad sessions, publishes JSON state for hidden and visible
 * ones, then refreshes the device-lock state. Id 5 posts two handler callbacks, ids 2 and 3 do
 * nothing, and any other id bumps a shared counter.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import ads_mobile_sdk.e7;
import ads_mobile_sdk.es0;
import ads_mobile_sdk.g03;
import ads_mobile_sdk.q6;
import ads_mobile_sdk.r6;
import ads_mobile_sdk.ri3;
import ads_mobile_sdk.v62;
import ads_mobile_sdk.v9;
import ads_mobile_sdk.w9;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Chooses the branch taken by run(); it is final, so one instance always performs the same
     * job.
     */
    public final int taskId;

    public BackgroundTask(int i) {
        this.taskId = i;
    }

    private final void initialize() {
    }

    private final void cleanup() {
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                try {
                    int i = TraceConfig.value;
                    // The finally block ends this section even when init throws, so begin and end
                    // calls stay paired.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Init runs only when an instance already exists; otherwise the task returns
                    // without creating one.
                    if (EmojiSupport.instance != null) {
                        EmojiSupport.getInstance().init();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
                // Every step of this branch reads its collaborators from the static
                // AppStateHost.instance.
                AppStateHost appStateHost = AppStateHost.instance;

                AnalyticsManager analyticsManager = appStateHost.analytics;
                // Locking the manager keeps the read of the last sync time, the recordSync call
                // and the payload decision together against other code that locks the same object.
                synchronized (analyticsManager) {
                    long lastSyncTime = ((PreferenceStore) analyticsManager.prefs.store).getLong("app_launch_last_sync_timestamp");
                    long currentTimeMillis = System.currentTimeMillis();
                    // The current time is recorded before the day checks, so it is stored whether
                    // or not a payload is sent.
                    analyticsManager.recordSync(currentTimeMillis);
                    // 86400000 ms is 24 hours, so a sync needs more than a full day since the
                    // stored time, e.g. last = 1000 passes only once now exceeds 86401000.
                    if (currentTimeMillis > lastSyncTime + 86400000) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // only sync once per calendar day
                        if (lastSyncTime / 86400000 != currentTimeMillis2 / 86400000) {
                            JSONArray jSONArrayBuildPayload = analyticsManager.buildPayload();
                            // An empty payload is not sent; a non-empty one goes to the sender's
                            // task queue with the time recorded above.
                            if (!SerializerKt.isEmpty(jSONArrayBuildPayload)) {
                                ((ResponseHolder) analyticsManager.sender.target).submitTask(new SyncTask(analyticsManager, jSONArrayBuildPayload, currentTimeMillis, 0));
                            }
                        }
                    }
                }
                AnalyticsManager analyticsManager2 = appStateHost.analytics;
                // Pending events are collected and queued separately, outside the lock; nothing is
                // queued when the array is empty.
                JSONArray jSONArrayCollectEvents = analyticsManager2.prefs.collectEvents();
                if (!SerializerKt.isEmpty(jSONArrayCollectEvents)) {
                    ((ResponseHolder) analyticsManager2.sender.target).submitTask(new TaskRunnable(analyticsManager2, false, jSONArrayCollectEvents, 19));
                }
                LocalStore localStore = appStateHost.localStore;
                ConfigProvider appConfig = appStateHost.appConfig;
                ThreaderHolder threaderHolder = appStateHost.threader;
                Context context = appStateHost.context;
                ConfigProvider userConfig = appStateHost.userConfig;
                MigrationLogSyncer migrationSyncer = new MigrationLogSyncer();
                // Starts as a false flag and is replaced only when a migration sync task is
                // submitted below.
                migrationSyncer.syncFuture = new AtomicBoolean(false);
                migrationSyncer.prefs = context.getSharedPreferences("__hs_migration_prefs", 0);
                migrationSyncer.localStore = localStore;
                migrationSyncer.userConfig = userConfig;
                migrationSyncer.appConfig = appConfig;
                migrationSyncer.threader = threaderHolder;
                SharedPreferences sharedPreferences = (SharedPreferences) migrationSyncer.prefs;
                int i2 = sharedPreferences.getInt("migration_state", 0);
                // A missing key reads as 0, so sync is submitted only for a state other than 0 or
                // 1 whose failure logs are not yet marked synced.
                if (i2 != 1 && i2 != 0 && !sharedPreferences.getBoolean("failure_logs_synced", false)) {
                    migrationSyncer.syncFuture = ((ResponseHolder) ((ThreaderHolder) migrationSyncer.threader).target).submitTask(new ActionRunnable(migrationSyncer, 24));
                }
                UserManager userManager = appStateHost.userManager;
                boolean fetched;
                // No fetch is made when a sync is already running, syncing is disabled, or the
                // user key is null or empty.
                if (userManager.isSyncing() || !userManager.isSyncEnabled() || CloseUtils.isNullOrEmpty(userManager.config.getUserKey())) {
                    fetched = false;
                } else {
                    ConfigProvider userConfig2 = userManager.config;
                    String userKey = userConfig2.getUserKey();
                    Map params = userManager.buildParams();
                    userManager.client.request(userManager, userKey, params, false, new SharedAdapter(userManager, 7));
                    fetched = true;
                }
                // Polling is the fallback: it starts only when no fetch was issued and polling is
                // not suppressed.
                if (!fetched && !appStateHost.pollingSuppressed) {
                    appStateHost.poller.start();
                }
                AuthCallbackHolder authCallbackHolder = userManager.callbacks;
                // At most one event is sent: an expired session with expiry alerts allowed wins,
                // otherwise an active session that needs a credential refresh asks for one.
                if ((userManager.sessionState instanceof ExpiredSessionState) && ((PreferenceStore) userManager.config.store).getBoolean("user_session_expiry_alerts_allowed")) {
                    authCallbackHolder.dispatch("userSessionExpired", null);
                } else if ((userManager.sessionState instanceof ActiveSessionState) && userManager.needsCredentialRefresh()) {
                    authCallbackHolder.dispatch("refreshUserCredentials", null);
                }
                // These calls run after any dispatch, and the foreground lifecycle event is sent
                // last.
                userManager.refreshState();
                userManager.scheduleSync();
                userManager.onLifecycleEvent("app_foreground");
                return;
            case 2:
            case 3:
                return;
            case 4:
                ri3 walker = ri3.g;
                walker.getClass();
                walker.b.clear();
                Iterator it = Collections.unmodifiableCollection(r6.c.b).iterator();
                while (it.hasNext()) {
                    ((q6) it.next()).getClass();
                }
                // Start time of the pass; the elapsed time is computed from it after the caches
                // are cleared.
                walker.f = System.nanoTime();
                w9 viewCache = walker.d;
                viewCache.getClass();
                r6 registry = r6.c;
                // Per-pass scratch state: map holds view to v9 entries, map2 visible view to
                // session id, map3 hidden session id to view, map4 hidden session id to reason,
                // hashSet views found visible, hashSet2 visible ids, hashSet3 hidden ids, and
                // hashSet4 ids in picture-in-picture.
                HashMap map = viewCache.b;
                HashMap map2 = viewCache.a;
                HashMap map3 = viewCache.c;
                HashSet hashSet = viewCache.d;
                HashSet hashSet2 = viewCache.e;
                HashSet hashSet3 = viewCache.f;
                HashMap map4 = viewCache.g;
                HashSet hashSet4 = viewCache.h;
                if (registry != null) {
                    for (Object sessionObj : Collections.unmodifiableCollection(registry.b)) {
                        q6 session = (q6) sessionObj;
                        View view = (View) session.c.get();
                        // Only sessions whose e flag is set and whose f flag is clear are
                        // examined; the rest are skipped for this pass.
                        if (session.e && !session.f) {
                            String str = session.g;
                            // A cleared view reference marks the session hidden with reason
                            // noAdView.
                            if (view == null) {
                                hashSet3.add(str);
                                map4.put(str, "noAdView");
                            } else {
                                String reason = null;
                                // find the hosting activity, if any
                                Context viewContext = view.getContext();
                                Activity activity;
                                // Unwraps nested ContextWrappers until it finds an Activity, e.g.
                                // a wrapper around an Activity yields that Activity, while a chain
                                // that ends in a non-wrapper yields null.
                                while (true) {
                                    if (!(viewContext instanceof ContextWrapper)) {
                                        activity = null;
                                        break;
                                    }
                                    if (viewContext instanceof Activity) {
                                        activity = (Activity) viewContext;
                                        break;
                                    }
                                    viewContext = ((ContextWrapper) viewContext).getBaseContext();
                                }
                                // Picture-in-picture sessions are recorded, and this mode also
                                // overrides the window-focus check below.
                                boolean inPictureInPicture = activity != null && activity.isInPictureInPictureMode();
                                if (inPictureInPicture) {
                                    hashSet4.add(str);
                                }
                                View view2 = view;
                                if (!view.isAttachedToWindow()) {
                                    reason = "notAttached";
                                } else {
                                    Boolean noFocus;
                                    // A focused view is dropped from viewCache.i and counts as
                                    // focused; an unfocused view returns its stored flag, and on
                                    // first sight this method stores FALSE for it.
                                    if (view.hasWindowFocus()) {
                                        WeakHashMap weakHashMap = viewCache.i;
                                        weakHashMap.remove(view);
                                        noFocus = Boolean.FALSE;
                                    } else {
                                        WeakHashMap weakHashMap2 = viewCache.i;
                                        if (weakHashMap2.containsKey(view)) {
                                            noFocus = (Boolean) weakHashMap2.get(view);
                                        } else {
                                            noFocus = Boolean.FALSE;
                                            weakHashMap2.put(view, noFocus);
                                        }
                                    }
                                    // A stored TRUE flag gives noWindowFocus unless the activity
                                    // is in picture-in-picture mode.
                                    if (noFocus && !inPictureInPicture) {
                                        reason = "noWindowFocus";
                                    } else {
                                        // Walks from the ad view up through its View parents; the
                                        // first ancestor with a not-visible reason ends the walk
                                        // with that reason and the collected views are dropped,
                                        // while reaching the top adds every checked view to
                                        // hashSet.
                                        HashSet hashSet5 = new HashSet();
                                        while (true) {
                                            if (view2 == null) {
                                                hashSet.addAll(hashSet5);
                                                break;
                                            }
                                            reason = ViewVisibility.notVisibleReason(view2);
                                            if (reason != null) {
                                                break;
                                            }
                                            hashSet5.add(view2);
                                            ViewParent parent = view2.getParent();
                                            view2 = parent instanceof View ? (View) parent : null;
                                        }
                                    }
                                }
                                // For a visible session, every live view in session.b.a is mapped
                                // to a v9 entry, and a view shared by several sessions gets one
                                // entry holding all their ids.
                                if (reason == null) {
                                    hashSet2.add(str);
                                    map2.put(view, str);
                                    for (Object viewRefObj : session.b.a) {
                                        es0 viewRef = (es0) viewRefObj;
                                        View view3 = (View) viewRef.a.get();
                                        if (view3 != null) {
                                            v9 viewEntry = (v9) map.get(view3);
                                            if (viewEntry != null) {
                                                viewEntry.b.add(str);
                                            } else {
                                                map.put(view3, new v9(viewRef, str));
                                            }
                                        }
                                    }
                                } else if (reason != "noWindowFocus") {
                                    hashSet3.add(str);
                                    map3.put(str, view);
                                    map4.put(str, reason);
                                }
                            }
                        }
                    }
                }
                // One timestamp is shared by every state published in this pass.
                long nanoTime = System.nanoTime();
                com.moloco.sdk.acm.eventprocessing.e stateBuilders = walker.c;
                e7 stateBuilder = (e7) stateBuilders.d_3;
                com.moloco.sdk.acm.eventprocessing.e publisher = walker.e;
                // Each hidden session is published on its own, as a one-id set with its own state
                // object.
                if (hashSet3.size() > 0) {
                    for (String str2 : (HashSet<String>) hashSet3) {
                        JSONObject state = stateBuilder.a((View) null);
                        View view4 = (View) map3.get(str2);
                        e7 viewStateBuilder = (e7) stateBuilders.b;
                        String str3 = (String) map4.get(str2);
                        if (str3 != null) {
                            JSONObject viewState = viewStateBuilder.a(view4);
                            // A failed put is only logged, and the state is still merged and
                            // published without that key.
                            try {
                                viewState.put("adSessionId", str2);
                            } catch (JSONException e) {
                                Log.e("OMIDLIB", "Error with setting ad session id", e);
                            }
                            try {
                                viewState.put("notVisibleReason", str3);
                            } catch (JSONException e2) {
                                Log.e("OMIDLIB", "Error with setting not visible reason", e2);
                            }
                            v62.a(state, viewState);
                        }
                        v62.b(state);
                        HashSet hashSet6 = new HashSet();
                        hashSet6.add(str2);
                        ((com.moloco.sdk.acm.eventprocessing.n) publisher.d_3).a(new StatePublishTask(publisher, hashSet6, state, nanoTime, 0));
                    }
                }
                // All visible sessions share one tree state built from their root views; with none
                // visible an empty-state task is sent instead.
                if (hashSet2.size() > 0) {
                    JSONObject treeState = stateBuilder.a((View) null);
                    stateBuilder.getClass();
                    ArrayList arrayList = new ArrayList();
                    r6 registry2 = r6.c;
                    if (registry2 != null) {
                        Collection collectionUnmodifiableCollection = Collections.unmodifiableCollection(registry2.b);
                        // Identity keys keep each root view once even if several sessions share
                        // it; the capacity of 2n+3 is sized from the session count.
                        IdentityHashMap identityHashMap = new IdentityHashMap((collectionUnmodifiableCollection.size() * 2) + 3);
                        nextSession:
                        for (Object sessionObj2 : collectionUnmodifiableCollection) {
                            q6 session2 = (q6) sessionObj2;
                            View view5 = (View) session2.c.get();
                            if (view5 != null && view5.isAttachedToWindow() && view5.isShown()) {
                                View view6 = view5;
                                while (view6 != null) {
                                    // skip views hidden by a fully transparent ancestor
                                    if (view6.getAlpha() == 0.0f) {
                                        // A transparent view or ancestor drops the whole session
                                        // from the tree, not just that view.
                                        continue nextSession;
                                    }
                                    ViewParent parent2 = view6.getParent();
                                    view6 = parent2 instanceof View ? (View) parent2 : null;
                                }
                                View rootView = view5.getRootView();
                                if (rootView != null && !identityHashMap.containsKey(rootView)) {
                                    identityHashMap.put(rootView, rootView);
                                    // keep root views ordered by their z value
                                    float rootZ = rootView.getZ();
                                    int insertAt = arrayList.size();
                                    // Insertion keeps the list ascending by z, and equal z values
                                    // stay in arrival order, e.g. roots at z 0 and 2 take a new z
                                    // 1 root at index 1.
                                    while (insertAt > 0 && ((View) arrayList.get(insertAt - 1)).getZ() > rootZ) {
                                        insertAt--;
                                    }
                                    arrayList.add(insertAt, rootView);
                                }
                            }
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        // Roots are walked into the shared state from the lowest z upward.
                        walker.a((View) it2.next(), (e7) stateBuilder.a, treeState, false);
                    }
                    v62.b(treeState);
                    ((com.moloco.sdk.acm.eventprocessing.n) publisher.d_3).a(new StatePublishTask(publisher, hashSet2, treeState, nanoTime, 1));
                } else {
                    ((com.moloco.sdk.acm.eventprocessing.n) publisher.d_3).a(new EmptyStatePublishTask(publisher));
                }
                // Every scratch collection is cleared and viewCache.j reset so the next pass
                // starts empty.
                map2.clear();
                map.clear();
                map3.clear();
                hashSet.clear();
                hashSet2.clear();
                hashSet3.clear();
                map4.clear();
                viewCache.j = false;
                hashSet4.clear();
                long j2 = walker.f;
                long jNanoTime = System.nanoTime() - j2;
                if (walker.a.size() > 0) {
                    Iterator it3 = walker.a.iterator();
                    if (it3.hasNext()) {
                        if (it3.next() == null) {
                            TimeUnit.NANOSECONDS.toMillis(jNanoTime);
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                g03 lockState = g03.d;
                Context context2 = (Context) lockState.a.get();
                // The lock check is skipped when the held context has been released.
                if (context2 == null) {
                    return;
                }
                KeyguardManager keyguardManager = (KeyguardManager) context2.getSystemService("keyguard");
                if (keyguardManager != null) {
                    boolean deviceLocked = keyguardManager.isDeviceLocked();
                    // The stored previous value b and the new locked flag go to a, then c keeps
                    // the new flag.
                    lockState.a(lockState.b, deviceLocked);
                    lockState.c = deviceLocked;
                }
                return;
            case 5:
                // Posts ri3.j at once and ri3.k 200 ms later; with no handler set, nothing is
                // posted.
                Handler handler = ri3.i;
                if (handler != null) {
                    handler.post(ri3.j);
                    ri3.i.postDelayed(ri3.k, 200L);
                    return;
                }
                return;
            default:
                // Every id not handled above increments the shared counter.
                TaskCounters.counter.incrementAndGet();
                return;
        }
    }
}
