/*
 * Bundles many unrelated jobs behind one object: an integer type tag plus four untyped slots,
 * primary, secondary, tertiary and quaternary, whose meaning is fixed by the constructor that
 * filled them. Each constructor stores one layout, such as an event logger with a request map, a
 * bounded message queue, a notification builder, an emoji codepoint index, an animation with
 * cached output vectors, or crypto parameter slots that setters fill in later. Methods and
 * interface overrides cast the slots straight to the types their matching constructor stored, so
 * each method is only meaningful on an instance built by that constructor. Several layouts keep
 * mutable state between calls, such as the pending request map, the message queue, the cached
 * animation vectors and the action mode and menu wrappers.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ActionMode.Callback
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.core.app.NotificationBuilderWithBuilderAccessor
import androidx.core.graphics.drawable.IconCompat
import androidx.core.internal.view.SupportMenuItem
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkProgressDao
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.facebook.appevents.InternalAppEventsLogger
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.games.internal.zzah
import com.google.android.gms.games.snapshot.SnapshotContents
import com.google.android.gms.games.snapshot.SnapshotMetadataChange
import com.google.android.gms.internal.consent_sdk.zzd
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.nearby.zzmk
import com.google.android.gms.nearby.connection.ConnectionOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.sessions.SessionLifecycleServiceBinder
import com.google.firebase.sessions.dagger.internal.Factory
import com.helpshift.log.HSLogger
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.ui.components.cookie.UCCookiesViewModel
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.Lazy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements many interfaces at once; each override reads only the slots of the one layout that
 * serves that interface. accept is the only member that branches on type: 26 selects the snapshot
 * request, 27 the endpoint-info connection request, and any other value the named connection
 * request.
 */
