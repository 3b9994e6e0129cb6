// Stands in for the Moloco SDK's crash event processor: the filters that mark a crash as the SDK's,
// and the metrics recorder its crash event goes to.
package com.moloco.sdk.acm.eventprocessing

import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.error.crash.filters.CrashFilter

class CrashEventProcessor(val filters: List<CrashFilter>, val recorder: MetricsRecorder)
