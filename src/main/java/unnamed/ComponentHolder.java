/*
 * One class serves as a delegate for many unrelated callback interfaces. The `kind` value says
 * which role an instance plays, and `target` holds the object that role works on. Each constructor
 * fixes `kind` and builds or takes `target`. Each interface method casts `target` to the type it
 * needs and either forwards the call or works on that object, so an instance must only be called
 * through the methods that match how it was built; any other call fails its cast. The larger
 * routines build media track labels from Resources, apply window insets to a decor or coordinator
 * layout, swap a shared state with compare-and-set, and close idle pooled sockets.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.R$color;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import coil.memory.MemoryCache;
import coil.memory.StrongMemoryCache;
import coil.memory.WeakMemoryCache;

import com.adjust.sdk.GooglePlayInstallReferrerDetails;
import com.adjust.sdk.InstallReferrerReadListener;
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener;
import com.adjust.sdk.ReferrerDetails;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.fyber.inneractive.sdk.util.IAlog;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.R$string;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.resources.CancelableFontCallback$ApplyFont;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.usercentrics.ccpa.CCPAStorage;
import com.usercentrics.sdk.domain.api.http.HttpRequests;
import com.usercentrics.sdk.services.deviceStorage.KeyValueStorage;
import com.usercentrics.sdk.v2.cookie.api.ICookieInformationApi;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import java8.util.function.BiConsumer;

import okhttp3.WebSocket;

/**
 * The method bodies a, b, findTab, findTabAt, onCommand and onEventReceived do not depend on
 * `kind`: they return null or false, or do nothing, for every input.
 */
