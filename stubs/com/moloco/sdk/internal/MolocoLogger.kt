// Stands in for the Moloco SDK's logger: writes to Android's log under the given tag.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, exception: Throwable? = null) {
        Log.e(tag, message, exception)
    }
}
