/*
 * Multi-purpose holder whose int kind picks one of many unrelated roles, with three untyped slots
 * (primary, secondary, tertiary) holding that role's state. Each constructor fixes kind and fills
 * the slots. accept, onComplete, clone and toString switch on kind; the other methods cast the
 * slots to the types their role expects. A method only makes sense on a holder built by the
 * constructor that puts those types in the slots. Roles include a subtitle cue index, a
 * work-constraint filter guarded by one lock object, a styled-attribute reader, a view-model
 * lookup, remote service calls that complete a TaskCompletionSource, throttled telemetry and a
 * lock-free snapshot cache, alongside static builders that turn input lists and texts into display
 * sections or null.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.games.zzh;
import com.google.android.gms.games.zzi;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.internal.games_v2.zzx;
import com.google.android.gms.internal.location.zzam;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.measurement.zzoh;
import com.google.android.gms.internal.nearby.zzdr;
import com.google.android.gms.internal.nearby.zzef;
import com.google.android.gms.internal.nearby.zzmk;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeyFileProvider;
import com.google.android.gms.nearby.exposurenotification.ExposureConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Supplier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimaryHolder implements Factory, Subtitle, WorkConstraintsTracker, ConstraintController.OnConstraintUpdatedCallback, TaskExecutor, OnCompleteListener, zzth, zzoh, RemoteCall {
    public static PrimaryHolder fallbackInstance;
    public static PrimaryHolder sharedInstance;
    // selects which of the merged behaviours this instance provides
    public int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the kinds that need no outside input. Kind 13 starts from two empty records and an
     * empty list of extra records. Kind 29 keeps a flag and two concurrent maps that publishUpdate
     * reads. Any other value leaves primary and secondary as the shared empty list and tertiary
     * null.
     */
    public PrimaryHolder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 13:
                this.primary = new CloneableRecord("", 0L, null);
                this.secondary = new CloneableRecord("", 0L, null);
                this.tertiary = new ArrayList();
                return;
            case 29:
                this.primary = new AtomicBoolean(false);
                new ConcurrentHashMap();
                this.secondary = new ConcurrentHashMap();
                new ConcurrentHashMap();
                this.tertiary = new ConcurrentHashMap();
                return;
            default:
                this.primary = Collections.EMPTY_LIST;
                this.secondary = Collections.EMPTY_LIST;
                return;
        }
    }

    /**
     * Styled-attribute reader (kind 1). primary is the context used to load resources and
     * secondary the TypedArray that the resolve methods read. The array stays live until
     * recycleAttributes is called.
     */
    public PrimaryHolder(Context context, TypedArray typedArray) {
        this.kind = 1;
        this.primary = context;
        this.secondary = typedArray;
    }

    public PrimaryHolder(Context context) {
        this.kind = 0;
        this.primary = Environment2.COM;
        this.secondary = new okhttp3.b();
        this.tertiary = null;
    }

    /**
     * Location holder (kind 5): the context, the system LocationManager and a fresh LocationState.
     */
    public PrimaryHolder(Context context, LocationManager locationManager) {
        this.kind = 5;
        this.tertiary = new LocationState();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Constraint filter (kind 10). It builds seven controllers: one each over the
     * battery-charging, battery-not-low and storage-not-low trackers, and four that share the
     * network-state tracker. requireNonNull makes construction fail at once when any of the four
     * source trackers is null. tertiary is a plain lock object, and every later read or change of
     * the controller array synchronizes on it.
     */
    public PrimaryHolder(TrackerConfig trackerConfig, WorkConstraintsCallback callback) {
        this.kind = 10;
        trackerConfig.getClass();
        TrackerSource networkTracker;
        ConstraintTracker[] constraintTrackerArr = {new TrackerController(Objects.requireNonNull((TrackerSource) trackerConfig.batteryChargingTracker), 0), new TrackerController(Objects.requireNonNull((ControllerSource) trackerConfig.batteryNotLowTracker), 1), new TrackerController(Objects.requireNonNull((TrackerSource) trackerConfig.storageNotLowTracker), 4), new TrackerController(Objects.requireNonNull(networkTracker = (TrackerSource) trackerConfig.networkStateTracker), 2), new TrackerController(networkTracker, 3), new StorageController(networkTracker), new NetworkController(networkTracker)};
        this.primary = callback;
        this.secondary = constraintTrackerArr;
        this.tertiary = new Object();
    }

    public PrimaryHolder(Context context, com.google.android.gms.measurement.internal.o measurementService) {
        this.kind = 23;
        // -1 means no report time is stored; reportUsage checks this before its time-window test.
        this.tertiary = new AtomicLong(-1L);
        NamedApiOptions apiOptions = new NamedApiOptions("measurement:api");
        this.secondary = new TelemetryApiClient(context, TelemetryApiClient.API, apiOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.primary = measurementService;
    }

    /**
     * The int argument is not kept. A null list becomes the empty list; any other list is wrapped
     * read-only, so later changes the caller makes to arrayList still show through.
     */
    public PrimaryHolder(int i, String str, ArrayList arrayList, byte[] bArr) {
        this.kind = 4;
        this.primary = str;
        this.secondary = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        this.tertiary = bArr;
    }

    /**
     * Generic holder: the caller chooses kind, and the three values go straight into the slots.
     */
    public PrimaryHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Same as the four-argument form; the api argument is not kept.
     */
    public PrimaryHolder(GoogleApi api, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Kind 28. The two path parts come from suppliers passed through Memoizer.memoize, each built
     * around this holder and one input; buildCacheFile reads both. primary starts as
     * Markers.UNSET.
     */
    public PrimaryHolder(SnapshotData data, String fileName) {
        this.kind = 28;
        this.primary = Markers.UNSET;
        this.secondary = Memoizer.memoize(new PathSupplier(this, data, 1));
        this.tertiary = Memoizer.memoize(new PathSupplier(this, fileName, 0));
    }

    /**
     * Kind 20. secondary and tertiary both point at one sentinel TypedDelegate, so the chain
     * starts empty; toString only reads the nodes after this sentinel.
     */
    public PrimaryHolder(String name) {
        this.kind = 20;
        this.tertiary = this.secondary = new TypedDelegate(22, false);
        this.primary = name;
    }

    /**
     * primary keeps the given record and secondary gets a clone of it; the extra-record list
     * starts empty.
     */
    public PrimaryHolder(CloneableRecord record) {
        this.kind = 13;
        this.primary = record;
        this.secondary = record.clone();
        this.tertiary = new ArrayList();
    }

    public PrimaryHolder(ArrayList cueEntries) {
        this.kind = 9;
        this.primary = Collections.unmodifiableList(new ArrayList(cueEntries));
        // start and end time of each entry, two slots per entry
        this.secondary = new long[cueEntries.size() * 2];
        for (int i = 0; i < cueEntries.size(); i++) {
            CueEntry entry = (CueEntry) cueEntries.get(i);
            int index = i * 2;
            long[] times = (long[]) this.secondary;
            times[index] = entry.startTimeUs;
            times[index + 1] = entry.endTimeUs;
        }
        // The sorted copy in tertiary serves the event-time queries, while secondary keeps entry
        // order for getCues. For example, entries (0,500) and (200,300) give secondary
        // [0,500,200,300] and tertiary [0,200,300,500].
        long[] times = (long[]) this.secondary;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        this.tertiary = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * Kind 11 task executor: a serial queue over the given executor service, a Handler on the main
     * looper, and a MainThreadExecutor built around this holder. e() hands out the queue and a()
     * hands out the main-thread executor.
     */
    public PrimaryHolder(ExecutorService executorService) {
        this.kind = 11;
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new MainThreadExecutor(this, 1);
        this.primary = new SerialTaskQueue(executorService);
    }

    /**
     * Kind 8 view-model lookup. The getClass calls throw NullPointerException at once for a null
     * store or extras; factory is not checked here. tertiary holds the default extras that are
     * copied into each creation request.
     */
    public PrimaryHolder(ViewModelStoreHolder store, ViewModelProvider.Factory factory, BaseExtras extras) {
        this.kind = 8;
        store.getClass();
        extras.getClass();
        this.primary = store;
        this.secondary = factory;
        this.tertiary = extras;
    }

    /**
     * Kind 3. tertiary always starts empty here, so grantUriPermissions grants only for the uris
     * list unless tertiary is replaced later.
     */
    public PrimaryHolder(Intent intent, List uris) {
        this.kind = 3;
        List list = Collections.EMPTY_LIST;
        this.primary = intent;
        this.secondary = uris;
        this.tertiary = list;
    }

    /**
     * Falls back to EmptyExtras.INSTANCE as the default extras.
     */
    public PrimaryHolder(ViewModelStoreHolder store, ViewModelProvider.Factory factory) {
        this(store, factory, EmptyExtras.INSTANCE);
    }

    /**
     * Returns null for an empty primary list so the caller can leave the section out. Otherwise
     * title and subtitle come from the first header of the SectionTitles in
     * appServiceHolder.primary.
     */
    public static Section buildPrimaryEntriesSection(SectionInput sectionInput, AppServiceHolder appServiceHolder) {
        ArrayList entries = ListUtils.toArrayList((Iterable) sectionInput.primaryEntries);
        if (!entries.isEmpty()) {
            HeaderText header = (HeaderText) ((SectionTitles) appServiceHolder.primary).firstHeader;
            return new Section((String) header.title, (String) header.subtitle, null, null, entries, 44);
        }
        return null;
    }

    /**
     * Same pattern as the primary builder, but it reads the secondary list and the second header.
     */
    public static Section buildSecondaryEntriesSection(SectionInput sectionInput, AppServiceHolder appServiceHolder) {
        ArrayList entries = ListUtils.toArrayList((Iterable) sectionInput.secondaryEntries);
        if (!entries.isEmpty()) {
            HeaderText header = (HeaderText) ((SectionTitles) appServiceHolder.primary).secondHeader;
            return new Section((String) header.title, (String) header.subtitle, null, null, entries, 44);
        }
        return null;
    }

    /**
     * Titles the section only with extraTitle; subtitle and the other two fields stay null.
     */
    public static Section buildExtraEntriesSection(SectionInput sectionInput, AppServiceHolder appServiceHolder) {
        ArrayList entries = ListUtils.toArrayList((Iterable) sectionInput.extraEntries);
        if (!entries.isEmpty()) {
            return new Section((String) ((SectionTitles) appServiceHolder.primary).extraTitle, null, null, null, entries, 46);
        }
        return null;
    }

    /**
     * Returns null when there is no toggle group or its entry list is empty. Otherwise each entry
     * becomes a ToggleRow of summary, title and enabled flag.
     */
    public static ToggleSection buildToggleSection(SectionInput sectionInput, AppServiceHolder appServiceHolder) {
        ToggleGroup toggleGroup = sectionInput.toggleGroup;
        ArrayList entries = toggleGroup != null ? toggleGroup.entries : null;
        if (entries != null && !entries.isEmpty()) {
            String title = (String) ((HeaderText) ((SectionTitles) appServiceHolder.primary).toggleHeader).title;
            entries.getClass();
            ReversedList reversedEntries = new ReversedList(entries);
            ArrayList rows = new ArrayList(IterableSizes.sizeOrDefault(reversedEntries, 10));
            Iterator iterator = reversedEntries.iterator();
            // walks the entries from last to first
            while (true) {
                ListIterator delegate = ((ReversedIterator) iterator).delegate;
                if (!delegate.hasPrevious()) {
                    break;
                }
                ToggleEntry entry = (ToggleEntry) delegate.previous();
                rows.add(new ToggleRow(entry.summary, entry.title, entry.enabled));
            }
            MultiHolder labels = (MultiHolder) appServiceHolder.secondary;
            // The two labels come from the third and second values of the MultiHolder in
            // appServiceHolder.secondary, in that argument order.
            return new ToggleSection(title, (String) labels.third, (String) labels.second, rows);
        }
        return null;
    }

    /**
     * Joins description and additional text with a newline and skips blank parts. "A" and "B" give
     * "A\nB"; a blank description with "B" gives "B"; two blanks or a null details object give
     * null.
     */
    public static Section buildDescription(SectionInput sectionInput, AppServiceHolder appServiceHolder) {
        StringBuilder detailsString = new StringBuilder();
        DetailsText detailsData = sectionInput.details;

        String detailsDescription = detailsData != null ? detailsData.description : null;
        if (detailsDescription != null && !StringChecks.isBlank(detailsDescription)) {
            detailsString.append(detailsDescription);
        }

        String additionalDetails = detailsData != null ? detailsData.additional : null;
        if (additionalDetails != null && !StringChecks.isBlank(additionalDetails)) {
            if (detailsString.length() > 0) {
                detailsString.append("\n");
            }
            detailsString.append(additionalDetails);
        }

        String showDetailsText = detailsString.toString();
        if (!StringChecks.isBlank(showDetailsText)) {
            String title = (String) ((SectionTitles) appServiceHolder.primary).detailsTitle;
            return new Section(title, showDetailsText, null, null, null, 60);
        }
        return null;
    }

    /**
     * Returns null for a blank note; otherwise the note text becomes the section body under
     * noteTitle.
     */
    public static Section buildNote(SectionInput sectionInput, AppServiceHolder appServiceHolder) {
        if (!StringChecks.isBlank(sectionInput.note)) {
            String title = (String) ((SectionTitles) appServiceHolder.primary).noteTitle;
            return new Section(title, sectionInput.note, null, null, null, 60);
        }
        return null;
    }

    /**
     * Reads the styled attributes with defStyleRes 0 and wraps them in a kind 1 holder; the caller
     * must recycle them through recycleAttributes.
     */
    public static PrimaryHolder obtainStyled(Context context, AttributeSet attributeSet, int[] iArr, int i) {
        return new PrimaryHolder(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0));
    }

    /**
     * Adds at most two action items, the pending action before the fallback one. Each click
     * handler is a MultiCaseLambda that captures this holder and its action; cases 16 and 17
     * select which handler runs.
     */
    public Section buildActionSection(ActionInput actionInput) {
        actionInput.getClass();
        ActionData actionData = (ActionData) actionInput.data;
        ArrayList actionItems = new ArrayList();

        PendingAction pendingAction = actionData.pendingAction;
        if (pendingAction != null) {
            actionItems.add(new ActionItem(pendingAction.label, new MultiCaseLambda(16, this, pendingAction)));
        }

        FallbackAction fallbackAction = actionData.fallbackAction;
        if (fallbackAction != null) {
            actionItems.add(new ActionItem(fallbackAction.label, new MultiCaseLambda(17, this, fallbackAction)));
        }

        return new Section(actionInput.title, actionData.text, null, actionItems, null, 20);
    }

    /**
     * Joins the two supplied parts as dir + "/" + name + ".pb". For example, "cache" and "snap"
     * give "cache/snap.pb". The builder capacity is both lengths plus 1 for the slash and 3 for
     * ".pb".
     */
    public File buildCacheFile() {
        String cacheDir = (String) ((Supplier) this.secondary).get();
        String cacheFileName = (String) ((Supplier) this.tertiary).get();
        return new File(StringBuilders.concat(new StringBuilder(String.valueOf(cacheDir).length() + 1 + String.valueOf(cacheFileName).length() + 3), cacheDir, "/", cacheFileName, ".pb"));
    }

    public void publishUpdate(SnapshotData data, Set<String> keys, String snapshotId) {
        // getAndSet flips the flag on the first call that has keys, so the IndexedCallback goes to
        // the front of the shared listener list at most once per holder. The registry itself is
        // created lazily with double-checked locking on its class.
        if (!keys.isEmpty() && !((AtomicBoolean) this.primary).getAndSet(true)) {
            if (ListenerRegistry.instance == null) {
                synchronized (ListenerRegistry.class) {
                    if (ListenerRegistry.instance == null) {
                        ListenerRegistry.instance = new ListenerRegistry(0);
                    }
                }
            }
            ((CopyOnWriteArrayList) ListenerRegistry.instance.listeners).add(0, new IndexedCallback(22));
        }
        // The bytes are serialized once and shared by the per-snapshot cache and every key entry
        // below.
        byte[] dataBytes = data.toBytes();
        ConcurrentHashMap snapshotCache = (ConcurrentHashMap) this.secondary;
        // ConcurrentHashMap.compute runs SnapshotMerger with the bytes and any existing value for
        // snapshotId as one atomic step for that key.
        snapshotCache.compute(snapshotId, new SnapshotMerger(dataBytes));

        keyLoop:
        for (String key : keys) {
            ConcurrentHashMap keyCache = (ConcurrentHashMap) this.tertiary;
            // The first snapshot for a key stores a single entry; later snapshot ids for the same
            // key turn it into an array sorted by id.
            AtomicReference existingRef = (AtomicReference) keyCache.putIfAbsent(key, new AtomicReference(new SnapshotEntry(snapshotId, dataBytes)));
            if (existingRef != null) {
                // lock-free update: holds a single entry or an array sorted by snapshot id
                while (true) {
                    Object current = existingRef.get();
                    SnapshotEntry[] newItems;
                    if (current instanceof SnapshotEntry) {
                        SnapshotEntry existing = (SnapshotEntry) current;
                        // The same id updates the existing entry in place, so no swap of the
                        // reference is needed.
                        if (snapshotId.equals(existing.id)) {
                            existing.update(dataBytes);
                            break;
                        }
                        SnapshotEntry newItem = new SnapshotEntry(snapshotId, dataBytes);
                        // Two distinct entries are ordered by id. An existing "b" plus a new "a"
                        // gives [a, b]; an existing "a" plus a new "b" gives [a, b] as well.
                        if (!(snapshotId.compareTo(existing.id) < 0)) {
                            newItems = new SnapshotEntry[]{existing, newItem};
                        } else {
                            newItems = new SnapshotEntry[]{newItem, existing};
                        }
                    } else {
                        SnapshotEntry[] existingItems = (SnapshotEntry[]) current;
                        // Binary search over the sorted array; a negative result encodes the
                        // insertion point. For [a, c], adding "b" returns -2, so insertPos is 1
                        // and the result is [a, b, c].
                        int index = Arrays.binarySearch(existingItems, snapshotId);
                        if (index >= 0) {
                            existingItems[index].update(dataBytes);
                            break;
                        }
                        int insertPos = ~index;
                        int oldLen = existingItems.length;
                        int copyCount = oldLen - insertPos;
                        // A copyCount of 0 means the id sorts last. For example, "d" into [a, b,
                        // c] gives insertPos 3, so a plain grow-by-one copy is enough before
                        // filling the last slot.
                        if (copyCount == 0) {
                            newItems = (SnapshotEntry[]) Arrays.copyOf(existingItems, oldLen + 1);
                        } else {
                            newItems = new SnapshotEntry[oldLen + 1];
                            System.arraycopy(existingItems, 0, newItems, 0, insertPos);
                            System.arraycopy(existingItems, insertPos, newItems, insertPos + 1, copyCount);
                        }
                        newItems[insertPos] = new SnapshotEntry(snapshotId, dataBytes);
                    }
                    // The compare-and-set publishes the new value and moves on to the next key. If
                    // it fails while the reference still shows current, it simply retries. Once
                    // another thread has changed the reference, the outer loop rebuilds from the
                    // fresh value, so no concurrent insert is overwritten.
                    do {
                        if (existingRef.compareAndSet(current, newItems)) {
                            continue keyLoop;
                        }
                    } while (existingRef.get() == current);
                }
            }
        }
    }

    public synchronized void reportUsage(int apiId, int status, long timeStamp, long duration) {
        ((com.google.android.gms.measurement.internal.o) this.primary).k.getClass();
        long time = SystemClock.elapsedRealtime();
        // Throttle on the elapsedRealtime clock. Reporting is skipped while a time is stored and
        // at most 1,800,000 ms (30 minutes) have passed since it. For example, stored 1,000,000
        // and now 2,500,000 differ by 1,500,000, so nothing is sent.
        if (((AtomicLong) this.tertiary).get() != -1 && time - ((AtomicLong) this.tertiary).get() <= 1800000) {
            return;
        }
        TelemetryApiClient gmsApiClient = (TelemetryApiClient) this.secondary;
        TelemetryData telemetry = new TelemetryData(0, Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, apiId, 0, timeStamp, duration, null, null, 0, status)}));
        // Sends one MethodInvocation wrapped in TelemetryData; the failure listener receives this
        // holder and the time used for the check.
        gmsApiClient.sendTelemetry(telemetry).addOnFailureListener(new TelemetryFailureListener(this, time));
    }

    @Override
    public MainThreadExecutor a() {
        return (MainThreadExecutor) this.tertiary;
    }

    /**
     * Remote call body: kind selects which service request is built from the three slots, and each
     * branch completes the given TaskCompletionSource through a wrapper callback.
     */
    @Override
    public void accept(Object apiInterface, Object callback) throws RemoteException {
        switch (this.kind) {
            case 16:
                ExposureConfiguration config = (ExposureConfiguration) this.primary;
                DiagnosisKeyFileProvider fileProvider = (DiagnosisKeyFileProvider) this.secondary;
                String token = (String) this.tertiary;
                ExposureClient clientInterface = (ExposureClient) apiInterface;
                TaskCompletionSource task = (TaskCompletionSource) callback;
                zzdr service = (zzdr) clientInterface.getService();
                zzef request = new zzef();
                request.i = config;
                request.k = new KeyFileProviderWrapper(fileProvider);
                request.g = new ExposureStatusCallback(task);
                request.j = token;
                service.Z(request);
                break;
            case 17:
                LocationApiClient exposureNotificationClient = (LocationApiClient) this.primary;
                zzba nearbyRequest = (zzba) this.secondary;
                PendingIntent pendingIntent = (PendingIntent) this.tertiary;
                LocationClientImpl locationClientImpl = (LocationClientImpl) apiInterface;
                TaskCompletionSource task2 = (TaskCompletionSource) callback;
                exposureNotificationClient.getClass();
                LocationStatusCallback observeTask = new LocationStatusCallback(task2);
                // The client's attribution tag is copied onto the request before it is sent.
                nearbyRequest.o = exposureNotificationClient.getContextAttributionTag();
                LocationServiceHolder listenerManager = (LocationServiceHolder) locationClientImpl.listenerManager.delegate;
                // checkConnected comes before getService so the call fails on a disconnected
                // client instead of using a stale service.
                listenerManager.client.checkConnected();
                ((zzam) listenerManager.client.getService()).j(new zzbc(1, nearbyRequest, null, pendingIntent, null, observeTask));
                break;
            case 18:
                List files = (List) this.primary;
                ExposureConfiguration exposureConfig = (ExposureConfiguration) this.secondary;
                String exposurePackageName = (String) this.tertiary;
                ExposureClient exposureClientInterface = (ExposureClient) apiInterface;
                TaskCompletionSource exposureTask = (TaskCompletionSource) callback;
                ArrayList fileDescriptors = new ArrayList(files.size());
                try {
                    // Every file is opened before any request is sent. If one is missing, the
                    // catch closes the descriptors opened before it and fails the task with a
                    // status built from the exception message.
                    for (File file : (List<File>) files) {
                        fileDescriptors.add(ParcelFileDescriptor.open(file, 268435456));
                    }
                    zzdr exposureService = (zzdr) exposureClientInterface.getService();
                    zzef exposureRequest = new zzef();
                    exposureRequest.h = fileDescriptors;
                    exposureRequest.i = exposureConfig;
                    // FileCloseCallback is handed both the descriptor list and the task that the
                    // result goes to.
                    exposureRequest.g = new FileCloseCallback(fileDescriptors, exposureTask);
                    exposureRequest.j = exposurePackageName;
                    exposureService.Z(exposureRequest);
                } catch (FileNotFoundException e) {
                    for (Object openedDescriptor : fileDescriptors) {
                        try {
                            ((ParcelFileDescriptor) openedDescriptor).close();
                        } catch (IOException ignored) {
                        }
                    }
                    TaskUtil.setResultOrApiException(new Status(39506, e.getMessage()), exposureTask);
                }
                break;
            case 24:
                final byte[] payload = (byte[]) this.primary;
                final String endpointId = (String) this.secondary;
                final ListenerHolder listenerHolder = (ListenerHolder) this.tertiary;
                final com.google.android.gms.internal.nearby.c nearbyClient = (com.google.android.gms.internal.nearby.c) apiInterface;
                final TaskCompletionSource tasksCompletionSource = (TaskCompletionSource) callback;
                final NearbyResultCallback nearbyCallback = new NearbyResultCallback(tasksCompletionSource);
                nearbyClient.getClass();
                com.google.android.gms.internal.nearby.a_2 payloadListener = new com.google.android.gms.internal.nearby.a_2(listenerHolder);
                // The payload listener joins the client's set f before the send, so it is
                // registered when the request goes out.
                nearbyClient.f.add(payloadListener);
                NearbyClient client = (NearbyClient) nearbyClient.getService();
                zzmk sendRequest = new zzmk();
                sendRequest.f = new NearbyStatusCallback(nearbyCallback);
                sendRequest.m = payload;
                sendRequest.j = endpointId;
                sendRequest.l = payloadListener;
                client.sendPayload(sendRequest);
                break;
            case 25:
                String endpointId2 = (String) this.primary;
                String serviceId = (String) this.secondary;
                ListenerHolder listenerHolder2 = (ListenerHolder) this.tertiary;
                com.google.android.gms.internal.nearby.c nearbyClient2 = (com.google.android.gms.internal.nearby.c) apiInterface;
                TaskCompletionSource taskSource = (TaskCompletionSource) callback;
                // Connection-style request: the whole call is handed to the client's j method with
                // the endpoint, service id and listener.
                nearbyClient2.j(new NearbyResultCallback(taskSource), endpointId2, serviceId, listenerHolder2);
                break;
            case 26:
                String discoveryServiceId = (String) this.primary;
                ListenerHolder discoveryListener = (ListenerHolder) this.secondary;
                DiscoveryOptions discoveryOptions = (DiscoveryOptions) this.tertiary;
                com.google.android.gms.internal.nearby.c discoveryClient = (com.google.android.gms.internal.nearby.c) apiInterface;
                TaskCompletionSource discoveryTask = (TaskCompletionSource) callback;
                // Discovery request: the client's c method receives the service id, listener and
                // options.
                discoveryClient.c(new NearbyResultCallback(discoveryTask), discoveryServiceId, discoveryListener, discoveryOptions);
                break;
            default:
                // Default branch: the phone number string is written before the listener binder.
                // The remote side reads a parcel in the order it was written, so this order must
                // be kept for transaction 28.
                TaskCompletionSource contactTask = (TaskCompletionSource) callback;
                ContactService serviceInterface = (ContactService) ((ContactClient) apiInterface).getService();
                ListenerBinder contactRequest = new ListenerBinder((CallbackTarget) this.primary, (ListenerHolder) this.tertiary);
                String phoneNumber = (String) this.secondary;
                BaseProxy gmsClientInterface = (BaseProxy) serviceInterface;
                Parcel parcel = gmsClientInterface.obtainData();
                parcel.writeString(phoneNumber);
                ParcelHelper.writeBinder(parcel, contactRequest);
                gmsClientInterface.transact(28, parcel);
                break;
        }
    }

    /**
     * Searches the sorted event times. A result equal to the array length means no later event
     * remains, which returns -1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = ArraySearch.ceilSearch((long[]) this.tertiary, timeUs, false);
        return index < ((long[]) this.tertiary).length ? index : -1;
    }

    @Override
    public List getCues(long timeUs) {
        List segments = (List) this.primary;
        List<TextCue> textCues = new ArrayList();
        List<CueEntry> anchoredCues = new ArrayList();

        for (int i = 0; i < segments.size(); i++) {
            long start = ((long[]) this.secondary)[i * 2];
            long end = ((long[]) this.secondary)[(i * 2) + 1];
            // Half-open range: an entry spanning 1000 to 2000 is active at 1000 but not at 2000.
            if (start <= timeUs && timeUs < end) {
                CueEntry segment = (CueEntry) segments.get(i);
                TextCue cue = segment.cue;
                // Cues whose line equals the float sentinel -3.4028235E38f (-Float.MAX_VALUE) are
                // held back and given line positions below; all others are returned as they are.
                if (cue.line == -3.4028235E38f) {
                    anchoredCues.add(segment);
                } else {
                    textCues.add(cue);
                }
            }
        }

        // After sorting with comparator case 25, the held-back cues get lines -1, -2 and so on
        // with lineType 1. They come after the positioned cues in the result.
        Collections.sort(anchoredCues, new IndexedComparator(25));
        for (int i = 0; i < anchoredCues.size(); i++) {
            CueEntry segment = (CueEntry) anchoredCues.get(i);
            CueBuilder cueBuilder = segment.cue.buildUpon();
            cueBuilder.line = -1 - i;
            cueBuilder.lineType = 1;
            textCues.add(cueBuilder.build());
        }
        return textCues;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            default:
                return super.clone();
            case 13:
                // The constructor clones primary again into the copy's secondary, so the copy's
                // secondary derives from primary rather than from this holder's secondary. Each
                // extra record is cloned into the copy's list.
                PrimaryHolder synCopy = new PrimaryHolder(((CloneableRecord) this.primary).clone());
                Iterator synIterator = ((ArrayList) this.tertiary).iterator();
                while (synIterator.hasNext()) {
                    CloneableRecord originalSyn = (CloneableRecord) synIterator.next();
                    ((ArrayList) synCopy.tertiary).add(originalSyn.clone());
                }
                return synCopy;
        }
    }

    @Override
    public void d(ArrayList workSpecs) {
        workSpecs.getClass();
        synchronized (this.tertiary) {
            WorkConstraintsCallback callback = (WorkConstraintsCallback) this.primary;
            if (callback != null) {
                callback.a(workSpecs);
            }
        }
    }

    @Override
    public SerialTaskQueue e() {
        return (SerialTaskQueue) this.primary;
    }

    /**
     * Keeps only the items that isUnconstrained accepts, logs each one, then hands the survivors
     * to the callback. isUnconstrained takes the same lock, which works because Java monitors are
     * reentrant.
     */
    @Override
    public void f(ArrayList workSpecs) {
        workSpecs.getClass();
        synchronized (this.tertiary) {
            ArrayList eligible = new ArrayList();
            Iterator iterator = workSpecs.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                WorkItem workSpec = (WorkItem) next;
                if (isUnconstrained(workSpec.id)) {
                    eligible.add(next);
                }
            }

            for (Object obj : eligible) {
                WorkItem workSpec = (WorkItem) obj;
                Logger.get().debug(ConstraintsTag.TAG, "Constraints met for " + workSpec);
            }

            WorkConstraintsCallback callback = (WorkConstraintsCallback) this.primary;
            if (callback != null) {
                callback.f(eligible);
            }
        }
    }

    /**
     * Builds a new runtime object on each call, with two fresh providers and the scheduler,
     * manager host and event dispatcher resolved from the three slots.
     */
    @Override
    public Object get() {
        IndexedProvider executorProvider = new IndexedProvider(24);
        IndexedProvider schedulerProvider = new IndexedProvider(22);
        Scheduler scheduler = (Scheduler) ((SchedulerProvider) this.primary).get();
        ManagerHost managerHost = (ManagerHost) ((MultiHolder) this.secondary).get();
        EventDispatcher eventDispatcher = (EventDispatcher) ((AppServiceHolder) this.tertiary).get();
        return new com.google.android.datatransport.runtime.b(executorProvider, schedulerProvider, scheduler, managerHost, eventDispatcher);
    }

    /**
     * Returns false when some controller has a state, reports that state as constrained, and lists
     * this id, and logs that controller's class name. For example, a network controller whose
     * state is constrained and that lists "w1" makes the call return false for "w1". The search
     * stops at the first such controller.
     */
    public boolean isUnconstrained(String workSpecId) {
        workSpecId.getClass();
        synchronized (this.tertiary) {
            ConstraintTracker[] trackers = (ConstraintTracker[]) this.secondary;
            int length = trackers.length;
            int i = 0;
            ConstraintTracker tracker;
            while (true) {
                if (i >= length) {
                    tracker = null;
                    break;
                }
                tracker = trackers[i];
                tracker.getClass();
                Object state = tracker.state;
                if (state != null && tracker.isConstrained(state) && tracker.matchingIds.contains(workSpecId)) {
                    break;
                }
                i++;
            }

            if (tracker != null) {
                Logger.get().debug(ConstraintsTag.TAG, "Work " + workSpecId + " constrained by " + tracker.getClass().getSimpleName());
            }
            return tracker == null;
        }
    }

    public ViewModelBase obtainViewModel(Class modelClass, String key) {
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) this.secondary;
        ViewModelStoreHolder store = (ViewModelStoreHolder) this.primary;
        store.getClass();
        LinkedHashMap map = store.viewModels;
        ViewModelBase viewModel = (ViewModelBase) map.get(key);
        // isInstance(null) is false, so a missing key goes to the create path. A stored model of
        // another class is replaced and then cleared.
        if (modelClass.isInstance(viewModel)) {
            Object obj = factory;
            if (factory instanceof SavedStateFactory) {
                obj = factory;
            } else {
                obj = null;
            }

            if (obj != null) {
                viewModel.getClass();
                // A saved-state factory with a registry reattaches its handle to the reused model
                // through its lifecycle.
                StateRegistry savedStateRegistry = ((SavedStateFactory) obj).savedStateRegistry;
                if (savedStateRegistry != null) {
                    LifecycleRef lifecycle = ((SavedStateFactory) obj).lifecycle;
                    lifecycle.getClass();
                    HandleAttacher.attach(viewModel, lifecycle, savedStateRegistry);
                }
            }

            viewModel.getClass();
            return viewModel;
        }

        // Each creation gets a copy of the default extras plus the key under
        // DispatchingAdapter.typeFourteen, so the defaults are never changed.
        ExtrasMap extras = new ExtrasMap((BaseExtras) this.tertiary);
        DispatchingAdapter dispatchingAdapter = DispatchingAdapter.typeFourteen;
        extras.entries.put(dispatchingAdapter, key);

        ViewModelBase newViewModel;
        try {
            newViewModel = factory.create(modelClass, extras);
        } catch (AbstractMethodError e) {
            newViewModel = factory.create(modelClass);
        }

        newViewModel.getClass();
        // put returns any model already under the key; that model is cleared once it has been
        // replaced.
        ViewModelBase existingViewModel = (ViewModelBase) map.put(key, newViewModel);
        if (existingViewModel != null) {
            existingViewModel.clear();
        }
        return newViewModel;
    }

    @Override
    public long getEventTime(int index) {
        // Rejects indices outside 0 to count-1; values come from the sorted copy, not from entry
        // order.
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < ((long[]) this.tertiary).length);
        return ((long[]) this.tertiary)[index];
    }

    /**
     * When the attribute holds a resource id, it loads the list through ResourceLoader with the
     * context. If there is no value, the id is 0 or the loader returns null, it falls back to the
     * TypedArray's own result.
     */
    public ColorStateList resolveColorStateList(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (!typedArray.hasValue(i)) {
            return typedArray.getColorStateList(i);
        }
        int colorStateListId = typedArray.getResourceId(i, 0);
        if (colorStateListId != 0) {
            ColorStateList colorStateList = ResourceLoader.loadColorStateList((Context) this.primary, colorStateListId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(i);
    }

    @Override
    public int getEventTimeCount() {
        // Counts start and end times together, so it is twice the number of entries; two entries
        // give 4.
        return ((long[]) this.tertiary).length;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 14:
                PendingRequests pendingRequests = (PendingRequests) this.primary;
                String cookie = (String) this.secondary;
                ScheduledFuture scheduledFuture = (ScheduledFuture) this.tertiary;
                RequestMap cookieIndex = pendingRequests.requests;
                synchronized (cookieIndex) {
                    // The cookie is removed under the map's own lock; the timeout future is then
                    // cancelled with false, which does not interrupt a running task.
                    cookieIndex.remove(cookie);
                }
                scheduledFuture.cancel(false);
                break;
            default:
                GamesAuthManager exposureManager = (GamesAuthManager) this.primary;
                TaskCompletionSource exposurePendingResult = (TaskCompletionSource) this.secondary;
                zzq request = (zzq) this.tertiary;
                zzx settings = request.g;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    NullCheck.check(exception);
                    LogConfig logger = GamesLog.config;
                    String tag = GamesLog.tag("GamesApiManager");
                    if (Log.isLoggable(logger.baseTag, 3)) {
                        Log.d(tag, "Authentication task failed", exception);
                    }

                    // In each failure branch the last argument to failAuthentication is true
                    // exactly when request.g is non-null.
                    boolean isAutomatic = false;
                    if (settings == null) {
                        isAutomatic = true;
                    } else {
                        isAutomatic = false;
                    }
                    exposureManager.failAuthentication(exposurePendingResult, request.f, null, false, !isAutomatic);
                } else {
                    AuthResult result = (AuthResult) task.getResult();
                    if (!result.status.isSuccess()) {
                        GamesLog.info("GamesApiManager", "Failed to authenticate: ".concat(String.valueOf(result)));

                        boolean isAutomatic = false;
                        if (settings == null) {
                            isAutomatic = true;
                        } else {
                            isAutomatic = false;
                        }
                        // Only a failed status passes its resolution along, and only this branch
                        // passes true as the fourth argument.
                        exposureManager.failAuthentication(exposurePendingResult, request.f, result.status.getResolution(), true, !isAutomatic);
                    } else {
                        String token = result.gameRunToken;
                        if (token == null) {
                            GamesLog.warn("GamesApiManager", "Unexpected state: game run token absent");

                            boolean isAutomatic = false;
                            if (settings == null) {
                                isAutomatic = true;
                            } else {
                                isAutomatic = false;
                            }
                            exposureManager.failAuthentication(exposurePendingResult, request.f, null, false, !isAutomatic);
                        } else {
                            GamesLog.info("GamesApiManager", "Successfully authenticated");

                            // Throws unless it runs on the main thread, so the client build and
                            // queue drain below stay on that thread.
                            SizeResolver.checkMainThread("Must be called on the main thread.");

                            zzh gamesBuilder = zzi.zza();
                            gamesBuilder.zza(2101523);
                            gamesBuilder.zzb(token);

                            com.google.android.gms.games.internal.zzh optionsBuilder = com.google.android.gms.games.internal.zzi.zzd();
                            optionsBuilder.zza(true);
                            optionsBuilder.zzb(true);
                            optionsBuilder.zzc(true);
                            gamesBuilder.zzc(optionsBuilder.zzd());

                            zzi gamesOptions = gamesBuilder.zzd();
                            Application application = exposureManager.application;
                            GamesApiClient client = new GamesApiClient(application, GamesApiClient.API, gamesOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
                            // The client is stored and the state set to AUTHENTICATED before the
                            // pending result resolves to TRUE and the queued operations run
                            // against the new client.
                            exposureManager.clientRef.set(client);
                            exposureManager.state.set(AuthState.AUTHENTICATED);
                            exposurePendingResult.trySetResult(Boolean.TRUE);

                            // run and drop the operations queued while authentication was pending
                            Iterator iterator = exposureManager.pendingOperations.iterator();
                            while (iterator.hasNext()) {
                                PendingOperation pendingOperation = (PendingOperation) iterator.next();
                                pendingOperation.operation.execute(client).addOnCompleteListener(InlineExecutor.INSTANCE, new ProxyCallback(pendingOperation, 11));
                                iterator.remove();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * A resource id goes to ResourceLoader with the context; with no value or an id of 0, the
     * TypedArray's own drawable is returned.
     */
    public Drawable resolveDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (!typedArray.hasValue(i)) {
            return typedArray.getDrawable(i);
        }
        int drawableId = typedArray.getResourceId(i, 0);
        if (drawableId != 0) {
            return ResourceLoader.loadDrawable((Context) this.primary, drawableId);
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Loads through the shared DrawableManager while holding its lock. Returns null when the
     * attribute is missing or holds no resource id.
     */
    public Drawable resolveDrawableWithCache(int i) {
        if (((TypedArray) this.secondary).hasValue(i)) {
            int drawableId = ((TypedArray) this.secondary).getResourceId(i, 0);
            if (drawableId != 0) {
                DrawableManager drawableManager = DrawableManager.get();
                Context context = (Context) this.primary;
                synchronized (drawableManager) {
                    Drawable drawable = drawableManager.resourceManager.getDrawable(context, true, drawableId);
                    return drawable;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for an id of 0 or a restricted context. The TypedValue is created once and
     * reused in tertiary on later calls.
     */
    public Typeface resolveTypeface(int i, int style, FontCallback fontCallback) {
        int fontResId = ((TypedArray) this.secondary).getResourceId(i, 0);
        if (fontResId != 0) {
            if (((TypedValue) this.tertiary) == null) {
                this.tertiary = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue typedValue = (TypedValue) this.tertiary;
            ThreadLocal threadLocal = FontLoader.typedValueCache;
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, fontResId, typedValue, style, fontCallback, true, false);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 20:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                String str = "";
                // Walks the chain after the sentinel head, joining values with ", ".
                for (TypedDelegate current = (TypedDelegate) ((TypedDelegate) this.secondary).next; current != null; current = (TypedDelegate) current.next) {
                    Object obj = current.value;
                    sb.append(str);
                    if (obj != null && obj.getClass().isArray()) {
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        // Arrays are printed by deepToString on a one-element wrapper with its
                        // outer brackets removed. For example, an int[] {1, 2} gives "[[1, 2]]",
                        // which is trimmed to "[1, 2]", so the result reads name{[1, 2]}.
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
        }
    }

    public void grantUriPermissions(Context context) {
        Intent intent = (Intent) this.primary;

        // Each uri gets a grant for the intent's target package before the activity starts, so the
        // target can open them as soon as it launches.
        for (Uri uri : (List<Uri>) this.secondary) {
            context.grantUriPermission(intent.getPackage(), uri, 1);
        }

        for (Uri uri : (List<Uri>) this.tertiary) {
            context.grantUriPermission(intent.getPackage(), uri, 3);
        }

        context.startActivity(intent, null);
    }

    /**
     * After recycle the TypedArray must not be read again, so no resolve method may run on this
     * holder afterwards.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * Under the lock, it detaches every controller that has a callback, hands each controller the
     * new items, then reattaches this holder and notifies it with the current state. Controllers
     * therefore report to this holder only after all of them hold the new set.
     */
    public void replaceTrackers(Iterable workSpecs) {
        workSpecs.getClass();
        synchronized (this.tertiary) {
            for (ConstraintTracker tracker : (ConstraintTracker[]) this.secondary) {
                if (tracker.callback != null) {
                    tracker.callback = null;
                    tracker.notifyCallback(null, tracker.state);
                }
            }

            for (ConstraintTracker tracker : (ConstraintTracker[]) this.secondary) {
                tracker.setTrackedItems(workSpecs);
            }

            for (ConstraintTracker tracker : (ConstraintTracker[]) this.secondary) {
                if (tracker.callback != this) {
                    tracker.callback = this;
                    tracker.notifyCallback(this, tracker.state);
                }
            }
        }
    }

    /**
     * Under the lock, each controller with matching items clears them and stops listening to its
     * source tracker; controllers with nothing matched are left alone.
     */
    public void clearPending() {
        synchronized (this.tertiary) {
            for (ConstraintTracker tracker : (ConstraintTracker[]) this.secondary) {
                if (!tracker.matching.isEmpty()) {
                    tracker.matching.clear();
                    tracker.tracker.removeListener(tracker);
                }
            }
        }
    }

    /**
     * Builds a new repository on each call from the recorder provider, the held application and
     * the IO dispatcher; InjectChecks rejects a null dispatcher.
     */
    @Override
    public Object zzb() {
        MetricsRecorder metricsRecorder = (MetricsRecorder) ((LazyProvider) this.primary).zzb();
        Application application = (Application) ((AppHolder) this.secondary).application;
        Dispatcher ioDispatcher = DispatcherHolder.io;
        InjectChecks.checkNotNull(ioDispatcher);
        DataSource dataSource = (DataSource) ((LazyProvider) this.tertiary).zzb();
        return new AppRepository(application, ioDispatcher, dataSource, false);
    }
}
