/*
 * Helpers for nanosecond duration arithmetic with overflow handling, undispatched coroutine start,
 * conversion of integer codes, NaN-checked rounding, six-bit GPP encoding, Compose lambdas and
 * image loading, and reading a URI set from bytes. Most functions stand alone. sign() feeds the
 * overflow branch of durationMinus, and plusSaturated calls itself on halves of a duration too
 * large to add at once. DisplayImage shares one process-wide image loader through
 * ImageLoaderHolder, created at most once under its lock. service() reads providerNames in array
 * order.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.Modifier
import coil.ImageLoaderFactory
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.usercentrics.gpp.core.errors.GppDecodingError
import com.usercentrics.gpp.core.errors.GppEncodingError
import io.ktor.utils.io.ByteReadChannel
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.security.Provider
import java.security.Security
import java.util.LinkedHashSet
import java.util.Optional
import java.util.concurrent.Executor
import java.util.logging.Level
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.KSerializer

/**
 * The order is lookup priority for service(), whose loop bound of 3 matches this array's size, so
 * adding a name means raising that bound.
 */
val providerNames = arrayOf(
    "GmsCore_OpenSSL",
    "AndroidOpenSSL",
    "Conscrypt",
)

val serializers: Array<KSerializer<*>> = arrayOf()

val pool = ServiceFactory(16)

/**
 * Each Play services Feature pairs a name with version 1.
 */
val gmsFeatures = arrayOf(
    Feature("name_ulr_private", 1L),
    Feature("name_sleep_segment_request", 1L),
    Feature("support_context_feature_id", 1L),
    Feature("get_current_location", 1L),
    Feature("get_last_activity_feature_id", 1L)
)

// Difference of two nanosecond values; on overflow it is split into milliseconds and a remainder.
fun durationMinus(longNanos: Long, durationNanos: Long): Long {
    // diff may have wrapped around; the next test detects that before the value is trusted.
    val diff = longNanos - durationNanos
    val resultUnit = TimeScale.NANOSECONDS
    // Negative only when diff's sign differs from longNanos and equals durationNanos, meaning the
    // operands had opposite signs and the subtraction wrapped; for example Long.MAX_VALUE minus -1
    // wraps to Long.MIN_VALUE and takes this branch.
    return if (((diff xor longNanos) and (diff xor durationNanos).inv()) < 0) {
        val millisUnit = TimeScale.MILLISECONDS
        // The difference is rebuilt from a whole-millisecond part and a sub-millisecond remainder,
        // each of which fits in a Long; e.g. 3_000_500 and 1_000_200 give 2 ms plus 300 ns.
        // Otherwise the result is an infinite duration, and negate flips the wrapped diff's sign
        // back to the true one.
        if (resultUnit < millisUnit) {
            DurationValue.plus(
                RuntimeHelpers.toDuration(longNanos / 1_000_000L - durationNanos / 1_000_000L, millisUnit),
                RuntimeHelpers.toDuration(longNanos % 1_000_000L - durationNanos % 1_000_000L, resultUnit)
            )
        } else
            DurationValue.negate(sign(diff))
    } else
        RuntimeHelpers.toDuration(diff, resultUnit)
}

