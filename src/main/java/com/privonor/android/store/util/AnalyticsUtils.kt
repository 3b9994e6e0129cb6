/*
 * Holds process-wide, settable SDK and game-engine labels; engine labels start empty.
 */
package com.privonor.android.store.util

object AnalyticsUtils {

    @JvmStatic
    var sdk = "store"

    @JvmStatic
    var sdkVersion = "2.5.16"

    @JvmStatic
    var gameEngine = ""

    @JvmStatic
    var gameEngineVersion = ""

}
