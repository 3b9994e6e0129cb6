/*
 * Collects unrelated static helpers on the companion of an abstract config type, each working on
 * its own inputs with no shared state between calls. Stream, channel and segment helpers copy
 * bytes in bounded chunks and always release what they borrow in finally blocks. The identity
 * helpers check a JSON array object by object and stop at the first bad entry, keeping earlier
 * results. The rest are small wrappers over Android attributes, permissions, Compose saveable
 * state, snapshots, ktor parameters, colors and file URIs.
 */
package unnamed

import ads_mobile_sdk.fo
import ads_mobile_sdk.qr0
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import com.google.android.gms.internal.measurement.zzsi
import com.google.firebase.encoders.config.EncoderConfig
import com.helpshift.log.HSLogger
import io.ktor.http.Parameters
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import io.ktor.utils.io.ByteReadChannel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses choose behaviour through kind; only kind 9 changes toString, printing value instead
 * of the default object text.
 */
abstract class AppUtils(val kind: Int) : EncoderConfig<AppUtils> {

    abstract val value: Any
    abstract val count: Long
    open val tag: String? = null
    open val label: String? = null

    override fun toString(): String = when (kind) {
        9 -> value.toString()
        else -> super.toString()
    }

    companion object {
        @JvmField
        val pool = SharedPool(2)
        @JvmField
        val queue = ServiceFactory(20)
        @JvmField
        var initialized = false
        @JvmField
        var sharedState: SharedState? = null
        @JvmField
        val suspendedMarker = CoroutineIntrinsics.COROUTINE_SUSPENDED

        /**
         * The keep-alive time comes from the flags lookup with a 10-second default and is applied
         * in milliseconds.
         */
        @JvmStatic
        fun configureThreadPool(executor: ThreadPoolExecutor, threads: Int, flags: qr0) {
            executor.run {
                setKeepAliveTime(
                    (flags.a("gad:thread_keep_alive_time", 10.seconds, fo.`a$20`) as Duration).inWholeMilliseconds,
                    TimeUnit.MILLISECONDS
                )
                // Growing sets the maximum before the core size, and shrinking does the reverse,
                // so the core size never exceeds the maximum in between; for example, going from 4
                // to 8 threads sets max 8 and then core 8.
                if (threads > maximumPoolSize) {
                    maximumPoolSize = threads
                    corePoolSize = threads
                    return@run
                }
                corePoolSize = threads
                maximumPoolSize = threads
            }
        }

        @JvmStatic
        fun initDefaults() {
            // Only touches the Duration companion; nothing else happens here.
            Duration.Companion
        }

        @JvmStatic
        @Composable
        fun rememberSaveable(vararg inputs: Any?, saver: SaverSpec? = DefaultFormatterHolder.DEFAULT, init: () -> Any?): Any? {
            // The restore key is the composite key hash written in base 36, so it stays the same
            // for the same position in the composition.
            val key = currentCompositeKeyHash.toString(36)
            val nonNullSaver = saver as SaverSpec
            val registry = LocalSaveableStateRegistry.current

            // On first composition the value comes from the registry's restored entry through the
            // saver if one exists, and from init otherwise; after that it is recomputed only when
            // inputs change.
            val value = remember(*inputs) {
                registry?.consumeRestored(key)?.let { nonNullSaver.restore.invoke(it) } ?: init()
            }
            if (registry != null) {
                // Updated-state holders let the effect read the latest saver and value without
                // restarting; the effect itself restarts only when the registry or key changes.
                val saverState = rememberUpdatedState(nonNullSaver)
                val valueState = rememberUpdatedState(value)
                DisposableEffect(registry, key, SaveableProviderEffect(registry, key, saverState, valueState, 1))
            }
            return value
        }

        /**
         * Removes every entry under path depth-first but never path itself; a missing directory is
         * a no-op.
         */
        @JvmStatic
        fun deleteRecursively(store: FileStore, path: FilePath) {
            val children = try { store.list(path) } catch (e: FileNotFoundException) { return }
            var ex: IOException? = null
            for (child in children) {
                try {
                    if (store.metadata(child).isDirectory) deleteRecursively(store, child)
                    store.delete(child)
                } catch (t: IOException) {
                    // Only the first failure is kept, so deletion carries on for the remaining
                    // children and that failure is thrown after the loop.
                    if (ex == null) ex = t
                }
            }
            ex?.let { throw it }
        }

        @JvmStatic
        fun resolveViewAttr(attr: Int, view: View): Int = AttributeResolver.resolveRequired(view.context, attr, view.javaClass.canonicalName)

        @JvmStatic
        fun resolveAttrOrDefault(context: Context, attr: Int, defaultValue: Int): Int {
            // When the attribute cannot be resolved, defaultValue is returned.
            val typedValue: TypedValue? = AttributeResolver.resolve(context, attr)
            return typedValue?.data ?: defaultValue
        }

        @JvmStatic
        fun hasVibratePermission(context: Context): Boolean {
            // Any exception counts as not granted; a result of 0 is the granted code.
            val result = try {
                CommonUtils.checkPermission(context, "android.permission.VIBRATE")
            } catch (e: Exception) {
                HSLogger.d("AppUtil", "Error checking for permission : android.permission.VIBRATE", e)
                return false
            }
            return result == 0
        }

        @JvmStatic
        fun getNotificationManager(context: Context): NotificationManager? = try {
            context.getSystemService("notification") as NotificationManager?
        } catch (e: Exception) {
            HSLogger.e("AppUtil", "Unable to get notification manager from System service", e)
            null
        }

        @JvmStatic
        fun readInto(buffer: SegmentBuffer, bs: ByteArray) {
            // Fills the current writable segment, then moves on to the next one until every byte
            // is copied; for example, 10 bytes with 4 bytes free copy 4 bytes, then 6 into the
            // next segment.
            var len = bs.size; var iOff = 0; var pool = buffer.writableSegment(1)
            try {
                while (true) {
                    val avail = min(len, pool.capacity - pool.writePosition)
                    SegmentCopier.copyInto(pool, bs, iOff, avail); iOff += avail; len -= avail
                    if (len <= 0) return
                    pool = BufferOps.nextWritable(buffer, 1, pool)
                }
            } finally { buffer.completeWrite() }
        }

        @JvmStatic
        fun toParameters(builder: StringValuesBuilder): Parameters {
            // Every name and each of its values are decoded before they are stored; a name with no
            // values is stored with an empty list.
            val store = ParametersStore(7)
            for (s in builder.names()) {
                val values = builder.getAll(s) ?: emptyList()
                store.B(UrlCodec.decodeComponent(0, 0, 15, s), values.map { UrlCodec.decodeComponent(0, 0, 11, it) })
            }
            return DecodedParameters(Objects.requireNonNull(store.values))
        }

        // Printable ASCII passes through, known control bytes use C escapes, the rest become octal escapes.
        @JvmStatic
        fun escapeBytes(bs: ByteArray): String = buildString(bs.size) {
            for (b in bs) when (val i = b.toInt()) {
                7 -> append("\\a")
                8 -> append("\\b")
                9 -> append("\\t")
                10 -> append("\\n")
                11 -> append("\\v")
                12 -> append("\\f")
                13 -> append("\\r")
                34 -> append("\\\"")
                39 -> append("\\\'")
                92 -> append("\\\\")
                else -> if (i in 32..126) append(i.toChar()) else {
                    append('\\')
                    // A byte outside the printable range becomes three octal digits from its
                    // unsigned bits; for example, byte -1 gives \377 and byte 0 gives \000.
                    append(((i ushr 6 and 3) + 48).toChar())
                    append(((i ushr 3 and 7) + 48).toChar())
                    append(((i and 7) + 48).toChar())
                }
            }
        }

        @JvmStatic
        fun isValidIdentity(o: JSONObject?): Boolean {
            if (CommonUtils.isEmptyJson(o)) return false
            if (!o!!.has("identifier")) return false
            if (!o.has("value")) return false
            // Four or more keys fail; with three keys the third one must be metadata.
            if (o.length().also { if (it >= 4) return false } == 3 && !o.has("metadata")) return false
            val iv = o.opt("identifier")
            val vv = o.opt("value")
            if (iv !is String || vv !is String) return false
            if (o.has("metadata")) {
                val mv = o.opt("metadata")
                // Metadata must be an object whose every value is a string; an empty metadata
                // object passes.
                if (mv is JSONObject) {
                    val it = mv.keys()
                    do {
                        if (!it.hasNext()) return true
                    } while (mv.opt(it.next()) is String)
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun parseIdentities(s: String): java.util.ArrayList<Identity> {
            val ids = java.util.ArrayList<Identity>()
            try {
                val jA = if (Checks.isEmptyString(s)) JSONArray() else JSONArray(s)
                var i = 0
                while (i < jA.length()) {
                    val jO = jA.optJSONObject(i)
                    if (!isValidIdentity(jO)) { HSLogger.d("InternalIdentityUtils", "identity object is invalid"); return ids }
                    // An absent metadata key is passed on as an empty string.
                    ids.add(Identity(jO.remove("identifier") as String, CommonUtils.jsonToMap((jO.remove("metadata") as JSONObject?)?.toString() ?: ""), jO.remove("value") as String))
                    ++i
                }
            } catch (ex: Exception) { HSLogger.e("InternalIdentityUtils", "Error in getting identity from Json Array String", ex) }
            return ids
        }

        @JvmStatic
        fun containsIdentifier(s: String, list: java.util.ArrayList<Identity>): Boolean = if (Checks.isEmptyList(list)) false else list.any { s == it.identifier }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(stream: InputStream, stream2: OutputStream): Long {
            val bb = ByteArray(8192)
            var l: Long = 0
            var ss = stream.read(bb)
            while (ss >= 0) { stream2.write(bb, 0, ss); l += ss.toLong(); ss = stream.read(bb) }
            return l
        }

        @JvmStatic
        @Throws(IOException::class)
        suspend fun copyChannelLimited(channel: ByteReadChannel, output: OutputStream, limit: Long): Long? = when {
            // The returned null only matters if the illegal-argument call returns normally.
            limit < 0 -> null.also { Failures.illegalArgument("Limit shouldn't be negative: $limit") }
            else -> (BufferPoolHolder.pool.borrow() as ByteArray).let { i ->
                try {
                    var read = 0L
                    // Each read asks for no more than the bytes left and the buffer size, so
                    // output never exceeds limit. A -1 ends the copy early and 0 simply reads
                    // again. The borrowed buffer goes back to the pool in every case.
                    while (read < limit) {
                        val n = channel.readAvailable(i, 0, min(limit - read, i.size.toLong()).toInt())
                        if (n == -1) break
                        else if (n > 0) { output.write(i, 0, n); read += n }
                    }
                    read
                } finally { BufferPoolHolder.pool.recycle(i) }
            }
        }

        @JvmStatic
        fun blendAlpha(f: Float, background: Int, color: Int): Int =
            ColorMath.composite(ColorMath.setAlpha(color, Math.round(Color.alpha(color) * f)), background)

        @JvmStatic
        @Throws(zzsi::class) fun uriToFile(uri: Uri): File = when {
            !uri.scheme.equals("file") -> throw zzsi("Scheme must be 'file'")
            !TextUtils.isEmpty(uri.query) -> throw zzsi("Did not expect uri to have query")
            !TextUtils.isEmpty(uri.authority) -> throw zzsi("Did not expect uri to have authority")
            else -> File(uri.path)
        }

        @JvmStatic
        fun copyEncodedValues(setters: StringValuesBuilder, getter: StringValues) {
            for (key in getter.names()) {
                val values = getter.getAll(key) ?: emptyList()
                // Keys and values are encoded with different flags, and a key with no values is
                // copied with an empty list.
                setters.B(UrlCodec.encodeComponent(key, false), values.map { UrlCodec.encodeComponent(it, true) })
            }
        }

        @JvmStatic
        fun logSlf4j(string: String) = System.err.println("SLF4J: $string")

        @JvmStatic
        fun readAllBytes(stream: InputStream): ByteArray = java.io.ByteArrayOutputStream(8192.coerceAtLeast(stream.available())).also { copyStream(stream, it) }.toByteArray()

        @JvmStatic
        fun runInScope(function: Function0<Any?>, function1: Function1<Any, Any?>): Any? {
            // A current snapshot that is not mutable gets a nested child with function1. Otherwise
            // a transparent snapshot wraps the current mutable one, or nothing.
            val current = SnapshotThreadState.current.get() as SnapshotBase?
            val snapshot: SnapshotBase =
                if (current != null && current !is MutableSnapshotBase) current.takeNestedSnapshot(function1)
                else TransparentSnapshot(current as? MutableSnapshotBase, function1, null, true, false)
            try {
                val previous = snapshot.makeCurrent()
                try {
                    return function.invoke()
                } finally {
                    // The previous snapshot is restored before the new one is disposed, so the
                    // thread never keeps a disposed snapshot as current.
                    SnapshotBase.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }
        }
    }
}