// Starts the block without dispatching and completes this scope with its result.
fun ScopeRunner.runInScope(
    join: Boolean,
    thisRef: ScopeRunner,
    block: Function2<Any?, Any?, Any?>
): Any? {
    // result ends up as the block's value, the suspension marker, or a CompletedFailure wrapping
    // whatever the block threw.
    var result: Any? = try {
        // Lambdas that are not BaseContinuation go through RuntimeHelpers.invokeWrapped; compiled
        // suspend lambdas are invoked directly.
        if (block !is BaseContinuation) {
            RuntimeHelpers.invokeWrapped(block, thisRef, this)
        } else {
            block.invoke(thisRef, this)
        }
    } catch (it: DispatchException) {
        val cause = it.cause
        makeCompleting(CompletedFailure(cause, false))
        throw cause
    } catch (e: Throwable) {
        CompletedFailure(e, false)
    }
    // On suspension nothing completes here; the marker is returned and completion happens when the
    // block resumes.
    if (result !== SuspendMarker.COROUTINE_SUSPENDED) {
        val state = makeCompletingOnce(result)
        // WAITING_FOR_CHILDREN means children are still running, so the caller sees a suspension
        // too.
        if (state !== ScopeResults.WAITING_FOR_CHILDREN) {
            afterUndispatchedCompletion()
            if (state is CompletedFailure) {
                // When join is false and the failure is this coroutine's own timeout, the block's
                // own outcome is returned or rethrown instead of the timeout.
                if (!join) {
                    val cause = state.cause
                    if (cause is TimeoutCancellationException && cause.coroutine === this) {
                        if (result is CompletedFailure) {
                            throw result.cause
                        }
                        return result
                    }
                }
                throw state.cause
            }
            result = ScopeResults.unboxState(state)
            return result
        }
    }
    return SuspendMarker.COROUTINE_SUSPENDED
}

/**
 * Zero is rejected with a NullPointerException before lookup. Ordinals 0 to 5 come back unchanged,
 * and any other ordinal goes to WhenErrors.noBranchMatched, with 0 returned only if that call
 * returns.
 */
fun mapResultCode(code: Int): Int {
    if (code == 0) throw NullPointerException()
    return when (ConstraintTypes.ordinalOf(code)) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> {
            WhenErrors.noBranchMatched()
            0
        }
    }
}

// Converts the float bounds into an integer Rect by truncation.
fun FloatRect.toRect(): Rect {
    // Truncation is toward zero, so -1.7 becomes -1 and 2.9 becomes 2.
    return Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}

/**
 * readRemaining with a Long.MAX_VALUE limit reads until the channel closes, so this suspends until
 * the whole payload has arrived.
 */
suspend fun ByteReadChannel.readSerializable(): Serializable {
    return KClassMapper.readBytes(readRemaining(Long.MAX_VALUE))
}

fun logAsync(
    level: Level?,
    executor: Executor,
    thrown: Exception?,
    message: String?,
    vararg data: Any?
) {
    // Builds the record on the calling thread, so message and arguments are captured before the
    // executor runs.
    val le = LogRecordHolder(11, level, thrown, message, data, false)

    // Read before queuing, so the task uses the listener current at call time, not the one current
    // on the executor's thread.
    val listener = LogDispatchers.current()

    val sink = LogSink(0)

    executor.execute(LogTask(sink, listener, le, 1))
}

@Composable
fun DisplayImage(locators: Any?, modifier: Modifier) {

    val instance = LocalImageLoader.current
    // Resolution order: a loader provided through LocalImageLoader, then the shared
    // ImageLoaderHolder instance, then a newly created one.
    when {
        instance != null -> instance
        else -> {
            val applicationContext =
                LocalContext.current
            when (val it = ImageLoaderHolder.instance) {
                null -> {
                    // The holder is checked again inside the lock, so concurrent callers create
                    // only one loader. The application may supply it as an ImageLoaderFactory;
                    // otherwise ParamValidator's default is used.
                    synchronized(ImageLoaderHolder.lock) {
                        ImageLoaderHolder.instance ?: run {
                            ((applicationContext.applicationContext as? ImageLoaderFactory)?.newImageLoader()
                                ?: ParamValidator.defaultImageLoader(applicationContext))
                                .also {
                                    // Stored so every later call reuses this loader.
                                    ImageLoaderHolder.instance = it
                                }
                        }
                    }
                }
                else -> it
            }
        }
    }.let { imageLoader ->
        ImageContent(locators, imageLoader, modifier)
    }
}

