/*
 * Holds an abstract barcode writer along with a companion object of static helpers. The writer's g
 * method gets a one-dimensional bar pattern from the subclass's toBarPattern and scales it into a
 * BitGrid with a margin. The companion covers several areas: sRGB linearization and a contrast
 * test that decide light system-bar flags, an L* to ARGB conversion, coroutine Job lookups,
 * semantics-tree walks over layout nodes, caption text-size handling, file reading and deletion,
 * process-name caching, resource lookups with fallbacks, and byte copying. The only mutable shared
 * state is the companion's cached process name and pid, the Unity bridge fields and the buffer
 * pool.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.StrictMode
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.BaseInterpolator

import androidx.compose.ui.semantics.SemanticsModifier

import com.google.gson.Gson
import com.google.zxing.Writer
import com.helpshift.log.HSLogger
import com.helpshift.unityproxy.UnityPluginAPIEventsBridge

import io.ktor.utils.io.ByteReadChannel

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStream
import java.util.EnumMap

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

abstract class ColorFileUtils : Writer {

    /**
     * Supplies the margin g uses when the hints carry no MARGIN entry; subclasses may override it
     * to change the quiet zone.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    /**
     * Throws IllegalArgumentException on empty contents. The grid is always 200 high and at least
     * 200 wide, and each module becomes a column multiple pixels wide. Worked example: a 95-module
     * pattern with margin 10 gives outputWidth 105, codeWidth 200, multiple 200/105 = 1 and
     * leftPadding (200 - 95) / 2 = 52. Modules therefore fill columns 52..146, and true modules
     * are painted over the full height.
     */
    override fun g(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        val defaultMargin = this.getDefaultMargin()
        val hint = EncodeHint.MARGIN
        @Suppress("UNCHECKED_CAST")
        val hintMap = hints as Map<Any?, Any?>
        // The MARGIN hint is parsed from its toString form, so a non-numeric value throws
        // NumberFormatException. The margin is added once to the pattern width, and the centring
        // step below splits it between both sides.
        val sidesMargin = if (hintMap.containsKey(hint)) Integer.parseInt(hintMap[hint]!!.toString()) else defaultMargin

        val code = this.toBarPattern(contents)
        val inputWidth = code.size
        val outputWidth = sidesMargin + inputWidth
        val codeWidth = Math.max(200, outputWidth)
        val codeHeight = Math.max(1, 200)
        // Integer division keeps multiple at 1 or more, because codeWidth is never below
        // outputWidth. When outputWidth exceeds 200, codeWidth equals it, multiple is 1 and
        // leftPadding is half the margin.
        val multiple = codeWidth / outputWidth
        // Centres the scaled pattern. Pixels lost to the integer division of multiple are split
        // between the left and right edges.
        val leftPadding = (codeWidth - inputWidth * multiple) / 2
        val output = BitGrid(codeWidth, codeHeight)
        var inputX = 0
        var outputX = leftPadding
        // inputX walks modules and outputX walks pixels. They advance together so that module i
        // always starts at leftPadding + i * multiple.
        while (inputX < inputWidth) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, codeHeight)
            }
            inputX++
            outputX += multiple
        }
        return output
    }

    abstract fun setNextWaiter(waiter: WaiterNode, next: WaiterNode?)

    abstract fun setWaiterThread(waiter: WaiterNode, thread: Thread?)

    abstract fun update(input: ByteArray, offset: Int, length: Int)

    abstract fun compareAndSetListeners(future: FutureBase, expect: ListenerNode?, newValue: ListenerNode?): Boolean

    abstract fun compareAndSetValue(future: FutureBase, expect: Any?, newValue: Any?): Boolean

    abstract fun compareAndSetWaiters(future: FutureBase, expect: WaiterNode?, newValue: WaiterNode?): Boolean

    /**
     * Subclasses return one entry per module. g paints a full-height bar for each true entry and
     * leaves false entries blank.
     */
    abstract fun toBarPattern(contents: String): BooleanArray

    companion object {
        @JvmField
        var unityBridge: UnityPluginAPIEventsBridge? = null

        /**
         * Filled by getProcessName. If the lookup produces no name it stays null, and the next
         * call tries the lookup again.
         */
        @JvmField
        var cachedProcName: String? = null

        /**
         * Zero means the pid has not been read yet; getProcessName stores Process.myPid() here on
         * first need.
         */
        @JvmField
        var cachedPid: Int = 0

        @JvmField
        var _unityRegistered: Boolean? = null

        @JvmField
        val xyzToLmsMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val lmsToXyzMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * White-point X, Y and Z on a 0..100 scale. argbFromLstar multiplies its normalized
         * components by these three values.
         */
        @JvmField
        val referenceWhite = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * The middle row equals the luminance weights that isLightColor applies directly to
         * linearized channels.
         */
        @JvmField
        val rgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        // EEA member country codes
        @JvmField
        val EN = arrayOf(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR",
            "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT", "RO", "SE", "SI", "SK"
        )

        @JvmField
        val lock = Any()

        @JvmField
        val sharedBufferPool = BufferPool(29)

        /**
         * SupportJob instances take their internal completion path with the node itself. Any other
         * Job gets the node's onCancelling flag and its invoke function, so the handler fires at
         * cancellation start or at completion, as that flag chooses.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun invokeOnJobCompletion(job: Job, invokeImmediately: Boolean, handler: CompletionHandlerNode): DisposableHandle {
            if (job is SupportJob) {
                return job.invokeOnCompletionInternal(invokeImmediately, handler)
            }
            return job.invokeOnCompletion(handler.onCancelling, invokeImmediately, handler::invoke)
        }

        @JvmStatic
        fun isContextActive(context: CoroutineContext): Boolean {
            val job = context[JobContextKey.KEY]
            if (job != null) {
                return job.isActive
            }
            return true
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // The bound is inclusive: a font scale of exactly 1.3 returns true, and 1.15 returns
            // false.
            return context.resources.configuration.fontScale >= 1.3f
        }

        // Linearized sRGB channel scaled to 0..100
        @JvmStatic
        fun linearizedPercent(channel: Int): Float {
            val normalized = channel / 255.0f
            return (if (normalized <= 0.04045f) normalized / 12.92f
            else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f
        }

        @JvmStatic
        fun linearizeChannel(value: Float): Float {
            val normalized = value / 255.0f
            if (normalized < 0.03928f) {
                return normalized / 12.92f
            }
            return Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun readTextFile(path: String): String {
            var stream: FileInputStream? = null
            try {
                val file = File(path)
                val input = FileInputStream(file)
                stream = input
                val length = file.length().toInt()
                val buffer = ByteArray(length)
                input.read(buffer, 0, length)
                return String(buffer)
            } catch (e: Exception) {
                HSLogger.e("fileutil", "Error reading file: $path", e)
                return ""
            } finally {
                CloseUtils.close(stream)
            }
        }

        // Resets the text size and strips embedded size spans
        @JvmStatic
        fun clearTextSize(builder: CueBuilder) {
            // -3.4028235E38f is -Float.MAX_VALUE. resolveTextSize treats it as an unset size, and
            // Int.MIN_VALUE marks the size type as unset.
            builder.textSize = -3.4028235E38f
            builder.textSizeType = Int.MIN_VALUE
            val text = builder.text
            if (text is Spanned) {
                // A Spanned that is not a Spannable cannot have spans removed. It is first copied
                // into a SpannableString and stored back on the builder, so the removals below
                // change the builder's own text.
                if (text !is Spannable) {
                    builder.text = SpannableString.valueOf(text)
                }
                val spannable = builder.text as Spannable
                val length = spannable.length
                // Requesting Any returns every span, but only absolute and relative size spans are
                // dropped; colour, style and other spans stay.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        @JvmStatic
        fun resolveTextSize(type: Int, size: Float, fullHeight: Int, paddedHeight: Int): Float {
            if (size == -3.4028235E38f) {
                return -3.4028235E38f
            }
            val factor: Float
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        return -3.4028235E38f
                    }
                    return size
                }
                factor = fullHeight.toFloat()
            } else {
                factor = paddedHeight.toFloat()
            }
            return size * factor
        }

        @JvmStatic
        fun setNavigationBarColor(activity: Activity, color: Int) {
            val sdkInt = Build.VERSION.SDK_INT
            activity.window.navigationBarColor = color
            if (sdkInt >= 26 && isLightColor(color)) {
                val rootView = activity.window.decorView.rootView
                // light navigation bar flag
                rootView.systemUiVisibility = rootView.systemUiVisibility or 0x10
            }
        }

        @JvmStatic
        fun setStatusBarColor(activity: Activity, color: Int) {
            activity.window.statusBarColor = color
            if (isLightColor(color)) {
                val rootView = activity.window.decorView.rootView
                // light status bar flag
                rootView.systemUiVisibility = rootView.systemUiVisibility or 0x2000
            }
        }

        // True when white text on this color has a contrast ratio below 3
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            val red = linearizeChannel(Color.red(color).toFloat()) * 0.2126f
            val redGreen = linearizeChannel(Color.green(color).toFloat()) * 0.7152f + red
            return Math.abs(1.05f / (linearizeChannel(Color.blue(color).toFloat()) * 0.0722f + redGreen + 0.05f)) < 3.0f
        }

        @JvmStatic
        fun midGrayLuminance(): Float {
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }

        // False for UTF-8 continuation bytes
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            return value > -65
        }

        @JvmStatic
        fun createEmptyOptions(): EmptyOptions {
            return EmptyOptions(null)
        }

        @JvmStatic
        fun parsePrewarmConfig(config: JsonTree): ads_mobile_sdk.lf2 {
            val queryJson = ads_mobile_sdk.bw2.a(config, "extra_query_params", "{}")
            var queryParams: MutableMap<String, String>?
            try {
                val parsed = Gson().fromJson(queryJson, JsonTree::class.java)
                val params = LinkedHashMap<String, String>()
                queryParams = params
                for ((key, value) in parsed.members) {
                    params[key] = value.asText()
                }
            } catch (e: Exception) {
                val messages = ErrorLog.of(e).messages
                val message = e.message
                messages.add(message ?: e.javaClass.name)
                queryParams = null
            }
            // A failed parse therefore still produces a config, with no extra query parameters.
            val resolvedParams: Map<String, String> = queryParams ?: emptyMap()
            return ads_mobile_sdk.lf2(
                ads_mobile_sdk.bw2.a(config, "enable_prewarming", false),
                ads_mobile_sdk.bw2.a(config, "prefetch_url", ""),
                ads_mobile_sdk.bw2.a(config, "skip_offline_notification_flow", false),
                ads_mobile_sdk.bw2.a(config, "enable_hsdp_service", false),
                ads_mobile_sdk.bw2.a(config, "target_package", ""),
                ads_mobile_sdk.bw2.a(config, "hsdp_invocation_callback_bitmask", 0),
                ads_mobile_sdk.bw2.a(config, "referrer", ""),
                resolvedParams
            )
        }

        @JvmStatic
        fun mapIfNotBlank(value: String, function: (String) -> Any?): Any? {
            if (!value.isBlank()) {
                return function(value)
            }
            return null
        }

        // Writes alternating runs of the given widths and returns the total width written
        @JvmStatic
        fun appendPattern(target: BooleanArray, pos: Int, pattern: IntArray, startColor: Boolean): Int {
            var position = pos
            var color = startColor
            var numAdded = 0
            for (len in pattern) {
                var j = 0
                while (j < len) {
                    target[position] = color
                    j++
                    position++
                }
                numAdded += len
                color = color xor true
            }
            return numAdded
        }

        @JvmStatic
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scaleMode: Int): Double {
            val widthRatio = dstWidth.toDouble() / srcWidth
            val heightRatio = dstHeight.toDouble() / srcHeight
            return when (ScaleModes.ordinalOf(scaleMode)) {
                0 -> Math.max(widthRatio, heightRatio)
                1 -> Math.min(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Copies up to limit bytes and returns the number of bytes copied
        @JvmStatic
        suspend fun copyTo(channel: ByteReadChannel, stream: OutputStream, limit: Long): Long {
            if (limit < 0L) {
                throw IllegalArgumentException("Limit shouldn't be negative: $limit")
            }
            val buffer = ByteArrayPools.DEFAULT.borrow()
            try {
                val bufferSize = buffer.size.toLong()
                var copied = 0L
                while (copied < limit) {
                    val toRead = Math.min(limit - copied, bufferSize).toInt()
                    val read = channel.readAvailable(buffer, 0, toRead)
                    if (read == -1) {
                        break
                    }
                    if (read > 0) {
                        stream.write(buffer, 0, read)
                        copied += read
                    }
                }
                return copied
            } finally {
                // Returning the buffer in finally keeps the pool balanced even when a read or
                // write throws.
                ByteArrayPools.DEFAULT.recycle(buffer)
            }
        }

        @JvmStatic
        fun createTranslationAnimator(
            view: View,
            values: TransitionSnapshot,
            viewPosX: Int,
            viewPosY: Int,
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            interpolator: BaseInterpolator,
            transition: androidx.transition.c
        ): ObjectAnimator? {
            var fromX = startX
            var fromY = startY
            val translationX = view.translationX
            val translationY = view.translationY
            // resume from a position stored on the view
            val startPosition = values.view.getTag(2131362509) as IntArray?
            if (startPosition != null) {
                fromX = startPosition[0] - viewPosX + translationX
                fromY = startPosition[1] - viewPosY + translationY
            }
            val startPosX = Math.round(fromX - translationX) + viewPosX
            val startPosY = Math.round(fromY - translationY) + viewPosY
            view.translationX = fromX
            view.translationY = fromY
            if (fromX == endX && fromY == endY) {
                return null
            }
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, endY)
            )
            // The listener receives the translation the view had on entry, and is registered on
            // the transition, as an animator listener and as a pause listener.
            val listener = TranslationListener(view, values.view, startPosX, startPosY, translationX, translationY)
            transition.a(listener)
            animator.addListener(listener)
            animator.addPauseListener(listener)
            animator.interpolator = interpolator
            return animator
        }

        @JvmStatic
        fun deleteDirectory(path: String) {
            val file = File(path)
            if (file.exists()) {
                val files = file.listFiles()
                if (files != null && files.size != 0) {
                    for (child in files) {
                        if (child.isDirectory) {
                            deleteDirectory(child.absolutePath)
                        }
                        if (!child.delete()) {
                            HSLogger.d("fileutil", "Failed to delete file : " + child.path)
                        }
                    }
                    if (!file.delete()) {
                        HSLogger.d("fileutil", "Failed to delete directory : $path")
                        return
                    }
                } else if (!file.delete()) {
                    HSLogger.d("fileutil", "Failed to delete directory : $path")
                }
            }
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            val job = context[JobContextKey.KEY]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun collectSemanticsChildren(node: LayoutTreeNode, list: ArrayList<SemanticsEntity>) {
            val children = node.childNodes()
            val size = children.size
            if (size > 0) {
                val content = children.content
                var index = 0
                do {
                    val child = content[index] as LayoutTreeNode
                    val entity = findSemanticsEntity(child)
                    if (entity != null) {
                        list.add(entity)
                    } else {
                        collectSemanticsChildren(child, list)
                    }
                } while (++index < size)
            }
        }

        @JvmStatic
        fun normalizeToHttps(url: String): String {
            val trimmed = url.trim()
            if (trimmed.isBlank()) {
                return trimmed
            }
            if (trimmed.contains("://", false)) {
                return trimmed.replace("http://", "https://", false)
            }
            return "https://" + trimmed
        }

        @JvmStatic
        fun getColorStateList(context: Context, attributes: TintedAttributes, index: Int): ColorStateList? {
            val typedArray = attributes.typedArray as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ResourceCompat.loadColorStateList(resourceId, context)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.colorStateListAt(index)
        }

        @JvmStatic
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ResourceCompat.loadColorStateList(resourceId, context)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = ResourceCompat.loadDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): Job {
            val job = context[JobContextKey.KEY]
            if (job == null) {
                throw IllegalStateException("Current context doesn't contain Job in it: $context")
            }
            return job
        }

        @JvmStatic
        fun getProcessName(): String? {
            if (cachedProcName == null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    cachedProcName = Application.getProcessName()
                } else {
                    var pid = cachedPid
                    if (pid == 0) {
                        pid = android.os.Process.myPid()
                        cachedPid = pid
                    }
                    var name: String? = null
                    if (pid > 0) {
                        var reader: BufferedReader? = null
                        try {
                            val path = "/proc/$pid/cmdline"
                            // Disk reads are permitted only while the FileReader is opened. The
                            // previous policy is restored in finally before readLine runs.
                            val policy = StrictMode.allowThreadDiskReads()
                            reader = try {
                                BufferedReader(FileReader(path))
                            } finally {
                                StrictMode.setThreadPolicy(policy)
                            }
                            val line = reader.readLine()
                            Checks.notNull(line)
                            name = line.trim { it <= ' ' }
                        } catch (e: IOException) {
                            // an unreadable cmdline leaves the name unset
                        } finally {
                            QuietCloser.close(reader)
                        }
                    }
                    cachedProcName = name
                }
            }
            return cachedProcName
        }

        @JvmStatic
        fun findMergingSemanticsEntity(node: LayoutTreeNode): SemanticsEntity? {
            var wrapper: NodeWrapper? = node.wrappers.outer
            while (wrapper != null && !EntityArrays.hasEntity(wrapper.entities, 2)) {
                wrapper = wrapper.innerWrapper()
            }
            if (wrapper != null) {
                var entity = wrapper.entities[2] as SemanticsEntity?
                if (entity != null) {
                    var current: NodeWrapper? = entity.owner
                    while (current != null) {
                        while (entity != null) {
                            if ((entity.modifier as SemanticsModifier).j0().b) {
                                return entity
                            }
                            entity = entity.next as SemanticsEntity?
                        }
                        current = current.innerWrapper()
                        if (current != null) {
                            entity = current.entities[2] as SemanticsEntity?
                            continue
                        }
                        entity = null
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun findSemanticsEntity(node: LayoutTreeNode): SemanticsEntity? {
            var wrapper: NodeWrapper? = node.wrappers.outer
            while (wrapper != null && !EntityArrays.hasEntity(wrapper.entities, 2)) {
                wrapper = wrapper.innerWrapper()
            }
            if (wrapper != null) {
                var entity = wrapper.entities[2] as SemanticsEntity?
                if (entity != null) {
                    var current: NodeWrapper? = entity.owner
                    while (current != null) {
                        if (entity != null) {
                            return entity
                        }
                        current = current.innerWrapper()
                        if (current != null) {
                            entity = current.entities[2] as SemanticsEntity?
                            continue
                        }
                        entity = null
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun argbFromLstar(lstar: Float): Int {
            if (lstar < 1.0f) {
                return -16777216
            }
            if (lstar > 99.0f) {
                return -1
            }
            val fy = (lstar + 16.0f) / 116.0f
            val yNormalized = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
            val cube = fy * fy * fy
            val cubeExceedsEpsilon = cube > 0.008856452f
            // X and Z take the same branch and value, so the XYZ triple is always proportional to
            // the reference white, which gives a neutral tone.
            val xNormalized = if (cubeExceedsEpsilon) cube else (fy * 116.0f - 16.0f) / 903.2963f
            val zNormalized = if (!cubeExceedsEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cube
            val white = referenceWhite
            return ColorSpaceUtils.argbFromXyz(xNormalized * white[0], yNormalized * white[1], zNormalized * white[2])
        }
    }
}
