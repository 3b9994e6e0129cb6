// Stands in for the Moloco SDK's crash filter: tells whether an uncaught throwable comes from the SDK.
package com.moloco.sdk.internal.error.crash.filters

fun interface CrashFilter {
    fun matches(throwable: Throwable): Boolean
}
