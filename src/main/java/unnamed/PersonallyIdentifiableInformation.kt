/*
 * Holds device and advertising identifiers as nullable mutable fields that Gson maps to short JSON
 * keys through SerializedName. Equality, hashing and the string form all cover the same fifteen
 * fields in declaration order. Because hashCode reads mutable fields, changing a field on an
 * instance already stored in a hash-based collection changes its hash, and the collection will no
 * longer find it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

/**
 * The marker argument is ignored; every field starts as null whichever constructor is used.
 */
class PersonallyIdentifiableInformation(marker: Int) {

    /**
     * JvmField exposes each property as a plain public Java field with no getter or setter. The
     * SerializedName value, not the Kotlin name, is the JSON key on both read and write.
     */
    @SerializedName("pvid")
    @JvmField
    var appSetId: String? = null

    @SerializedName("pvid_s")
    @JvmField
    var appSetIdScope: Int? = null

    @SerializedName("paidv1_id_android")
    @JvmField
    var perAppIdV1: String? = null

    @SerializedName("paidv1_creation_time_android")
    @JvmField
    var paidV1CreationTimeMilliseconds: Long? = null

    /**
     * The first per-app id carries its creation time twice, under separate millisecond and second
     * keys, while the second id has only a millisecond key.
     */
    @SerializedName("paidv1_creation_time_android_seconds")
    @JvmField
    var paidV1CreationTimeSeconds: Long? = null

    @SerializedName("paidv2_id_android")
    @JvmField
    var perAppIdV2: String? = null

    @SerializedName("paidv2_creation_time_android")
    @JvmField
    var paidV2CreationTimeMilliseconds: Long? = null

    @SerializedName("paidv2_user_option_android")
    @JvmField
    var paidV2UserOption: Boolean? = null

    @SerializedName("paidv2_pub_option_android")
    @JvmField
    var paidV2PubOption: Boolean? = null

    @SerializedName("rdid")
    @JvmField
    var adId: String? = null

    @SerializedName("is_lat")
    @JvmField
    var isLimitedAdTracking: Boolean? = null

    @SerializedName("idtype")
    @JvmField
    var idTypeParameter: String? = null

    @SerializedName("adsid")
    @JvmField
    var adsId: String? = null

    @SerializedName("afai")
    @JvmField
    var amazonFireAdId: String? = null

    @SerializedName("is_afai_lat")
    @JvmField
    var isAmazonFireAdIdLimitAdTracking: Boolean? = null

    /**
     * Supplies the no-argument constructor that Gson uses when it creates instances during
     * deserialization.
     */
    constructor() : this(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An `is` check rather than a class comparison, so an instance of a subclass can compare
        // equal to a plain instance.
        if (other !is PersonallyIdentifiableInformation) {
            return false
        }
        // Each == on these nullable boxed types calls equals, so two null fields count as equal
        // and a null never equals a non-null value.
        return this.appSetId == other.appSetId && this.appSetIdScope == other.appSetIdScope && this.perAppIdV1 == other.perAppIdV1 && this.paidV1CreationTimeMilliseconds == other.paidV1CreationTimeMilliseconds && this.paidV1CreationTimeSeconds == other.paidV1CreationTimeSeconds && this.perAppIdV2 == other.perAppIdV2 && this.paidV2CreationTimeMilliseconds == other.paidV2CreationTimeMilliseconds && this.paidV2UserOption == other.paidV2UserOption && this.paidV2PubOption == other.paidV2PubOption && this.adId == other.adId && this.isLimitedAdTracking == other.isLimitedAdTracking && this.idTypeParameter == other.idTypeParameter && this.adsId == other.adsId && this.amazonFireAdId == other.amazonFireAdId && this.isAmazonFireAdIdLimitAdTracking == other.isAmazonFireAdIdLimitAdTracking
    }

