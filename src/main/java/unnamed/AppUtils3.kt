/*
 * Gathers unrelated static helpers in the companion: text view metric and direction setup,
 * action-mode callback wrapping, index checks that build their own messages, stream and channel
 * copying, drawable rasterizing, theme lookups, a Graph photo upload, and accessors for a packed
 * int record array. Every record-array accessor reads one IntArray laid out as five ints per
 * record, where the second word holds flag bits above a 26-bit data index; findLocationIndex
 * builds on binarySearchSpans. readFully fills an ArrayDeque of growing chunks, and joinChunks
 * merges them into one array. Instances add utf8Length and leave UTF-8 encoding, decoding and
 * record reflection to subclasses.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.ActionMode
import android.widget.TextView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import io.ktor.http.Parameters
import io.ktor.utils.io.ByteReadChannel

import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

abstract class AppUtils3 {
    public companion object {
        /**
         * Shared executor that firstOf passes to both task continuations.
         */
        @JvmField
        public val directExecutor = ModeExecutor(1)

        @JvmField
        public val bytesTag015 = byteArrayOf(48, 49, 53, 0)

        @JvmField
        public val bytesTag010 = byteArrayOf(48, 49, 48, 0)

        @JvmField
        public val bytesTag009 = byteArrayOf(48, 48, 57, 0)

        @JvmField
        public val bytesTag005 = byteArrayOf(48, 48, 53, 0)

        @JvmField
        public val bytesTag001 = byteArrayOf(48, 48, 49, 0)

        /**
         * Holds the same bytes as bytesTag001 but is a separate array, so an identity comparison
         * tells the two apart while contentEquals does not.
         */
        @JvmField
        public val bytesTag001Alt = byteArrayOf(48, 48, 49, 0)

        @JvmField
        public val bytesTag002 = byteArrayOf(48, 48, 50, 0)

        @JvmField
        public val defaultModeHolder = ModeHolder(19)

        /**
         * Binary search over records ordered by resolved location. A negative location counts back
         * from the end and is resolved as location + length; with length 10, a stored -3 compares
         * as 7. A hit returns its index; a miss returns -(insertionPoint + 1), which is always
         * negative.
         */
        @JvmStatic
        public fun binarySearchSpans(
            arrayList: ArrayList<ComposerChangeRecord>,
            value: Int,
            length: Int
        ): Int {
            var size = 0
            var size2 = arrayList.size - 1
            while (size <= size2) {
                // ushr binds looser than +, so this is (size + size2) ushr 1; the unsigned shift
                // keeps the midpoint non-negative even if the sum overflows.
                var index = size + size2 ushr 1
                var v3 = arrayList[index].location
                if (v3 < 0) {
                    v3 += length
                }
                val v = ObjectsEqualsHelper.compareInts(v3, value)
                if (v < 0) {
                    size = index + 1
                } else {
                    if (v <= 0) {
                        return index
                    }
                    size2 = index - 1
                }
            }
            return -(size + 1)
        }

        /**
         * On API 28 and later the platform helper sets the distance directly. On older versions it
         * is emulated through top padding.
         */
        @JvmStatic
        public fun setFirstBaselineToTopHeight(view: TextView, px: Int) {
            IntentHandler.requireNonNegative(px)
            if (Build.VERSION.SDK_INT >= 28) {
                Api28TextHelper.setFirstBaselineToTopHeight(view, px)
                return
            }
            val fontMetrics = view.paint.fontMetricsInt
            // Font metric top and ascent are negative offsets above the baseline, so px + top is
            // px minus their magnitude. For px 40 and top -30 the top padding becomes 10; when px
            // is at most 30, the padding stays as it was.
            val top = if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
            if (px > Math.abs(top)) {
                view.setPadding(view.paddingLeft, px + top, view.paddingRight, view.paddingBottom)
            }
        }

        /**
         * Unlike the top variant, this always uses padding, whatever the API level. bottom and
         * descent are positive, so the padding is px - bottom: px 20 with descent 6 gives 14. A px
         * no larger than that metric leaves the padding unchanged.
         */
        @JvmStatic
        public fun setLastBaselineToBottomHeight(view: TextView, px: Int) {
            IntentHandler.requireNonNegative(px)
            val fontMetrics = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
            if (px > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, px - bottom)
            }
        }

        /**
         * getFontMetricsInt(null) returns the font's natural line height. The gap to the requested
         * height becomes extra spacing with multiplier 1: requesting 24 against 19 adds 5, and
         * requesting 15 adds -4. An equal height skips the call entirely.
         */
        @JvmStatic
        public fun applyLineHeight(view: TextView, countShown: Int) {
            IntentHandler.requireNonNegative(countShown)
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (countShown != fontHeight) {
                view.setLineSpacing((countShown - fontHeight).toFloat(), 1.0f)
            }
        }

        /**
         * Builds a POST whose form body carries the given parameters and whose path gets
         * oauth2/token appended. The body type is cleared to null before the prepared statement
         * runs under callContext, and its result is returned as is.
         */
        @JvmStatic
        public fun requestOAuthToken(
            client: ApiClient,
            parameters: Parameters,
            callContext: ContinuationBase
        ): Any? {
            val builder = RequestBuilder()
            builder.setMethod(RequestMethod.post)
            builder.body = FormBody(parameters)
            builder.setBodyType(null)
            UrlPaths.appendPath(builder.url, "oauth2/token")
            return PreparedStatement(builder, client).execute(callContext)
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun readFully(channel: ByteInput): ByteArray {
            val buffer = ArrayDeque<ByteArray>(20)
            var arraySize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var bytesRead = 0
            while (bytesRead < 2147483639) {
                // This clamp keeps the last chunk from pushing the total past the 2147483639 cap.
                val chunkSize = Math.min(arraySize, 2147483639 - bytesRead)
                val chunk = ByteArray(chunkSize)
                buffer.add(chunk)

                var readSize = 0
                while (readSize < chunkSize) {
                    val rc = channel.read(chunk, readSize, chunkSize - readSize)
                    if (rc == -1) {
                        // At end of stream the last chunk is only partly filled, so joinChunks
                        // gets the real count and copies only the bytes that were read.
                        return joinChunks(buffer, bytesRead)
                    }
                    readSize += rc
                    bytesRead += rc
                }

                // Grow the next chunk, saturating at the int range.
                val grown = arraySize.toLong() * (if (arraySize < 4096) 4 else 2)
                // The product is computed as a Long so that doubling near Int.MAX_VALUE saturates
                // instead of wrapping negative; the chunk-size clamp above then keeps each
                // allocation within the remaining room.
                arraySize = if (grown > 2147483647L) {
                    Int.MAX_VALUE
                } else if (grown < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    grown.toInt()
                }
            }

            // Once the cap is reached, one extra single-byte read decides whether input remains.
            // Any byte at all means the data cannot fit in one array.
            if (channel.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return joinChunks(buffer, 2147483639)
        }

        /**
         * Returns an unmodifiable view that does not follow later changes to the input. An empty
         * list maps to a shared instance and one element to a singleton. Larger lists are copied
         * into a new ArrayList before wrapping, so changing the caller's list afterwards leaves
         * the result as it was.
         */
        @JvmStatic
        public fun unmodifiableListCopy(list: ArrayList<*>): List<*> {
            when (list.size) {
                0 -> return EmptyListObject.instance
                1 -> {
                    val list2 = CollectionHelpers.singleOfList(list)
                    return Collections.singletonList(list2)
                }
                else -> return Collections.unmodifiableList(ArrayList<Any?>(list))
            }
        }

        @JvmStatic
        public fun unmodifiableMapCopy(map: Map<*, *>): Map<*, *> {
            when (map.size) {
                0 -> return EmptyMapObject.instance
                1 -> {
                    val entry = CollectionHelpers.singleOfIterable(map.entries) as Map.Entry<*, *>
                    return Collections.singletonMap(entry.key, entry.value)
                }
                else -> return Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
            }
        }

        @JvmStatic
        public fun mixLong(j: Long): Long {
            return PackedInts.of(
                (j shr 32).toInt(),
                j.toInt()
            )
        }

        /**
         * Reverses wrapActionModeCallback on API 26 and later by returning the callback inside the
         * wrapper. Any other callback, and null, comes back unchanged.
         */
        @JvmStatic
        public fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is SelectionCallbackWrapper && Build.VERSION.SDK_INT >= 26) {
                callback.wrappedCallback
            } else {
                callback
            }
        }

        @JvmStatic
        public fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            val sdkInt = Build.VERSION.SDK_INT
            // Wraps only on API 26 and 27, and never wraps a callback twice or wraps null. A
            // callback that is already wrapped, or any callback on other versions, is returned as
            // given.
            if (sdkInt >= 26 && sdkInt <= 27 && callback !is SelectionCallbackWrapper && callback != null) {
                return SelectionCallbackWrapper(callback, view)
            }
            return callback
        }

        /**
         * Only a null obj reaches the call below, which receives the template with " must not be
         * null" appended.
         */
        @JvmStatic
        public fun requireNotNull(obj: Any?, errorMessageTemplate: String) {
            if (obj == null) {
                com.moloco.sdk.internal.ilrd.g.x(errorMessageTemplate.plus(" must not be null"))
            }
        }

        /**
         * Accepts 0 <= index < size. The non-short-circuit and evaluates both comparisons. For
         * index 5 with size 5, the message reads "index (5) must be less than size (5)". A
         * negative index is reported before the size is looked at, and a negative size with a
         * non-negative index goes to the illegal-argument path instead of the index exception.
         */
        @JvmStatic
        public fun checkElementIndex(index: Int, size: Int) {
            if ((0 <= index) and (index < size)) {
                return
            }
            val errorMessage: String
            if (index < 0) {
                errorMessage = Formats.lenientFormat("%s (%s) must not be negative", "index", index)
            } else if (size >= 0) {
                errorMessage = Formats.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                Errors.throwIllegalArgument(
                    TextBuilder.withInt(size, "negative size: ", StringBuilder(size.toString().length + 15))
                )
                return
            }
            throw IndexOutOfBoundsException(errorMessage)
        }

        /**
         * Accepts 0 <= start <= end <= size. The checks run in a fixed order: start bounds first,
         * then end bounds, then their order. So start 3, end 2, size 5 gets the "must not be less
         * than start index" message, while start 6, end 7, size 5 blames the start index.
         */
        @JvmStatic
        public fun checkRangeIndices(start: Int, end: Int, size: Int) {
            val errorMessage: String?
            if ((start < 0) or (end < start) or (end > size)) {
                errorMessage = if ((start < 0) or (start > size)) {
                    badIndexMessage(start, size, "start index")
                } else if ((end < 0) or (end > size)) {
                    badIndexMessage(end, size, "end index")
                } else {
                    Formats.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                }
                throw IndexOutOfBoundsException(errorMessage)
            }
        }

        /**
         * Builds a message that checkRangeIndices attaches to its exception. Null comes back only
         * after the negative-size path, which hands off to the illegal-argument helper.
         */
        @JvmStatic
        public fun badIndexMessage(index: Int, size: Int, desc: String): String? {
            if (index < 0) {
                return Formats.lenientFormat("%s (%s) must not be negative", desc, index)
            } else if (size >= 0) {
                return Formats.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
            } else {
                Errors.throwIllegalArgument(
                    TextBuilder.withInt(size, "negative size: ", StringBuilder(size.toString().length + 15))
                )
                return null
            }
        }

        /**
         * Provides composition local values to function within a restartable group. Group 203
         * computes the map of newly provided values. The merged map, parent scope plus these
         * values, is stored with the raw values in group 204, so a later recomposition can compare
         * against them. The content then runs inside data group 202 with the merged map as its
         * provider cache.
         */
        @JvmStatic
        public fun provideCompositionLocals(
            values: Array<ProvidedLocal>,
            function: Function2<Any?, Any?, Any?>,
            content: Composer,
            i: Int
        ) {
            val composer = content.e(-1390796515)
            val invalidStack = composer.invalidStack
            val providerMapsKey = GroupKeys.providerMapsKey
            val parentScope = composer.currentLocalScope(null)
            composer.startGroup(201, GroupKeys.localMapKey)
            composer.startGroup(203, GroupKeys.providerValuesKey)
            val localsLambda = LocalsLambda(3, values, parentScope)
            val currentProviders = localsLambda.invoke(composer, 1) as PersistentMap<Any?, Any?>
            composer.endGroup(false)
            val providers: PersistentMap<Any?, Any?>
            val invalid: Boolean
            // On first insertion there are no old slots to compare, so the merged map is built and
            // recorded and nothing is marked invalid.
            if (composer.inserting) {
                val builder = parentScope.builder()
                builder.putAll(currentProviders)
                providers = builder.build()
                composer.startGroup(204, providerMapsKey)
                composer.recordValue(providers)
                composer.recordValue(currentProviders)
                composer.endGroup(false)
                composer.writerHasProvider = true
                invalid = false
            } else {
                val reader = composer.reader
                // Slot 0 of the current group holds the merged map recorded earlier, and slot 1
                // holds the raw provided values. Both are written in that order by the recordValue
                // calls.
                val oldScopeSlot = reader.groupSlot(reader.currentGroup, 0)
                if (oldScopeSlot == null) {
                    com.moloco.sdk.internal.ilrd.g.x(
                        "null cannot be cast to non-null type androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap<androidx.compose.runtime.CompositionLocal<kotlin.Any?>, androidx.compose.runtime.State<kotlin.Any?>>{ androidx.compose.runtime.ComposerKt.CompositionLocalMap }"
                    )
                    return
                }
                val oldScope = oldScopeSlot as PersistentMap<Any?, Any?>
                val reader2 = composer.reader
                val oldValuesSlot = reader2.groupSlot(reader2.currentGroup, 1)
                if (oldValuesSlot == null) {
                    com.moloco.sdk.internal.ilrd.g.x(
                        "null cannot be cast to non-null type androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap<androidx.compose.runtime.CompositionLocal<kotlin.Any?>, androidx.compose.runtime.State<kotlin.Any?>>{ androidx.compose.runtime.ComposerKt.CompositionLocalMap }"
                    )
                    return
                }
                val oldValues = oldValuesSlot as PersistentMap<Any?, Any?>
                // When skipping and the provided values equal the stored ones, the whole 204 group
                // is skipped. Its node count is added to the composer's, and the old merged map is
                // reused.
                if (composer.isSkipping() && oldValues == currentProviders) {
                    val count = composer.nodeCount
                    composer.nodeCount = composer.reader.skipGroup() + count
                    invalid = false
                    providers = oldScope
                } else {
                    val builder = parentScope.builder()
                    builder.putAll(currentProviders)
                    providers = builder.build()
                    composer.startGroup(204, providerMapsKey)
                    composer.recordValue(providers)
                    composer.recordValue(currentProviders)
                    composer.endGroup(false)
                    // A rebuilt map counts as invalid only if it differs from the previous merged
                    // map. Equal contents still avoid a provider update.
                    invalid = !ObjectsEqualsHelper.isEqual(providers, oldScope)
                }
            }
            if (invalid && !composer.inserting) {
                // Keyed by the current reader group, so later reads of this group see the new
                // providers.
                composer.providerUpdates.put(composer.reader.currentGroup, providers)
            }

            // The caller's providersInvalid flag is saved as 1 or 0 on the stack and restored
            // after the content returns. A nested provider cannot leak its flag outward.
            invalidStack.push(if (composer.providersInvalid) 1 else 0)
            composer.providersInvalid = invalid
            composer.providerCache = providers
            composer.startDataGroup(
                202,
                GroupKeys.providerKey,
                false,
                providers
            )
            function.invoke(
                composer,
                (i shr 3) and 0xe
            )
            composer.endGroup(false)
            composer.endGroup(false)

            composer.providersInvalid = if (invalidStack.pop() == 0) false else true
            composer.providerCache = null

            val scope = composer.endRestartScope() ?: return
            // If a restart scope exists, recomposition re-enters through a lambda that captures
            // the same values, content and flags.
            scope.updateBlock = RestartLambda(values, function, i, 2)
        }

        /**
         * Copies the UTF-8 bytes of s into bArr starting at offset i and returns the offset just
         * past them. i2 is the space allowed: "é" encodes to 2 bytes, so at offset 4 it returns 6,
         * and with i2 of 1 it throws before writing anything.
         */
        @JvmStatic
        public fun encodeUtf8Into(s: String, i: Int, i2: Int, bArr: ByteArray): Int {
            val bytes = s.toByteArray(StandardCharsets.UTF_8)
            if (bytes.size > i2) {
                throw ArrayIndexOutOfBoundsException(
                    "Not enough space in output buffer to encode UTF-8 string"
                )
            }
            System.arraycopy(
                bytes,
                0,
                bArr,
                i,
                bytes.size
            )
            return i + bytes.size
        }

        @JvmStatic
        public fun hasFlag26(index: Int, arr: IntArray): Boolean {
            // Each record takes five ints, and word 1 of a record stores flags in its high bits;
            // this tests bit 26. hasFlag28, hasFlag29 and hasFlag30 test bits 28, 29 and 30 of the
            // same word.
            return 0 != (arr[(index * 5) + 1] and 0x4000000)
        }

        @JvmStatic
        public fun hasFlag28(index: Int, arr: IntArray): Boolean {
            return ((0x10000000 and arr[(index * 5) + 1])) != 0
        }

        @JvmStatic
        public fun hasFlag29(index: Int, arr: IntArray): Boolean {
            return 0 != (arr[(index * 5) + 1] and 0x20000000)
        }

        @JvmStatic
        public fun hasFlag30(index: Int, arr: IntArray): Boolean {
            return 0 != (arr[(index * 5) + 1] and 0x40000000)
        }

        // Returns the matching index, or the insertion point when there is no match.
        @JvmStatic
        public fun findLocationIndex(arrayList: ArrayList<ComposerChangeRecord>, value: Int, length: Int): Int {
            var index = binarySearchSpans(arrayList, value, length)
            if (index >= 0) {
                return index
            }
            index++
            return -index
        }

        @JvmStatic
        public fun getDataIndex(index: Int, arr: IntArray): Int {
            // The low 26 bits of word 1 hold the data index, so flag bits above them never leak
            // into the result.
            return arr[(index * 5) + 1] and 0x3ffffff
        }

        @JvmStatic
        public fun getNodeKey(index: Int, arr: IntArray): Int {
            return arr[(index * 5) + 2]
        }

        @JvmStatic
        public fun getNodeSize(index: Int, arr: IntArray): Int {
            // Adds word 4 of the record to the number of set bits among flags 28 to 30, which the
            // when maps by hand. With bits 28 and 30 set, shr 28 gives 5, which maps to 2, so a
            // stored 3 returns 5.
            val i2 = arr[(index * 5) + 4]
            val i3 = when (arr[(index * 5) + 1] shr 28) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
            return i2 + i3
        }

        @JvmStatic
        public fun setNodeField3(index: Int, value: Int, arr: IntArray) {
            // Word 3 of the record accepts only non-negative values; a negative value leaves it
            // untouched.
            if (value >= 0) {
                arr[(index * 5) + 3] = value
                return
            }
            Errors.throwIllegalArgument("Failed requirement.")
        }

        @JvmStatic
        public fun setNodeField1Bits(index: Int, value: Int, arr: IntArray) {
            // Requires 0 <= value < 67108863, which fits the 26-bit data field. The mask
            // 0xfc000000 keeps the six flag bits above that field and replaces only the low 26
            // bits.
            if ((!(value >= 0)) or (!(value < 67108863))) {
                Errors.throwIllegalArgument("Failed requirement.")
                return
            }
            val mask: Int = value or
                    (0xfc000000.toInt() and arr[(index * 5) + 1])
            arr[(index * 5) + 1] = mask
        }

        /**
         * Removes chunks from the front of the deque, so the deque is used up. An empty deque
         * gives an empty array. A first chunk of exactly size bytes is returned without copying.
         * Otherwise copyOf truncates or zero-pads it to size, and later chunks fill the rest: with
         * 128- and 512-byte chunks and size 300, bytes 128 to 299 come from the first 172 bytes of
         * the second chunk.
         */
        @JvmStatic
        public fun joinChunks(chunks: ArrayDeque<ByteArray>, size: Int): ByteArray {
            val chunk = if (chunks.isEmpty()) {
                return ByteArray(0)
            } else {
                chunks.remove()
            }

            if (chunk.size == size) {
                return chunk
            }

            val result = Arrays.copyOf(chunk, size)
            var remaining = size - chunk.size

            while (remaining > 0) {
                val next = chunks.remove()
                val copySize = Math.min(remaining, next.size)
                System.arraycopy(next, 0, result, size - remaining, copySize)
                remaining -= copySize
            }
            return result
        }

        @JvmStatic
        public fun createLazyValue(function0: Function0<*>): LazyValue {
            // Pairs the initializer with the shared DispatchingAdapter instance.
            return LazyValue(DispatchingAdapter.instance, function0)
        }

        /**
         * Returns the drawable's own bitmap when a BitmapDrawable already has the target config,
         * and either orDefault is set or the scale factor to the requested size is exactly 1.0.
         * Otherwise the drawable is rendered into a new bitmap. A null config, and HARDWARE on API
         * 26 and later, both resolve to ARGB_8888.
         */
        @JvmStatic
        public fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            requestSize: RequestSize,
            precision: Int,
            orDefault: Boolean
        ): Bitmap {
            if ((drawable is BitmapDrawable)) {
                val bitmap = drawable.bitmap
                if (bitmap.config == (if (config != null && (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE)) config else Bitmap.Config.ARGB_8888)) {
                    if (orDefault) {
                        return bitmap
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val value = RequestSize.original
                    if (ScaleMath.sizeMultiplier(
                            width,
                            height,
                            if (ObjectsEqualsHelper.isEqual(requestSize, value)) {
                                bitmap.width
                            } else {
                                BitmapConfigs.toPx(requestSize.width, precision)
                            },
                            if (ObjectsEqualsHelper.isEqual(requestSize, value)) {
                                bitmap.height
                            } else {
                                BitmapConfigs.toPx(requestSize.height, precision)
                            },
                            precision
                        ) == 1.0) {
                        return bitmap
                    }
                }
            }

            val wrap = drawable.mutate()
            val validConfigs = BitmapConfigs.validConfigs
            val intrinsicWidth =
                if (wrap is BitmapDrawable) wrap.bitmap?.width ?: wrap.intrinsicWidth else wrap.intrinsicWidth
            // Drawables with no intrinsic size report zero or a negative value, so either
            // dimension then falls back to 512.
            val finalIntrinsicWidth = if (intrinsicWidth > 0) intrinsicWidth else 512
            val intrinsicHeight =
                if (wrap is BitmapDrawable) wrap.bitmap?.height ?: wrap.intrinsicHeight else wrap.intrinsicHeight
            val finalIntrinsicHeight = if (intrinsicHeight > 0) intrinsicHeight else 512
            val value = RequestSize.original
            val width1 = finalIntrinsicWidth
            val j3 = ScaleMath.sizeMultiplier(
                finalIntrinsicWidth,
                finalIntrinsicHeight,
                if (ObjectsEqualsHelper.isEqual(requestSize, value)) width1 else BitmapConfigs.toPx(
                    requestSize.width,
                    precision
                ),
                if (ObjectsEqualsHelper.isEqual(requestSize, value)) finalIntrinsicHeight else BitmapConfigs.toPx(
                    requestSize.height,
                    precision
                ),
                precision
            )
            // Both sides use one factor, which keeps the aspect ratio: a 100x50 drawable with
            // factor 2.0 becomes 200x100.
            val scaledWidth = MathHelpers.roundToInt(width1 * j3)
            val scaledHeight = MathHelpers.roundToInt(j3 * finalIntrinsicHeight)
            val createBitmap = Bitmap.createBitmap(
                scaledWidth,
                scaledHeight,
                if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else config
            )
            // The current bounds are saved because drawing needs bounds that match the bitmap.
            // Restoring them afterwards leaves the drawable laid out as before wherever else it is
            // shown.
            val bounds = wrap.bounds
            val i4 = bounds.left
            val i5 = bounds.top
            val i6 = bounds.right
            val i7 = bounds.bottom
            wrap.setBounds(
                0,
                0,
                scaledWidth,
                scaledHeight
            )
            wrap.draw(
                Canvas(createBitmap)
            )
            wrap.setBounds(i4, i5, i6, i7)
            return createBitmap
        }

        /**
         * Moves at most limit bytes from the channel into writeChannel and returns the count
         * written. A negative limit is rejected before any read. FileWriteBlock and this loop
         * share the progress counter: the block advances it as it writes, and the loop stops once
         * it reaches limit or t.q() returns true.
         */
        @JvmStatic
        public suspend fun copyChannelToFile(
            t: ByteReadChannel, writeChannel: FileChannel, limit: Long
        ): Long? {
            if (limit < 0L) {
                Errors.throwInvalidArgument(TextConcat.withLong(limit, "Limit shouldn't be negative: "))
                return null
            }
            if (t.q()) {
                // A non-null throwable from t.g() is rethrown here and after the loop, so failures
                // surface instead of a partial count.
                t.g()?.let { throw it }
                return 0L
            }
            val progress = LongCounter(0)
            val block: Function1<*, *> = FileWriteBlock(limit, progress, writeChannel)
            while (progress.value < limit) {
                t.h(block)
                if (t.q()) {
                    break
                }
            }
            t.g()?.let { throw it }
            return progress.value
        }

        @JvmStatic
        public fun wrapBytesSlice(
            bArr: ByteArray,
            i: Int,
            i2: Int
        ): BufferSlice {
            // The slice starts its index 0 at bArr[i] with capacity i2, and it shares the caller's
            // array without copying. With i 4 and i2 10 it covers bArr[4] through bArr[13].
            return BufferSlice(ByteBuffer.wrap(bArr, i, i2).slice(), 0)
        }

        @JvmStatic
        public fun createTextLayoutParams(textView: androidx.appcompat.widget.j): TextLayoutParams {
            // From API 28 the platform supplies the parameters. Older versions rebuild them from a
            // copy of the view's paint, so later changes to the params leave the view's own paint
            // unchanged.
            if (Build.VERSION.SDK_INT >= 28) {
                val b = Api28TextHelper.getTextMetricsParams(textView)
                return TextLayoutParams(b)
            }
            val textPaint = TextPaint(textView.paint)
            var textDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val a = Api23TextHelper.getBreakStrategy(textView)
            val d = Api23TextHelper.getHyphenationFrequency(textView)
            // Password fields always lay out left to right, whatever the view's direction setting.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDirection = TextDirectionHeuristics.LTR
            } else if ((Build.VERSION.SDK_INT < 28) or ((textView.inputType and 0xF != 3))) {
                val b = textView.layoutDirection == 1
                // View text direction constants map one to one: 2 any-RTL, 3 LTR, 4 RTL, 5 locale,
                // 6 first-strong LTR and 7 first-strong RTL. Any other value uses first-strong,
                // resolved to RTL only when the layout direction is 1, which is right-to-left.
                when (textView.textDirection) {
                    2 -> {
                        textDirection = TextDirectionHeuristics.ANYRTL_LTR
                    }

                    3 -> {
                        textDirection = TextDirectionHeuristics.LTR
                    }

                    4 -> {
                        textDirection = TextDirectionHeuristics.RTL
                    }

                    5 -> {
                        textDirection = TextDirectionHeuristics.LOCALE
                    }

                    6 -> {
                        textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }

                    7 -> {
                        textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }

                    else -> if (b) {
                        textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            } else {
                val directionality = Character.getDirectionality(
                    Api28TextHelper.getDigitStrings(Api24TextHelper.decimalSymbols(textView.textLocale))[0].codePointAt(0)
                )
                if (directionality != 1.toByte() && directionality != 2.toByte()) {
                    textDirection = TextDirectionHeuristics.LTR
                } else {
                    textDirection = TextDirectionHeuristics.RTL
                }
            }
            return TextLayoutParams(textPaint, textDirection, a, d)
        }

        // Completes with whichever of the two tasks finishes first.
        @JvmStatic
        public fun firstOf(task: Task<Any?>, task1: Task<Any?>): Task<Any?> {
            val cancellation = CancellationTokenSource()
            val source = TaskCompletionSource<Any?>(cancellation.token)
            val done = AtomicBoolean(false)
            val continuation = FirstResultContinuation(source, done, cancellation, 1)
            val executor = directExecutor
            task.continueWithTask(executor, continuation)
            task1.continueWithTask(executor, continuation)
            return source.task
        }

        /**
         * Passing resolveRefs as true follows theme references to their final value. Null means
         * the attribute is not set in the theme.
         */
        @JvmStatic
        public fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
            val typedValue = TypedValue()
            return if (context.theme.resolveAttribute(attr, typedValue, true)) {
                typedValue
            } else {
                null
            }
        }

        /**
         * Returns the resolved data word. If the attribute is missing, the message names the
         * caller-supplied component str and the attribute's resource name.
         */
        @JvmStatic
        public fun getThemeAttributeOrThrow(context: Context, attr: Int, str: String): Int {
            val resolveThemeAttribute = resolveThemeAttribute(context, attr)
            if (resolveThemeAttribute != null) {
                return resolveThemeAttribute.data
            }
            FormattedErrors.throwIllegalArgument(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                *arrayOf<Any?>(str, context.resources.getResourceName(attr))
            )
            return 0
        }

        /**
         * Fills the callback's fields before any request is built, so they are set by the time a
         * response can reach it. Both paths target "me/photos" and tag the upload with
         * upload_source A2U.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        public fun uploadPhoto(
            label: String?,
            detail: String?,
            uri: Uri,
            code: Int,
            note: String?,
            callback: GraphRequest.Callback?
        ) {
            val uploadCallback = PhotoUploadCallback()
            uploadCallback.label = label
            uploadCallback.detail = detail
            uploadCallback.code = code
            uploadCallback.note = note
            uploadCallback.callback = callback
            val bundle = Bundles.of("upload_source", "A2U")
            val expiration: Date = AccessToken.l
            val token = com.moloco.sdk.internal.publisher.j0.B()
            // A URI that is neither a file nor a content URI is sent as a "url" string with a
            // caption. A local URI is passed on directly along with the caption.
            if (!Utility.isFileUri(uri) && !Utility.isContentUri(uri)) {
                val params = Bundle()
                params.putAll(bundle)
                params.putString("url", uri.toString())
                params.putString("caption", "A2U Image")
                com.facebook.s(token, "me/photos", params, uploadCallback).d()
                return
            }
            com.facebook.s.j(token, "me/photos", uri, "A2U Image", bundle, uploadCallback).d()
        }

        // Packs two ints into one long, hi in the upper 32 bits.
        @JvmStatic
        public fun packLongs(hi: Int, lo: Int): Long {
            // Masking lo stops its sign extension from overwriting the high half: hi 1 with lo -1
            // gives 0x00000001FFFFFFFF, while an unmasked lo would set all 64 bits.
            return (lo.toLong() and 0xffffffffL) or ((hi.toLong() shl 32))
        }
    }

    /**
     * Counts UTF-8 bytes by starting from the UTF-16 length. An ASCII prefix costs nothing extra.
     * Characters below U+0800 add one byte each. At the first character at or above U+0800, the
     * rest of the string is measured by sm3.a and its count is added.
     */
    public fun utf8Length(sequence: String): Int {
        val utf16Length = sequence.length
        var utf8Length = utf16Length
        var utf16Pos = 0

        while (utf16Pos < utf16Length && sequence[utf16Pos] < '\u0080') {
            utf16Pos++
        }
        var i = utf16Pos
        while (i < utf16Length) {
            val c = sequence[i]
            if (c < '\u0800') {
                // For a char below U+0800, 127 - c is negative exactly when c is above 127, and
                // ushr 31 turns that sign bit into 1. 'é' (233) gives -106, so it adds 1 and
                // counts 2 bytes in total.
                utf8Length += (127 - c.code) ushr 31 // Branch-free.
                i++
                continue
            }
            try {
                utf8Length += ads_mobile_sdk.sm3.a(
                    sequence,
                    i
                )
            } catch (e: ads_mobile_sdk.rm3) {
                // If the rest of the string raises rm3, the length comes from actually encoding
                // the whole string.
                return sequence.toByteArray(StandardCharsets.UTF_8).size
            }
            break
        }

        // The byte count can never be less than the char count, so a smaller total means the Int
        // wrapped. Adding 2^32 in the message shows the true size.
        if (utf8Length >= utf16Length) {
            return utf8Length
        } else {
            Errors.throwIllegalArgument(TextConcat.withLong(utf8Length + 4294967296L, "UTF-8 length does not fit in int: "))
            return 0
        }
    }

    public abstract fun encodeUtf8(input: String, offset: Int, length: Int, out: ByteArray): Int

    public abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    /**
     * These reflection hooks are abstract, so subclasses decide how record types are detected,
     * constructed and read.
     */
    public abstract fun getAccessor(type: Class<*>, field: Field): Method

    public abstract fun getRecordConstructor(type: Class<*>): Constructor<*>

    public abstract fun getRecordComponentNames(type: Class<*>): Array<String>

    public abstract fun isRecord(type: Class<*>): Boolean
}
