/*
 * Checks that the crash handler passes each uncaught throwable to the reporter. A crash event is
 * recorded only when the filter accepts the throwable, while every throwable reaches the trailing
 * lambda in the order it arrived. The recorder keeps only event names, so the test can count
 * recorded events.
 */
package com.moloco.sdk.internal

import com.moloco.sdk.acm.Event
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.error.crash.CrashHandler
import com.moloco.sdk.acm.eventprocessing.CrashEventProcessor
import com.moloco.sdk.internal.error.crash.CrashReporter
import com.moloco.sdk.internal.error.crash.filters.CrashFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun marksOnlyFilteredCrashesAndHandsEveryCrashOn() {
        val recorded = mutableListOf<String>()
        val handedOn = mutableListOf<Throwable>()
        val recorder = object : MetricsRecorder {
            override fun record(event: Event) {
                recorded += event.name
            }
        }
        val fromSdk = CrashFilter { it.message == "sdk" }
        // The trailing lambda receives each throwable after the processor has seen it; here it
        // only collects them.
        val handler = CrashHandler(CrashReporter(CrashEventProcessor(listOf(fromSdk), recorder)) { _, e -> handedOn += e })

        val sdkCrash = IllegalStateException("sdk")
        val appCrash = IllegalStateException("app")
        handler.uncaughtException(Thread.currentThread(), sdkCrash)
        handler.uncaughtException(Thread.currentThread(), appCrash)

        // Only the throwable with message "sdk" passes the filter, so exactly one event is
        // recorded.
        assertEquals(listOf("crash_detected"), recorded)
        assertEquals(listOf<Throwable>(sdkCrash, appCrash), handedOn)
    }
}
