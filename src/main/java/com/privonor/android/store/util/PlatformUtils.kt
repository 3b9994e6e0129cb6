/*
 * Reports which app store installed the running app, and whether Google Play is present and
 * enabled, by asking the package manager. The three isInstalledFrom checks each pass a fixed store
 * package name to isInstallerPackageName, which compares it with the result of
 * getInstallerPackageName. Package-manager exceptions become null or false instead of propagating.
 */
package com.privonor.android.store.util

import android.content.Context
import android.content.pm.PackageManager

object PlatformUtils {

    private const val APTOIDE_PACKAGE_NAME = "cm.aptoide.pt"
    private const val EPIC_GAMES_STORE_PACKAGE_NAME = "com.epicgames.portal"
    private const val GOOGLE_PLAY_STORE_PACKAGE_NAME = "com.android.vending"

    /**
     * Yields null both when no installer is recorded and when the lookup throws.
     */
    fun getInstallerPackageName(context: Context): String? {
        return try {
            context.packageManager.getInstallerPackageName(context.packageName)
        } catch (e: Exception) {
            null
        }
    }

    fun isGooglePlayStoreInstalled(context: Context): Boolean {
        return try {
            // A disabled Play Store counts as not installed, and a missing package throws, so both
            // give false.
            context.packageManager.getApplicationInfo(GOOGLE_PLAY_STORE_PACKAGE_NAME, PackageManager.GET_META_DATA).enabled
        } catch (e: Exception) {
            false
        }
    }

    fun isInstalledFromAptoide(context: Context) =
        isInstallerPackageName(context, APTOIDE_PACKAGE_NAME)

    fun isInstalledFromEpicGamesStore(context: Context) =
        isInstallerPackageName(context, EPIC_GAMES_STORE_PACKAGE_NAME)

    fun isInstalledFromGooglePlayStore(context: Context) =
        isInstallerPackageName(context, GOOGLE_PLAY_STORE_PACKAGE_NAME)

    /**
     * A null installer matches no store, so every isInstalledFrom check then reports false.
     */
    fun isInstallerPackageName(context: Context, expectedPackageName: String): Boolean {
        val installerPackageName = getInstallerPackageName(context)

        return installerPackageName != null && installerPackageName == expectedPackageName
    }

}