    /**
     * Uses the 31-multiplier polynomial over all fields, with null contributing 0 and Int overflow
     * wrapping silently. Example: with every field null the result is 0. With only the last field
     * set to true, the result is Boolean.hashCode(true), which is 1231.
     */
    override fun hashCode(): Int {
        val result: Int
        val str = this.appSetId
        val iHashCode = str?.hashCode() ?: 0
        val num = this.appSetIdScope
        // Each step multiplies after adding, which readies the running value for the next field.
        // The first field therefore ends up multiplied by 31 fourteen times.
        val iHashCode2 = ((iHashCode * 31) + (num?.hashCode() ?: 0)) * 31
        val str2 = this.perAppIdV1
        val iHashCode3 = (iHashCode2 + (str2?.hashCode() ?: 0)) * 31
        val l3 = this.paidV1CreationTimeMilliseconds
        val iHashCode4 = (iHashCode3 + (l3?.hashCode() ?: 0)) * 31
        val l4 = this.paidV1CreationTimeSeconds
        val iHashCode5 = (iHashCode4 + (l4?.hashCode() ?: 0)) * 31
        val str3 = this.perAppIdV2
        val iHashCode6 = (iHashCode5 + (str3?.hashCode() ?: 0)) * 31
        val l5 = this.paidV2CreationTimeMilliseconds
        val iHashCode7 = (iHashCode6 + (l5?.hashCode() ?: 0)) * 31
        val bool = this.paidV2UserOption
        val iHashCode8 = (iHashCode7 + (bool?.hashCode() ?: 0)) * 31
        val bool2 = this.paidV2PubOption
        val iHashCode9 = (iHashCode8 + (bool2?.hashCode() ?: 0)) * 31
        val str4 = this.adId
        val iHashCode10 = (iHashCode9 + (str4?.hashCode() ?: 0)) * 31
        val bool3 = this.isLimitedAdTracking
        val iHashCode11 = (iHashCode10 + (bool3?.hashCode() ?: 0)) * 31
        val str5 = this.idTypeParameter
        val iHashCode12 = (iHashCode11 + (str5?.hashCode() ?: 0)) * 31
        val str6 = this.adsId
        val iHashCode13 = (iHashCode12 + (str6?.hashCode() ?: 0)) * 31
        val str7 = this.amazonFireAdId
        val iHashCode14 = (iHashCode13 + (str7?.hashCode() ?: 0)) * 31
        val bool4 = this.isAmazonFireAdIdLimitAdTracking
        // The last field is added without a trailing multiply, ending the polynomial.
        if (bool4 != null) {
            result = bool4.hashCode()
        } else {
            result = 0
        }
        return iHashCode14 + result
    }

    /**
     * StringBuilder.append writes a null field as the text "null", so absent and unset values look
     * the same.
     */
    override fun toString(): String {
        val sb = StringBuilder("PersonallyIdentifiableInformation(appSetId=")
        sb.append(this.appSetId)
        sb.append(", appSetIdScope=")
        sb.append(this.appSetIdScope)
        sb.append(", perAppIdV1=")
        sb.append(this.perAppIdV1)
        sb.append(", paidV1CreationTimeMilliseconds=")
        sb.append(this.paidV1CreationTimeMilliseconds)
        sb.append(", paidV1CreationTimeSeconds=")
        sb.append(this.paidV1CreationTimeSeconds)
        sb.append(", perAppIdV2=")
        sb.append(this.perAppIdV2)
        sb.append(", paidV2CreationTimeMilliseconds=")
        sb.append(this.paidV2CreationTimeMilliseconds)
        sb.append(", paidV2UserOption=")
        sb.append(this.paidV2UserOption)
        sb.append(", paidV2PubOption=")
        sb.append(this.paidV2PubOption)
        sb.append(", adId=")
        sb.append(this.adId)
        sb.append(", isLimitedAdTracking=")
        sb.append(this.isLimitedAdTracking)
        sb.append(", idTypeParameter=")
        sb.append(this.idTypeParameter)
        sb.append(", adsId=")
        sb.append(this.adsId)
        sb.append(", amazonFireAdId=")
        sb.append(this.amazonFireAdId)
        sb.append(", isAmazonFireAdIdLimitAdTracking=")
        sb.append(this.isAmazonFireAdIdLimitAdTracking)
        sb.append(")")
        return sb.toString()
    }
}
