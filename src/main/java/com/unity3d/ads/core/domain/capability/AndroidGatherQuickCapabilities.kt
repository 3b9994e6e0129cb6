/*
 * Builds the Android quick-capabilities message for initialization from the injected checkers; the
 * message is computed on the first invoke and reused afterwards.
 */
package com.unity3d.ads.core.domain.capability

import quasavel.v1.InitializationRequestOuterClass
import quasavel.v1.QuickCapabilitiesKt

/**
 * A Class to prepare Capability list for Gateway initialization
 */
internal class AndroidGatherQuickCapabilities(private val checkers: List<CapabilitiesChecker>) :
    GatherQuickCapabilities {
    override operator fun invoke(): InitializationRequestOuterClass.QuickCapabilities.Android = capabilities

    /**
     * Lazy, so the checkers run only once; later calls return this same message even if a probe
     * would now give a different answer.
     */
    private val capabilities: InitializationRequestOuterClass.QuickCapabilities.Android by lazy {
        createCapabilities()
    }

    private fun createCapabilities(): InitializationRequestOuterClass.QuickCapabilities.Android =
        QuickCapabilitiesKt._initializeandroid {
            // Capabilities reported by more than one checker appear once, at their first position
            // in checker order.
            capabilities += checkers.flatMap {
                it()
            }.distinct()
        }
}
