package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.acm.Event
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.filters.CrashFilter
import kotlin.system.exitProcess

/**
 * A customized implementation of the [Thread.UncaughtExceptionHandler] interface that delegates
 * exception handling to the given [CrashReporter] instance.
 */
internal class CrashHandler(
    private val reporter: CrashReporter
) : Thread.UncaughtExceptionHandler {

    /**
     * Handles the uncaught exception:
     * - Checks if any [CrashFilter] matches the [throwable].
     * - If a match is found, creates a crash event and records it using the recorder.
     * Logs "App Crashed" if no filters match, or "SDK Crashed" if a filter matches.
     * - Forwards the exception to the next uncaught exception handler, or exits the process
     * with status 2 if there is none.
     *
     * @param thread The thread that threw the exception.
     * @param throwable The exception thrown.
     */
    override fun uncaughtException(thread: Thread?, throwable: Throwable) {
        val crashFilters = reporter.processor.filters

        // One matching filter is enough to treat the crash as the SDK's; an empty filter list
        // always counts as an app crash.
        var filterMatches = false
        for (filter in crashFilters) {
            if (filter.matches(throwable)) {
                filterMatches = true
                break
            }
        }

        if (filterMatches) {
            // Recorded before the exception is forwarded, so it happens before the next handler
            // runs.
            reporter.processor.recorder.record(Event("crash_detected"))
            MolocoLogger.error("ErrorReportingApi", "SDK Crashed", throwable)
        } else {
            MolocoLogger.error("CrashHandlerService", "App Crashed")
        }

        // The call returns Unit, which is never null, so the process exits with status 2 only when
        // no next handler is set.
        reporter.nextHandler?.uncaughtException(thread, throwable)
            ?: exitProcess(2)
    }
}