// Packs start into the upper and end into the lower 32 bits.
fun packRange(start: Int, end: Int): Long {
    // Negative values go to failWithValue; 0L is returned only if that call returns. For example,
    // start 2 and end 5 pack to 8589934597, that is (2 shl 32) + 5. Masking end with 0xffffffff
    // has no effect, because end is non-negative at that point.
    return when {
        start < 0 -> {
            ScopeRange.failWithValue(start, 93, "start cannot be negative. [start: ")
            0L
        }
        else -> when {
            end < 0 -> {
                ScopeRange.failWithValue(end, 93, "end cannot negative. [end: ")
                0L
            }
            else -> {
                (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
            }
        }
    }
}

fun rememberComposeLambda(
    composer: Composer,
    key: Int,
    calculation: Function<*>,
): ComposeLambda {
    composer.q(key)
    val slot = composer.rememberedValue()
    // In the first composition the slot is EMPTY, so a tracked ComposeLambda is created and
    // stored. On recomposition the same instance is reused, which keeps its identity stable.
    val memoizedLambda = if (slot === CompositeStateObject.EMPTY) {
        ComposeLambda(key, true).also {
            composer.updateRememberedValue(it)
        }
    } else {
        slot as ComposeLambda
    }
    // Called on every pass, so the stored instance always runs the latest calculation.
    memoizedLambda.update(calculation)
    composer.B()
    return memoizedLambda
}

/**
 * Unlike rememberComposeLambda, this is not stored in the composition, so each call gives a new
 * instance.
 */
fun createComposeLambda(key: Int, tracked: Boolean, lambda: Function<*>): ComposeLambda = ComposeLambda(
    key,
    tracked
).also { it.update(lambda) }


fun createConfiguration(base: Context): Configuration {
    val params = ConfigParams(7)
    base.applicationContext
    // Resources.Configuration.fontWeightAdjustment exists only from API 31, so older devices use
    // 0.
    val fontWeightAdjust = when {
        Build.VERSION.SDK_INT >= 31 -> base.run Configuration@{
            resources.configuration.fontWeightAdjustment
        }
        else -> 0
    }
    return Configuration(params, ConfigExtra(fontWeightAdjust))
}

@Throws(GppDecodingError::class)
fun String.decodeSixBitInt(): Int {
    // Any exception from the decoder is rethrown as GppDecodingError, with its message and the
    // original as the cause.
    return try {
        SixBitCodec.decode(6, this)
    } catch (e: Exception) {
        throw GppDecodingError("Failed to decode bit string to integer: ${e.message}", e)
    }.toInt()
}

// Draws a filled circle; bit 4 of the mask selects the scope's center instead of the given one.
fun drawCircleDefault(scope: ShapeDrawScope, color: Long, radius: Float, center: Long, mask: Int) {
    // For example, mask 5 has the 4 bit set and uses the canvas center, while mask 3 uses the
    // center argument.
    val resolvedCenter = if ((mask and 4) != 0) scope.canvasScope.center() else center
    val style = PaintStyle.FILL
    val canvasScope = scope.canvasScope
    canvasScope.drawParams.canvas.drawCircle(
        radius,
        resolvedCenter,
        CanvasScope.configurePaint(canvasScope, color, style, 1.0f, null, 3)
    )
}

@Throws(GppEncodingError::class)
fun Int.encodeSixBitInt(): String {
    // As in decodeSixBitInt, any codec exception becomes a GppEncodingError that keeps the
    // original as its cause.
    return try {
        SixBitCodec.encode(IntHolder(this), 6)
    } catch (e: Exception) {
        throw GppEncodingError("Failed to encode integer ${this} into 6 bits: ${e.message}", e)
    }
}

/**
 * This method can be used to convert [Status] into [ApiException].
 *
 * @return Returns the corresponding [ApiException] class for given status code.
 */
fun Status.toApiException(): ApiException {
    return when {
        // ResolvableApiException extends ApiException, so callers catching ApiException receive
        // both kinds.
        hasResolution() -> ResolvableApiException(this)
        else -> ApiException(this)
    }
}

/**
 * The result type is Any?, so the fallback need not be a T.
 */
fun <T> Optional<T>.orElseValue(
    param: Any?
): Any? = when {
    isPresent -> get()
    else -> param
}

fun <T> Optional<T>.orElseNull() = orElse(null)


/**
 * Zero counts as positive and maps to INFINITE.
 */
fun sign(diff: Long): Long = when {
    diff < 0 -> DurationValue.NEG_INFINITE
    else -> DurationValue.INFINITE
}

/**
 * Codes 0 and 1 shift up by one. Any other code goes to ErrorHandler.illegalArgument with the code
 * in the message, and 0 is returned only if that call returns.
 */
fun toBackoffPolicy(code: Int): Int {
    return when (code) {
        0 -> 1
        1 -> 2
        else -> {
            ErrorHandler.illegalArgument(ErrorCodes.describe(code, "Could not convert ", " to BackoffPolicy"))
            0
        }
    }
}

fun toNetworkType(code: Int): Int {
    return when (code) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        // Code 5 maps to 6 only on API 30 and above; on older devices it is rejected like an
        // unknown code.
        5 ->
            when {
                Build.VERSION.SDK_INT >= 30 -> 6
                else -> {
                    ErrorHandler.illegalArgument(ErrorCodes.describe(code, "Could not convert ", " to NetworkType"))
                    0
                }
            }
        else -> {
            ErrorHandler.illegalArgument(ErrorCodes.describe(code, "Could not convert ", " to NetworkType"))
            0
        }
    }
}

