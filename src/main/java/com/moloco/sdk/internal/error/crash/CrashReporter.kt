package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.error.crash.filters.CrashFilter

/**
 * What CrashHandler reports to: the processor that tells the SDK's crashes apart and records them,
 * and the uncaught-exception handler that was installed before, which every crash is handed on to.
 */
internal class CrashReporter(
    val processor: CrashProcessor,
    val nextHandler: Thread.UncaughtExceptionHandler?,
)

/** The filters that mark a crash as the SDK's, and the recorder its crash event goes to. */
internal class CrashProcessor(
    val filters: List<CrashFilter>,
    val recorder: MetricsRecorder,
)
