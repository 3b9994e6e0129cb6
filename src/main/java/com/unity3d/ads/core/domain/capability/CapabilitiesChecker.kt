package com.unity3d.ads.core.domain.capability

import quasavel.v1.InitializationRequestOuterClass

/**
 * Interface to be implemented by classes that want to provide a list of Android capabilities to
 * be reported to Unity Gateway.
 */
fun interface CapabilitiesChecker {
    /**
     * Provide a list of Android capabilities to be reported to Unity Gateway
     */
    operator fun invoke(): List<InitializationRequestOuterClass.QuickCapabilities.Android.Capability>
}

/**
 * Probe whether [className] resolves to a class on the class loader of [CapabilitiesChecker],
 * without initializing it. Returns false when the class is missing or fails to resolve.
 */
internal fun isClassResolvable(className: String): Boolean {
    // runCatching catches every Throwable, so linkage errors as well as ClassNotFoundException
    // give false instead of propagating.
    return runCatching {
        Class.forName(
            className,
            /* initialize = */ false,
            /* classLoader = */ CapabilitiesChecker::class.java.classLoader
        )
    }.isSuccess
}
