/*
 * Gathers signals from the configured sources into one shared SignalsBuffer and returns an
 * Outcome. fetchAdRequestSignals wraps collectSignals in a tracing span and an overall timeout.
 * collectSignals drops disabled and flag-skipped sources and applies inline sources directly. It
 * then runs the other sources through collectSignal, async ones concurrently in backgroundScope
 * and the rest one after another, each under its own timeout. Any exception cancels asyncScope and
 * becomes a failure, and a failed required source becomes an ErrorFailure.
 */
package unnamed

import ads_mobile_sdk.BuildEnvironment
import ads_mobile_sdk.CollectedSignal
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.EnvironmentType
import ads_mobile_sdk.ErrorCode
import ads_mobile_sdk.ErrorFailure
import ads_mobile_sdk.ExceptionFailure
import ads_mobile_sdk.Failure
import ads_mobile_sdk.FailureLogger
import ads_mobile_sdk.Flags
import ads_mobile_sdk.InlineSignalSourceConfig
import ads_mobile_sdk.Outcome
import ads_mobile_sdk.PropagatedException
import ads_mobile_sdk.SdkCancellationException
import ads_mobile_sdk.SdkException
import ads_mobile_sdk.SdkTimeoutException
import ads_mobile_sdk.SignalId
import ads_mobile_sdk.SignalMode
import ads_mobile_sdk.SignalRequiredException
import ads_mobile_sdk.SignalRequirement
import ads_mobile_sdk.SignalSourceConfig
import ads_mobile_sdk.SignalTrace
import ads_mobile_sdk.Success
import ads_mobile_sdk.TimeoutFailure
import ads_mobile_sdk.Tracing
import ads_mobile_sdk.UnexpectedSdkException
import ads_mobile_sdk.ao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