fun toOutOfQuotaPolicy(code: Int): Int {
    // Same pattern as toBackoffPolicy: 0 and 1 become 1 and 2.
    return when (code) {
        0 -> 1
        1 -> 2
        else -> {
            ErrorHandler.illegalArgument(ErrorCodes.describe(code, "Could not convert ", " to OutOfQuotaPolicy"))
            0
        }
    }
}

fun toWorkState(code: Int): Int {
    // Codes 0 to 5 become 1 to 6, and anything else is rejected.
    return when (code) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> {
            ErrorHandler.illegalArgument(ErrorCodes.describe(code, "Could not convert ", " to State"))
            0
        }
    }
}


// Returns the first installed security provider from providerNames, or null.
fun service(): Provider? {
    var result: Provider? = null
    var index = 0
    // Security.getProvider returns null for a provider that is not installed, so the loop moves on
    // to the next name and stops at the first one found.
    while (index < 3 && result == null) {
        result = Security.getProvider(providerNames[index])
        index++
    }
    return result
}

fun scopeMatches(scope: RecomposeScope?, other: RecomposeScope?): Boolean {
    // A null scope matches anything. A non-null scope matches only when both scopes are
    // RestartScope and the scope is invalid (no owner, or no valid anchor), or is the same
    // instance, or shares the other's anchor.
    if (scope != null) {
        if (scope is RestartScope && other is RestartScope) {
            val valid = scope.owner != null && (scope.anchor?.isValid() ?: false)
            if (!valid || scope === other || scope.anchor == other.anchor) {
                return true
            }
        }
        return false
    }
    return true
}

fun Int.toPolicyCode(): Int {
    // 0 to 2 become 1 to 3, and any other value falls back to 2 without raising an error.
    return when (this) {
        0 -> 1
        1 -> 2
        2 -> 3
        else -> 2
    }
}

/**
 * @return `true` unless this byte is a UTF-8 continuation byte of the form `10xxxxxx`.
 */
fun Byte.isNotContinuationByte(): Boolean = this > -65

fun Int.shiftBits(bits: Int): Int {
    // The shift is (bits % 10) * 3 + 1; for example, bits 12 gives 7, so 1 becomes 128. Because
    // Kotlin's % keeps the sign and shl uses only the low five bits of the count, bits -1 gives
    // -2, which acts as a shift of 30.
    return this shl ((bits % 10) * 3 + 1)
}

