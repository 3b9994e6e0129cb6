// Stands in for the Moloco SDK's client-metrics (ACM) event: a named event handed to a recorder.
package com.moloco.sdk.acm

class Event(val name: String)
