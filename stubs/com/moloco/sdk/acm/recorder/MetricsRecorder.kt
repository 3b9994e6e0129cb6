// Stands in for the Moloco SDK's client-metrics (ACM) recorder that events are recorded to.
package com.moloco.sdk.acm.recorder

import com.moloco.sdk.acm.Event

interface MetricsRecorder {
    fun record(event: Event)
}
