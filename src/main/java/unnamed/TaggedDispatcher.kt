/*
 * One object plays one of many unrelated roles, chosen by the integer kind, and keeps all of its
 * state in three untyped slots: first, second and third. Each constructor sets kind and fills the
 * slots for one role. The methods cast the slots to the types their role expects, so calling a
 * method meant for another role fails with a ClassCastException. Some roles share a lock: the
 * work-constraint methods synchronize on the object held in third. accept, clone, onComplete and
 * toString branch on kind, while the other methods trust the slot contents. The companion builds
 * display sections from ContentDetails and the labels held in a ValueHolder.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.ViewModelProvider
import androidx.webkit.BlockingStartUpLocation
import androidx.webkit.WebViewStartUpResult
import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.utils.taskexecutor.TaskExecutor

import com.google.android.exoplayer2.text.Subtitle
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.games.zzh
import com.google.android.gms.games.zzi
import com.google.android.gms.internal.games_v2.zzq
import com.google.android.gms.internal.games_v2.zzx
import com.google.android.gms.internal.location.zzam
import com.google.android.gms.internal.location.zzba
import com.google.android.gms.internal.location.zzbc
import com.google.android.gms.internal.nearby.zzdr
import com.google.android.gms.internal.nearby.zzef
import com.google.android.gms.internal.nearby.zzmk
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeyFileProvider
import com.google.android.gms.nearby.exposurenotification.ExposureConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface

// kind selects which of the merged roles this instance plays
@Suppress("UNCHECKED_CAST")
class TaggedDispatcher : WebViewStartUpResult, Subtitle, Cloneable, WorkConstraintsTracker,
    ConstraintController.OnConstraintUpdatedCallback, TaskExecutor,
    OnCompleteListener<Any?>, RemoteCall<Api.AnyClient, Any?> {

    /**
     * accept, clone, onComplete and toString branch on this value; the other methods never check
     * it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The three slots mean different things in each role: for kind 5 they hold the cue list, the
     * pairwise times and the sorted times, and for kind 6 the callback, the controller array and
     * the lock.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Stores the slots as given; accept later reads them back according to kind, so argument order
     * must match the branch that will run.
     */
    constructor(api: GoogleApi<*>, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 17 telemetry logger: third holds the elapsed-realtime of the last recorded failure,
     * where -1 means none yet, and second is the client that logTelemetry sends through.
     */
    constructor(context: Context, service: com.google.android.gms.measurement.internal.p) {
        kind = 17
        third = AtomicLong(-1L)
        val options = TelemetryOptions("measurement:api")
        second = TelemetryClient(context, TelemetryClient.API, options, GoogleApi.Settings.DEFAULT_SETTINGS)
        first = service
    }

    /**
     * Kind 15: second and third start as the same head node, so the chain is empty; toString
     * prints from second.next onward and never prints the head's own value.
     */
    constructor(name: String) {
        kind = 15
        val node = ValueNode(24, false)
        second = node
        third = node
        first = name
    }

    /**
     * Kind 9: second is an independent clone of the record, and third collects further records
     * that clone copies one by one.
     */
    constructor(record: EventRecord) {
        kind = 9
        first = record
        second = record.clone()
        third = ArrayList<Any?>()
    }

    /**
     * Kind 5: for cues spanning [0,5) and [3,8) in microseconds, second becomes [0,5,3,8] and
     * third becomes the sorted copy [0,3,5,8].
     */
    constructor(cueInfos: ArrayList<*>) {
        kind = 5
        first = Collections.unmodifiableList(ArrayList<Any?>(cueInfos))
        // start and end times stored pairwise per cue
        second = LongArray(cueInfos.size * 2)
        for (i in 0 until cueInfos.size) {
            val info = cueInfos[i] as TimedCue
            val index = i * 2
            val times = second as LongArray
            times[index] = info.startTimeUs
            times[index + 1] = info.endTimeUs
        }
        val times = second as LongArray
        val sortedTimes = Arrays.copyOf(times, times.size)
        third = sortedTimes
        // Sorting after the assignment still affects third, because both names refer to the same
        // array object.
        Arrays.sort(sortedTimes)
    }

    /**
     * Kind 7: first runs work serially on the given service, second posts to the main looper, and
     * third is the executor that getSerialTaskExecutor's callers can use for main-thread work.
     */
    constructor(service: ExecutorService) {
        kind = 7
        second = Handler(Looper.getMainLooper())
        third = MainThreadExecutor(this, 3)
        first = SerialTaskExecutor(service)
    }

    constructor(store: ModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: ExtrasBase) {
        kind = 3
        first = store
        second = factory
        third = defaultCreationExtras
    }

    /**
     * Uses EmptyExtras.EMPTY when the caller supplies no default creation extras.
     */
    constructor(store: ModelStore, factory: ViewModelProvider.Factory) : this(store, factory, EmptyExtras.EMPTY)

    /**
     * Kind 0: third starts with a fresh LocationSnapshot alongside the context and the location
     * manager.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 0
        third = LocationSnapshot()
        first = context
        second = locationManager
    }

    /**
     * Kind 6: builds seven constraint controllers from the trackers in the holder, with the third
     * tracker shared by four of them.
     */
    constructor(trackers: ValueHolder, callback: WorkConstraintsCallback) {
        kind = 6
        val firstTracker = trackers.first as StateTracker
        val firstConstraint = TrackerConstraint(firstTracker, 0)
        val secondTracker = trackers.second as BatteryStateTracker
        val secondConstraint = TrackerConstraint(secondTracker, 1)
        val fourthTracker = trackers.fourth as StateTracker
        val fourthConstraint = TrackerConstraint(fourthTracker, 4)
        val thirdTracker = trackers.third as StateTracker
        val thirdConstraint = TrackerConstraint(thirdTracker, 2)
        val thirdAltConstraint = TrackerConstraint(thirdTracker, 3)
        val networkStateConstraint = NetworkStateConstraint(thirdTracker)
        // Array order is the order in which areAllConstraintsMet checks the controllers, so the
        // first blocking controller in this order is the one it logs.
        val controllers = arrayOf<WorkConstraintController>(
            firstConstraint,
            secondConstraint,
            fourthConstraint,
            thirdConstraint,
            thirdAltConstraint,
            networkStateConstraint,
            NetworkTypeConstraint(thirdTracker)
        )
        first = callback
        second = controllers
        // A plain object used only as the monitor for areAllConstraintsMet, replace and reset.
        third = Any()
    }

    /**
     * Kind 9 gets empty records with a blank name and a zero time; every other kind gets the same
     * immutable empty list in first and second, and third stays null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = EventRecord("", 0L, null)
                second = EventRecord("", 0L, null)
                third = ArrayList<Any?>()
            }
            else -> {
                first = Collections.EMPTY_LIST
                second = first
            }
        }
    }

    /**
     * Returns the serial executor built by the ExecutorService constructor.
     */
    override fun getSerialTaskExecutor(): SerialTaskExecutor {
        return first as SerialTaskExecutor
    }

    /**
     * Runs the remote call for kinds 11, 13, 12, 19 and 18, and any other kind falls through to
     * the discovery call at the end; each branch casts client and the slots to its own types and
     * reports back through source.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        // Kind 11: the configuration is in first, the key file provider in second and a string in
        // third, and completion is routed to source through TaskStatusCallback.
        if (kind == 11) {
            val enClient = client as ExposureNotificationClient
            val service = enClient.service as zzdr
            val request = zzef()
            request.i = first as ExposureConfiguration
            request.k = KeyFileProviderWrapper(second as DiagnosisKeyFileProvider)
            request.g = TaskStatusCallback(source)
            request.j = third as String
            service.Z(request)
            return
        }
        if (kind == 13) {
            val expFI = second as ExposureConfiguration
            val subFolder = third as String
            val nextToken = client as ExposureNotificationClient
            val task = source

            //打开File得到fd
            val files = first as List<File>
            // Capacity is the file count, and the list holds only the descriptors that opened
            // successfully.
            val pdf = ArrayList<ParcelFileDescriptor>(files.size)
            try {
                for (f in files) {
                    pdf.add(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY))
                }
                val zzdr = nextToken.service as zzdr
                val zzef = zzef()
                zzef.h = pdf
                zzef.i = expFI
                zzef.g = FileCloseCallback(pdf, task)
                zzef.j = subFolder
                zzdr.Z(zzef)
            } catch (e: FileNotFoundException) {
                // If the third of five files is missing, the first two opened descriptors are
                // closed here and any error from close is ignored.
                for (opened in pdf) {
                    runCatching { opened.close() }
                }
                // The task fails with status 39506, carrying the exception message.
                TaskUtil.setResultOrApiException(
                    Status(39506, e.message), task as TaskCompletionSource<Void>
                )
            }
            return
        }
        // Kind 12: copies the API's context attribution tag into the request before sending it
        // with the PendingIntent from third.
        if (kind == 12) {
            val pd = client as LocationClientImpl
            val api = first as LocationApiClient
            val v = LocationStatusCallback(source)
            val i = api.contextAttributionTag
            val request = second as zzba
            request.o = i
            val connection = pd.clientState.connection
            (connection.client as LocationServiceClient).checkConnected()
            val service = (connection.client as LocationServiceClient).service as zzam
            service.f(zzbc(1, request, null, third as PendingIntent, null, v))
            return
        }
        // Kind 19: first and second are strings and third is an optional listener holder, all
        // passed straight to the client's j call.
        if (kind == 19) {
            val nearbyClient = client as com.google.android.gms.internal.nearby.c
            val zq = NearbyResultListener(source)
            val endpointName = second as String
            val listener = third as ListenerHolder<*>?
            nearbyClient.j(
                zq,
                first as String,
                endpointName,
                listener
            )
            return
        }
        // Kind 18: the listener holder from third is wrapped and added to the client's f list
        // before the request is sent, and the same wrapper is set on the request.
        if (kind == 18) {
            val cScopedApi = client as com.google.android.gms.internal.nearby.c
            val zq = NearbyResultListener(source)
            val v19 = com.google.android.gms.internal.nearby.a_2(third as ListenerHolder<*>)
            cScopedApi.f.add(v19)
            val service1 = cScopedApi.service as NearbyConnectionsService
            val zzmk = zzmk()
            zzmk.f = NearbyStatusCallback(zq)
            zzmk.m = first as ByteArray
            zzmk.j = second as String
            zzmk.l = v19
            service1.requestConnection(zzmk)
            return
        }
        // Fallback for every other kind: first is a string, second an optional listener holder and
        // third the discovery options.
        val cScopedApi = client as com.google.android.gms.internal.nearby.c
        val zq = NearbyResultListener(source)
        val listener = second as ListenerHolder<*>?
        val options = third as DiscoveryOptions
        cScopedApi.c(
            zq,
            first as String,
            listener,
            options
        )
    }

    /**
     * Searches the sorted event times; a result equal to the array size means no event at or after
     * timeUs, so -1 is returned.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val arrTime = third as LongArray
        val acquire = PlaybackConstants.binarySearchCeil(arrTime, timeUs, false)
        return if (acquire < arrTime.size) { //获取的index在总数范围内
            acquire
        } else -1
    }

    /**
     * Kind 9 makes a deep copy, cloning first (which gives the copy its own second clone) and
     * every record in third; every other kind throws.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        if (kind == 9) {
            val new1 = TaggedDispatcher((first as EventRecord).clone())
            val records = third as ArrayList<*>
            val sz = records.size
            for (i in 0 until sz) {
                val expObj = records[i] as EventRecord
                (new1.third as ArrayList<Any?>).add(expObj.clone())
            }
            return new1
        } else {
            // this class is not meant to be copied in other roles
            throw CloneNotSupportedException()
        }
    }

    /**
     * Returns false as soon as a controller has a current value, that value is constrained and the
     * controller matches the id; controllers whose current value is null never block.
     */
    fun areAllConstraintsMet(workSpecId: String): Boolean {
        synchronized(third!!) {
            val arr1 = second as Array<WorkConstraintController>
            var blocking: WorkConstraintController? = null
            for (controller in arr1) {
                val value = controller.currentValue
                if (value != null && controller.isConstrained(value) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    blocking = controller
                    break
                }
            }
            if (blocking != null) {
                Logger2.get().debug(
                    WorkConstraintsTags.TAG,
                    "Work " + workSpecId + " constrained by " + blocking.javaClass.simpleName
                )
            }
            // True only when no controller blocked the id, and the blocking controller's class
            // name is logged otherwise.
            return blocking == null
        }
    }

    /**
     * Wraps the URL in a TaggedCallback of tag 14 that refers back to this instance.
     */
    fun createUrlCommand(url: String): TaggedCallback {
        return TaggedCallback(14, this, url)
    }

    /**
     * Scans every cue linearly, so the cost grows with the cue count rather than with the active
     * cues.
     */
    override fun getCues(timeUs: Long): List<Any> {
        val list = ArrayList<Any>()
        val lineUnsetCues = ArrayList<TimedCue>()
        var i = 0
        while (true) {
            val cueInfos = first as List<*>
            if (i >= cueInfos.size) {
                break
            }
            val index = i * 2
            val times = second as LongArray
            // The end time is exclusive: a cue spanning [0,5) is active at 4 but not at 5.
            if (times[index] <= timeUs && timeUs < times[index + 1]) {
                val info = cueInfos[i] as TimedCue
                val cue = info.cue
                // -Float.MAX_VALUE marks a cue without a line position
                if (cue.line == -Float.MAX_VALUE) {
                    lineUnsetCues.add(info)
                } else {
                    list.add(cue)
                }
            }
            i++
        }
        // The order produced by this comparator decides which unset cue gets which negative line.
        Collections.sort(lineUnsetCues, TaggedComparator(25))
        // cues without a line position get consecutive negative line numbers
        for (n in 0 until lineUnsetCues.size) {
            val builder = lineUnsetCues[n].cue.buildUpon()
            // The first unset cue gets line -1 and the second gets -2, with lineType 1.
            builder.line = (-1 - n).toFloat()
            builder.lineType = 1
            list.add(builder.build())
        }
        return list
    }

    /**
     * Returns the model stored under key when it is an instance of cls2; otherwise it creates one,
     * stores it and clears any model the key previously held.
     */
    fun getOrCreateViewModel(
        cls2: Class<BaseViewModel>,
        key: String
    ): BaseViewModel {
        val store = first as ModelStore
        val f = store.map
        val v1 = f.get(key)
        val factory = second as ViewModelProvider.Factory
        if (cls2.isInstance(v1)) {
            // A model that is reused is attached to the saved-state registry again, but only for a
            // SavedStateFactory that has a lifecycle.
            if (factory is SavedStateFactory) {
                val lifecycle = factory.lifecycle
                if (lifecycle != null) {
                    SavedStateAttacher.attachHandleIfNeeded(v1!!, factory.savedStateRegistry!!, lifecycle)
                }
            }
            return v1 as BaseViewModel
        } else {
            // The creation extras copy the defaults and add the key, so the defaults in third stay
            // unchanged.
            val ce = MutableExtras(third as ExtrasBase)
            ce.map[ExtrasKey.VIEW_MODEL_KEY] = key
            var created: BaseViewModel
            try {
                created = factory.create(cls2, ce)
            } catch (ignore: AbstractMethodError) {
                created = factory.create(cls2)
            }
            val v9 = f.put(key, created)
            // A replaced model, such as one of a different class under the same key, is cleared.
            if (v9 != null) {
                v9.clear()
            }
            return created
        }
    }

    /**
     * WebView start-up role: third is the boundary object providing the timings, first the
     * UI-thread locations and second the non-UI-thread locations.
     */
    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return (third as WebViewStartUpResultBoundaryInterface).maxTimePerTaskInUiThreadMillis
    }

    override fun getNonUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? {
        return second as ArrayList<BlockingStartUpLocation>?
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (third as WebViewStartUpResultBoundaryInterface).totalTimeInUiThreadMillis
    }

    override fun getUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? {
        return first as ArrayList<BlockingStartUpLocation>?
    }

    /**
     * Reads from the sorted times, and an index outside 0 until size fails the argument check.
     */
    override fun getEventTime(idx: Int): Long {
        Checks.checkArgument(idx >= 0)
        val times = third as LongArray
        Checks.checkArgument(idx < times.size)
        return times[idx]
    }

    override fun getEventTimeCount(): Int {
        return (third as LongArray).size
    }

    /**
     * Kind 10 removes the entry for the method name under the pending-requests lock and cancels
     * the scheduled future without interrupting it; every other kind is treated as a games
     * authentication result.
     */
    override fun onComplete(task: Task<Any?>) {
        if (kind == 10) {
            val registry = first as PendingRequestRegistry
            val method = second as String
            val executor = third as ScheduledFuture<*>
            synchronized(registry.pendingRequests) {
                registry.pendingRequests.remove(method)
            }
            executor.cancel(false)
            return
        }
        val manager = first as GamesApiManager
        val successful = task.isSuccessful
        val source = second as TaskCompletionSource<Boolean>
        val request = third as zzq
        val signInOptions: zzx? = request.g
        // There are three failure paths: a failed task, an unsuccessful status and a missing
        // token. Only the unsuccessful status passes a resolution and true as the fourth argument,
        // and each path passes whether request.g is set.
        if (!successful) {
            val exception = task.exception
            NullChecks.checkNotNull(exception)
            val tag = GamesLog.formatTag("GamesApiManager")
            if (Log.isLoggable(GamesLog.shared.tag, Log.DEBUG)) {
                Log.d(tag, "Authentication task failed", exception)
            }
            manager.failAuthentication(source, request.f, null, false, signInOptions != null)
        } else {
            val result = task.result as AuthenticationResult
            if (!result.status.isSuccess) {
                GamesLog.info("GamesApiManager", "Failed to authenticate: " + result.toString())
                val resolution = result.status.resolution
                manager.failAuthentication(source, request.f, resolution, true, signInOptions != null)
            } else {
                val token = result.gameRunToken
                if (token == null) {
                    GamesLog.warning("GamesApiManager", "Unexpected state: game run token absent")
                    manager.failAuthentication(source, request.f, null, false, signInOptions != null)
                } else {
                    GamesLog.info("GamesApiManager", "Successfully authenticated")
                    // The success path must run on the main thread, where it builds the client,
                    // stores it, marks the state AUTHENTICATED and resolves source with true.
                    ThreadChecks.checkMainThread("Must be called on the main thread.")
                    val optionsBuilder: zzh = zzi.zza()
                    optionsBuilder.zza(2101523)
                    optionsBuilder.zzb(token)
                    val internalBuilder = com.google.android.gms.games.internal.zzi.zzd()
                    internalBuilder.zza(true)
                    internalBuilder.zzb(true)
                    internalBuilder.zzc(true)
                    optionsBuilder.zzc(internalBuilder.zzd())
                    val gamesOptions: zzi = optionsBuilder.zzd()
                    val api: Api<*> = GamesClientApi.API
                    val settings = GoogleApi.Settings.DEFAULT_SETTINGS
                    val client = GamesClientApi(manager.context, api, gamesOptions, settings)
                    manager.authenticatedClient.set(client)
                    manager.authState.set(AuthState.AUTHENTICATED)
                    source.trySetResult(true)
                    // run the calls that waited for authentication
                    val iterator = manager.pendingCalls.iterator()
                    while (iterator.hasNext()) {
                        val pending = iterator.next() as PendingGamesCall
                        // Each queued call runs against the new client and is removed through the
                        // iterator, which leaves the queue empty once the loop ends.
                        pending.call.execute(client).addOnCompleteListener(ImmediateExecutor.INSTANCE, TaggedCompleteListener(pending, 28))
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Works in three passes under the lock: it detaches every callback, then replaces the specs,
     * then reattaches this, so this is attached again only after every controller holds the new
     * specs.
     */
    fun replace(workSpecs: Iterable<*>) {
        synchronized(third!!) {
            for (controller in second as Array<WorkConstraintController>) {
                if (controller.callback != null) {
                    controller.callback = null
                    controller.updateCallback(null, controller.currentValue)
                }
            }
            for (controller in second as Array<WorkConstraintController>) {
                controller.replace(workSpecs)
            }
            for (controller in second as Array<WorkConstraintController>) {
                if (controller.callback !== this) {
                    controller.callback = this
                    controller.updateCallback(this, controller.currentValue)
                }
            }
        }
    }

    fun reset() {
        synchronized(third!!) {
            for (controller in second as Array<WorkConstraintController>) {
                val specs = controller.matchingWorkSpecs
                // Only controllers that had matching specs are cleared and removed from their
                // tracker's listeners.
                if (!specs.isEmpty()) {
                    specs.clear()
                    controller.tracker.removeListener(controller)
                }
            }
        }
    }

    /**
     * Adds the primary action first, then the secondary one, each with a TaggedCallback tagged 15
     * or 16 on this; with neither action, the item list is empty.
     */
    fun createActionSection(contentSection: ContentSection): SectionItem {
        val content = contentSection.content as SectionContent
        val list = ArrayList<Any>()
        val primaryAction = content.primaryAction
        if (primaryAction != null) {
            val callback = TaggedCallback(15, this, primaryAction)
            list.add(ActionItem(primaryAction.label, callback))
        }
        val secondaryAction = content.secondaryAction
        if (secondaryAction != null) {
            val callback = TaggedCallback(16, this, secondaryAction)
            list.add(ActionItem(secondaryAction.label, callback))
        }
        val text = content.text
        val title = contentSection.title
        return SectionItem(title, text, null, list, null, 20)
    }

    @Synchronized
    fun logTelemetry(statusCode: Int, latencyMillis: Int, startTimeMillis: Long, endTimeMillis: Long) {
        // For example, with a failure recorded at 1,000,000 ms, a call at 2,000,000 is skipped
        // because 1,000,000 is not above 1,800,000, while a call at 2,900,000 is logged.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastFailure = third as AtomicLong
        // log unless a failure happened within the last 30 minutes
        if (lastFailure.get() == -1L || elapsedRealtime - lastFailure.get() > 1800000L) {
            (second as TelemetryClient)
                .log(
                    TelemetryData(
                        0,
                        Arrays.asList(MethodInvocation(36301, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, latencyMillis))
                    )
                )
                .addOnFailureListener(TelemetryFailureListener(this, elapsedRealtime))
        }
    }

    /**
     * Kind 15 prints name{v1, v2}: null values print as null, and an int array 1,2 prints as [1,
     * 2] because deepToString of the wrapping array gives [[1, 2]] and the outer brackets are
     * stripped.
     */
    override fun toString(): String {
        if (kind == 15) {
            val builder = StringBuilder(32)
            builder.append(first as String?)
            builder.append('{')
            var node = (second as ValueNode).next as ValueNode?
            var separator = ""
            while (node != null) {
                val value = node.value
                builder.append(separator)
                if (value != null && value.javaClass.isArray) {
                    val text = Arrays.deepToString(arrayOf(value))
                    builder.append(text, 1, text.length - 1)
                } else {
                    builder.append(value)
                }
                node = node.next as ValueNode?
                separator = ", "
            }
            return builder.append('}').toString()
        }
        return super.toString()
    }

    companion object {
        @JvmField
        var primaryInstance: TaggedDispatcher? = null

        @JvmField
        var secondaryInstance: TaggedDispatcher? = null

        /**
         * Null entries are dropped, and a null is returned when none remain;
         * createSecondarySection and createExtraSection follow the same rule with their own
         * entries and labels.
         */
        @JvmStatic
        fun createPrimarySection(details: ContentDetails, holder: ValueHolder): SectionItem? {
            val list = (details.primaryEntries as Iterable<*>).filterNotNull()
            if (!list.isEmpty()) {
                val header = (holder.second as SectionLabels).primaryHeader as HeaderText
                return SectionItem(header.title, header.subtitle, null, null, list, 44)
            }
            return null
        }

        @JvmStatic
        fun createSecondarySection(details: ContentDetails, holder: ValueHolder): SectionItem? {
            val list = (details.secondaryEntries as Iterable<*>).filterNotNull()
            if (!list.isEmpty()) {
                val header = (holder.second as SectionLabels).secondaryHeader as HeaderText
                return SectionItem(header.title, header.subtitle, null, null, list, 44)
            }
            return null
        }

        @JvmStatic
        fun createExtraSection(details: ContentDetails, holder: ValueHolder): SectionItem? {
            val list = (details.extraEntries as Iterable<*>).filterNotNull()
            if (!list.isEmpty()) {
                return SectionItem((holder.second as SectionLabels).extraTitle as String, null, null, null, list, 46)
            }
            return null
        }

        /**
         * Returns null when the link group or its links are missing or empty; links a, b and c
         * become items c, b and a, and the footer text comes from holder.first.
         */
        @JvmStatic
        fun createLinkSection(details: ContentDetails, holder: ValueHolder): LinkSection? {
            val links = details.linkGroup?.links
            if (links != null && !links.isEmpty()) {
                val header = (holder.second as SectionLabels).linksHeader as HeaderText
                // links are listed in reverse order
                val items = links.asReversed().map { entry -> LinkItem(entry.title, entry.value, entry.enabled) }
                val footer = holder.first as FooterText
                val title = header.title
                val text = footer.text as String
                val actionLabel = footer.actionLabel as String
                return LinkSection(title, items, text, actionLabel)
            }
            return null
        }

        /**
         * Joins the non-blank name and address with a newline; a blank name and address "X" give
         * just "X", and null is returned when both are blank or the contact is missing.
         */
        @JvmStatic
        fun createContactSection(details: ContentDetails, holder: ValueHolder): SectionItem? {
            val builder = StringBuilder()
            val contact = details.contact
            val name = contact?.name
            if (name != null && !name.isBlank()) {
                builder.append(name)
            }
            val address = contact?.address
            if (address != null && !address.isBlank()) {
                if (builder.length > 0) {
                    builder.append("\n")
                }
                builder.append(address)
            }
            val text = builder.toString()
            if (!text.isBlank()) {
                return SectionItem((holder.second as SectionLabels).contactTitle as String, text, null, null, null, 60)
            }
            return null
        }

        /**
         * Returns null when the description is blank.
         */
        @JvmStatic
        fun createDescriptionSection(details: ContentDetails, holder: ValueHolder): SectionItem? {
            if (!details.description.isBlank()) {
                return SectionItem((holder.second as SectionLabels).descriptionTitle as String, details.description, null, null, null, 60)
            }
            return null
        }
    }
}
