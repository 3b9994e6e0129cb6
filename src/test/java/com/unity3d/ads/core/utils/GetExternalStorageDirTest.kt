/*
 * Checks two ways of finding external storage under Robolectric. legacyExternalStorageDir follows
 * the shadowed mount state, and getExternalStorageDir is expected to return the primary volume
 * added to the shadow StorageManager.
 */
package com.unity3d.ads.core.utils

import android.os.Environment
import android.os.UserHandle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class GetExternalStorageDirTest {
    @Test
    fun legacyDirFollowsTheMountStateAndNewLevelsAskStorageManager() {
        // A read-only mount still counts as present, so the legacy helper returns the
        // environment's directory; a removed medium gives null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY)
        assertEquals(Environment.getExternalStorageDirectory(), legacyExternalStorageDir())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED)
        assertNull(legacyExternalStorageDir())

        val context = RuntimeEnvironment.getApplication()
        val primary = File("/storage/emulated/0")
        // The volume is built as primary and mounted, then added to the shadow of the same
        // StorageManager the application context hands out, which is the one the lookup is
        // expected to use.
        val volume = StorageVolume.Builder("primary", primary, "Internal", UserHandle.of(0), Environment.MEDIA_MOUNTED)
            .setPrimary(true).build()
        shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
        assertEquals(primary, getExternalStorageDir(context))
    }
}
