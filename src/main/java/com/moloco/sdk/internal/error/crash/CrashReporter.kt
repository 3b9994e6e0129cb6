package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.acm.eventprocessing.CrashEventProcessor

/**
 * What CrashHandler reports to: the processor that tells the SDK's crashes apart and records them,
 * and the uncaught-exception handler that was installed before, which every crash is handed on to.
 */
internal class CrashReporter(
    val processor: CrashEventProcessor,
    val nextHandler: Thread.UncaughtExceptionHandler?,
)
