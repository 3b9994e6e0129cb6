/*
 * Holds the disclosure data of one consent service: lists of collected data, purposes, recipients,
 * legal bases and technologies, description texts, company and URL objects, category, flags and
 * optional storage details. Every field is final except consent. copyWith changes consent by
 * building a new entry. equals and hashCode both cover all 27 fields in declaration order, so two
 * entries match only when every field matches. toString prints the fields under the LegacyService
 * label.
 */
package unnamed;

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;

import java.util.List;

public final class ServiceEntry {
   public final List dataCollected;
   /**
    * This field is not checked in the constructor, yet equals calls its own equals directly, so it
    * must be non-null whenever equals runs. The same holds for processingCompany, urls,
    * categorySlug, categoryLabel, consent and subServices.
    */
   public final DataDistribution dataDistribution;
   public final List dataPurposes;
   public final List dataRecipients;
   public final String serviceDescriptionTitle;
   public final String serviceDescriptionBody;
   public final List legalBasis;
   public final String name;
   public final ProcessingCompany processingCompany;
   public final String retentionPeriodDescription;
   public final List technologiesUsed;
   public final ServiceUrls urls;
   public final String version;
   public final String categorySlug;
   public final String categoryLabel;
   /**
    * This is the only non-final field, and both equals and hashCode read it. Changing it on an
    * entry already used as a key in a hash-based set or map leaves that entry in the wrong bucket.
    */
   public ConsentStatus consent;
   public final boolean isEssential;
   public final boolean disableLegalBasis;
   public final String processorId;
   public final List subServices;
   /**
    * This field, the other boxed fields, deviceStorageDisclosureUrl and deviceStorage are never
    * checked for null. hashCode treats a null here as a contribution of 0.
    */
   public final Long cookieMaxAgeSeconds;
   public final Boolean usesNonCookieAccess;
   public final String deviceStorageDisclosureUrl;
   public final ConsentDisclosureObject deviceStorage;
   public final boolean isHidden;
   public final Boolean defaultConsentStatus;
   public final Boolean isExempt;

   public ServiceEntry(List dataCollected, DataDistribution dataDistribution, List dataPurposes, List dataRecipients, String serviceDescriptionTitle, String serviceDescriptionBody, List legalBasis, String name, ProcessingCompany processingCompany, String retentionPeriodDescription, List technologiesUsed, ServiceUrls urls, String version, String categorySlug, String categoryLabel, ConsentStatus consent, boolean isEssential, boolean disableLegalBasis, String processorId, List subServices, Long cookieMaxAgeSeconds, Boolean usesNonCookieAccess, String deviceStorageDisclosureUrl, ConsentDisclosureObject deviceStorage, boolean isHidden, Boolean defaultConsentStatus, Boolean isExempt) {
      // Required fields must not be null.
      dataCollected.getClass();
      // Each getClass call runs only for its side effect: a null argument throws
      // NullPointerException here, before any field is assigned.
      dataPurposes.getClass();
      dataRecipients.getClass();
      serviceDescriptionTitle.getClass();
      serviceDescriptionBody.getClass();
      legalBasis.getClass();
      name.getClass();
      retentionPeriodDescription.getClass();
      technologiesUsed.getClass();
      version.getClass();
      processorId.getClass();
      // Lists are stored by reference, so later changes to a caller's list show up in this entry
      // and in its hash.
      this.dataCollected = dataCollected;
      this.dataDistribution = dataDistribution;
      this.dataPurposes = dataPurposes;
      this.dataRecipients = dataRecipients;
      this.serviceDescriptionTitle = serviceDescriptionTitle;
      this.serviceDescriptionBody = serviceDescriptionBody;
      this.legalBasis = legalBasis;
      this.name = name;
      this.processingCompany = processingCompany;
      this.retentionPeriodDescription = retentionPeriodDescription;
      this.technologiesUsed = technologiesUsed;
      this.urls = urls;
      this.version = version;
      this.categorySlug = categorySlug;
      this.categoryLabel = categoryLabel;
      this.consent = consent;
      this.isEssential = isEssential;
      this.disableLegalBasis = disableLegalBasis;
      this.processorId = processorId;
      this.subServices = subServices;
      this.cookieMaxAgeSeconds = cookieMaxAgeSeconds;
      this.usesNonCookieAccess = usesNonCookieAccess;
      this.deviceStorageDisclosureUrl = deviceStorageDisclosureUrl;
      this.deviceStorage = deviceStorage;
      this.isHidden = isHidden;
      this.defaultConsentStatus = defaultConsentStatus;
      this.isExempt = isExempt;
   }

