/*
 * Checks the equality, hash codes and string forms of four value classes: CacheKey,
 * AccessibilitySignal, AdTouch and OrientationSettings. It also checks CacheKey's versioned key
 * and the defaults of OrientationSettings. Equal instances must hash alike, and each toString must
 * match a fixed text.
 */
package com.moloco.sdk.internal

import com.moloco.sdk.internal.services.bidtoken.providers.AccessibilitySignal
import com.moloco.sdk.internal.services.init.CacheKey
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.AdTouch
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.OrientationSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ValuesTest {
    @Test
    fun cacheKeyVersionsItsAppKeyAndComparesByIt() {
        val key = CacheKey("app-1")
        // The versioned key is the app key followed by "___v1".
        assertEquals("app-1___v1", key.buildVersionedKey())
        assertEquals(CacheKey("app-1"), key)
        assertEquals(CacheKey("app-1").hashCode(), key.hashCode())
        assertNotEquals(CacheKey("app-2"), key)
        assertEquals("CacheKey(appKey=app-1)", key.toString())
    }

    @Test
    fun accessibilitySignalKeepsMissingReadingsApartFromFalse() {
        val missing = AccessibilitySignal(null, null, null, null)
        // With every field null the hash is 0, so null fields add nothing to it.
        assertEquals(0, missing.hashCode())
        assertEquals(AccessibilitySignal(null, null, null, null), missing)
        // A false reading differs from a missing one.
        assertNotEquals(AccessibilitySignal(false, null, null, null), missing)
        assertEquals(AccessibilitySignal(true, false, null, 1.5f), AccessibilitySignal(true, false, null, 1.5f))
        assertEquals("AccessibilitySignal(accessibilityCaptioningEnabled=true, accessibilityLargePointerIcon=false, " +
            "reduceBrightColorsActivated=null, fontScale=1.5)", AccessibilitySignal(true, false, null, 1.5f).toString())
    }

    @Test
    fun adTouchComparesAllSixFields() {
        val touch = AdTouch(1, 2, 30, 40, 5, 6)
        assertEquals(AdTouch(1, 2, 30, 40, 5, 6), touch)
        assertNotEquals(AdTouch(1, 2, 40, 30, 5, 6), touch)
        // 28629151 is 1 times 31 to the fifth power: the first field, multiplied by 31 once for
        // each of the five later fields, which are all zero here.
        assertEquals(28629151, AdTouch(1, 0, 0, 0, 0, 0).hashCode())
        assertEquals("AdTouch(viewPositionX=1, viewPositionY=2, viewSizeHeight=30, viewSizeWidth=40, touchX=5, touchY=6)",
            touch.toString())
    }

    @Test
    fun orientationSettingsDefaultNamesAndRejectsCodeZero() {
        // No arguments gives orientation code 3 with changes allowed.
        assertEquals(OrientationSettings(3, true), OrientationSettings())
        assertNotEquals(OrientationSettings(2, true), OrientationSettings(2, false))
        assertEquals("OrientationSettings(orientation=Landscape, allowOrientationChange=false)",
            OrientationSettings(2, false).toString())
        assertEquals("OrientationSettings(orientation=None, allowOrientationChange=true)", OrientationSettings().toString())
        // Code 0 has no named orientation, and construction throws NullPointerException.
        assertThrows(NullPointerException::class.java) { OrientationSettings(0, true) }
    }
}