fun ByteArray.deserializeUriSet(): LinkedHashSet<UriEntry> {
    val set = LinkedHashSet<UriEntry>()
    // The format is an Int count followed by that many pairs of a UTF string and a Boolean. Empty
    // input returns early, because ObjectInputStream cannot read a stream header from zero bytes.
    if (isEmpty()) {
        return set
    }
    ByteArrayInputStream(this).use { bis ->
        try {
            ObjectInputStream(bis).use { ois ->
                var i = 0
                val count = ois.readInt()
                while (i < count) {
                    val uri = Uri.parse(ois.readUTF())
                    val isDescendants = ois.readBoolean()
                    set.add(UriEntry(isDescendants, uri))
                    i++
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return set
}

// Rounds to Int, clamping values outside the Int range.
fun roundDoubleToInt(value: Double): Int {
    if (!value.isNaN()) {
        // The bounds are Int.MAX_VALUE and Int.MIN_VALUE as doubles, so 3e9 gives Int.MAX_VALUE.
        // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
        if (value > 2.147483647E9) {
            return Int.MAX_VALUE
        }
        if (value < -2.147483648E9) {
            return Int.MIN_VALUE
        }
        return Math.round(value).toInt()
    }
    ErrorHandler.illegalArgument("Cannot round NaN value.")
    return 0
}

fun roundFloatToInt(value: Float): Int {
    if (!value.isNaN()) {
        // Math.round(Float) already saturates at the Int bounds, so no range check is needed.
        return Math.round(value)
    }
    ErrorHandler.illegalArgument("Cannot round NaN value.")
    return 0
}

fun roundDoubleToLong(value: Double): Long {
    if (!value.isNaN()) {
        // Math.round(Double) already saturates at the Long bounds.
        return Math.round(value)
    }
    ErrorHandler.illegalArgument("Cannot round NaN value.")
    return 0L
}

// Adds a duration to a nanosecond value, saturating at the Long bounds.
fun plusSaturated(value: Long, duration: Long): Long {
    val unit = TimeScale.NANOSECONDS
    val durationNanos = DurationValue.inUnit(duration, unit)
    // ((x - 1) or 1) equals Long.MAX_VALUE only for Long.MAX_VALUE and Long.MIN_VALUE, so this
    // branch handles a value that is already saturated. That value is kept unless an infinite
    // duration of the opposite sign is added.
    if (((value - 1L) or 1L) == Long.MAX_VALUE) {
        if (DurationValue.isInfinite(duration) && (value xor durationNanos) < 0L) {
            ErrorHandler.illegalArgument("Summing infinities of different signs")
            return 0L
        }
        return value
    }
    // The same test on durationNanos finds a duration whose nanosecond form is saturated. Such a
    // duration is halved and added in two steps.
    if (((durationNanos - 1L) or 1L) == Long.MAX_VALUE) {
        // Too large for nanoseconds: add it in two halves.
        val half: Long
        if ((duration.toInt() and 1) == 0) {
            half = RuntimeHelpers.nanosToDuration((duration shr 1) / 2L)
        } else if (DurationValue.isInfinite(duration)) {
            half = DurationValue.times(Integer.signum(2), duration)
        } else {
            val millis = duration shr 1
            val halfMillis = millis / 2L
            half = if (-4611686018426L <= halfMillis && halfMillis < 4611686018427L) {
                RuntimeHelpers.nanosToDuration(halfMillis * 1000000L + (millis - halfMillis * 2L) * 1000000L / 2L)
            } else {
                RuntimeHelpers.millisToDuration(halfMillis)
            }
        }
        // If even the half is saturated in nanoseconds, that saturated half is returned.
        val halfNanos = DurationValue.inUnit(half, unit)
        if ((1L or (halfNanos - 1L)) == Long.MAX_VALUE) {
            return halfNanos
        }
        // Adds the half first and then the remainder, duration minus half, each through a
        // recursive call.
        return plusSaturated(plusSaturated(value, half), DurationValue.minus(duration, half))
    }
    val sum = value + durationNanos
    // The addition overflowed when the sum's sign differs from both operands. For example,
    // Long.MAX_VALUE - 10 plus 20 wraps negative, and because value is positive the result is
    // Long.MAX_VALUE.
    if (((durationNanos xor sum) and (value xor sum)) < 0L) {
        if (value < 0L) {
            return Long.MIN_VALUE
        }
        return Long.MAX_VALUE
    }
    return sum
}