   public static ServiceEntry copyWith(ServiceEntry entry, ConsentStatus consent) {
      // Every field of entry passes through unchanged except consent. The result therefore equals
      // entry only when the two consent values are equal, and lists and nested objects are shared
      // between the two entries.
      return new ServiceEntry(entry.dataCollected, entry.dataDistribution, entry.dataPurposes, entry.dataRecipients, entry.serviceDescriptionTitle, entry.serviceDescriptionBody, entry.legalBasis, entry.name, entry.processingCompany, entry.retentionPeriodDescription, entry.technologiesUsed, entry.urls, entry.version, entry.categorySlug, entry.categoryLabel, consent, entry.isEssential, entry.disableLegalBasis, entry.processorId, entry.subServices, entry.cookieMaxAgeSeconds, entry.usesNonCookieAccess, entry.deviceStorageDisclosureUrl, entry.deviceStorage, entry.isHidden, entry.defaultConsentStatus, entry.isExempt);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ServiceEntry)) {
         return false;
      } else {
         ServiceEntry other = (ServiceEntry)obj;
         // Fields are compared in declaration order, and the first mismatch returns false. Most
         // fields go through ObjectsEqualsHelper.equalsNullSafe. The primitive flags use !=
         // further down.
         if (!ObjectsEqualsHelper.equalsNullSafe(this.dataCollected, other.dataCollected)) {
            return false;
         } else if (!this.dataDistribution.equals(other.dataDistribution)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.dataPurposes, other.dataPurposes)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.dataRecipients, other.dataRecipients)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.serviceDescriptionTitle, other.serviceDescriptionTitle)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.serviceDescriptionBody, other.serviceDescriptionBody)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.legalBasis, other.legalBasis)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.name, other.name)) {
            return false;
         } else if (!this.processingCompany.equals(other.processingCompany)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.retentionPeriodDescription, other.retentionPeriodDescription)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.technologiesUsed, other.technologiesUsed)) {
            return false;
         } else if (!this.urls.equals(other.urls)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.version, other.version)) {
            return false;
         } else if (!this.categorySlug.equals(other.categorySlug)) {
            return false;
         } else if (!this.categoryLabel.equals(other.categoryLabel)) {
            return false;
         } else if (!this.consent.equals(other.consent)) {
            return false;
         } else if (this.isEssential != other.isEssential) {
            return false;
         } else if (this.disableLegalBasis != other.disableLegalBasis) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.processorId, other.processorId)) {
            return false;
         } else if (!this.subServices.equals(other.subServices)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.cookieMaxAgeSeconds, other.cookieMaxAgeSeconds)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.usesNonCookieAccess, other.usesNonCookieAccess)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.deviceStorageDisclosureUrl, other.deviceStorageDisclosureUrl)) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.deviceStorage, other.deviceStorage)) {
            return false;
         } else if (this.isHidden != other.isHidden) {
            return false;
         } else if (!ObjectsEqualsHelper.equalsNullSafe(this.defaultConsentStatus, other.defaultConsentStatus)) {
            return false;
         } else {
            return ObjectsEqualsHelper.equalsNullSafe(this.isExempt, other.isExempt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // This follows the usual 31-multiplier chain, starting from dataCollected: each step adds a
      // field's hash to the running total and multiplies by 31. The FieldHelper and
      // ProtobufMetadataHelper calls are each passed 31 and fold in the next field, in the same
      // order that equals uses.
      int result = this.dataCollected.hashCode() * 31;
      result = FieldHelper.mixHash(ProtobufMetadataHelper.mixHashList(FieldHelper.mixHash(FieldHelper.mixHash(ProtobufMetadataHelper.mixHashList(ProtobufMetadataHelper.mixHashList((this.dataDistribution.hashCode() + result) * 31, 31, this.dataPurposes), 31, this.dataRecipients), 31, this.serviceDescriptionTitle), 31, this.serviceDescriptionBody), 31, this.legalBasis), 31, this.name);
      result = ProtobufMetadataHelper.mixHashList(FieldHelper.mixHash((this.processingCompany.hashCode() + result) * 31, 31, this.retentionPeriodDescription), 31, this.technologiesUsed);
      result = FieldHelper.mixHash(FieldHelper.mixHash(FieldHelper.mixHash((this.urls.hashCode() + result) * 31, 31, this.version), 31, this.categorySlug), 31, this.categoryLabel);
      result = ProtobufMetadataHelper.mixHashList(FieldHelper.mixHash(FieldHelper.mixHashBoolean(FieldHelper.mixHashBoolean((this.consent.hashCode() + result) * 31, 31, this.isEssential), 31, this.disableLegalBasis), 31, this.processorId), 31, this.subServices);

      // For the nullable fields the chain is written out inline. For example, with a running total
      // r, a null cookieMaxAgeSeconds gives r*31, while 7L gives (r+7)*31, since Long.hashCode of
      // 7 is 7.
      Long maxAge = this.cookieMaxAgeSeconds;
      result = (result + (maxAge == null ? 0 : maxAge.hashCode())) * 31;
      Boolean nonCookieAccess = this.usesNonCookieAccess;
      result = (result + (nonCookieAccess == null ? 0 : nonCookieAccess.hashCode())) * 31;
      String disclosureUrl = this.deviceStorageDisclosureUrl;
      result = (result + (disclosureUrl == null ? 0 : disclosureUrl.hashCode())) * 31;
      ConsentDisclosureObject storage = this.deviceStorage;
      result = FieldHelper.mixHashBoolean((result + (storage == null ? 0 : storage.hashCode())) * 31, 31, this.isHidden);
      Boolean defaultStatus = this.defaultConsentStatus;
      result = (result + (defaultStatus == null ? 0 : defaultStatus.hashCode())) * 31;
      Boolean exempt = this.isExempt;
      // The last field is added without a final multiply by 31.
      return result + (exempt != null ? exempt.hashCode() : 0);
   }

   @Override
   public final String toString() {
      ConsentStatus consentStatus = consent;
      // serviceDescription joins the title and body with nothing between them, so a title "A" and
      // body "B" print as AB.
      return "LegacyService(dataCollected=" + dataCollected + ", dataDistribution=" + dataDistribution + ", dataPurposes=" + dataPurposes + ", dataRecipients=" + dataRecipients + ", serviceDescription=" + serviceDescriptionTitle + "" + serviceDescriptionBody + ", legalBasis=" + legalBasis + ", name=" + name + ", processingCompany=" + processingCompany + ", retentionPeriodDescription=" + retentionPeriodDescription + ", technologiesUsed=" + technologiesUsed + ", urls=" + urls + ", version=" + version + ", categorySlug=" + categorySlug + ", categoryLabel=" + categoryLabel + ", consent=" + consentStatus + ", isEssential=" + isEssential + ", disableLegalBasis=" + disableLegalBasis + ", processorId=" + processorId + ", subServices=" + subServices + ", cookieMaxAgeSeconds=" + cookieMaxAgeSeconds + ", usesNonCookieAccess=" + usesNonCookieAccess + ", deviceStorageDisclosureUrl=" + deviceStorageDisclosureUrl + ", deviceStorage=" + deviceStorage + ", isHidden=" + isHidden + ", defaultConsentStatus=" + defaultConsentStatus + ", isExempt=" + isExempt + ")";
   }
}
