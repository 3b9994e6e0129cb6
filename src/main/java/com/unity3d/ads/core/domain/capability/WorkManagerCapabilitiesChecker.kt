/*
 * Reports up to three WorkManager-related capabilities. Two come from probing class names through
 * the injected predicate, and one from asking the package manager whether the startup
 * ContentProvider is declared in the host package. The checks are independent, so any subset can
 * be reported, always in the fixed order of invoke.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import android.content.Context
import quasavel.v1.InitializationRequestOuterClass

/**
 * Reports AndroidX WorkManager presence. Three independent capabilities can be added:
 *
 * - [InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER] when
 *   `androidx.work.WorkManager` is on the classpath.
 * - [InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL]
 *   when the Room implementation class (`WorkDatabase_Impl`) resolves.
 * - [InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER]
 *   when the `androidx.startup.InitializationProvider` ContentProvider is registered in the
 *   host package.
 */
class WorkManagerCapabilitiesChecker(
    private val context: Context,
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {
    /**
     * Runs all three checks on every call, with no caching. For example, with WorkManager on the
     * classpath but no startup provider declared, the result is CAPABILITY_WORK_MANAGER, plus the
     * database capability if WorkDatabase_Impl also resolves.
     */
    override operator fun invoke(): List<InitializationRequestOuterClass.QuickCapabilities.Android.Capability> =
        buildList {
            if (isClassPresent(WORK_MANAGER)) {
                add(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER)
            }
            if (isClassPresent(WORK_DATABASE_IMPL)) {
                add(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
            }
            if (isStartupProviderRegistered()) {
                add(InitializationRequestOuterClass.QuickCapabilities.Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
            }
        }

    /**
     * getProviderInfo throws when no provider with that component name is declared; runCatching
     * turns that, or any other failure, into false.
     */
    private fun isStartupProviderRegistered(): Boolean = runCatching {
        context.packageManager.getProviderInfo(
            ComponentName(context.packageName, STARTUP_PROVIDER_CLASS),
            NO_MATCH_FLAGS,
        )
    }.isSuccess

    companion object {
        const val WORK_MANAGER: String = "androidx.work.WorkManager"
        const val WORK_DATABASE_IMPL: String = "androidx.work.impl.WorkDatabase_Impl"
        const val STARTUP_PROVIDER_CLASS: String = "androidx.startup.InitializationProvider"
        private const val NO_MATCH_FLAGS: Int = 0
    }
}
