/*
 * Checks that StorageGPP survives a round trip through a lenient kotlinx.serialization Json and
 * that missing keys fall back to defaults. It also checks that BannerInitCustomization decodes
 * from any subset of its fields.
 */
package com.usercentrics.sdk.services.gpp

import com.usercentrics.sdk.BannerInitCustomization
import com.usercentrics.sdk.PurposeListStyle
import com.usercentrics.sdk.services.deviceStorage.models.StorageGPP
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GppStorageTest {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Test
    fun storedGppRoundTripsAndOldDataTakesDefaults() {
        // Encoding and then decoding must give an equal value, so this relies on StorageGPP's
        // equals comparing contents, including the list and the map.
        val gpp = StorageGPP("DBABMA~CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA", listOf(2, 7), mapOf(2 to "CPX", 7 to "BVV"), 1700000000000)
        val text = json.encodeToString(StorageGPP.serializer(), gpp)
        assertEquals(gpp, json.decodeFromString(StorageGPP.serializer(), text))
        // An empty object decodes to an empty string, an empty list, an empty map and null, so
        // every constructor parameter has a default.
        assertEquals(StorageGPP("", listOf(), mapOf(), null), json.decodeFromString(StorageGPP.serializer(), "{}"))
        // The no-argument constructor (all defaults) is what the device storage starts from.
        assertEquals(StorageGPP(), json.decodeFromString(StorageGPP.serializer(), """{"gppString":""}"""))
    }

    @Test
    fun bannerCustomizationDecodesAnySubset() {
        val c = json.decodeFromString(BannerInitCustomization.serializer(),
            """{"paddingTop":4,"purposeListStyle":"BOXED","linkColor":"#ff0000","lineSpacingMultiplier":1.5}""")
        assertEquals(4, c.paddingTop)
        assertEquals(PurposeListStyle.BOXED, c.purposeListStyle)
        assertEquals("#ff0000", c.linkColor)
        // The JSON number 1.5 lands in a Float property, so the expected value is written 1.5f;
        // properties absent from the object, such as paddingBottom, stay null.
        assertEquals(1.5f, c.lineSpacingMultiplier)
        assertNull(c.paddingBottom)
        // With no keys at all, the result equals a customization built with no arguments.
        assertEquals(BannerInitCustomization(), json.decodeFromString(BannerInitCustomization.serializer(), "{}"))
    }
}
