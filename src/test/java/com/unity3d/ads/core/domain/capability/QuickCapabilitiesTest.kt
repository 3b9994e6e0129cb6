/*
 * Checks that AndroidGatherQuickCapabilities merges what several capability checkers report into
 * one Android capability list, and that this list fits into the generated protobuf report. The
 * checkers are given lambdas that decide which class names count as present, plus a content
 * provider registered on Robolectric's package manager. The report is then serialized and parsed
 * back, edited through the generated Kotlin copy DSL, and switched to the iOS member of its oneof.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import android.content.pm.ProviderInfo
import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities
import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability
import quasavel.v1._initializequickCapabilities
import quasavel.v1.androidOrNull
import quasavel.v1.copy
import quasavel.v1.iosOrNull

@RunWith(RobolectricTestRunner::class)
class QuickCapabilitiesTest {
    /**
     * Robolectric's application; its package manager shadow is where the startup provider is
     * registered.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun gathersCheckersIntoTheReportWhichSerializesAndParsesBack() {
        // The class names the checkers' lambdas treat as present, in place of a classpath lookup.
        val present = setOf("okhttp3.OkHttpClient", "com.google.android.gms.appset.AppSet", WorkManagerCapabilitiesChecker.WORK_MANAGER)
        // Registered under the app's package with the "<package>.androidx-startup" authority, so
        // the work manager checker can find a startup provider.
        val provider = ProviderInfo().apply {
            name = WorkManagerCapabilitiesChecker.STARTUP_PROVIDER_CLASS
            packageName = context.packageName
            authority = "${context.packageName}.androidx-startup"
        }
        shadowOf(context.packageManager).addOrUpdateProvider(provider)
        // The last checker reports OKHTTP3 unconditionally, which the class checker's set also
        // covers.
        val gather = AndroidGatherQuickCapabilities(listOf(
            ClassPresenceCapabilitiesChecker { it in present },
            WorkManagerCapabilitiesChecker(context) { it in present },
            CapabilitiesChecker { listOf(Capability.CAPABILITY_OKHTTP3) },
        ))
        val android = gather()
        // OKHTTP3 appears only once and first, even though the last checker reports it again.
        assertEquals(listOf(Capability.CAPABILITY_OKHTTP3, Capability.CAPABILITY_APP_SET_ID,
            Capability.CAPABILITY_WORK_MANAGER, Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER), android.capabilitiesList)

        val report = _initializequickCapabilities { this.android = android }
        // A round trip through bytes must yield an equal message.
        val parsed = QuickCapabilities.getDefaultInstance().parserForType.parseFrom(report.toByteArray())
        assertEquals(report, parsed)
        assertEquals(android, parsed.androidOrNull)
        // Only the android member was set, so the ios side reads as null.
        assertNull(parsed.iosOrNull)

        // The Android DSL edits a copy: replace one entry, or clear them all.
        val edited = android.copy { capabilities[1] = Capability.CAPABILITY_OMID }
        assertEquals(Capability.CAPABILITY_OMID, edited.capabilitiesList[1])
        assertEquals(Capability.CAPABILITY_APP_SET_ID, android.capabilitiesList[1])
        assertEquals(0, android.copy { capabilities.clear() }.capabilitiesList.size)

        // The oneof keeps only the last member set.
        val ios = report.copy { ios = QuickCapabilities.Ios.getDefaultInstance() }
        assertTrue(ios.hasIos())
        assertNull(ios.androidOrNull)
        assertEquals(QuickCapabilities.PlatformSpecificCase.IOS, ios.platformSpecificCase)
    }

    @Test
    fun defaultCheckersFindOnlyResolvableClassesAndRegisteredProviders() {
        assertTrue(isClassResolvable("java.lang.String"))
        assertFalse(isClassResolvable("androidx.work.NoSuchWorker"))
        // With its lambda reporting no class present, the checker reports nothing.
        assertEquals(emptyList<Capability>(), WorkManagerCapabilitiesChecker(context) { false }())
    }
}