class SignalCollector(
  val signalSourceConfigs: Set<SignalSourceConfig>,
  val uiScope: CoroutineScope,
  val backgroundScope: CoroutineScope,
  val flags: Flags,
  val baseRequest: BaseRequest,
  val internalAdRequestEventEmitter: InternalAdRequestEventEmitter,
) {

  suspend fun collectSignals(): Outcome {
    // The request event is emitted before any source runs, but the emitter is flushed in
    // fetchAdRequestSignals only if collection finishes within the overall timeout.
    internalAdRequestEventEmitter.emit(baseRequest)
    // Every background task gets asyncScope as its context, so one cancel() on a failure path
    // stops all outstanding fetches.
    val asyncScope = jz0.c()
    val builder = SignalsBuffer()

    val skippedSignals =
      flags.get(
        "gad:signal_ids_to_skip",
        "",
        ao.`a$29`,
      )
    // Pieces that are not integers, or that SignalId.fromValue rejects, throw and are dropped. For
    // example, "3,x,7" keeps at most the ids for 3 and 7.
    val idSetToSkip =
      (skippedSignals)
        .split(",")
        .toSet()
        .mapNotNull { potentialId ->
          try {
            SignalId.fromValue(potentialId.toInt())
          } catch (ex: Exception) {
            null
          }
        }
        .toSet()

    // A null isEnabled keeps the source, and only an explicit false drops it.
    val filteredSignalSources =
      signalSourceConfigs
        .filter { it.isEnabled?.invoke() != false }
        .filterNot { idSetToSkip.contains(it.config().id()) }

    val inLineSources: List<InlineSignalSourceConfig> =
      filteredSignalSources.filterIsInstance<InlineSignalSourceConfig>()
    // This list is mutable because inline sources that collect nothing are appended to it below.
    val outLineSources =
      filteredSignalSources.filterNot { inLineSources.contains(it) }.toMutableList()

    try {
      for (inLineSource in inLineSources) {
        // Inline sources are collected one at a time, in order, before any fetch starts.
        val outLineSignalSource = inLineSource.source.collect()
        if (outLineSignalSource == null) {
          // Nothing collected inline: fetch it like the other sources.
          outLineSources.add(inLineSource)
        } else {
          val signalsSpan = Tracing.startSpan(CuiName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, nd1.a, true)
          signalsSpan.use {
            try {
              // Setting signalTrace on the current span's attributes records which source applied
              // its signal.
              Tracing.current().attributes().signalTrace =
                SignalTrace(
                  signalId = inLineSource.source.id(),
                )
              outLineSignalSource.applyTo(builder)
            } catch (t: Throwable) {
              // Record the failure on the span and rethrow it as an SDK exception.
              signalsSpan.recordException(t)
              // A PropagatedException passes through unchanged and is not marked failed.
              // TimeoutCancellationException is a subclass of CancellationException, so it must be
              // checked first.
              if (t is PropagatedException) throw t
              signalsSpan.markFailed(t)
              throw when (t) {
                is TimeoutCancellationException -> SdkTimeoutException(t)
                is CancellationException -> SdkCancellationException(t)
                is SdkException -> t
                else -> UnexpectedSdkException(t)
              }
            }
          }
        }
      }
    } catch (ex: Exception) {
      // Any exception from the inline phase, including the wrapped rethrows above, ends collection
      // with an ExceptionFailure.
      asyncScope.cancel()
      return ExceptionFailure(ex)
    }

    val asyncSources =
      outLineSources.filter { it.mode == SignalMode.ASYNC }
    // Every non-ASYNC source, including the inline sources appended above, runs sequentially on
    // the caller's coroutine.
    val syncSources = outLineSources.filter { it.mode != SignalMode.ASYNC }

    // The async tasks start right away and run while the sync sources execute, so all of them
    // write into the same builder.
    val backgroundTasks =
      asyncSources.map { source ->
        backgroundScope.async(asyncScope) { collectSignal(source = source, signalsBuffer = builder) }
      }

    try {
      syncSources.forEach { source ->
        collectSignal(source = source, signalsBuffer = builder)
      }

      // awaitAll rethrows the first task failure, such as a SignalRequiredException from a
      // required async source.
      backgroundTasks.awaitAll()
    } catch (ex: SignalRequiredException) {
      asyncScope.cancel()
      return ErrorFailure(ex.errorMessage, ErrorCode.INTERNAL_ERROR)
    } catch (ex: Exception) {
      asyncScope.cancel()
      return ExceptionFailure(ex)
    }
    return Success(builder)
  }

  suspend fun collectSignal(
    source: SignalSourceConfig,
    signalsBuffer: SignalsBuffer,
  ) {
    val result =
      try {
        // Only in integration-test builds with the flag above l91(0) is the larger of the two
        // values used. For example, a source timeout of 500 with a flag of 2000 gives 2000, and a
        // flag of 200 gives 500.
        var timeoutDurationMs =
          if (BuildEnvironment.type == EnvironmentType.INTEGRATION_TEST) {
            if (
              flags.get(
                "gads:integration_signal_timeout:ms",
                l91(0),
                ao.`a$24`,
              ) > l91(0)
            ) {
              maxOf(
                source.timeoutMs,
                flags
                  .get(
                    "gads:integration_signal_timeout:ms",
                    l91(0),
                    ao.`a$24`,
                  ),
              )
            } else {
              source.timeoutMs
            }
          } else {
            source.timeoutMs
          }

        // A timeout or fetch exception is caught below and becomes an ExceptionFailure, so an
        // optional source that fails is simply skipped.
        withTimeout(timeoutDurationMs) { source.fetch() }
      } catch (ex: Exception) {
        ExceptionFailure(ex)
      }
    // Only successful results are applied, and their value is cast to CollectedSignal.
    if (result is Success) {
      val signalsSpan = Tracing.startSpan(CuiName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, nd1.a, true)
      signalsSpan.use {
        try {
          Tracing.current().attributes().signalTrace =
            SignalTrace(
              signalId = source.config().id(),
            )
          (result.value as CollectedSignal).applyTo(signalsBuffer)
        } catch (t: Throwable) {
          // Record the failure on the span and rethrow it as an SDK exception.
          signalsSpan.recordException(t)
          if (t is PropagatedException) throw t
          signalsSpan.markFailed(t)
          throw when (t) {
            is TimeoutCancellationException -> SdkTimeoutException(t)
            is CancellationException -> SdkCancellationException(t)
            is SdkException -> t
            else -> UnexpectedSdkException(t)
          }
        }
      }
    } else if (result is Failure && source.required == SignalRequirement.REQUIRED) {
      // This exception makes collectSignals return an ErrorFailure, while failures from
      // non-required sources are dropped silently.
      throw SignalRequiredException("Required signal with id ${source.config().id().name} failed: $result")
    }
  }

  suspend fun fetchAdRequestSignals(): Outcome {
    val signalsSpan = Tracing.startSpan(CuiName.CUI_NAME_ADREQUEST_SIGNALS, nd1.a, true)
    return signalsSpan.use {
      try {
        val result =
          try {
            val timeoutMs = flags.timeoutMs()
            // The flag-derived limit bounds the whole collection, and hitting it yields a
            // TimeoutFailure instead of an exception.
            val signals = withTimeout(timeoutMs) { collectSignals() }

            internalAdRequestEventEmitter.flush()
            signals
          } catch (ex: TimeoutCancellationException) {
            TimeoutFailure(ex, 1)
          }
        // Failures are logged and then returned as values, not thrown.
        if (result is Failure) {
          FailureLogger.log(result, false)
        }
        result
      } catch (t: Throwable) {
        // Record the failure on the span and rethrow it as an SDK exception.
        signalsSpan.recordException(t)
        if (t is PropagatedException) throw t
        signalsSpan.markFailed(t)
        throw when (t) {
          is TimeoutCancellationException -> SdkTimeoutException(t)
          is CancellationException -> SdkCancellationException(t)
          is SdkException -> t
          else -> UnexpectedSdkException(t)
        }
      }
    }
  }
}