class ThreaderHolder : Factory<Any>,
    NotificationBuilderWithBuilderAccessor,
    Callback,
    PlatformTextInputService,
    UCCookiesViewModel,
    VectorizedFiniteAnimationSpec<AnimVector>,
    WorkProgressDao,
    com.digitalturbine.ignite.authenticator.listeners.internal.b,
    zzd,
    RemoteCall<Any, Any?> {

    /**
     * Set by every constructor and never changed afterwards; among the methods, only accept reads
     * it.
     */
    @JvmField
    val type: Int
    /**
     * The four slots are public and mutable, so code outside can replace them; every method
     * assumes the slot still holds what its constructor put there, and a wrong type there makes
     * the cast in that method fail.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * Leaves all four slots null so the crypto setters can fill them one by one; the build methods
     * then refuse to run until every slot they need holds a value.
     */
    constructor(
        type: Int,
        flag: Boolean
    ) {
        this.type = type
    }

    /**
     * Stores the four values in argument order, which is the layout that createTelemetryClient
     * expects: component handle first, then two strings, then the event queue.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        type: Int
    ) {
        this.type = type
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    /**
     * Swaps the order so the two strings land in secondary and tertiary; accept for type 26 reads
     * them there as the two string arguments of zzT, with primary as the metadata change and
     * quaternary as the contents.
     */
    constructor(
        firstText: String?,
        secondText: String?,
        first: Any?,
        second: Any?,
        type: Int
    ) {
        this.type = type
        secondary = firstText
        tertiary = secondText
        primary = first
        quaternary = second
    }

    /**
     * Type 28 layout read by the default branch of accept: the name goes to zzmk.i, the endpoint
     * id to zzmk.j, the listener holder is wrapped and registered, and the options go to zzmk.n.
     */
    constructor(
        client: NearbyConnectionsClient?,
        name: String?,
        endpointId: String?,
        listenerHolder: ListenerHolder<*>?,
        options: ConnectionOptions?
    ) {
        type = 28
        secondary = name
        tertiary = endpointId
        primary = listenerHolder
        quaternary = options
    }

    /**
     * Type 27 layout: unlike the named variant, the raw endpoint info bytes sit in primary and the
     * listener holder in tertiary, matching the type 27 branch of accept.
     */
    constructor(
        client: NearbyConnectionsClient?,
        endpointInfo: ByteArray?,
        endpointId: String?,
        listenerHolder: ListenerHolder<*>?,
        options: ConnectionOptions?
    ) {
        type = 27
        primary = endpointInfo
        secondary = endpointId
        tertiary = listenerHolder
        quaternary = options
    }

    /**
     * Type 1 layout used by the Adjust consent methods: tertiary holds the mediation whose logger
     * reports failures, and secondary holds the partner id that applyConsentForPartner tests first
     * to route to measurement consent.
     */
    constructor(logger: UsercentricsLogger?, mediation: AdjustMediation) {
        type = 1
        primary = logger
        tertiary = mediation
        // The two integer keys point at bound references to the mediation's signal functions, so
        // the functions are looked up by id without calling them here.
        quaternary = mapOf(
            Pair(755, mediation::signalGooglePartnerFlags),
            Pair(793, mediation::signalAmazonPartnerFlags)
        )
        secondary = "Jy6PlrM3"
    }

    /**
     * Type 9 layout: secondary is the runner that postRunnable and dispatchRunnable post to, and
     * quaternary is a private lock object that runAndWait synchronizes on.
     */
    constructor(
        primaryRunner: ResponseHolder?,
        secondaryRunner: ResponseHolder?,
        component: ComponentHandle?
    ) {
        type = 9
        quaternary = Any()
        primary = primaryRunner
        secondary = secondaryRunner
        tertiary = component
    }

    /**
     * Type 20 layout; both derived values are lazy, so nothing is computed until first access.
     */
    constructor(
        storageInformation: StorageInformation,
        scope: StorageScope?
    ) {
        this.type = 20
        this.primary = storageInformation
        this.secondary = scope
        this.tertiary = lazy(StaticLambdas.STORAGE_DEFAULT)
        // Passes this holder to the lambda while the constructor is still running; because the
        // value is lazy, the lambda only runs on first access, after all four slots are set.
        this.quaternary = lazy(HolderLambda(this, 15))
    }

    constructor(
        workDatabase: WorkDatabase_Impl
    ) {
        // Type 22 layout backing the WorkProgressDao overrides: secondary inserts records for c,
        // tertiary supplies the statement run by a, and quaternary the statement run by f.
        type = 22
        this.primary = workDatabase
        this.secondary = MapUtils(workDatabase, 4)
        this.tertiary = SharedStateHolder(workDatabase, 2)
        this.quaternary = SharedStateHolder(workDatabase, 3)
    }

    /**
     * Chooses one of three layouts from the subtype, which also becomes the type tag.
     */
    constructor(subtype: Int) {
        this.type = subtype
        when (subtype) {
            // Subtype 19 stores two separate message data objects with a sparse array and a
            // dispatching lambda between them.
            19 -> {
                this.primary = MessageData(0)
                this.secondary = SparseArray<Any>()
                this.tertiary = DispatchingLambda2()
                this.quaternary = MessageData(0)
            }
            // Subtype 25 builds the layout applyFunctionCalls needs: a locator in primary, a root
            // scope in tertiary, a child of that root in secondary and a module registry in
            // quaternary.
            25 -> {
                val locator = ServiceLocatorHelper(23)
                this.primary = locator

                val rootScope = SharedStateHolder2(null as SharedStateHolder2?, locator)
                this.tertiary = rootScope
                this.secondary = rootScope.createChild()

                val registry = ModuleRegistry(3)
                this.quaternary = registry
                // The require function is defined on the root scope and holds the same registry
                // that quaternary keeps, so modules added to the registry later are reached
                // through it.
                rootScope.define("require", RequireFunction(registry))

                val platformModule = PlatformModule()
                registry.modules.put("internal.platform", platformModule)
                rootScope.define("runtime.counter", NumberValue(0.0))
            }
            else -> {
                // Default layout used by visitDependency: secondary is the map from a value to its
                // list of dependencies.
                this.primary = CallbackDispatcher(10)
                this.secondary = ReaderUtils2(0)
                this.tertiary = ArrayList<Any>()
                this.quaternary = HashSet<Any>()
            }
        }
    }

    /**
     * Type 15 layout for the session lifecycle queue: primary is the dispatcher context for
     * flushWithMessage, tertiary the message queue and quaternary a handler built around this
     * holder.
     */
    constructor(backgroundDispatcher: CoroutineContext) {
        type = 15
        this.primary = backgroundDispatcher
        // Capacity 20 bounds the queue; enqueueMessage uses a non-blocking offer, so the
        // twenty-first pending message is dropped instead of blocking the caller.
        this.tertiary = LinkedBlockingDeque<Message>(20)
        this.quaternary = MessageHandler(this, 0)
    }

    constructor(context: Context?) {
        // Type 0 layout used by the cloud games logging methods; secondary and tertiary start
        // null, so createBaseBundle adds no app_id or session_id until they are assigned.
        type = 0
        secondary = null
        tertiary = null
        primary = InternalAppEventsLogger(context)
        // Maps request id to function type between logSentRequest and takeRequestBundle; a
        // concurrent map because the two calls may run on different threads.
        quaternary = ConcurrentHashMap<String?, String?>()
    }

    constructor(
        firebaseApp: FirebaseApp?,
        installationsApi: FirebaseInstallationsApi?,
        configSource: ConfigSource?,
        configCache: ConfigCache?,
        context: Context?,
        name: String?,
        configMetadata: ConfigMetadata?,
        scheduledExecutor: ScheduledExecutorService?
    ) {
        type = 4
        // The same set instance is handed to the update client below and kept in primary, so
        // additions made by either side are visible to both.
        val localHashSet: MutableSet<Any?> = LinkedHashSet<Any?>()
        this.primary = localHashSet

        this.secondary = ConfigUpdateClient(firebaseApp, installationsApi, configSource, configCache, context, name, localHashSet, configMetadata, scheduledExecutor)

        this.tertiary = installationsApi
        this.quaternary = scheduledExecutor
    }

    constructor(spec: NotificationSpec) {
        // Type 12 layout: primary is the context, secondary the platform notification builder,
        // tertiary the spec and quaternary an extras bundle that gathers copies of the spec extras
        // and car extensions.
        type = 12
        ArrayList<Any?>()
        quaternary = Bundle()
        tertiary = spec
        val context = spec.context
        primary = context
        // From API 26 the builder is created with the spec's channel id; older versions have no
        // channels and use the plain context constructor.
        if (Build.VERSION.SDK_INT >= 26) {
            secondary = NotificationApi26.createBuilder(context, spec.channelId)
        } else {
            val builderContext = spec.context
            secondary = Notification.Builder(builderContext)
        }
        // Each boolean setter is fed one bit of the source notification's flags, for example bit
        // 0x10 decides setAutoCancel and bit 0x80 the full-screen flag passed with a null intent.
        val notification = spec.notification
        (secondary as Notification.Builder).setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
            .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(spec.contentTitle).setContentText(spec.contentText)
            .setContentInfo(null).setContentIntent(spec.contentIntent).setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setNumber(spec.number)
            .setProgress(0, 0, false)
        val notificationBuilder = secondary as Notification.Builder
        val largeIcon = spec.largeIcon
        // The large icon is converted only when present; a null icon is passed through as null.
        NotificationApi23.setLargeIcon(notificationBuilder, if (largeIcon == null) null else IconConverter.toIcon(largeIcon, context))
        (secondary as Notification.Builder).setSubText(null).setUsesChronometer(false).setPriority(spec.priority)
        val actions = spec.actions
        val actionCount = actions.size
        var index = 0
        // Copies each visible action onto the builder, using an index loop over the spec's list.
        while (index < actionCount) {
            val item = actions[index]
            index++
            val action = item as ActionSpec
            // An action with no icon but a nonzero resource id gets an icon built from that id,
            // and it is stored back on the action so later passes reuse it.
            if (action.icon == null) {
                val iconRes = action.iconRes
                if (iconRes != 0) {
                    action.icon = IconCompat.b(iconRes)
                }
            }
            val icon = action.icon
            val actionBuilder = NotificationApi23.createActionBuilder(
                if (icon != null) IconConverter.toIcon(icon, null) else null,
                action.title,
                action.actionIntent
            )
            val actionExtras = action.extras
            // Copies the action's extras instead of writing into them, so the keys added below
            // never change the caller's bundle.
            val bundle: Bundle = if (actionExtras != null) {
                Bundle(actionExtras)
            } else {
                Bundle()
            }
            val allowGeneratedReplies = action.allowGeneratedReplies
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            val sdkInt = Build.VERSION.SDK_INT
            NotificationApi24.setAllowGeneratedReplies(actionBuilder, allowGeneratedReplies)
            bundle.putInt("android.support.action.semanticAction", 0)
            // Each setter is gated on the API level that introduced it; the support keys in the
            // bundle are written on every version, so the values also travel as extras.
            if (sdkInt >= 28) {
                NotificationApi28.setSemanticAction(actionBuilder, 0)
            }
            if (sdkInt >= 29) {
                NotificationApi29.setContextual(actionBuilder, false)
            }
            if (sdkInt >= 31) {
                NotificationApi31.setAuthenticationRequired(actionBuilder, false)
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            NotificationApi20.addExtras(actionBuilder, bundle)
            NotificationApi20.addAction(secondary as Notification.Builder, NotificationApi20.build(actionBuilder))
        }
        val specExtras = spec.extras
        // Only the helper bundle in quaternary receives the spec extras here; the builder itself
        // gets spec.extras later through setExtras.
        if (specExtras != null) {
            (quaternary as Bundle).putAll(specExtras)
        }
        val sdkInt = Build.VERSION.SDK_INT
        (secondary as Notification.Builder).setShowWhen(spec.showWhen)
        NotificationApi20.setLocalOnly(secondary as Notification.Builder, spec.localOnly)
        NotificationApi20.setGroup(secondary as Notification.Builder, null)
        NotificationApi20.setSortKey(secondary as Notification.Builder, null)
        NotificationApi20.setGroupSummary(secondary as Notification.Builder, false)
        NotificationApi21.setCategory(secondary as Notification.Builder, null)
        NotificationApi21.setColor(secondary as Notification.Builder, spec.color)
        NotificationApi21.setVisibility(secondary as Notification.Builder, spec.visibility)
        NotificationApi21.setPublicVersion(secondary as Notification.Builder, null)
        NotificationApi21.setSound(secondary as Notification.Builder, notification.sound, notification.audioAttributes)
        var people: ArrayList<*>? = spec.people
        val persons = spec.persons
        // Below API 28 the person list is folded into the legacy people strings; from API 28 the
        // people list is used as given.
        if (sdkInt < 28) {
            var list: ArrayList<Any?>?
            if (persons == null) {
                list = null
            } else {
                val personCount = persons.size
                list = ArrayList(personCount)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    iterator.next()!!.javaClass
                    throw ClassCastException()
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    // Merges into a set sized for both lists so duplicates collapse: with list [a,
                    // b] and people [b, c] the result holds a, b and c once each, with the list's
                    // entries added first.
                    val listSize = list.size
                    val capacity = people.size + listSize
                    val merged = CompactArraySet(capacity)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList<Any?>(merged)
                }
            }
        }
        // Every entry of people is cast to String and added to the builder; an empty or null list
        // adds nothing.
        if (people != null && !people.isEmpty()) {
            val peopleCount = people.size
            var personIndex = 0
            while (personIndex < peopleCount) {
                val item = people[personIndex]
                personIndex++
                val person = item as String
                NotificationApi21.addPerson(secondary as Notification.Builder, person)
            }
        }
        val invisibleActions = spec.invisibleActions
        // Invisible actions are not added to the builder; they are serialized into the car
        // extensions bundle under invisible_actions.
        if (invisibleActions.size > 0) {
            if (spec.extras == null) {
                spec.extras = Bundle()
            }
            // Reuses an existing car extensions bundle from the spec extras when one is there,
            // otherwise starts a new one.
            var carExtensions = spec.extras.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before invisible_actions is written, so the spec extras and
            // quaternary each end up with their own bundle that receives the same actions bundle.
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            var actionIndex = 0
            while (actionIndex < invisibleActions.size) {
                // Keys are decimal indexes, so three invisible actions are stored under 0, 1 and
                // 2.
                val key = Integer.toString(actionIndex)
                val action = invisibleActions[actionIndex] as ActionSpec
                val actionBundle = Bundle()
                if (action.icon == null) {
                    val iconRes = action.iconRes
                    if (iconRes != 0) {
                        action.icon = IconCompat.b(iconRes)
                    }
                }
                val icon = action.icon
                // A missing icon is written as 0 rather than being left out, so every action
                // bundle carries an icon key.
                actionBundle.putInt("icon", if (icon != null) icon.c() else 0)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val actionExtras = action.extras
                val extrasCopy: Bundle = if (actionExtras != null) {
                    Bundle(actionExtras)
                } else {
                    Bundle()
                }
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies)
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(key, actionBundle)
                actionIndex++
            }
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
            if (spec.extras == null) {
                spec.extras = Bundle()
            }
            spec.extras.putBundle("android.car.EXTENSIONS", carExtensions)
            (quaternary as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        val sdkVersion = Build.VERSION.SDK_INT
        (secondary as Notification.Builder).setExtras(spec.extras)
        NotificationApi24.setRemoteInputHistory(secondary as Notification.Builder, null)
        if (sdkVersion >= 26) {
            NotificationApi26.setBadgeIconType(secondary as Notification.Builder, 0)
            NotificationApi26.setSettingsText(secondary as Notification.Builder, null)
            NotificationApi26.setShortcutId(secondary as Notification.Builder, null)
            NotificationApi26.setTimeoutAfter(secondary as Notification.Builder, 0L)
            NotificationApi26.setGroupAlertBehavior(secondary as Notification.Builder, 0)
            // With a non-empty channel id on API 26 and later, sound, defaults, lights and
            // vibration are cleared from the builder because the channel supplies them.
            if (!TextUtils.isEmpty(spec.channelId)) {
                (secondary as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
            }
        }
        if (sdkVersion >= 28) {
            val iterator = persons.iterator()
            if (iterator.hasNext()) {
                iterator.next()!!.javaClass
                throw ClassCastException()
            }
        }
        // Contextual system actions and bubble metadata exist only from API 29.
        if (sdkVersion >= 29) {
            NotificationApi29.setAllowSystemGeneratedContextualActions(secondary as Notification.Builder, spec.allowSystemActions)
            NotificationApi29.setBubbleMetadata(secondary as Notification.Builder, null)
        }
    }

    constructor(typeface: Typeface?, metadataList: MetadataList) {
        // Type 11 layout: primary is the flatbuffer metadata list, secondary a char array of
        // codepoints, tertiary the lookup tree and quaternary the typeface.
        type = 11
        this.quaternary = typeface
        this.primary = metadataList
        this.tertiary = MetadataNode(1024)
        // Reads the length of the metadata vector from the flatbuffer table.
        val listOffset = metadataList.fieldOffset(6)
        val count: Int
        if (listOffset != 0) {
            // A flatbuffer vector field holds a relative offset; adding its own position gives the
            // vector start, whose first int is the element count. For example, a field at position
            // 100 holding 40 points to a vector at 140.
            val position = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(position) + position
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Two chars are reserved per entry because a codepoint needs one UTF-16 char inside the
        // basic plane and two (a surrogate pair) above it.
        this.secondary = CharArray(count * 2)
        // Reads the same vector length again; nothing has changed the buffer in between, so it
        // equals count.
        val itemsOffset = metadataList.fieldOffset(6)
        val itemCount: Int
        if (itemsOffset != 0) {
            val position = itemsOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(position) + position
            itemCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val metadata = EmojiMetadataEntry(this, index)
            val item = metadata.item()
            val codepointOffset = item.fieldOffset(4)
            val codepoint = if (codepointOffset != 0) (item.buffer as ByteBuffer).getInt(codepointOffset + item.position) else 0
            // Entry 3 writes at index 6; a codepoint above U+FFFF fills 6 and 7, a smaller one
            // only 6, leaving 7 unused.
            val charIndex = index * 2
            Character.toChars(codepoint, secondary as CharArray, charIndex)
            val lengthItem = metadata.item()
            // Field 16 is a vector whose length must be at least 1; a zero or missing length makes
            // checkArgument reject the metadata.
            val codepointsOffset = lengthItem.fieldOffset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val position = codepointsOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(position) + position
                codepointsLength = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            Checks.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val endItem = metadata.item()
            val endOffset = endItem.fieldOffset(16)
            val endLength: Int
            if (endOffset != 0) {
                val position = endOffset + endItem.position
                val vectorStart = (endItem.buffer as ByteBuffer).getInt(position) + position
                endLength = (endItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                endLength = 0
            }
            // Inserts the entry into the tree with 0 as start and the last index of the field 16
            // vector as end; a length of 3 gives end 2.
            val end = endLength - 1
            (tertiary as MetadataNode).put(metadata, 0, end)
        }
    }

    constructor(view: AndroidComposeView) {
        // Type 18 layout for the Compose view's keyboard control: the view in primary, an input
        // method holder in secondary and the command channel in quaternary that
        // observeKeyboardRequests reads.
        type = 18

        val context: Context = view.context
        val imeHolder = InputMethodManagerHolder(0)
        // The input method manager is fetched lazily in NONE mode, meaning without
        // synchronization, on the first call that needs it.
        imeHolder.lazyManager = lazy(LazyThreadSafetyMode.NONE, InputMethodManagerLambda(context, 0))

        this.primary = view
        this.secondary = imeHolder
        val selection = TextRanges.ZERO
        val text = AnnotatedText("", null, 6)
        TextFieldState(text, selection)
        // Gets this holder so the lazy value can be built from it once the constructor has
        // finished.
        this.tertiary = lazy(LazyThreadSafetyMode.NONE, HolderLambda(this, 12))
        // A channel with Int.MAX_VALUE capacity, so sending a keyboard command does not wait for
        // the observer.
        this.quaternary = ChannelFactory.create(Int.MAX_VALUE, 6, null)
    }

    constructor(context: Context?, callback: ActionMode.Callback?) {
        // Type 16 layout bridging the support action mode to the platform callback: primary is the
        // callback, secondary the context used for every wrapper, tertiary the list of mode
        // wrappers and quaternary the menu wrapper cache.
        type = 16
        this.secondary = context
        this.primary = callback
        this.tertiary = ArrayList<Any>()
        this.quaternary = ReaderUtils2(0)
    }

    constructor(
        cookiePolicyTitle: String,
        dataProcessingAgreementTitle: String,
        optOutTitle: String,
        privacyPolicyTitle: String
    ) {
        // Type 13 layout; note the order differs from the parameters, so the opt-out title sits in
        // primary and the cookie policy title in secondary.
        type = 13

        this.secondary = cookiePolicyTitle
        tertiary = dataProcessingAgreementTitle
        primary = optOutTitle
        quaternary = privacyPolicyTitle
    }

    constructor(anims: Animations?) {
        // Type 21 layout for the vectorized animation methods; only primary is set here, and the
        // output vectors in secondary, tertiary and quaternary are created on first use.
        this.type = 21
        this.primary = anims
    }

    constructor(anim: FloatAnimationSpec) {
        type = 21
        // Wraps a single float spec so that every dimension returns the same spec through the
        // Animations interface.
        this.primary = AnimationsAdapter(anim, 13)
    }

    /**
     * Builds the bundle for a response event and consumes the pending entry stored by
     * logSentRequest: the first call for id r1 adds function_type and removes it, and a second
     * call for r1 only carries request_id.
     */
    fun takeRequestBundle(requestId: String?): Bundle {
        val bundle = createBaseBundle()
        if (requestId != null) {
            @Suppress("UNCHECKED_CAST")
            val requestMap = quaternary as ConcurrentHashMap<String?, String?>
            // getOrDefault with a null default yields null for an unknown id, so the bundle then
            // gets no function_type and the map is left unchanged.
            val functionType = requestMap.getOrDefault(requestId, null)
            bundle.putString("request_id", requestId)
            if (functionType != null) {
                bundle.putString("function_type", functionType)
                requestMap.remove(requestId)
            }
        }
        return bundle
    }

    /**
     * Logs the prepared request with its JSON payload; unlike logSentRequest it records nothing in
     * the pending map.
     */
    fun logPreparingRequest(functionType: String?, requestId: String?, params: JSONObject) {
        val bundle = createBaseBundle()
        bundle.putString("request_id", requestId)
        bundle.putString("function_type", functionType)
        bundle.putString("payload", params.toString())
        (primary as InternalAppEventsLogger).logEventImplicitly(
            "cloud_games_preparing_request",
            bundle
        )
    }

    /**
     * Logs the sent request and remembers its function type so takeRequestBundle can attach it to
     * the matching response.
     */
    fun logSentRequest(functionType: String?, requestId: String?, params: JSONObject) {
        val bundle = createBaseBundle()
        bundle.putString("request_id", requestId)
        bundle.putString("function_type", functionType)
        // Both values are needed because a concurrent hash map rejects null keys and null values;
        // a request without either is logged but never remembered.
        @Suppress("UNCHECKED_CAST")
        if (requestId != null && functionType != null) {
            (quaternary as ConcurrentHashMap<String?, String?>).put(requestId, functionType)
        }
        bundle.putString("payload", params.toString())
        (primary as InternalAppEventsLogger).logEventImplicitly(
            "cloud_games_sent_request",
            bundle
        )
    }

    /** Enqueue a message for later processing. */
    fun enqueueMessage(message: Message) {
        // Non-blocking: offer returns false once 20 messages are waiting, and the message is then
        // only logged as dropped.
        @Suppress("UNCHECKED_CAST")
        val queue = tertiary as LinkedBlockingDeque<Message>
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size)
            return
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
    }

    /**
     * Wraps the runnable in a task that also gets this holder before posting it to the secondary
     * runner; dispatchRunnable posts the runnable as it is.
     */
    fun postRunnable(runnable: Runnable?) {
        val task = DispatchTask(this, false, runnable, 24)
        (secondary as ResponseHolder).post(task)
    }

    fun dispatchRunnable(runnable: Runnable?) {
        val callbackDispatcher = secondary as ResponseHolder
        callbackDispatcher.post(runnable)
    }

    /**
     * Posts the runnable and blocks the calling thread until the wrapper reports done, turning an
     * asynchronous post into a synchronous call.
     */
    fun runAndWait(runnable: Runnable?) {
        val notifyingRunnable = MeasurementTask(runnable)
        // Holding the quaternary lock keeps a second runAndWait on this holder from starting
        // before the first finishes.
        synchronized(quaternary!!) {
            dispatchRunnable(notifyingRunnable)
            synchronized(notifyingRunnable.lock) {
                try {
                    // The loop re-checks the done flag after each wake, so a spurious wake-up does
                    // not end the wait early.
                    while (!(notifyingRunnable.done as AtomicBoolean).get()) {
                        (notifyingRunnable.lock as java.lang.Object).wait()
                    }
                } catch (e: InterruptedException) {
                    // On interrupt the wait stops and the interrupt flag is restored, so the
                    // method returns possibly before the runnable has run.
                    HSLogger.d("NotifyingRunnable", "Exception in NotifyingRunnable", e)
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * Moves every queued message into a list and appends a new message with the given code, so the
     * new message always comes last.
     */
    fun flushWithMessage(messageCode: Int) {
        val allMessages = ArrayList<Message>()
        @Suppress("UNCHECKED_CAST")
        (tertiary as LinkedBlockingDeque<Message>).drainTo(allMessages)
        // The message has no target handler and both integer arguments are 0; only what carries
        // the code.
        val message: Message = Message.obtain(null, messageCode, 0, 0)
        allMessages.add(message)

        CoroutineScope(primary as CoroutineContext).launch {
        }
    }

    /**
     * Sets the IV size in bytes.
     *
     * @param size the size of IV
     * @throws GeneralSecurityException if IV size is not 12 or 16 bytes
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        // Stored in secondary, where buildAeadParameters requires it.
        if (size != 12 && size != 16) {
            throw GeneralSecurityException(
                java.lang.String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    size
                )
            )
        }
        secondary = size
    }

    /**
     * Sets the key size in bytes.
     *
     * @param size the size of key in bytes
     * @throws InvalidAlgorithmParameterException if size is not 16, 24 or 32 bytes
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size: Int) {
        if (size != 16 && size != 24 && size != 32) {
            throw InvalidAlgorithmParameterException(
                java.lang.String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    size
                )
            )
        }
        // Stored in primary; buildAeadParameters checks this slot first.
        primary = size
    }

    /**
     * Sets the tag size to 16 bytes.
     */
    fun setDefaultTagSize() {
        // Stored in tertiary; the variant in quaternary is not set by any of these setters and has
        // to be assigned directly before building.
        tertiary = 16
    }

    /**
     * Suspends until a command arrives, then handles that command and every one already waiting as
     * one batch, so only the net effect reaches the input method manager.
     */
    suspend fun observeKeyboardRequests() {
        val iterator: ChannelIterator<*> = EventChannelIterator(quaternary as EventChannel)
        while (iterator.hasNext()) {
            var request = iterator.next() as InputCommand?
            val focused = (primary as AndroidComposeView).isFocused
            val channel = quaternary as EventChannel
            if (focused) {
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // Starting or stopping input also sets the keyboard state, and a later show or
                // hide request is ignored once input has been stopped. For example, start followed
                // by hide leaves startInput true and showKeyboard false: input restarts and the
                // keyboard hides.
                while (request != null) {
                    // 0 and 1 start and stop input, 2 and 3 change the keyboard visibility.
                    when (request.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = startInput
                        }
                        1 -> {
                            startInput = false
                            showKeyboard = startInput
                        }
                        2, 3 -> if (startInput != false) {
                            showKeyboard = request == InputCommand.ShowKeyboard
                        }
                    }
                    // tryReceive fails when the channel is empty, valueOrNull then gives null, and
                    // the inner loop ends.
                    request = ChannelResults.valueOrNull(channel.tryReceive()) as InputCommand?
                }
                val restart = startInput == true
                val view: View = primary as AndroidComposeView
                val imeHolder = secondary as InputMethodManagerHolder
                // Restarting before showing means the keyboard attaches to the fresh input
                // connection.
                if (restart) {
                    ((imeHolder.lazyManager as Lazy<*>).value as InputMethodManager).restartInput(view)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((imeHolder.lazyManager as Lazy<*>).value as InputMethodManager).showSoftInput(view, 0)
                    } else {
                        // Hiding needs the view's window token; a view not attached to a window
                        // has a null token.
                        val windowToken: IBinder? = view.windowToken
                        ((imeHolder.lazyManager as Lazy<*>).value as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
                    }
                }
                // A stop request restarts input again after the keyboard change has been applied.
                if (startInput == false) {
                    ((imeHolder.lazyManager as Lazy<*>).value as InputMethodManager).restartInput(view)
                }
            } else {
                // Reads until the channel reports failure, which happens when it is empty, so no
                // stale command survives until the view is focused again.
                while (channel.tryReceive() !is FailedResult) {
                }
            }
        }
    }

    /**
     * Evaluates the statements in order and returns the result of the last one; with no statements
     * the initial zzap.Mo is returned unchanged.
     */
    fun applyFunctionCalls(pb: SharedStateHolder2?, vararg ns: com.google.android.gms.internal.measurement.n0): zzap {
        var zzap1 = zzap.Mo
        for (n in ns) {
            zzap1 = StatementEvaluator.evaluate(n)
            // The root scope in tertiary is validated after every statement, not only at the end.
            ScopeValidator.validate(tertiary as SharedStateHolder2?)
            // A return or control marker is not passed back raw; the locator resolves it against
            // the given scope first.
            if (zzap1 is ReturnMarker || zzap1 is ControlMarker) {
                zzap1 = (primary as ServiceLocatorHelper).resolve(pb, zzap1)
            }
        }
        return zzap1
    }

    /**
     * Runs the tertiary statement with id bound to parameter 1, or SQL NULL when id is null,
     * inside a transaction.
     */
    override fun a(id: String?) {
        val db = primary as WorkDatabase_Impl
        // Fails fast when called from inside a suspending transaction, before any statement is
        // taken.
        db.assertNotSuspendingTransaction()
        val statementHolder = tertiary as SharedStateHolder
        val statement: SupportSQLiteStatement = statementHolder.acquire()
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        db.beginTransaction()
        try {
            statement.r()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statementHolder.release(statement)
        }
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, source: TaskCompletionSource<Any?>) {
        // The branch must match the layout the constructor stored; type 26 expects the strings in
        // secondary and tertiary.
        when (type) {
            26 -> {
                val snapshotClient = client as zzah
                val metadataChange = primary as SnapshotMetadataChange?
                val contents = quaternary as SnapshotContents?
                snapshotClient.zzT(
                    source,
                    secondary as String?,
                    tertiary as String?,
                    metadataChange,
                    contents
                )
            }
            // Registers the wrapped listener on the client before the request is sent, then fills
            // the request with the endpoint info bytes, endpoint id, listener and options; the
            // callback completes source with the result.
            27 -> {
                val nearbyClient = client as com.google.android.gms.internal.nearby.c
                val callback = TaskCompletionCallback(source)
                val listener = com.google.android.gms.internal.nearby.a_2(tertiary as ListenerHolder<*>?)
                nearbyClient.f.add(listener)
                val service = nearbyClient.getService() as NearbyServiceStub
                val zzmk = zzmk()
                zzmk.f = ResultListenerStub(callback)
                zzmk.m = primary as ByteArray?
                zzmk.j = secondary as String?
                zzmk.l = listener
                zzmk.n = quaternary as ConnectionOptions?
                service.requestConnection(zzmk)
            }
            else -> {
                // Same request shape, but with the name in zzmk.i and the endpoint id in zzmk.j
                // instead of endpoint info bytes.
                val nearbyClient = client as com.google.android.gms.internal.nearby.c
                val callback = TaskCompletionCallback(source)
                val listener = com.google.android.gms.internal.nearby.a_2(primary as ListenerHolder<*>?)
                nearbyClient.f.add(listener)
                val service = nearbyClient.getService() as NearbyServiceStub
                val zzmk = zzmk()
                zzmk.f = ResultListenerStub(callback)
                zzmk.i = secondary as String?
                zzmk.j = tertiary as String?
                zzmk.l = listener
                zzmk.n = quaternary as ConnectionOptions?
                service.requestConnection(zzmk)
            }
        }
    }

    /**
     * Inserts the record through the secondary helper inside a transaction; a throwing insert
     * skips setTransactionSuccessful, so endTransaction rolls it back.
     */
    override fun c(progress: WorkProgressRecord?) {
        val db = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()

        try {
            val dao = secondary as MapUtils
            dao.insert(progress)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Handles the write and clear storage actions; returns true for either, even when arguments
     * were wrong, and false for any other action name so the caller can tell it went unhandled.
     */
    override fun d(action: String, data: JSONObject): Boolean {
        val context = primary as Application

        when (action) {
            "write" -> {
                val storage = ConsentStorageWriter(context)
                // Each JSON key is resolved to a preferences file and key; keys that do not
                // resolve, or whose values have an unsupported type such as a nested object, fall
                // through to the failure log.
                val keys = data.keys()
                @Suppress("UNCHECKED_CAST")
                val consentValues = storage.consentValues as HashMap<String, Int>
                @Suppress("UNCHECKED_CAST")
                val editors = storage.editors as HashMap<String, SharedPreferences.Editor>
                val writtenValues = secondary as WrittenValuesStore
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = data.opt(key)

                    Log.d("UserMessagingPlatform", "Writing to storage: [$key] $value")

                    val storageContext = storage.context
                    val storageKey = BufferKt.findStorageKey(storageContext, key)
                    if (storageKey != null) {
                        val fileName = storageKey.fileName
                        // One editor per preferences file, created on first use, so several keys
                        // in the same file are committed together.
                        if (!editors.containsKey(fileName)) {
                            editors[fileName] = storageContext.getSharedPreferences(fileName, 0).edit()
                        }
                        val editor = editors[fileName] as SharedPreferences.Editor
                        val preferenceKey = storageKey.key
                        if (value is Int) {
                            editor.putInt(preferenceKey, value)
                            // Only integer values of tracked keys are collected for the Firebase
                            // consent update below.
                            if (ConsentStorageWriter.TRACKED_KEYS.contains(preferenceKey)) {
                                consentValues[preferenceKey] = value
                            }
                            writtenValues.writtenKeys.add(key)
                            continue
                        }
                        if (value is Long) {
                            editor.putLong(preferenceKey, value)
                            writtenValues.writtenKeys.add(key)
                            continue
                        }
                        if (value is Double) {
                            // A JSON double is narrowed to float because SharedPreferences has no
                            // double type.
                            editor.putFloat(preferenceKey, value.toFloat())
                            writtenValues.writtenKeys.add(key)
                            continue
                        }
                        if (value is Float) {
                            editor.putFloat(preferenceKey, value)
                            writtenValues.writtenKeys.add(key)
                            continue
                        }
                        if (value is Boolean) {
                            editor.putBoolean(preferenceKey, value)
                            writtenValues.writtenKeys.add(key)
                            continue
                        }
                        if (value is String) {
                            editor.putString(preferenceKey, value)
                            writtenValues.writtenKeys.add(key)
                            continue
                        }
                    }
                    Log.d("UserMessagingPlatform", "Failed writing key: $key")
                }
                // Records every key written so far in the written_values set; commit writes
                // synchronously, before the per-file editors are committed.
                writtenValues.preferences.edit().putStringSet("written_values", writtenValues.writtenKeys).commit()
                for (editor in editors.values) {
                    editor.commit()
                }
                // The Firebase update runs only when more than one tracked integer was collected
                // in this call, and that count includes IABTCF_gdprApplies.
                if (consentValues.size > 1) {
                    val bridge = tertiary as FirebaseConsentBridge
                    val state = bridge.state
                    val available = state.available as AtomicReference<Any?>
                    val consentTypeValueOf = state.consentTypeValueOf as AtomicReference<Any?>
                    val consentStatusValueOf = state.consentStatusValueOf as AtomicReference<Any?>
                    val setConsentMethod = state.setConsentMethod as AtomicReference<Any?>
                    val analyticsInstance = state.analyticsInstance as AtomicReference<Any?>
                    val firebaseAvailable: Boolean
                    // Firebase presence is probed once through reflection and cached in the shared
                    // state; later writes reuse the cached methods and the cached result.
                    if (available.get() != null) {
                        firebaseAvailable = available.get() as Boolean
                    } else {
                        val stateContext = state.context
                        if (stateContext != null) {
                            var found: Boolean
                            try {
                                analyticsInstance.set(
                                    FirebaseAnalytics::class.java.getDeclaredMethod("getInstance", Context::class.java)
                                        .invoke(null, stateContext)
                                )
                                setConsentMethod.set(FirebaseAnalytics::class.java.getDeclaredMethod("setConsent", Map::class.java))
                                val grantedStatus = FirebaseAnalytics.ConsentStatus.GRANTED
                                val adStorageType = FirebaseAnalytics.ConsentType.AD_STORAGE
                                val statusValueOf = FirebaseAnalytics.ConsentStatus::class.java
                                    .getDeclaredMethod("valueOf", String::class.java)
                                val typeValueOf = FirebaseAnalytics.ConsentType::class.java
                                    .getDeclaredMethod("valueOf", String::class.java)
                                consentStatusValueOf.set(statusValueOf)
                                consentTypeValueOf.set(typeValueOf)
                                available.set(true)
                                found = true
                            } catch (e: Exception) {
                                Log.w("UserMessagingPlatform", "No Firebase class found. ", e)
                                available.set(false)
                                found = false
                            }
                            firebaseAvailable = found
                        } else {
                            available.set(false)
                            firebaseAvailable = false
                        }
                    }
                    if (firebaseAvailable) {
                        val bridgeContext = bridge.context
                        val metadata = state.metadata as AtomicReference<Any?>
                        // Application metadata is loaded once and cached; when loading fails the
                        // cache stays null and status 5 values then log that no default metadata
                        // was found.
                        if (metadata.get() == null) {
                            try {
                                metadata.set(PackageWrappers.of(bridgeContext).applicationInfo(128, bridgeContext.packageName).metaData)
                            } catch (e: PackageManager.NameNotFoundException) {
                                Log.w("UserMessagingPlatform", "Failed to get metadata. ", e)
                            } catch (e: NullPointerException) {
                                Log.w("UserMessagingPlatform", "Failed to get metadata. ", e)
                            }
                        }
                        val gdprApplies = consentValues["IABTCF_gdprApplies"]
                        val consentByType = HashMap<String, String>()
                        // Maps each purpose key to its consent type and its manifest default key;
                        // gdprApplies and unknown keys are skipped.
                        for (purposeKey in consentValues.keys) {
                            if (purposeKey == "IABTCF_gdprApplies") {
                                continue
                            }
                            val metadataKey: String
                            val consentType: String
                            when (purposeKey) {
                                "UMP_CoMoAdStoragePurposeConsentStatus" -> {
                                    metadataKey = "google_analytics_default_allow_ad_storage"
                                    consentType = "AD_STORAGE"
                                }
                                "UMP_CoMoAdUserDataPurposeConsentStatus" -> {
                                    metadataKey = "google_analytics_default_allow_ad_user_data"
                                    consentType = "AD_USER_DATA"
                                }
                                "UMP_CoMoAdPersonalizationPurposeConsentStatus" -> {
                                    metadataKey = "google_analytics_default_allow_ad_personalization_signals"
                                    consentType = "AD_PERSONALIZATION"
                                }
                                "UMP_CoMoAnalyticsStoragePurposeConsentStatus" -> {
                                    metadataKey = "google_analytics_default_allow_analytics_storage"
                                    consentType = "ANALYTICS_STORAGE"
                                }
                                else -> continue
                            }
                            val status: Int = consentValues[purposeKey]!!
                            // Status -1 and 4 set nothing, 1 grants, 2 denies, 5 falls back to the
                            // manifest default, and any other value is logged as invalid.
                            if (status != -1) {
                                var granted = "GRANTED"
                                if (status == 1) {
                                    consentByType[consentType] = "GRANTED"
                                } else if (status == 2) {
                                    consentByType[consentType] = "DENIED"
                                } else if (status != 4) {
                                    if (status != 5) {
                                        Logs.logValue(status, "Invalid CoMo consent status: ", "UserMessagingPlatform")
                                    } else {
                                        var defaultValue: Any? = null
                                        if (metadata.get() != null) {
                                            val raw = (metadata.get() as Bundle).get(metadataKey)
                                            if (raw != null) {
                                                // Only Boolean or String manifest defaults are used;
                                                // any other type counts as missing.
                                                defaultValue = if (raw is Boolean) {
                                                    raw
                                                } else if (raw is String) {
                                                    raw
                                                } else {
                                                    null
                                                }
                                            }
                                        }
                                        if (defaultValue == null) {
                                            Log.w("UserMessagingPlatform", "No default metadata")
                                        } else if (defaultValue is Boolean) {
                                            // A Boolean default maps directly: false becomes
                                            // DENIED and true GRANTED.
                                            if (!defaultValue) {
                                                granted = "DENIED"
                                            }
                                            consentByType[consentType] = granted
                                        } else if (defaultValue is String && defaultValue == "eu_consent_policy"
                                            && (consentType == "AD_PERSONALIZATION" || consentType == "AD_USER_DATA")
                                            && gdprApplies != null
                                        ) {
                                            if (gdprApplies == 1) {
                                                granted = "DENIED"
                                            }
                                            consentByType[consentType] = granted
                                        } else {
                                            Log.w(
                                                "UserMessagingPlatform",
                                                "Failed to get the default eu_consent_policy value."
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        Log.d("UserMessagingPlatform", "Update Firebase: $consentByType")
                        val firebaseConsent = HashMap<Enum<*>?, Enum<*>?>()
                        // Converts the type and status names to Firebase enums through the cached
                        // valueOf methods; a name that fails to convert is logged and left out of
                        // the map.
                        for (typeName in consentByType.keys) {
                            try {
                                val typeEnum = (consentTypeValueOf.get() as Method).invoke(null, typeName) as Enum<*>?
                                val statusMethod = consentStatusValueOf.get() as Method
                                firebaseConsent[typeEnum] = statusMethod.invoke(null, consentByType[typeName]) as Enum<*>?
                            } catch (e: Exception) {
                                Log.w("UserMessagingPlatform", "Failed to invoke the Firebase static method.", e)
                            }
                        }
                        // setConsent is invoked on the cached analytics instance only when at
                        // least one pair converted.
                        if (setConsentMethod.get() != null && !firebaseConsent.isEmpty()) {
                            try {
                                (setConsentMethod.get() as Method).invoke(analyticsInstance.get(), firebaseConsent)
                            } catch (e: Exception) {
                                Log.w("UserMessagingPlatform", "Failed to invoke Firebase method. ", e)
                            }
                        }
                    }
                    // Clearing lets the same writer state start fresh on the next write.
                    consentValues.clear()
                }
                return true
            }

            "clear" -> {
                // Expects a keys array; a missing or empty array only logs wrong args.
                val keys: JSONArray? = data.optJSONArray("keys")

                if (keys != null && keys.length() != 0) {
                    val keysSet = HashSet<String>()
                    val length = keys.length()
                    for (i in 0 until length) {
                        val key = keys.optString(i)

                        // Empty strings are skipped with a log instead of being passed on for
                        // clearing.
                        if (TextUtils.isEmpty(key)) {
                            Log.d("UserMessagingPlatform", "Action[clear]: empty key at index: $i")
                        } else {
                            keysSet.add(key)
                        }
                    }

                    BufferKt.clearStoredKeys(context, keysSet)
                    return true
                }
                Log.d("UserMessagingPlatform", "Action[clear]: wrong args." + data.toString())
                return true
            }

            else -> return false
        }
    }

    /** Returns the maximum duration given all AnimationVectors. */
    override fun e(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): Long {
        // Takes the longest per-dimension duration: dimensions lasting 300 ms and 500 ms give 500
        // ms, so the whole vector finishes together.
        val iterator = (0 until initialValue.size()).iterator()
        var maxDurationNanos: Long = 0
        while (iterator.hasNext()) {
            val i = iterator.nextInt()
            maxDurationNanos = Math.max(
                maxDurationNanos,
                (primary as Animations).get(i).h(
                    initialValue.valueAt(i),
                    targetValue.valueAt(i),
                    initialVelocity.valueAt(i)
                )
            )
        }
        return maxDurationNanos
    }

    /**
     * Runs the quaternary statement without bindings inside a transaction, with the same commit
     * and release steps as a.
     */
    override fun f() {
        val db = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val statementHolder = quaternary as SharedStateHolder
        val statement: SupportSQLiteStatement = statementHolder.acquire()
        db.beginTransaction()
        try {
            statement.r()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statementHolder.release(statement)
        }
    }

    /**
     * Wraps the support mode and item so the platform callback receives platform types; the mode
     * wrapper is reused for the same mode.
     */
    override fun g(mode: CompatActionMode, item: MenuItem): Boolean {
        val wrapper = findOrCreateMenuHelper(mode)
        val itemWrapper = MenuItemWrapper(secondary as Context?, item as SupportMenuItem)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, itemWrapper)
    }

    /**
     * Builds a new connector on every call; the app and dispatcher come from the two value
     * factories, while settings and binder come from the two providers.
     */
    override fun get(): Any {
        val app = (primary as ValueFactory).instance as FirebaseApp?
        val settings = (secondary as Provider<*>).get() as SessionSettingsHolder?
        val dispatcher = (tertiary as ValueFactory).instance as CoroutineContext?
        val binder = (quaternary as Provider<*>).get() as SessionLifecycleServiceBinder?
        return LifecycleServiceConnector(app, settings, dispatcher, binder)
    }

    /**
     * Reuses the wrapper from the earlier callbacks, so the platform callback sees the same mode
     * object it was given on creation.
     */
    override fun h(mode: CompatActionMode) {
        val wrapper = findOrCreateMenuHelper(mode)
        (primary as ActionMode.Callback).onDestroyActionMode(wrapper)
    }

    /** Returns the end velocity for every dimension of the animation. */
    override fun k(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        // The end velocity vector is created on first call and then overwritten in place, so every
        // call returns the same instance and a caller keeping it sees later results.
        if (quaternary as AnimVector? == null) {
            quaternary = initialVelocity.newVector()
        }
        val endVelocityVector = quaternary as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
        val size = endVelocityVector.size()
        // Each dimension asks its own animation for the end velocity from its start value, target
        // and initial velocity.
        for (i in 0 until size) {
            val endVelocityVector2 = quaternary as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
            endVelocityVector2.setValueAt(
                i, (primary as Animations).get(i)
                    .d(
                        initialValue.valueAt(i),
                        targetValue.valueAt(i),
                        initialVelocity.valueAt(i)
                    )
            )
        }
        return quaternary as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
    }

    /**
     * Caches one menu wrapper per support menu, so create and prepare hand the callback the same
     * Menu object.
     */
    override fun l(mode: CompatActionMode, menuBuilder: CompatMenu): Boolean {
        val wrapper = findOrCreateMenuHelper(mode)
        val menus = quaternary as ReaderUtils2
        var menu = menus.get(menuBuilder) as Menu?
        if (menu == null) {
            menu = MenuWrapper(secondary as Context?, menuBuilder)
            menus.put(menuBuilder, menu)
        }

        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, menu)
    }

    /**
     * Shares the cache with l; whichever of the two runs first creates the wrapper.
     */
    override fun m(mode: CompatActionMode, menuBuilder: CompatMenu): Boolean {
        val wrapper = findOrCreateMenuHelper(mode)
        val menus = quaternary as ReaderUtils2
        var menu = menus.get(menuBuilder) as Menu?
        if (menu == null) {
            menu = MenuWrapper(secondary as Context?, menuBuilder)
            menus.put(menuBuilder, menu)
        }

        return (primary as ActionMode.Callback).onPrepareActionMode(wrapper, menu)
    }

    /**
     * Registers the property change receiver once; the registered flag makes later calls no-ops,
     * and nothing happens without a context or receiver.
     */
    fun startPropertyWatchdog() {
        IgniteLog.log("%s : start", "OneDTPropertyWatchdog")
        val context = this.secondary as Context?
        if (context != null) {
            val receiver = primary as PropertyChangeReceiver?
            if (receiver != null && !receiver.registered) {
                val filter = IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED")
                // From API 33 registration goes through the registrar helper; older versions call
                // registerReceiver on the context directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    ReceiverRegistrar.register(context, receiver, filter)
                } else {
                    context.registerReceiver(receiver, filter)
                }
                (primary as PropertyChangeReceiver).registered = true
            }
        }
    }

    /** Returns the velocity at [playTimeNanos] given start, end and velocity of the animation. */
    override fun o(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Like k but with the tertiary vector: it is created on first call and overwritten by each
        // later call, with each dimension giving its velocity at the given play time.
        if (tertiary as AnimVector? == null) {
            tertiary = initialVelocity.newVector()
        }
        val velocityVector = tertiary as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val size = velocityVector.size()
        for (i in 0 until size) {
            val velocityVector2 = tertiary as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            velocityVector2.setValueAt(
                i, (primary as Animations).get(i)
                    .f(
                        playTimeNanos,
                        initialValue.valueAt(i),
                        targetValue.valueAt(i),
                        initialVelocity.valueAt(i)
                    )
            )
        }
        return tertiary as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    override fun q(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Value vector sized from the initial value, not the velocity; reused like the others, so
        // the returned vector changes on the next call.
        if (this.secondary as AnimVector? == null) {
            this.secondary = initialValue.newVector()
        }
        val currentValueVector = secondary as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        val size = currentValueVector.size()
        for (i in 0 until size) {
            val currentValueVector2 = secondary as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            currentValueVector2.setValueAt(
                i, (primary as Animations).get(i)
                    .e(
                        playTimeNanos,
                        initialValue.valueAt(i),
                        targetValue.valueAt(i),
                        initialVelocity.valueAt(i)
                    )
            )
        }
        return this.secondary as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
    }

    /**
     * Applies Adjust third-party sharing setting for a specific partner.
     * Returns true if successful, false if failed.
     */
    fun applyAdjustPartnerSharing(partnerIdentifier: String?, enabled: Boolean): Boolean {
        // Sets install, events and sessions sharing for one partner to the same value, passing
        // null for the overall sharing flag, and sends it to Adjust.
        val mediation = tertiary as AdjustMediation
        return try {
            AdjustThirdPartySharing(
                null
            ).apply {
                addPartnerSharingSetting(partnerIdentifier, "install", enabled)
                addPartnerSharingSetting(partnerIdentifier, "events", enabled)
                addPartnerSharingSetting(partnerIdentifier, "sessions", enabled)
                Adjust.trackThirdPartySharing(this)
            }
            true
        } catch (e: Throwable) {
            // Safety: Log but don't crash
            mediation.logger.b("Failed to apply consent to Adjust", e)
            false
        }
    }

    /**
     * Applies a consent value to the partner with the given id.
     *
     * @param partnerId The partner identifier
     * @param value Whether consent is given
     */
    fun applyConsentForPartner(partnerId: String, value: Boolean): ConsentResult {
        // Branches are tested in order: the id kept in secondary routes to Adjust measurement
        // consent, each fixed id maps to one partner sharing name, and anything else yields
        // UNKNOWN with false.
        return when (partnerId) {
            secondary as String? -> {
                var success = false
                val mediation = tertiary as AdjustMediation
                // success stays false when Adjust throws, so the result reports the failure
                // together with the partner label.
                try {
                    Adjust.trackMeasurementConsent(value)
                    success = true
                } catch (e: Throwable) {
                    // Safety: Log but don't crash
                    mediation.logger.b("Failed to apply consent to Adjust", e)
                }
                ConsentResult("Adjust", success)
            }
            "S1_9Vsuj-Q" -> {
                val success = applyAdjustPartnerSharing("adwords", value)
                ConsentResult("GoogleAds", success)
            }
            "ocv9HNX_g" -> {
                val success = applyAdjustPartnerSharing("facebook", value)
                ConsentResult("Facebook", success)
            }
            "6-qobRfu" -> {
                val success = applyAdjustPartnerSharing("tiktok_san", value)
                ConsentResult("TikTokSan", success)
            }
            "QcD9GVNXZ" -> {
                val success = applyAdjustPartnerSharing("snapchat", value)
                ConsentResult("Snapchat", success)
            }
            "weoN4Lb_MjWLuu" -> {
                val success = applyAdjustPartnerSharing("apple_ads", value)
                ConsentResult("AppleAds", success)
            }
            "Skj79NodobQ" -> {
                val success = applyAdjustPartnerSharing("twitter", value)
                ConsentResult("Twitter", success)
            }
            "HJSPc4ids-Q" -> {
                val success = applyAdjustPartnerSharing("yahoo_gemini", value)
                ConsentResult("YahooGemini", success)
            }
            "gUbemZYaQwqxss" -> {
                val success = applyAdjustPartnerSharing("yahoo_japan_search", value)
                ConsentResult("YahooJapanSearch", success)
            }
            "t-TPeXsRi" -> {
                val success = applyAdjustPartnerSharing("google_marketing_platform", value)
                ConsentResult("GoogleMarketingPlatform", success)
            }
            "tMLzMavbHZoxW0" -> {
                val success = applyAdjustPartnerSharing("tencent", value)
                ConsentResult("Tencent", success)
            }
            else -> {
                ConsentResult("UNKNOWN", false)
            }
        }
    }

    /**
     * Fails on the first missing slot, checked as key size, IV size, variant, then tag size; the
     * values were range-checked by their setters, so only presence is checked here.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAeadParameters(): AesAeadParams {
        val keySize = primary as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (secondary as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (quaternary as CryptoOption? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (tertiary as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return AesAeadParams(
            keySize,
            secondary as Int?,
            tertiary as Int?,
            quaternary as CryptoOption?
        )
    }

    /**
     * Requires all four slots, then checks the curve against the hash: P256 needs SHA256, P384
     * takes SHA384 or SHA512, P521 needs SHA512; for example P256 with SHA512 is rejected, and
     * other curves are not checked.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEcdsaParameters(): EcdsaParams {
        val encoding = primary as CryptoOption?
            ?: throw GeneralSecurityException("signature encoding is not set")
        val curve = secondary as CurveType?
            ?: throw GeneralSecurityException("EC curve type is not set")
        val hash = tertiary as CryptoOption?
            ?: throw GeneralSecurityException("hash type is not set")
        val variant = quaternary as CryptoOption?
            ?: throw GeneralSecurityException("variant is not set")
        if (curve === CurveType.NIST_P256 && hash !== CryptoOption.SHA256) {
            throw GeneralSecurityException("NIST_P256 requires SHA256")
        }
        if (curve === CurveType.NIST_P384 &&
            hash !== CryptoOption.SHA384 &&
            hash !== CryptoOption.SHA512
        ) {
            throw GeneralSecurityException("NIST_P384 requires SHA384 or SHA512")
        }
        if (curve === CurveType.NIST_P521 && hash !== CryptoOption.SHA512) {
            throw GeneralSecurityException("NIST_P521 requires SHA512")
        }
        return EcdsaParams(
            encoding,
            curve,
            hash,
            variant
        )
    }

    /**
     * Validates presence first, then sizes: keys must be at least 16 bytes and tags at least 10
     * bytes and at most the hash output length.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParams {
        val keySize = primary as Int?
            ?: throw GeneralSecurityException("key size is not set")
        if (secondary as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (tertiary as HmacHashType? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (quaternary as HmacVariant? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // InvalidAlgorithmParameterException is a subclass of GeneralSecurityException, so the
        // declared throws clause covers it.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes",
                    primary as Int?,
                )
            )
        }
        val tagSize = secondary as Int
        val hash = tertiary as HmacHashType?
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid tag size in bytes %d; must be at least 10 bytes",
                    tagSize,
                )
            )
        }
        // The upper bounds are the digest lengths, 20, 28, 32, 48 and 64 bytes; a SHA256 tag of 32
        // passes while 40 is rejected.
        if (hash === HmacHashType.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        tagSize,
                    )
                )
            }
        } else if (hash === HmacHashType.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        tagSize,
                    )
                )
            }
        } else if (hash === HmacHashType.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        tagSize,
                    )
                )
            }
        } else if (hash === HmacHashType.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        tagSize,
                    )
                )
            }
        } else {
            if (hash !== HmacHashType.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        tagSize,
                    )
                )
            }
        }
        // The constructor takes the variant before the hash, the reverse of the slot order.
        return HmacParams(
            primary as Int?,
            secondary as Int?,
            quaternary as HmacVariant?,
            tertiary as HmacHashType?
        )
    }

    /** Creates a telemetry client for the configured environment. */
    fun createTelemetryClient(configuration: ServerConfig, context: Context?): TelemetryClient {
        // Environment ordinal 0 uses the host name and access token from the configuration; every
        // other environment uses the fixed host for that environment with the secondary string as
        // the first argument.
        val environment = configuration.environment as TelemetryEnvironment
        val ordinal = environment.ordinal
        val components = primary as ComponentHandle?
        if (ordinal != 0) {
            TelemetryClient.SHARED
            val builder = SharedStateHolder2(context)
            builder.environment = environment
            val host = TelemetryHttpClient.HOSTS.get(environment) as String?
            val urlBuilder = UrlBuilder()
            // Both paths build an https base URL from a bare host name.
            urlBuilder.scheme("https")
            urlBuilder.host(host)
            builder.baseUrl = urlBuilder.build()
            val httpClient = TelemetryHttpClient(builder)
            val first = secondary as String?
            val userAgent = tertiary as String?
            val eventQueue = quaternary as com.mapbox.android.telemetry.c?
            return TelemetryClient(first, userAgent, httpClient, components, eventQueue)
        }
        val builder = SharedStateHolder2(context)
        builder.environment = configuration.environment as TelemetryEnvironment
        val hostname = configuration.hostname as String?
        TelemetryHttpClient.HOSTS
        val urlBuilder = UrlBuilder()
        urlBuilder.scheme("https")
        urlBuilder.host(hostname)
        builder.baseUrl = urlBuilder.build()
        val httpClient = TelemetryHttpClient(builder)
        TelemetryClient.SHARED
        val accessToken = configuration.accessToken as String?
        val eventQueue = quaternary as com.mapbox.android.telemetry.c?
        val userAgent = tertiary as String?
        return TelemetryClient(accessToken, userAgent, httpClient, components, eventQueue)
    }

    /**
     * Depth-first post-order walk: list collects finished values with dependencies before
     * dependents, and set holds the values on the current path.
     */
    fun visitDependency(value: Any?, list: ArrayList<Any?>, set: HashSet<Any?>) {
        // A value already in list is complete, so shared dependencies are visited once: for A
        // needing B and C, and B needing C, the list ends C, B, A.
        if (list.contains(value)) {
            return
        }
        // Meeting a value that is still on the current path means a loop; A needing B and B
        // needing A throws when A is reached again.
        if (set.contains(value)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        set.add(value)
        @Suppress("UNCHECKED_CAST")
        val dependencies = (secondary as ReaderUtils2).get(value) as ArrayList<Any?>?
        if (dependencies != null) {
            val size = dependencies.size
            for (i in 0 until size) {
                visitDependency(dependencies[i], list, set)
            }
        }
        // Removing from the path before appending marks the value finished, so later branches that
        // reach it return early through list.
        set.remove(value)
        list.add(value)
    }

    /**
     * Finds the wrapper for this support mode by identity, or creates one and appends it, so all
     * callbacks for one mode share a wrapper.
     */
    fun findOrCreateMenuHelper(supportActionMode: CompatActionMode?): ActionModeWrapper {
        @Suppress("UNCHECKED_CAST")
        val wrappers = tertiary as ArrayList<Any?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i] as ActionModeWrapper?
            if (wrapper != null && wrapper.wrappedMode === supportActionMode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(
            secondary as Context?, supportActionMode
        )
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Adds app_id and session_id only when set; a null value leaves the key out instead of storing
     * null.
     */
    fun createBaseBundle(): Bundle {
        val bundle = Bundle()
        (secondary as String?)?.let { bundle.putString("app_id", it) }
        (tertiary as String?)?.let { bundle.putString("session_id", it) }
        return bundle
    }

    /**
     * Returns the executor kept in quaternary, cast to its concrete type.
     */
    override fun zza(): Executor {
        return quaternary as BackgroundExecutor
    }

    companion object {
        @JvmField
        var yoloInstance: ThreaderHolder? = null

        /**
         * Creates the shared type 0 instance on first call under a class lock; the context from
         * the first call is kept, and later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): ThreaderHolder {
            synchronized(ThreaderHolder::class.java) {
                if (null == yoloInstance) {
                    yoloInstance = ThreaderHolder(context)
                }
                return yoloInstance!!
            }
        }

        /**
         * Reports a JSON error with the described function type, the exception class name and its
         * message through the shared instance's logger.
         */
        @JvmStatic
        fun logInternalError(context: Context, functionType: Int, error: JSONException) {
            val holder = getInstance(context)
            val bundle = holder.createBaseBundle()
            bundle.putString("function_type", StringFormat.describe(functionType))
            bundle.putString("error_type", error.javaClass.name)
            bundle.putString("error_message", error.message)
            (holder.primary as InternalAppEventsLogger).logEventImplicitly(
                "cloud_games_internal_error",
                bundle
            )
        }

        /**
         * Keeps only messages whose what equals the code and returns the one with the greatest
         * when, or null when none match; for equal times maxByOrNull returns the first one found.
         */
        @JvmStatic
        fun latestMessageWithCode(holder: ThreaderHolder, data: ArrayList<Any?>, what: Int): Message? {
            val filteredList: MutableList<Message> = mutableListOf<Message>()
            val count = data.size

            for (index in 0 until count) {
                val message = data[index] as Message
                if (message.what == what) {
                    filteredList.add(message)
                }
            }

            return filteredList.maxByOrNull {
                it.getWhen()
            }
        }
    }
}
