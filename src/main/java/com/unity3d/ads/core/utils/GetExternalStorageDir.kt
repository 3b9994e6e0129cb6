/*
 * Finds the root directory of shared external storage by API level: Android 11 and later ask
 * StorageManager for the primary volume, while older releases use the legacy Environment path.
 */
package com.unity3d.ads.core.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import java.io.File

public fun getExternalStorageDir(context: Context): File? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        primaryStorageVolumeDir(context)
    } else {
        legacyExternalStorageDir()
    }
}

public fun legacyExternalStorageDir(): File? {
    val state = Environment.getExternalStorageState()
    return when (state) {
        // A read-only mount still returns the directory, while any other state yields null.
        Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY -> Environment.getExternalStorageDirectory()
        else -> null
    }
}

@RequiresApi(Build.VERSION_CODES.R)
public fun primaryStorageVolumeDir(context: Context): File? {
    // Safe calls turn a missing service or volume directory into null.
    return context.getSystemService(StorageManager::class.java)?.primaryStorageVolume?.directory
}
