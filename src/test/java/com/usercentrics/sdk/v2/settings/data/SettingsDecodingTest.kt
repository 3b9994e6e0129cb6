/*
 * Decodes the settings models for GPP, US privacy sections and consent-or-pay. A full object fills
 * every field, an empty object yields the defaults declared on each class, and a missing required
 * key throws SerializationException. MspaMode is also checked to read and write by constant name.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SettingsDecodingTest {
    // The SDK's settings decoder is lenient and skips unknown keys.
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Test
    fun gppSettingsWithAllKeys() {
        // The trailing key named other is not a GppSettings property and is skipped;
        // usStateSettings maps a state code to a nested object that repeats its own stateCode.
        val s = json.decodeFromString(GppSettings.serializer(), """
            {"enabled":true,"applicableSections":[7,8],"uspV1":{"notice":1,"optOutSale":2,"lspaCovered":1},
             "usNational":{"saleOptOut":2,"sensitiveDataProcessing":[1,2]},
             "usStateSettings":{"CA":{"stateCode":"CA","saleOptOut":1,"personalDataConsents":2}},
             "mspaCoveredTransaction":1,"mspaServiceProviderMode":0,"mspaOptOutOptionMode":2,"gpcEnabled":true,"other":1}""")
        assertEquals(true, s.enabled)
        assertEquals(listOf(7, 8), s.applicableSections)
        assertEquals(UspV1Settings(1, 2, 1), s.uspV1)
        assertEquals(2, s.usNational!!.saleOptOut)
        assertEquals(listOf(1, 2), s.usNational!!.sensitiveDataProcessing)
        // knownChildSensitiveDataConsents is absent from the input, so it keeps its default of two
        // zeros even though sibling fields were given.
        assertEquals(List(2) { 0 }, s.usNational!!.knownChildSensitiveDataConsents)
        val ca = s.usStateSettings.getValue("CA")
        assertEquals("CA", ca.stateCode)
        assertEquals(1, ca.saleOptOut)
        assertEquals(2, ca.personalDataConsents)
        // sensitiveDataLimitUseNotice is absent and nullable, so it is null rather than 0.
        assertNull(ca.sensitiveDataLimitUseNotice)
        assertEquals(1, s.mspaCoveredTransaction)
        assertEquals(0, s.mspaServiceProviderMode)
        assertEquals(2, s.mspaOptOutOptionMode)
        assertEquals(true, s.gpcEnabled)
    }

    @Test
    fun missingKeysTakeDeclaredDefaults() {
        assertEquals(GppSettings(), json.decodeFromString(GppSettings.serializer(), "{}"))
        val nat = json.decodeFromString(UsNationalSettings.serializer(), "{}")
        // The sensitive-data list defaults to twelve zeros and the child-consent list to two
        // zeros, not to empty lists.
        assertEquals(List(12) { 0 }, nat.sensitiveDataProcessing)
        assertEquals(List(2) { 0 }, nat.knownChildSensitiveDataConsents)
        assertEquals(UspV1Settings(0, 0, 0), json.decodeFromString(UspV1Settings.serializer(), "{}"))
        val cop = json.decodeFromString(ConsentOrPaySettings.serializer(), "{}")
        assertEquals(false, cop.enableConsentOrPay)
        // showTogglesForVendors defaults to true, unlike enableConsentOrPay.
        assertEquals(true, cop.showTogglesForVendors)
        assertEquals(emptyMap<String, String>(), cop.publisherRestrictions)
        val state = json.decodeFromString(UsStateSettings.serializer(), """{"stateCode":"VA"}""")
        // Only stateCode is given; the other ints default to 0, the list to empty and the last two
        // nullable fields to null.
        assertEquals(UsStateSettings("VA", 0, 0, 0, 0, 0, 0, listOf(), 0, null, null), state)
    }

    /**
     * stateCode has no default, so an object without it is refused.
     */
    @Test(expected = SerializationException::class)
    fun usStateSettingsNeedsStateCode() {
        json.decodeFromString(UsStateSettings.serializer(), """{"saleOptOut":1}""")
    }

    /**
     * The restriction needs both its id and its value; the id alone is not enough to decode it.
     */
    @Test(expected = SerializationException::class)
    fun consentOrPayRestrictionNeedsValue() {
        json.decodeFromString(ConsentOrPayRestriction.serializer(), """{"id":1}""")
    }

    @Test
    fun consentOrPayAndMspaModeByName() {
        val cop = json.decodeFromString(ConsentOrPaySettings.serializer(),
            """{"enableConsentOrPay":true,"showTogglesForVendors":false,"publisherRestrictions":{"1":"a"},"specialFeatures":{"2":"b"}}""")
        assertEquals(ConsentOrPaySettings(true, false, mapOf("1" to "a"), mapOf("2" to "b")), cop)
        // MspaMode is read and written as its quoted constant name, not as a number.
        assertEquals(MspaMode.OPT_OUT_OPTION, json.decodeFromString(MspaMode.serializer(), "\"OPT_OUT_OPTION\""))
        assertEquals("\"SERVICE_PROVIDER\"", json.encodeToString(MspaMode.serializer(), MspaMode.SERVICE_PROVIDER))
    }
}
