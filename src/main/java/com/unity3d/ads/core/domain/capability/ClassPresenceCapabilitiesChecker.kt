/*
 * Maps a fixed table of capabilities to class names and reports each capability whose class passes
 * the injected predicate. The predicate defaults to isClassResolvable, which probes the checker's
 * class loader without running static initializers; callers such as tests can pass another
 * function. Results follow the table order.
 */
package com.unity3d.ads.core.domain.capability

import quasavel.v1.InitializationRequestOuterClass
import unnamed.KeyValuePair

/**
 * Reports capabilities based on the presence of specific class names on the classloader. A
 * Capability is added when its associated class resolves; otherwise the capability is omitted.
 *
 * By default, classes are probed with `initialize = false` so we don't trigger static-init side effects.
 */
class ClassPresenceCapabilitiesChecker(
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {
    /**
     * The result keeps PROBES order and may be empty. For example, if only okhttp3.OkHttpClient
     * and the BillingClient class resolve, it returns CAPABILITY_OKHTTP3 then
     * CAPABILITY_BILLING_CLIENT. The predicate runs once per entry on every invoke, with no
     * caching here.
     */
    override operator fun invoke(): List<InitializationRequestOuterClass.QuickCapabilities.Android.Capability> =
        PROBES.filter { (_, fqcn) -> isClassPresent(fqcn) }.map { (capability, _) -> capability }

    companion object {
        /**
         * Each pair holds the capability first and the fully qualified class name second; the
         * destructuring in invoke relies on that order. Adding a capability means adding one pair,
         * and a class name that never resolves simply leaves its capability out.
         */
        val PROBES: List<KeyValuePair<InitializationRequestOuterClass.QuickCapabilities.Android.Capability, String>> =
            listOf(
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_CRONET, "org.chromium.net.CronetEngine"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER, "org.chromium.net.impl.JavaCronetProvider"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_OKHTTP3, "okhttp3.OkHttpClient"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_PLAY_SERVICES_BASE, "com.google.android.gms.common.GoogleApiAvailability"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_OMID, "com.iab.omid.library.unity3d.Omid"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_INSTALL_REFERRER, "com.android.installreferrer.api.InstallReferrerClient"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_APP_SET_ID, "com.google.android.gms.appset.AppSet"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_FIREBASE_INSTALLATIONS, "com.google.firebase.installations.FirebaseInstallations"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_BILLING_CLIENT, "com.android.billingclient.api.BillingClient"),
                KeyValuePair(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_AD_QUALITY, "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality"),
            )
    }
}