public class ComponentHolder implements AdComponentViewParentApi, InstallReferrerReadListener,
        OnApplyWindowInsetsListener, CCPAStorage, DrawTransform, MenuItemHoverListener,
        CancelableFontCallback$ApplyFont, BiConsumer,
        ICookieInformationApi, SuccessContinuation, Factory, TrackNameProvider, Observer, StrongMemoryCache, Function {
    // Selects which role this holder plays and how target is interpreted.
    public final int kind;
    /**
     * The runtime type depends on the constructor that was used. For example, it is a Resources
     * object for the track-label methods, a KeyValueStorage for the privacy-string methods, and an
     * AdComponentFrameLayout for the view forwarding methods.
     */
    public Object target;
    /**
     * Shared slot for one holder; volatile makes a write on one thread visible to reads on every
     * other thread.
     */
    public static volatile ComponentHolder instance;
    /**
     * Built with the (int, boolean) constructor, which never sets `target`, so this holder starts
     * with a null target; dispatchEvent reads that field and does nothing while it stays null.
     */
    public static final ComponentHolder defaultHolder = new ComponentHolder(1, false);
    public static final SharedLock sharedLock = new SharedLock();

    /**
     * Picks the target for the type number; any number not listed below gets a new empty list. For
     * example, type 7 passed here yields a CopyOnWriteArrayList, not the AtomicBoolean the
     * (boolean) constructor builds.
     */
    public ComponentHolder(int type) {
        this.kind = type;
        switch (type) {
            case 3:
                // On API 26 (O) and above the newer provider implementation is used; older devices
                // get ProviderImpl. Both receive this holder.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    this.target = new ProviderApi26Impl(this);
                } else {
                    this.target = new ProviderImpl(this);
                }
                break;
            case 15:
                // This queue is what drainQueue later empties.
                this.target = new ConcurrentLinkedQueue<>();
                break;
            case 21:
                // Starts from StateDefaults.initial, the same value updateState treats as freely
                // replaceable.
                this.target = ParcelReader.create(StateDefaults.initial);
                break;
            default:
                // A CopyOnWriteArrayList lets iteration run on a snapshot while other threads add
                // or remove entries.
                this.target = new CopyOnWriteArrayList();
                break;

        }
    }

    /**
     * Backs the methods f, g and getValue. requireNonNull makes a null storage fail here instead
     * of at the first read.
     */
    public ComponentHolder(KeyValueStorage sp) {
        this.kind = 9;
        this.target = Objects.requireNonNull(sp);
    }

    public ComponentHolder(boolean initialState) {
        this.kind = 7;
        this.target = new AtomicBoolean(initialState);
    }

    /**
     * Builds the pool that closeIdleSockets prunes, scheduled on TaskScheduler.shared.
     */
    public ComponentHolder(int maxIdleConnections, long keepAliveDuration) {
        this.kind = 16;
        TimeUnit unit = TimeUnit.MINUTES;
        Objects.requireNonNull(unit);
        IdleConnectionPool value = new IdleConnectionPool(TaskScheduler.shared, maxIdleConnections, keepAliveDuration);
        this.target = value;
    }

    /**
     * The caller chooses both values and must keep them consistent. For example, kind 6 needs a
     * DecorHost target for onApplyWindowInsets, and any other kind makes that method cast the
     * target to CoordinatorLayout.
     */
    public ComponentHolder(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    /**
     * Sets only `kind`; `flag` is ignored and `target` stays null.
     */
    public ComponentHolder(int type, boolean flag) {
        this.kind = type;
    }

    public ComponentHolder(HttpRequests httpRequests) {
        this.kind = 17;
        this.target = Objects.requireNonNull(httpRequests);
    }

    /**
     * Wraps the field in a TextFieldHelper; the 16 is passed through as given.
     */
    public ComponentHolder(EditText view) {
        this.kind = 25;
        this.target = new TextFieldHelper(view, 16);
    }

    /**
     * getTrackName, buildRoleLabel and joinNonEmpty all read their strings from this Resources
     * object.
     */
    public ComponentHolder(Resources resources) {
        this.kind = 22;
        this.target = Objects.requireNonNull(resources);
    }

    /**
     * Copies content type, flags and usage into a platform AudioAttributes. The capture policy is
     * set only on API 29+ and the spatialization behavior only on API 32+, because those builder
     * setters do not exist below those levels.
     */
    public ComponentHolder(AudioAttributesSpec attributes) {
        this.kind = 8;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags).setUsage(attributes.usage);
        int i = PlatformInfo.sdkInt;
        if (i >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy);
        }

        if (i >= 32) {
            AudioApi32.setSpatializationBehavior(builder, attributes.spatializationBehavior);
        }
        this.target = builder.build();
    }

    /**
     * Treats record.b as nanoseconds: dividing by 1,000,000 gives milliseconds, so 5,000,000
     * becomes 5 ms. A new SimpleDateFormat is made on each call, so no formatter is shared between
     * threads. It uses the default locale and time zone. The message is flushed to System.err at
     * once so it is not left in a buffer.
     */
    public static void logError(String message, com.google.android.gms.internal.measurement.g2 record) {
        StringBuilder builder = new StringBuilder();
        Date date = new Date(record.b / 1000000L);
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        builder.append(": logging error [");
        SizeResolver.appendValue(1, record.c(), builder);
        builder.append("]: ").append(message);
        String msg = builder.toString();
        System.err.println(msg);
        System.err.flush();
    }

    /**
     * Turns the exception into event parameters with no extra data and dispatches them under the
     * given event.
     */
    public static void reportException(IgniteEvent eventId, Exception exception) {
        dispatchEvent(eventId, CoroutineUtils.exceptionParams(exception, null));
    }

    /**
     * The wrapper comes from defaultHolder.target, so nothing is reported until that field is set.
     * If the event maps to no error type, the method logs the gap and returns without reporting.
     */
    public static void dispatchEvent(IgniteEvent eventId, Object... params) {
        DebugLog.verbose("%s : dispatching event", "IgniteEventDispatcher");
        com.fyber.inneractive.sdk.ignite.events.wrappers.a_2 wrapper = (com.fyber.inneractive.sdk.ignite.events.wrappers.a_2) defaultHolder.target;
        if (wrapper != null) {
            com.fyber.inneractive.sdk.network.t iaErrorType = com.fyber.inneractive.sdk.network.t.a(eventId);
            if (iaErrorType == null) {
                IAlog.f("%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", new Object[]{eventId});
                return;
            }

            new com.fyber.inneractive.sdk.network.w(iaErrorType).a(params).a((String) null);
        }

    }

    /**
     * Passes both factors unchanged to the canvas of the ExtendedPoint target.
     */
    public void scaleBy(float sx, float sy) {
        ExtendedPoint point = (ExtendedPoint) this.target;
        Canvas canvas = point.getCanvas();
        canvas.g(sx, sy);
    }

    /**
     * Lock-free update of the shared state box. Each pass reads the current state and chooses the
     * value to store, then tries compare-and-set. If another thread changed the box in between,
     * the pass repeats with the fresh value. A FixedState, or a RankedState that wins, is kept by
     * storing the same value back. Any other kind of current state stops the update through
     * ErrorHandler.fail without writing anything.
     */
    public void updateState(HolderState next) {
        Objects.requireNonNull(next);
        StateFlowBox states = (StateFlowBox) this.target;
        Object current;
        HolderState newState;
        do {
            current = states.getValue();
            newState = (HolderState) current;

            // A ReplaceableState, or the untouched initial state, is always overwritten by next.
            if (!(newState instanceof ReplaceableState) && !ObjectsEqualsHelper.areEqual(newState, StateDefaults.initial)) {
                if (!(newState instanceof RankedState)) {
                    if (newState instanceof FixedState) {
                        // keeps the current value; the loop condition then stores it unchanged
                        continue;
                    }
                    ErrorHandler.fail();
                    return;
                }
                // Only a strictly higher priority replaces a ranked state. For example, with a
                // current priority of 2, a next priority of 3 is stored, but a next priority of 2
                // keeps the current state.
                if (next.priority <= newState.priority) {
                    continue;
                }
            }

            // Reached for a replaceable state, the initial state, or a ranked state that next
            // outranks.
            newState = next;
        } while (!states.compareAndSet(current, newState));
    }

    @Override
    public void a(int type) {

    }

    /**
     * The view methods of this role all forward their arguments unchanged to a static accessor on
     * the AdComponentFrameLayout target. This one uses the accessor for the three-argument
     * addView.
     */
    @Override
    public void addView(View childView, int index, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$801(r, childView, index, layoutParams);
    }

    /**
     * Ignores its argument, whose cast means it may only be null or a Void, and hands back the
     * stored target as a StoredResult.
     */
    @Override
    public Object apply(Object v) {
        Void vo = (Void) v;
        return (StoredResult) this.target;
    }

    @Override
    public void bringChildToFront(View childView) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$501(r, childView);
    }

    /**
     * No lookup happens; every key yields null.
     */
    @Override
    public CachedValue b(MemoryCache.Key key) {
        return null;
    }

    /**
     * Clears only what o posted for this menu, because o uses the menu as the token of its delayed
     * runnable.
     */
    @Override
    public void c(MenuHost menu, MenuItem item) {
        ((androidx.appcompat.view.menu.b) this.target).f.removeCallbacksAndMessages(menu);
    }

    /**
     * Passes the bitmap's allocation byte count as its size alongside the key and extras.
     */
    @Override
    public void d(MemoryCache.Key key, Bitmap bitmap, Map extras) {
        ((WeakMemoryCache) this.target).i(key, bitmap, extras, GraphicsUtil.allocationByteCount(bitmap));
    }

    /**
     * First settles the track type: 2 is treated as video, 1 as audio, and -1 as unknown. Then it
     * builds the matching label from the role, the resolution, the channel layout and the bitrate.
     * An empty result becomes the exo_track_unknown string.
     */
    @Override
    public String getTrackName(Format format) {
        Resources r = (Resources) this.target;
        String sampleMimeType = format.l;
        int bitrate = format.h;
        int channelCount = format.y;
        int width = format.q;
        int height = format.r;
        String language = format.i;
        int trackType = MimeTypeUtil.getTrackType(sampleMimeType);
        String liveText;
        // If the sample MIME type gives no type, the comma-separated codec list in format.i is
        // searched. The first codec whose MIME type is video makes the type 2. Failing that, the
        // first audio codec makes it 1.
        if (trackType == -1) {
            findVideo: {
                if (language != null) {
                    String[] codecsList = split(language);
                    int codecCount = codecsList.length;

                    for (int index = 0; index < codecCount; ++index) {
                        String codec = codecsList[index];
                        String mimeType = MimeTypeUtil.getMediaMimeType(codec);
                        if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                            liveText = mimeType;
                            break findVideo;
                        }
                    }
                }

                // Reached when format.i is null or empty, or when no codec in it resolves to a
                // video MIME type.
                liveText = null;
            }

            if (liveText == null) {
                findAudio: {
                    if (language != null) {
                        String[] codecsList = split(language);
                        int codecCount = codecsList.length;

                        for (int index = 0; index < codecCount; ++index) {
                            String codec = codecsList[index];
                            String mimeType = MimeTypeUtil.getMediaMimeType(codec);
                            if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                                liveText = mimeType;
                                break findAudio;
                            }
                        }
                    }

                    liveText = null;
                }

                if (liveText == null) {
                    // With no usable codec, any known width or height marks the track as video. If
                    // the channel count and format.z are both -1, the type stays unknown;
                    // otherwise the track is treated as audio.
                    if (width != -1 || height != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && format.z == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }

        if (trackType == 2) {
            // The bitrate is shown in millions per second: a bitrate of 2,500,000 is passed to the
            // format string as 2.5. The resolution appears only when both width and height are
            // known.
            liveText = joinNonEmpty(buildRoleLabel(format), width != -1 && height != -1 ? r.getString(R$string.exo_track_resolution, new Object[]{width, height}) : "", bitrate != -1 ? r.getString(R$string.exo_track_bitrate, new Object[]{(float) bitrate / 1000000.0F}) : "");
        } else if (trackType == 1) {
            // Channel labels: 1 is mono and 2 is stereo. Both 6 and 7 give 5.1, and 8 gives 7.1.
            // Any other count of 3 or more gives the generic surround label, and -1 or values
            // below 1 give no channel text.
            liveText = joinNonEmpty(buildTrackLabel(format), channelCount != -1 && channelCount >= 1 ? (channelCount != 1 ? (channelCount != 2 ? (channelCount != 6 && channelCount != 7 ? (channelCount != 8 ? r.getString(R$string.exo_track_surround) : r.getString(R$string.exo_track_surround_7_point_1)) : r.getString(R$string.exo_track_surround_5_point_1)) : r.getString(R$string.exo_track_stereo)) : r.getString(R$string.exo_track_mono)) : "", bitrate != -1 ? r.getString(R$string.exo_track_bitrate, new Object[]{(float) bitrate / 1000000.0F}) : "");
        } else {
            // Tracks of unknown type get only the language and role label from buildTrackLabel.
            liveText = buildTrackLabel(format);
        }

        return liveText.length() == 0 ? r.getString(R$string.exo_track_unknown) : liveText;
    }

    /**
     * f, g and getValue all use the same "IABUSPrivacy_String" key on the storage target.
     */
    @Override
    public void f() {
        ((KeyValueStorage) this.target).g("IABUSPrivacy_String");
    }

    @Override
    public void g(String value) {
        ((KeyValueStorage) this.target).b("IABUSPrivacy_String", value);
    }

    /**
     * A new CcpaContext is built on every call from the request context; nothing is cached.
     */
    @Override
    public Object get() {
        return new CcpaContext((Context) ((RequestContext) this.target).context, new Token(24), new Token(22), false);
    }

    /**
     * Returns the empty string when no value is stored under the key.
     */
    @Override
    public String getValue() {
        return ((KeyValueStorage) this.target).getString("IABUSPrivacy_String", "");
    }

    /**
     * Runs only for a non-null owner and a fragment that shows a dialog. requireView throws if the
     * fragment has no view yet. A view without a parent becomes the dialog's content when a dialog
     * exists. A view that already has a parent raises an error, because a view cannot sit in a
     * container and a dialog at once.
     */
    @Override
    public void onChanged(Object t) {
        LifecycleOwner owner = (LifecycleOwner) t;
        DialogFragment fragment = (DialogFragment) this.target;
        if (owner != null && fragment.mShowsDialog) {
            View view = fragment.requireView();
            if (view.getParent() == null) {
                if (fragment.mDialog != null) {
                    if (FragmentManager.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.mDialog);
                    }

                    fragment.mDialog.setContentView(view);
                }
            } else {
                CoroutineErrors.signalError("DialogFragment can not be attached to a container view");
            }
        }
    }

    /**
     * Kind 6 lays out an action-mode view and a status guard inside a decor. Every other kind
     * treats the target as a CoordinatorLayout.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 6: {
                // Keeps the incoming top inset so that the insets are rebuilt at the end only when
                // topInset has changed.
                int forcedTopInset = windowInsetsCompat.getSystemWindowInsetTop();
                DecorHost toolbar = (DecorHost) this.target;
                Context context = toolbar.context;
                int topInset = windowInsetsCompat.getSystemWindowInsetTop();
                boolean showTopGuardView = false;
                boolean topMarginMayChange = false;
                boolean topMarginChanged = false;
                // The margin work runs only when the mode view has margin layout params. When that
                // view is hidden, its top margin is reset to 0 and the guard is hidden.
                if (toolbar.modeView != null && toolbar.modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams topMarginChanged2 = (ViewGroup.MarginLayoutParams) toolbar.modeView.getLayoutParams();
                    topMarginMayChange = toolbar.modeView.isShown();
                    if (topMarginMayChange) {
                        // The two Rects are made once and reused on later passes, so no new
                        // objects are made per inset change.
                        if (toolbar.tempInsets == null) {
                            toolbar.tempInsets = new Rect();
                            toolbar.tempLocalInsets = new Rect();
                        }

                        Rect topMargin = toolbar.tempInsets;
                        Rect localInsets = toolbar.tempLocalInsets;
                        topMargin.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                        ViewGroup w = toolbar.subDecor;
                        // API 29+ calls computeFitSystemWindows directly. Older versions look the
                        // hidden View method up by reflection once; lookedUp is set before the
                        // lookup, so a failed lookup is not tried again. After that, a missing or
                        // failing method only logs, and the Rect keeps the raw window insets.
                        if (android.os.Build.VERSION.SDK_INT >= 29) {
                            boolean lookedUp = ViewUtilsCompat.lookedUp;
                            ViewApi29.computeFitSystemWindows(w, topMargin, localInsets);
                        } else {
                            if (!ViewUtilsCompat.lookedUp) {
                                ViewUtilsCompat.lookedUp = true;

                                try {
                                    ViewUtilsCompat.computeFitMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ViewUtilsCompat.computeFitMethod.isAccessible()) {
                                        ViewUtilsCompat.computeFitMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException noSuchMethod) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }

                            if (ViewUtilsCompat.computeFitMethod != null) {
                                try {
                                    ViewUtilsCompat.computeFitMethod.invoke(w, topMargin, localInsets);
                                } catch (Exception invokeError) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", invokeError);
                                }
                            }
                        }

                        int newTopMargin = topMargin.top;
                        int leftMargin = topMargin.left;
                        int rightMargin = topMargin.right;
                        ViewGroup viewGroup = toolbar.subDecor;
                        WeakHashMap weakHashMap = ViewCompatHelper.viewRegistry;
                        // The guard's side margins come from the root insets, with 0 used when the
                        // root has none.
                        WindowInsetsCompat rootInsets = RootInsetsHelper.getRootInsets(viewGroup);
                        int newLeftMargin = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                        int newRightMargin = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                        // The margins are written, and the view's params later reassigned, only
                        // when one of them changes. Reassigning layout params requests a new
                        // layout pass.
                        if (topMarginChanged2.topMargin != newTopMargin || topMarginChanged2.leftMargin != leftMargin || topMarginChanged2.rightMargin != rightMargin) {
                            topMarginChanged = true;
                            topMarginChanged2.topMargin = newTopMargin;
                            topMarginChanged2.leftMargin = leftMargin;
                            topMarginChanged2.rightMargin = rightMargin;
                        }

                        // The guard is created the first time a positive top margin appears. It is
                        // as tall as that margin and starts hidden. Later passes resize the
                        // existing guard instead of adding another.
                        if (newTopMargin > 0 && toolbar.statusGuard == null) {
                            toolbar.statusGuard = new View(context);
                            toolbar.statusGuard.setVisibility(View.GONE);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, topMarginChanged2.topMargin, 51);
                            lp.leftMargin = newLeftMargin;
                            lp.rightMargin = newRightMargin;
                            toolbar.subDecor.addView(toolbar.statusGuard, -1, lp);
                        } else if (toolbar.statusGuard != null) {
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.statusGuard.getLayoutParams();
                            if (lp.height != topMarginChanged2.topMargin || lp.leftMargin != newLeftMargin || lp.rightMargin != newRightMargin) {
                                lp.height = topMarginChanged2.topMargin;
                                lp.leftMargin = newLeftMargin;
                                lp.rightMargin = newRightMargin;
                                toolbar.statusGuard.setLayoutParams(lp);
                            }
                        }

                        showTopGuardView = toolbar.statusGuard != null;
                        // Recolors the guard only while it is not yet VISIBLE (0). The light color
                        // is chosen when bit 8192 of the window's system UI visibility is set.
                        if (showTopGuardView && toolbar.statusGuard.getVisibility() != 0) {
                            View guard = toolbar.statusGuard;
                            guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 8192) != 0 ? ContextColors.getColor(context, R$color.abc_decor_view_status_guard_light) : ContextColors.getColor(context, R$color.abc_decor_view_status_guard));
                        }

                        // Outside overlay mode a shown guard covers the top inset, so 0 is passed
                        // on as the top inset. For example, a top inset of 63 with the mode view
                        // shown gives a guard 63 tall and returned insets with top 0.
                        if (!toolbar.overlayMode && showTopGuardView) {
                            topInset = 0;
                        }
                    } else {
                        if (topMarginChanged2.topMargin != 0) {
                            topMarginChanged = true;
                            topMarginChanged2.topMargin = 0;
                        }

                        showTopGuardView = false;
                    }

                    if (topMarginChanged) {
                        toolbar.modeView.setLayoutParams(topMarginChanged2);
                    }
                }

                if (toolbar.statusGuard != null) {
                    toolbar.statusGuard.setVisibility(showTopGuardView ? View.VISIBLE : View.GONE);
                }

                // The insets are rebuilt only when the top value changed; otherwise the original
                // object is dispatched.
                return ViewCompatHelper.dispatchInsets(view, forcedTopInset != topInset ? windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), topInset, windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom()) : windowInsetsCompat);
            }
            default: {
                CoordinatorLayout layout = (CoordinatorLayout) this.target;
                // Equal insets leave the layout untouched, so repeated identical dispatches cost
                // nothing.
                if (!Objects.equals(layout.n, windowInsetsCompat)) {
                    layout.n = windowInsetsCompat;
                    boolean isTopSystemStable = windowInsetsCompat != null && windowInsetsCompat.getSystemWindowInsetTop() > 0;
                    layout.o = isTopSystemStable;
                    // With no top inset and no background there is nothing to draw, so the layout
                    // can skip drawing.
                    layout.setWillNotDraw(!isTopSystemStable && layout.getBackground() == null);
                    if (!windowInsetsCompat.isConsumed()) {
                        int childCount = layout.getChildCount();

                        // Walks the children and stops early once the insets have been consumed at
                        // a child that fits system windows and has a behavior.
                        for (int index = 0; index < childCount; ++index) {
                            View child = layout.getChildAt(index);
                            WeakHashMap registry = ViewCompatHelper.viewRegistry;
                            if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && windowInsetsCompat.isConsumed()) {
                                break;
                            }
                        }
                    }

                    // A new layout pass lets the children measure against the stored insets.
                    layout.requestLayout();
                }

                return windowInsetsCompat;
            }
        }
    }

    /**
     * The presenter is refreshed only when applyTypeface reports true.
     */
    @Override
    public void apply(Typeface typeface) {
        TypefaceTarget menuPresenter = (TypefaceTarget) this.target;
        if (menuPresenter.applyTypeface(typeface)) {
            menuPresenter.refresh(false);
        }
    }

    /**
     * Builds the language name in the user's display locale, joined with the role label. When both
     * are empty it falls back to format.b, and if that is empty too, to "". An empty language or
     * "und", the undetermined language code, adds no language text.
     */
    public String buildTrackLabel(Format format) {
        String language = format.c;
        String label = format.b;
        String languageLabel = "";
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdk = PlatformInfo.sdkInt;
            // forLanguageTag needs API 21 and the DISPLAY locale category needs API 24; older
            // devices fall back to the plain constructor and the default locale.
            Locale languageLocale = sdk >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale defaultLocale;
            if (sdk >= 24) {
                defaultLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                defaultLocale = Locale.getDefault();
            }

            languageLabel = languageLocale.getDisplayName(defaultLocale);
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // Uppercases only the first code point, so a name such as "français" becomes
                    // "Français". Using offsetByCodePoints keeps a surrogate pair whole. An index
                    // error leaves the name as it was.
                    int cpCount = languageLabel.offsetByCodePoints(0, 1);
                    languageLabel = languageLabel.substring(0, cpCount).toUpperCase(defaultLocale) + languageLabel.substring(cpCount);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        }

        String trackLabel = joinNonEmpty(languageLabel, this.buildRoleLabel(format));
        if (TextUtils.isEmpty(trackLabel)) {
            trackLabel = TextUtils.isEmpty(label) ? "" : label;
        }

        return trackLabel;
    }

    /**
     * Each set flag bit adds a role in a fixed order: 2 is alternate, 4 supplementary and 8
     * commentary. The mask 1088 (1024 | 64) adds closed captions when either bit is set. For
     * example, flags 10 give the alternate and commentary labels joined.
     */
    public String buildRoleLabel(Format format) {
        Resources r = (Resources) this.target;
        int flags = format.e;
        String roleLabel = "";
        if ((format.e & 2) != 0) {
            roleLabel = r.getString(R$string.exo_track_role_alternate);
        }

        if ((flags & 4) != 0) {
            roleLabel = joinNonEmpty(roleLabel, r.getString(R$string.exo_track_role_supplementary));
        }

        if ((flags & 8) != 0) {
            roleLabel = joinNonEmpty(roleLabel, r.getString(R$string.exo_track_role_commentary));
        }

        if ((flags & 1088) != 0) {
            roleLabel = joinNonEmpty(roleLabel, r.getString(R$string.exo_track_role_closed_captions));
        }

        return roleLabel;
    }

    /**
     * First clears every pending callback, since a null token matches everything. Then it finds
     * the owner in the target's h list and returns if the owner is absent. Otherwise it posts a
     * HoverRunnable holding the next entry, or null when the owner is last, to run 200 ms later
     * under the owner token so that c can cancel it.
     */
    @Override
    public void o(MenuHost owner, androidx.appcompat.view.menu.g item) {
        androidx.appcompat.view.menu.b menu = (androidx.appcompat.view.menu.b) this.target;
        menu.f.removeCallbacksAndMessages((Object) null);
        ArrayList list = menu.h;
        int size = list.size();

        int idx = 0;
        while (true) {
            if (idx >= size) {
                idx = -1;
                break;
            }
            if (owner == ((ShowingMenuInfo) list.get(idx)).menu) {
                break;
            }
            idx++;
        }

        if (idx == -1) {
            return;
        }

        ++idx;
        ShowingMenuInfo next = idx < list.size() ? (ShowingMenuInfo) list.get(idx) : null;
        Handler handler = menu.f;
        HoverRunnable r = new HoverRunnable(this, next, item, owner, 0);
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        handler.postAtTime(r, owner, uptimeMillis);
    }

    /**
     * Like the other view forwarding methods, this passes straight to the matching
     * AdComponentFrameLayout accessor.
     */
    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$201(r);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$301(r);
    }

    /**
     * The message reaches the wrapped listener unchanged.
     */
    @Override
    public void onFail(String message) {
        ((OnGooglePlayInstallReferrerReadListener) target).onFail(message);
    }

    /**
     * Only referrerDetails reaches the listener, wrapped in GooglePlayInstallReferrerDetails.
     */
    @Override
    public void onInstallReferrerRead(ReferrerDetails referrerDetails, String googlePlayInstantParam) {
        GooglePlayInstallReferrerDetails gPreferrerDetails = new GooglePlayInstallReferrerDetails(referrerDetails);
        ((OnGooglePlayInstallReferrerReadListener) target).onInstallReferrerRead(gPreferrerDetails);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$101(r, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$701(r, view, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$601(r, hasFocus);
    }

    /**
     * The rectangle bounds and color go unchanged to the ExtendedPoint's canvas.
     */
    public void fillRect(float left, float top, float right, float bottom, int color) {
        ExtendedPoint point = (ExtendedPoint) this.target;
        Canvas canvas = point.getCanvas();
        canvas.f(left, top, right, bottom, color);
    }

    public NodeInfo findTab(int index) {
        return null;
    }

    /**
     * Each connection is checked under its own lock. One with no active calls is removed from the
     * pool and marked so it takes no new exchanges, and its socket is kept for closing. The socket
     * is closed after the lock is released, so the lock is never held during I/O. For example,
     * with three connections of which one is busy, two are closed. The cleanup queue is cancelled
     * only once the pool is empty.
     */
    public void closeIdleSockets() {
        IdleConnectionPool pool = (IdleConnectionPool) this.target;
        Iterator iterator = pool.connections.iterator();
        while (iterator.hasNext()) {
            PooledConnection connection = (PooledConnection) iterator.next();
            Socket socketToClose = null;
            synchronized (connection) {
                if (!connection.calls.isEmpty()) {
                } else {
                    iterator.remove();
                    connection.noNewExchanges = true;
                    socketToClose = connection.socket;
                    Objects.requireNonNull(socketToClose);
                }
            }

            if (socketToClose != null) {
                IoUtil.closeQuietly(socketToClose);
            }
        }

        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll();
        }
    }

    public NodeInfo findTabAt(int index) {
        return null;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$001(r, params);
    }

    @Override
    public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$401(r, measuredWidth, measuredHeight);
    }

    /**
     * Copies the queue's contents into a list sized from the current count, then clears the queue.
     * If the copy or the clear throws, the error is logged and whatever was already copied is
     * returned.
     */
    public ArrayList drainQueue() {
        ConcurrentLinkedQueue<Object> queue = (ConcurrentLinkedQueue<Object>) this.target;

        ArrayList<Object> result = new ArrayList<>(queue.size());
        try {
            result.addAll(queue);
            queue.clear();
            return result;
        } catch (Exception e) {
            Log.e("ConcurrentQueue", e.toString());
            return result;
        }
    }

    /**
     * A null settings object only logs a warning. Otherwise the controller's routines are run.
     * Both paths return a task already completed with null, so any chained work continues either
     * way.
     */
    @Override
    public Task then(Object p) {
        AppSettings settings = (AppSettings) p;
        ExtendedPoint point = (ExtendedPoint) this.target;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
            return Tasks.forResult((Object) null);
        } else {
            CrashlyticsController controller = (CrashlyticsController) point.owner;
            CrashlyticsController.a(controller);

            controller.m.G(null, controller.e.a);

            controller.r.trySetResult((Object) null);
            return Tasks.forResult((Object) null);
        }
    }

    /**
     * Reads the same box that updateState swaps, with no locking.
     */
    public HolderState getState() {
        StateFlowBox r = (StateFlowBox) this.target;
        return (HolderState) r.getValue();
    }

    /**
     * Shrinks the stored size by the offset plus the extent on each axis. For example, 100x80 with
     * dx 10, width 20, dy 5 and height 15 becomes 70x60, and then dx and dy go to the canvas. A
     * negative result signals an error and changes neither the size nor the canvas.
     */
    public void drawOffset(float dx, float dy, float width, float height) {
        ExtendedPoint point = (ExtendedPoint) this.target;
        Canvas canvas = point.getCanvas();
        long newSize = GraphicsUtil.packSize(SizeMath.width(point.getSize()) - (dx + width), SizeMath.height(point.getSize()) - (dy + height));
        boolean isEmpty = !(SizeMath.width(newSize) >= 0.0F && SizeMath.height(newSize) >= 0.0F);
        if (isEmpty) {
            CoroutineErrors.signalInvalid("Width and height must be greater than or equal to zero");
        } else {
            point.setSize(newSize);
            canvas.g(dx, dy);
        }
    }

    /**
     * Null or empty input gives an empty array. Otherwise the string is trimmed and split on
     * commas with any surrounding spaces. The limit -1 keeps trailing empty pieces, so "a, b,"
     * gives "a", "b" and "".
     */
    final String[] split(String s) {
        if (TextUtils.isEmpty(s)) {
            return new String[0];
        }
        return (String[]) s.trim().split("(\\s*,\\s*)", -1);
    }

    /**
     * Empty parts are skipped. The first non-empty part is taken as it is, and each later part is
     * merged with the running text through the exo_item_list format string. A null part throws
     * NullPointerException at length().
     */
    public String joinNonEmpty(String... parts) {
        String s = "";
        int i = 0;

        for (int length = parts.length; i < length; ++i) {
            String part = parts[i];
            if (part.length() > 0) {
                s = TextUtils.isEmpty(s) ? part : ((Resources) this.target).getString(R$string.exo_item_list, s, part);
            }
        }

        return s;
    }

    /**
     * Submits a CloseTask carrying this holder, the code and the reason to the target's executor.
     */
    public void closeWebSocket(WebSocket s, int code, String reason) {
        Objects.requireNonNull(s);
        ((ServiceInvoker) this.target).executor.submit(new CloseTask(this, code, reason));
    }

    /**
     * Reports every command as not handled.
     */
    public boolean onCommand(int i, int j, Bundle bundle) {
        return false;
    }

    public void onEventReceived(EventState state, String event) {
    }

    /**
     * The addView overloads differ only in which accessor receives their arguments.
     */
    @Override
    public void addView(View child) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$901(r, child);
    }

    @Override
    public void addView(View child, int index) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$1001(r, child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$1101(r, child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        AdComponentFrameLayout r = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$1201(r, child, width, height);
    }
}
