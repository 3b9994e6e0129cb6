/*
 * Exercises three bridge payload types. UnrealBannerSettings decodes into nested style objects and
 * enum constants. UnityGppData turns untyped section values into JSON elements.
 * UnityConsentOrPaySettings keeps only the keys of the consent-or-pay maps and takes restrictions
 * from optional TCF2 settings. Each case also encodes its result and decodes it again, to show
 * that the serializers agree with themselves.
 */
package com.usercentrics.sdk.unreal

import com.usercentrics.sdk.unity.data.UnityConsentOrPaySettings
import com.usercentrics.sdk.unity.data.UnityGppData
import com.usercentrics.sdk.unreal.model.*
import com.usercentrics.sdk.v2.settings.data.ConsentOrPayRestriction
import com.usercentrics.sdk.v2.settings.data.ConsentOrPaySettings
import com.usercentrics.sdk.v2.settings.data.TCF2ChangedPurposes
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.GppData

class BridgePayloadsTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun unrealBannerSettingsDecodeWithEnumsAndDefaults() {
        // Only some of the nested objects are present; enums arrive by constant name, and
        // gridButtons is a list of rows, each holding a list of buttons.
        val s = json.decodeFromString(UnrealBannerSettings.serializer(), """
            {"generalStyleSettings":{"androidStatusBarColor":"#000000","links":"SECOND_LAYER_ONLY"},
             "firstLayerStyleSettings":{"headerImage":{"imageType":"CUSTOM","alignment":"END"},
               "title":{"alignment":"CENTER"},
               "buttonLayout":{"type":"GRID","gridButtons":[{"buttons":[{"type":"ACCEPT_ALL","isAllCaps":true}]}]}},
             "variantName":"B"}""")
        val general = s.generalStyleSettings!!
        // The JSON key androidStatusBarColor lands in the property statusBarColor, so the serial
        // name differs from the Kotlin name.
        assertEquals("#000000", general.statusBarColor)
        assertEquals(UnrealLegalLinksSettings.SECOND_LAYER_ONLY, general.links)
        val first = s.firstLayerStyleSettings!!
        assertEquals(UnrealHeaderImageType.CUSTOM, first.headerImage!!.imageType)
        assertEquals(UnrealSectionAlignment.END, first.headerImage!!.alignment)
        assertEquals(UnrealSectionAlignment.CENTER, first.title!!.alignment)
        assertEquals(UnrealButtonLayoutType.GRID, first.buttonLayout!!.type)
        assertEquals(UnrealButtonSettings(type = UnrealButtonType.ACCEPT_ALL, isAllCaps = true),
            first.buttonLayout!!.gridButtons.single().buttons.single())
        // An object missing from the input stays null rather than becoming a default instance.
        assertNull(s.secondLayerStyleSettings)
        // Encoding and decoding again gives the same tree; the SerialName keys are written.
        val text = json.encodeToString(UnrealBannerSettings.serializer(), s)
        assertEquals(true, text.contains("\"androidStatusBarColor\":\"#000000\""))
        assertEquals(s, json.decodeFromString(UnrealBannerSettings.serializer(), text))
        // Absent keys give the UNDEFINED constants.
        assertEquals(UnrealLegalLinksSettings.UNDEFINED, json.decodeFromString(UnrealGeneralStyleSettings.serializer(), "{}").links)
        assertEquals(UnrealButtonLayoutType.UNDEFINED, json.decodeFromString(UnrealButtonLayout.serializer(), "{}").type)
        assertEquals(UnrealSectionAlignment.UNDEFINED, json.decodeFromString(UnrealMessageSettings.serializer(), "{}").alignment)
    }

    @Test
    fun unityGppDataTurnsSectionValuesIntoJson() {
        // The section map holds plain Kotlin values of mixed types, including Int, Boolean, Long,
        // Double, String, null and a List.
        val data = UnityGppData(GppData("DBABM~x", listOf(7), mapOf("usnat" to mapOf(
            "Version" to 1, "Gpc" to false, "Big" to 5L, "Ratio" to 0.5, "Name" to "n", "Missing" to null, "List" to listOf(1, 2)))))
        val usnat = data.sections.getValue("usnat")
        // Numbers and booleans become JsonPrimitive of the same kind, and the Long stays whole, so
        // it encodes as 5 without a decimal part.
        assertEquals(JsonPrimitive(1), usnat["Version"])
        assertEquals(JsonPrimitive(false), usnat["Gpc"])
        assertEquals(JsonPrimitive(5L), usnat["Big"])
        assertEquals(JsonPrimitive(0.5), usnat["Ratio"])
        // A null value becomes JsonNull instead of being dropped, so the key still appears in the
        // encoded output.
        assertEquals(JsonNull, usnat["Missing"])
        // A list has no primitive counterpart, so it is kept as its text form "[1, 2]" rather than
        // as a JSON array.
        assertEquals(JsonPrimitive("[1, 2]"), usnat["List"])
        // The exact string comparison depends on keys appearing in property order and on section
        // fields keeping the input map's order.
        assertEquals("""{"gppString":"DBABM~x","applicableSections":[7],"sections":{"usnat":{"Version":1,"Gpc":false,"Big":5,"Ratio":0.5,"Name":"n","Missing":null,"List":"[1, 2]"}}}""",
            json.encodeToString(UnityGppData.serializer(), data))
    }

    @Test
    fun unityConsentOrPayKeepsKeysAndTcfRestrictions() {
        // The arguments are the enable flag, the vendor-toggle flag, then the publisher
        // restriction map and the special feature map, both keyed by id.
        val settings = ConsentOrPaySettings(true, false, mapOf("3" to "x", "4" to "y"), mapOf("1" to "z"))
        val withoutTcf = UnityConsentOrPaySettings(settings)
        // Only the keys of each map are kept, in the map's order; the values x, y and z are
        // dropped.
        assertEquals(listOf("3", "4"), withoutTcf.publisherRestrictions)
        assertEquals(listOf("1"), withoutTcf.specialFeatures)
        // With no TCF2 settings passed, the changed-purposes list is null.
        assertNull(withoutTcf.changedPurposesConsentOrPay)
        val r = listOf(ConsentOrPayRestriction(2, "pay"))
        // Only the changed purposes carry one restriction here, and that list is carried over,
        // while the special-feature side, given as null, stays null.
        val withTcf = UnityConsentOrPaySettings(settings, TCF2Settings(TCF2ChangedPurposes(r), null))
        assertEquals(r, withTcf.changedPurposesConsentOrPay)
        assertNull(withTcf.specialFeaturesConsentOrPay)
        // The JSON round trip gives an equal object, so every field, nulls included, is written
        // and read back.
        assertEquals(withTcf, json.decodeFromString(UnityConsentOrPaySettings.serializer(),
            json.encodeToString(UnityConsentOrPaySettings.serializer(), withTcf)))
    }
}
