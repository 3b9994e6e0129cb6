/*
 * Turns consent settings, TCF data, categories, services and ad-tech providers into a two-tab
 * layer model with a header, a footer and titled sections of cards. The constructor derives the
 * flags that buildLayers reads: whether save toggles exist, whether consent-or-pay applies, and
 * the label shown on cards that lose their toggles. buildLayers builds the header and footer
 * first. It then fills the first tab with purpose, special purpose, feature, special feature and
 * category sections, and the second tab with vendor, service and ad-tech sections. It ends by
 * adding the legal basis card and controller id to the last section of the second tab.
 * buildConsentTypeItems supplies the per-card consent and legitimate-interest toggles for purpose
 * and vendor cards.
 */
package unnamed;

import com.usercentrics.sdk.AdTechProvider;
import com.usercentrics.sdk.models.settings.ServicesIdStrategy;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;
import com.usercentrics.sdk.v2.settings.data.ConsentOrPayRestriction;
import com.usercentrics.sdk.v2.settings.data.ConsentOrPaySettings;
import com.usercentrics.sdk.v2.settings.data.TCF2ChangedPurposes;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsCustomization;
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;
import com.usercentrics.sdk.v2.translation.data.TranslationLabelsDto;
import com.usercentrics.tcf.core.model.gvl.VendorUrl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Instances are immutable: every field is final and set once in the constructor, so buildLayers
 * can be called repeatedly on the same inputs.
 */
public final class ConsentLayerBuilder2 extends AbstractPlayerAdapter {
   public final UsercentricsSettings settings;
   public final TCFData tcfData;
   public final LegalBasisLocalization legalBasisLocalization;
   public final ServiceContext serviceContext;
   public final List categories;
   public final List services;
   /**
    * buildLayers reads the third element of this holder as the PrivacyConfig passed into each
    * service's storage section.
    */
   public final TaggedHolder vendorMetadata;
   public final String controllerId;
   public final List adTechProviders;
   /**
    * Holds the negation of the TCF settings flag z and decides whether the save button, purpose
    * toggles and special feature toggles appear.
    */
   public final boolean isSaveSettingsEnabled;
   public final boolean isVendorUrlVisible;
   /**
    * Null unless the settings carry a consent-or-pay object whose flag a is set. Every restriction
    * check in buildLayers treats null as "no restrictions".
    */
   public final ConsentOrPaySettings consentOrPaySettings;
   /**
    * Gates the consent toggles on vendor, service and ad-tech cards. With no active consent-or-pay
    * settings it simply mirrors isSaveSettingsEnabled.
    */
   public final boolean isConsentOrPayEnabled;
   /**
    * Text of the FlexibleLabel attached to purpose and special feature cards whose toggles were
    * removed by consent-or-pay.
    */
   public final String poweredByLabel;

   /**
    * Only stores references and derives flags. The lists are kept as given, and buildLayers reads
    * them without modifying them.
    */
   public ConsentLayerBuilder2(UsercentricsSettings settings, TCFData tcfData, LegalBasisLocalization legalBasisLocalization, ServiceContext serviceContext, List categories, List services, TaggedHolder vendorMetadata, String controllerId, List adTechProviders) {
      super(settings);
      this.settings = settings;
      this.tcfData = tcfData;
      this.legalBasisLocalization = legalBasisLocalization;
      this.serviceContext = serviceContext;
      this.categories = categories;
      this.services = services;
      this.vendorMetadata = vendorMetadata;
      this.controllerId = controllerId;
      this.adTechProviders = adTechProviders;
      TCF2Settings tcf2Settings = settings.t;
      boolean showToggles = this.isSaveSettingsEnabled = !tcf2Settings.z;
      this.isVendorUrlVisible = tcf2Settings.A;
      ConsentOrPaySettings consentOrPay = tcf2Settings.l0;
      // Example: an object with flag a false is treated exactly like a missing one, so
      // consentOrPaySettings stays null and isConsentOrPayEnabled falls back to
      // isSaveSettingsEnabled.
      this.consentOrPaySettings = consentOrPay != null && consentOrPay.a ? consentOrPay : null;
      this.isConsentOrPayEnabled = this.consentOrPaySettings != null ? this.consentOrPaySettings.b : showToggles;
      String label = legalBasisLocalization.a.i;
      // Prefers the localized label from the translation labels and uses the TCF settings value m0
      // only when that label is null.
      this.poweredByLabel = label == null ? tcf2Settings.m0 : label;
   }

   // Wraps the title and the count in bidirectional embedding marks
   public static String wrapWithCount(String title, String count) {
      // U+202B opens a right-to-left embedding for the title and U+202A a left-to-right one for
      // the count, each closed by U+202C. Example: ("Vendors", "12") gives RLE Vendors PDF, a
      // space, then LRE (12) PDF, so the parenthesised number keeps its order inside right-to-left
      // text.
      return StringFormat.concat("\u202b", title, "\u202c \u202a(", count, ")\u202c");
   }

   /**
    * Returns zero, one or two toggle items, with consent first and legitimate interest second,
    * depending on which the vendor state says to show. A state showing neither yields an empty
    * list, not null. Callers pass null instead when toggles are not allowed at all.
    */
   public final ArrayList buildConsentTypeItems(VendorPropsFactory vendorState) {
      ArrayList consentTypeItems = new ArrayList<>();
      boolean showConsent = vendorState.showConsent;
      UsercentricsSettings settings = this.settings;
      if (showConsent) {
         TCF2Settings tcf2Settings = settings.t;
         boolean consentEnabled = vendorState.consentEnabled;
         String consentLabel = tcf2Settings.o;
         // The enabled state comes from the vendor state and the label from the TCF settings, so
         // the same label appears on every card.
         consentTypeItems.add(new ConsentItemConfig("consent", consentLabel, false, consentEnabled, false, 16));
      }

      if (vendorState.showLegInt) {
         TCF2Settings tcf2Settings = settings.t;
         boolean legIntEnabled = vendorState.legIntEnabled;
         String legIntLabel = tcf2Settings.p;
         consentTypeItems.add(new ConsentItemConfig("legitimateInterest", legIntLabel, false, legIntEnabled, false, 16));
      }

      return consentTypeItems;
   }

   /**
    * Assembles the whole model in one pass. Section order within each tab is fixed by the order of
    * the add calls below, and a first-tab section is added only when it has at least one card.
    */
   public final TaggedDispatcher buildLayers() {
      FooterLink[] footerLinks = new FooterLink[2];
      UsercentricsSettings settings = this.settings;
      TCF2Settings tcf2Settings = settings.t;
      UsercentricsLabels labels = settings.a;
      String privacyPolicyLabel = labels.D;
      CcpaToggle privacyPolicyType = CcpaToggle.PRIVACY_POLICY_LINK;
      // Both footer links are created unconditionally. The loop below drops those reporting
      // isHidden, so the header receives zero, one or two links.
      footerLinks[0] = FooterLinkCompanion.create(privacyPolicyType, privacyPolicyLabel, settings.f);
      CcpaToggle imprintType = CcpaToggle.IMPRINT_LINK;
      String imprintUrl = settings.e;
      footerLinks[1] = FooterLinkCompanion.create(imprintType, labels.C, imprintUrl);
      Iterable links = (Iterable) ListUtils.listOf(footerLinks);
      ArrayList visibleLinks = new ArrayList<>();
      for (Object link : links) {
         if (!((FooterLink) link).isHidden()) {
            visibleLinks.add(link);
         }
      }

      String moreTitle = tcf2Settings.c0;
      String description;
      // A null title setting becomes an empty description. Otherwise surrounding whitespace is
      // trimmed off.
      if (moreTitle == null || (description = Strings.trim(moreTitle).toString()) == null) {
         description = "";
      }

      Alignment alignment = Alignment.LEFT;
      ArrayList languageOptions = new ArrayList<>();
      // A language is kept when its upper-cased code is in the known code set or
      // LanguageCodes.lookup resolves it. Unknown codes are skipped silently, and the original,
      // not upper-cased, string goes into the option.
      for (String language : (List<String>) settings.q) {
         Locale locale = Locale.ROOT;
         // Locale.ROOT keeps upper-casing independent of the device locale, so a code containing
         // "i" is not turned into a dotted capital under a Turkish default locale.
         String upperCode = language.toUpperCase(locale);
         if (!LanguageCodes.codes.contains(upperCode)) {
            String lookupCode = language.toUpperCase(locale);
            if (LanguageCodes.lookup(lookupCode) == null) {
               continue;
            }
         }

         languageOptions.add(new LanguageOption(language));
      }

      List sortedLanguages = CollectionUtils.sortedWith(languageOptions, new IndexedComparator(22));
      LanguageSettings languageSettings;
      // A selector appears only when at least two supported languages remain. With one or none the
      // header gets null and no language choice is shown.
      if (sortedLanguages.size() > 1) {
         String selectedLanguage = settings.d;
         LanguageOption selectedOption = new LanguageOption(selectedLanguage);
         languageSettings = new LanguageSettings(sortedLanguages, selectedOption);
      } else {
         languageSettings = null;
      }

      UsercentricsCustomization customization = settings.x;
      String customizationValue = customization != null ? customization.a : null;
      String title = tcf2Settings.b;
      StateHolder layerHeader = new StateHolder(title, description, visibleLinks, alignment, customizationValue, languageSettings);
      ServiceContext serviceContext = this.serviceContext;
      ButtonConfig denyButton;
      // The deny button is omitted entirely when flag N is set, while the accept button is always
      // created.
      if (tcf2Settings.N) {
         denyButton = null;
      } else {
         String denyLabel = tcf2Settings.r;
         ButtonStyle denyStyle = serviceContext.buttonStyles.denyStyle;
         denyButton = new ButtonConfig(denyLabel, ButtonAction.DENY_ALL, denyStyle);
      }

      String acceptLabel = tcf2Settings.q;
      ButtonStyle acceptStyle = serviceContext.buttonStyles.acceptStyle;
      ButtonConfig acceptButton = new ButtonConfig(acceptLabel, ButtonAction.ACCEPT_ALL, acceptStyle);
      boolean isSaveSettingsEnabled = this.isSaveSettingsEnabled;
      ButtonConfig saveButton;
      // No save button exists when toggles are disabled, which matches the purpose and special
      // feature cards getting no toggles in that case.
      if (isSaveSettingsEnabled) {
         ButtonStyle saveStyle = serviceContext.buttonStyles.saveStyle;
         String saveLabel = tcf2Settings.s;
         saveButton = new ButtonConfig(saveLabel, ButtonAction.SAVE_SETTINGS, saveStyle);
      } else {
         saveButton = null;
      }

      ButtonLabels buttonLabels = serviceContext.buttonLabels;
      StateHolder buttons = new StateHolder(acceptButton, denyButton, saveButton, null, null, buttonLabels, 24);
      // The branding stage text is present only when settings flag l is set. Otherwise the footer
      // gets null in that slot.
      StageTag stageBottom = settings.l ? new StageTag("Powered by Usercentrics Consent Management") : null;
      ArrayList footerButtons = buttons.getButtons();
      List footerLinkList = buttons.getLinks();
      LayerFooter layerFooter = new LayerFooter(stageBottom, footerButtons, footerLinkList);
      ArrayList firstTabSections = new ArrayList<>();
      TCFData tcfData = this.tcfData;
      List emptyList = EmptyListHolder.EMPTY;
      String poweredByLabel = this.poweredByLabel;
      ConsentOrPaySettings consentOrPaySettings = this.consentOrPaySettings;
      List purposeCards;
      // Emptiness is checked on tcfData.b, but the cards are built from
      // SectionFactoryUtils.getPurposes, so both must agree for the section to reflect the data.
      if (tcfData.b.isEmpty()) {
         purposeCards = emptyList;
      } else {
         Iterable purposeItems = (Iterable) SectionFactoryUtils.getPurposes(tcfData);
         ArrayList purposeStates = new ArrayList<>(IterableUtils.collectionSizeOrDefault(purposeItems, 10));
         for (TcfPurposeItem purposeItem : (Iterable<TcfPurposeItem>) purposeItems) {
            boolean isVendorUrlVisible = this.isVendorUrlVisible;
            // Purpose states always get false as their second argument, and the vendor URL
            // visibility flag read from the settings in the constructor.
            purposeStates.add(new VendorPropsFactory(purposeItem, false, isVendorUrlVisible));
         }

         ArrayList cards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(purposeStates, 10));
         int size = purposeStates.size();
         int index = 0;
         while (index < size) {
            VendorPropsFactory vendorState = (VendorPropsFactory) purposeStates.get(index);
            index++;
            int purposeId = vendorState.id;
            // With consent-or-pay, purposes not marked as flexible lose their toggles
            boolean isRestricted;
            // Under consent-or-pay a purpose starts as restricted and is freed only by an explicit
            // flexible marking. Example: for purpose 3, a restriction entry {a: 3, b: "FLEXIBLE"}
            // frees it, while {a: 3, b: "REQUIRED"} or no entry leaves it restricted.
            if (consentOrPaySettings != null) {
               TCF2ChangedPurposes changedPurposes = tcf2Settings.f0;
               List restrictions = changedPurposes != null ? changedPurposes.d : null;
               isRestricted = true;
               // When the changed-purposes restriction list exists it is the only source
               // consulted. The per-id map in the consent-or-pay settings is used only when that
               // list is null, even if the list lacks this purpose.
               if (restrictions != null) {
                  for (Object item : (Iterable) restrictions) {
                     ConsentOrPayRestriction restriction = (ConsentOrPayRestriction) item;
                     if (restriction.a == purposeId && StringBytes.equalsIgnoreCase(restriction.b, "FLEXIBLE", true)) {
                        isRestricted = false;
                        break;
                     }
                  }
               } else {
                  // The map is keyed by the decimal string of the purpose id, for example "3", and
                  // a missing key yields null, which leaves the purpose restricted.
                  String key = String.valueOf(purposeId);
                  if (StringBytes.equalsIgnoreCase((String) consentOrPaySettings.c.get(key), "flexible", true)) {
                     isRestricted = false;
                  }
               }
            } else {
               isRestricted = false;
            }

            List items = vendorState.items;
            String features = tcf2Settings.F;
            String purposeDescription = vendorState.description;
            SectionDetails details = new SectionDetails(features, purposeDescription, items);
            String vendorCountLabel = tcf2Settings.d;
            String vendorCount = String.valueOf(vendorState.vendorCount);
            PurposeInfo purposeInfo = new PurposeInfo(vendorCountLabel, vendorCount);
            ItemInfo itemInfo = new ItemInfo(details, purposeInfo);
            // Three outcomes: unrestricted with save enabled gives toggles and no label.
            // Restricted gives a FlexibleLabel and no toggles. Unrestricted with save disabled
            // gives neither.
            ArrayList consentTypeItems = !isRestricted && isSaveSettingsEnabled ? buildConsentTypeItems(vendorState) : null;
            FlexibleLabel flexibleLabel = isRestricted ? new FlexibleLabel(poweredByLabel) : null;
            cards.add(new PredefinedUICard(vendorState, itemInfo, consentTypeItems, flexibleLabel));
         }

         purposeCards = cards;
      }

      PredefinedUISection purposeSection;
      // An empty card list yields a null section, and the null check below keeps it out of the
      // tab.
      if (purposeCards.isEmpty()) {
         purposeSection = null;
      } else {
         String purposesTitle = tcf2Settings.i;
         purposeSection = new PredefinedUISection(purposesTitle, purposeCards, null, null, 12);
      }

      if (purposeSection != null) {
         firstTabSections.add(purposeSection);
      }

      List specialPurposes = tcfData.d;
      List specialPurposeCards;
      if (specialPurposes.isEmpty()) {
         specialPurposeCards = emptyList;
      } else {
         Iterable specialPurposeItems = (Iterable) specialPurposes;
         ArrayList cards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(specialPurposeItems, 10));
         // Special purposes carry no toggles or restriction logic. Each card gets only an id from
         // ServicesIdStrategy, a title and a details block.
         for (TCFSpecialPurpose purpose : (Iterable<TCFSpecialPurpose>) specialPurposeItems) {
            String features = tcf2Settings.F;
            String itemId = ServicesIdStrategy.Companion.id(purpose);
            String purposeDescription = purpose.a;
            List illustrations = purpose.b;
            SectionDetails details = new SectionDetails(features, purposeDescription, illustrations);
            String purposeTitle = purpose.d;
            cards.add(new PredefinedUICard(itemId, purposeTitle, null, null, details, null, 224));
         }

         specialPurposeCards = cards;
      }

      PredefinedUISection specialPurposeSection;
      if (specialPurposeCards.isEmpty()) {
         specialPurposeSection = null;
      } else {
         String specialPurposesTitle = tcf2Settings.n;
         specialPurposeSection = new PredefinedUISection(specialPurposesTitle, specialPurposeCards, null, null, 12);
      }

      if (specialPurposeSection != null) {
         firstTabSections.add(specialPurposeSection);
      }

      List features = tcfData.a;
      List featureCards;
      if (features.isEmpty()) {
         featureCards = emptyList;
      } else {
         Iterable featureItems = (Iterable) features;
         ArrayList cards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(featureItems, 10));
         // Features are built the same way as special purposes: plain informational cards with no
         // consent items.
         for (TCFFeature feature : (Iterable<TCFFeature>) featureItems) {
            String featuresLabel = tcf2Settings.F;
            String itemId = ServicesIdStrategy.Companion.id(feature);
            String featureDescription = feature.a;
            List illustrations = feature.b;
            SectionDetails details = new SectionDetails(featuresLabel, featureDescription, illustrations);
            String featureTitle = feature.d;
            cards.add(new PredefinedUICard(itemId, featureTitle, null, null, details, null, 224));
         }

         featureCards = cards;
      }

      PredefinedUISection featureSection;
      if (featureCards.isEmpty()) {
         featureSection = null;
      } else {
         String featuresTitle = tcf2Settings.e;
         featureSection = new PredefinedUISection(featuresTitle, featureCards, null, null, 12);
      }

      if (featureSection != null) {
         firstTabSections.add(featureSection);
      }

      List specialFeatureCards;
      if (tcfData.c.isEmpty()) {
         specialFeatureCards = emptyList;
      } else {
         // As with purposes, emptiness is checked on tcfData.c while the cards come from
         // SectionFactoryUtils.getSpecialFeatures.
         Iterable specialFeatureItems = (Iterable) SectionFactoryUtils.getSpecialFeatures(tcfData);
         ArrayList cards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(specialFeatureItems, 10));
         for (TcfSpecialFeatureItem specialFeatureItem : (Iterable<TcfSpecialFeatureItem>) specialFeatureItems) {
            TCFSpecialFeature specialFeature = specialFeatureItem.feature;
            // With consent-or-pay, special features not marked as flexible lose their toggles
            boolean isRestricted;
            // Same restriction rule as for purposes, but the list comes from TCF settings n0 and
            // the fallback map from consent-or-pay field d. A non-null list again hides the map
            // entirely.
            if (consentOrPaySettings != null) {
               int featureId = specialFeature.c;
               List restrictions = tcf2Settings.n0;
               isRestricted = true;
               if (restrictions != null) {
                  for (Object item : (Iterable) restrictions) {
                     ConsentOrPayRestriction restriction = (ConsentOrPayRestriction) item;
                     if (restriction.a == featureId && StringBytes.equalsIgnoreCase(restriction.b, "FLEXIBLE", true)) {
                        isRestricted = false;
                        break;
                     }
                  }
               } else {
                  String key = String.valueOf(featureId);
                  if (StringBytes.equalsIgnoreCase((String) consentOrPaySettings.d.get(key), "flexible", true)) {
                     isRestricted = false;
                  }
               }
            } else {
               isRestricted = false;
            }

            // Unlike purpose cards, the toggle decision goes into the vendor state constructor,
            // and the card gets null instead of a consent item list.
            boolean showToggle = !isRestricted && isSaveSettingsEnabled;
            VendorPropsFactory vendorState = new VendorPropsFactory(specialFeatureItem, showToggle);
            List items = vendorState.items;
            String featuresLabel = tcf2Settings.F;
            String featureDescription = vendorState.description;
            SectionDetails details = new SectionDetails(featuresLabel, featureDescription, items);
            FlexibleLabel flexibleLabel = isRestricted ? new FlexibleLabel(poweredByLabel) : null;
            cards.add(new PredefinedUICard(vendorState, details, null, flexibleLabel));
         }

         specialFeatureCards = cards;
      }

      PredefinedUISection specialFeatureSection;
      if (specialFeatureCards.isEmpty()) {
         specialFeatureSection = null;
      } else {
         String specialFeaturesTitle = tcf2Settings.m;
         specialFeatureSection = new PredefinedUISection(specialFeaturesTitle, specialFeatureCards, null, null, 12);
      }

      if (specialFeatureSection != null) {
         firstTabSections.add(specialFeatureSection);
      }

      List categories = this.categories;
      boolean noCategories = categories.isEmpty();
      List services = this.services;
      List categoryCards = emptyList;
      if (!noCategories) {
         // Categories and services are merged into groups, and each group becomes one card holding
         // one sub-card per service.
         ArrayList categoryGroups = SectionFactoryUtils.mergeCategories(categories, services);
         ArrayList cards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(categoryGroups, 10));
         int size = categoryGroups.size();
         int index = 0;
         while (index < size) {
            CategoryGroup categoryGroup = (CategoryGroup) categoryGroups.get(index);
            index++;
            PredefinedUICard card;
            // The two branches differ only in the boolean and the trailing int passed to each
            // service CardConfig, and in which PredefinedUICard constructor wraps the group. They
            // are chosen by whether save toggles exist.
            if (!isSaveSettingsEnabled) {
               ArrayList serviceList = categoryGroup.serviceList;
               ArrayList serviceCards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(serviceList, 10));
               int serviceCount = serviceList.size();
               int serviceIndex = 0;
               while (serviceIndex < serviceCount) {
                  ServiceModel service = (ServiceModel) serviceList.get(serviceIndex);
                  serviceIndex++;
                  ConsentTypeItems consentTypes = buildConsentList(service.consentTypes);
                  LegalBasisSettings legalBasis = settings.E;
                  serviceCards.add(new CardConfig(service, null, true, legalBasis, consentTypes, 2));
               }

               CardGroup cardGroup = new CardGroup(serviceCards);
               String categoryKey = categoryGroup.category.key;
               card = new PredefinedUICard(categoryGroup, null, cardGroup, categoryKey, null);
            } else {
               ArrayList serviceList = categoryGroup.serviceList;
               ArrayList serviceCards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(serviceList, 10));
               int serviceCount = serviceList.size();
               int serviceIndex = 0;
               while (serviceIndex < serviceCount) {
                  ServiceModel service = (ServiceModel) serviceList.get(serviceIndex);
                  serviceIndex++;
                  ConsentTypeItems consentTypes = buildConsentList(service.consentTypes);
                  LegalBasisSettings legalBasis = settings.E;
                  serviceCards.add(new CardConfig(service, null, false, legalBasis, consentTypes, 6));
               }

               CardGroup cardGroup = new CardGroup(serviceCards);
               String categoryKey = categoryGroup.category.key;
               card = new PredefinedUICard(categoryGroup, cardGroup, categoryKey);
            }

            cards.add(card);
         }

         categoryCards = cards;
      }

      PredefinedUISection categorySection;
      if (categoryCards.isEmpty()) {
         categorySection = null;
      } else {
         String categoriesTitle = tcf2Settings.g;
         categorySection = new PredefinedUISection(categoriesTitle, categoryCards, null, null, 12);
      }

      if (categorySection != null) {
         firstTabSections.add(categorySection);
      }

      // The first tab always exists, even if every section above was dropped and its section list
      // is empty.
      PrimaryLayerContent primaryContent = new PrimaryLayerContent(firstTabSections);
      String firstTabTitle = tcf2Settings.c;
      PredefinedTab firstTab = new PredefinedTab(firstTabTitle, primaryContent);
      ArrayList secondTabSections = new ArrayList<>();
      List vendors = tcfData.f;
      boolean noVendors = vendors.isEmpty();
      TaggedHolder vendorMetadata = this.vendorMetadata;
      boolean isConsentOrPayEnabled = this.isConsentOrPayEnabled;
      PredefinedUISection vendorsSection;
      if (noVendors) {
         vendorsSection = null;
      } else {
         // Vendors are filtered before counting, so the title count reflects only the vendors that
         // pass TcfPredicates.VENDOR_FILTER. If none pass, the section is still created with no
         // cards and a count of 0.
         List filteredVendors = IterableFilters.filter((Iterable) vendors, TcfPredicates.VENDOR_FILTER);
         ArrayList vendorPropsList = new ArrayList<>();
         for (TCFVendor vendor : (List<TCFVendor>) filteredVendors) {
            Boolean consentValue = vendor.a;
            // A missing consent value counts as not given, but a missing legitimate-interest value
            // counts as given. Example: a vendor with both null becomes VendorProps(false, true,
            // vendor).
            boolean consent = consentValue != null ? consentValue.booleanValue() : false;
            Boolean legitimateInterestValue = vendor.e;
            boolean legitimateInterest = legitimateInterestValue != null ? legitimateInterestValue.booleanValue() : true;
            vendorPropsList.add(new VendorProps(consent, legitimateInterest, vendor));
         }

         ArrayList vendorDetailsList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(vendorPropsList, 10));
         int size = vendorPropsList.size();
         int index = 0;
         while (index < size) {
            VendorProps vendorProps = (VendorProps) vendorPropsList.get(index);
            index++;
            // Each vendor's detail object combines its props with the shared settings and the
            // vendor metadata holder. Its precomputed sections are read back below.
            vendorDetailsList.add(new TcfVendorDetails(vendorProps, settings, vendorMetadata));
         }

         ArrayList vendorCards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(vendorDetailsList, 10));
         int detailsCount = vendorDetailsList.size();
         int detailsIndex = 0;
         while (detailsIndex < detailsCount) {
            TcfVendorDetails vendorDetails = (TcfVendorDetails) vendorDetailsList.get(detailsIndex);
            detailsIndex++;
            VendorPropsFactory vendorState = vendorDetails.vendorState;
            String vendorTitle = vendorState.title;
            UsercentricsSettings vendorSettings = vendorDetails.settings;
            String dataCollectionLabel = vendorSettings.a.l;
            TaggedHolder vendorLabels = vendorDetails.labels;
            String dataCollectionText = (String) vendorLabels.first;
            // The data collection section needs both a non-blank settings label and non-blank text
            // from the first element of the vendor labels. It also needs the vendor flag t to be
            // exactly TRUE, so null counts as false.
            boolean hasDataCollection = !Strings.isBlank(dataCollectionLabel) && !Strings.isBlank(dataCollectionText);
            TCFVendor vendor = vendorDetails.vendor;
            SettingsSection dataCollectionSection;
            if (VendorUtils.areEqual(vendor.t, Boolean.TRUE) && hasDataCollection) {
               SectionText dataCollectionDescription = new SectionText(dataCollectionText);
               dataCollectionSection = new SettingsSection(dataCollectionLabel, dataCollectionDescription);
            } else {
               dataCollectionSection = null;
            }

            VendorUrl vendorUrl = VendorUtils.getVendorUrl(vendor, vendorSettings);
            String privacyPolicyUrl;
            SettingsSection privacyPolicySection;
            // The privacy policy section uses the URL's b value and is dropped when the vendor has
            // no URL entry or that value is null.
            if (vendorUrl != null && (privacyPolicyUrl = vendorUrl.b) != null) {
               String privacyPolicyLabel2 = vendorSettings.a.D;
               VendorLink privacyPolicyLink = new VendorLink(privacyPolicyUrl);
               privacyPolicySection = new SettingsSection(privacyPolicyLabel2, privacyPolicyLink);
            } else {
               privacyPolicySection = null;
            }

            VendorUrl legIntVendorUrl = VendorUtils.getVendorUrl(vendor, vendorSettings);
            String legIntUrl;
            SettingsSection legIntClaimSection;
            // The legitimate-interest claim section uses the URL's c value and labels it with the
            // vendor's TCF settings field D rather than the shared settings.
            if (legIntVendorUrl != null && (legIntUrl = legIntVendorUrl.c) != null) {
               TCF2Settings vendorTcf2Settings = vendorDetails.getTcf2Settings();
               VendorLink legIntLink = new VendorLink(legIntUrl);
               String legIntLabel = vendorTcf2Settings.D;
               legIntClaimSection = new SettingsSection(legIntLabel, legIntLink);
            } else {
               legIntClaimSection = null;
            }

            Double maxAgeSeconds = vendor.o;
            // The max age is truncated toward zero when cast to long. For example 86400.9 becomes
            // 86400, and a null age stays null instead of becoming 0.
            Long cookieMaxAge = maxAgeSeconds != null ? Long.valueOf((long) maxAgeSeconds.doubleValue()) : null;
            // The eleven slots fix the display order of a vendor card's sections. filterNotNull
            // then removes the missing ones while keeping the relative order of the rest.
            SettingsSection[] sections = new SettingsSection[11];
            Boolean usesCookies = vendor.p;
            Boolean cookieRefresh = vendor.r;
            PrivacyConfig privacyConfig = (PrivacyConfig) vendorLabels.third;
            String deviceStorageUrl = vendor.q;
            Boolean usesNonCookieAccess = vendor.s;
            ReferenceHolder storageInfo = new ReferenceHolder(cookieMaxAge, usesCookies, deviceStorageUrl, cookieRefresh, usesNonCookieAccess, privacyConfig, null);
            // The false argument selects the vendor form of the storage message, and the services
            // section below passes true with different inputs.
            SettingsSection storageSection = new InstallStateHolder(storageInfo, false).buildMessage();
            sections[0] = vendorDetails.purposes;
            sections[1] = vendorDetails.features;
            sections[2] = vendorDetails.legIntPurposes;
            sections[3] = vendorDetails.dataCategories;
            sections[4] = vendorDetails.specialPurposes;
            sections[5] = vendorDetails.specialFeatures;
            sections[6] = dataCollectionSection;
            sections[7] = privacyPolicySection;
            sections[8] = legIntClaimSection;
            sections[9] = storageSection;
            sections[10] = vendorDetails.retention;
            ArrayList nonNullSections = ArrayUtils.filterNotNull(sections);
            CardConfig cardConfig = new CardConfig(vendorTitle, null, nonNullSections, null, null, null, null, null, null, null, null, null, null, null,
                  null, null, null, false, null, false, 1048570);
            CardHolder cardHolder = new CardHolder(cardConfig);
            // Vendor toggles depend on the consent-or-pay flag, not on isSaveSettingsEnabled, so
            // they can appear even when the save button is absent if consent-or-pay enables them.
            ArrayList consentTypeItems = isConsentOrPayEnabled ? buildConsentTypeItems(vendorState) : null;
            vendorCards.add(new PredefinedUICard(vendorState, cardHolder, consentTypeItems, 8));
         }

         String vendorCount = String.valueOf(vendorCards.size());
         String vendorsTitle = wrapWithCount(tcf2Settings.f, vendorCount);
         vendorsSection = new PredefinedUISection(vendorsTitle, vendorCards, null, null, 12);
      }

      if (vendorsSection != null) {
         secondTabSections.add(vendorsSection);
      }

      PredefinedUISection servicesSection;
      if (services.isEmpty()) {
         servicesSection = null;
      } else {
         // Hidden services are excluded from both the cards and the count in the title. If every
         // service is hidden, the section still exists with zero cards.
         ArrayList visibleServices = new ArrayList<>();
         for (Object item : (Iterable) services) {
            if (!((ServiceModel) item).isHidden) {
               visibleServices.add(item);
            }
         }

         ArrayList serviceCards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(visibleServices, 10));
         int size = visibleServices.size();
         int index = 0;
         while (index < size) {
            ServiceModel service = (ServiceModel) visibleServices.get(index);
            index++;
            Boolean consentDefault = service.consentDefault;
            SettingsSection storageSection;
            // A storage section is built unless both the consent default and the service id are
            // null. Either one being present is enough.
            if (consentDefault == null && service.serviceId == null) {
               storageSection = null;
            } else {
               PrivacyConfig privacyConfig = (PrivacyConfig) vendorMetadata.third;
               String serviceDescription = service.description;
               ConsentDisclosureObject disclosure = service.disclosure;
               Long serviceId = service.serviceId;
               ReferenceHolder storageInfo = new ReferenceHolder(serviceId, consentDefault, serviceDescription, null, null, privacyConfig, disclosure);
               storageSection = new InstallStateHolder(storageInfo, true).buildMessage();
            }

            ConsentTypeItems consentTypes = buildConsentList(service.consentTypes);
            LegalBasisSettings legalBasis = settings.E;
            CardConfig cardConfig = new CardConfig(service, storageSection, false, legalBasis, consentTypes, 4);
            CardHolder cardHolder = new CardHolder(cardConfig);
            ConsentItemConfig consentItemConfig;
            if (isConsentOrPayEnabled) {
               ServiceConsent consent = service.consentTypes;
               Boolean preselected = service.isPreselected;
               // A null preselection counts as false for the toggle. Essential services pass their
               // essential flag into the toggle item.
               boolean isPreselected = preselected != null ? preselected.booleanValue() : false;
               boolean isEssential = service.isEssential;
               boolean status = consent.status;
               consentItemConfig = new ConsentItemConfig("consent", null, isEssential, status, isPreselected, 2);
            } else {
               consentItemConfig = null;
            }

            serviceCards.add(new PredefinedUICard(service, consentItemConfig, cardHolder));
         }

         String serviceCount = String.valueOf(serviceCards.size());
         String servicesTitle = wrapWithCount(tcf2Settings.h, serviceCount);
         ArrayList preselectedServices = new ArrayList<>();
         int visibleCount = visibleServices.size();
         int visibleIndex = 0;
         while (visibleIndex < visibleCount) {
            Object item = visibleServices.get(visibleIndex);
            visibleIndex++;
            // Only visible services whose preselection is exactly TRUE are collected, and their
            // ids become the section's exempt list.
            if (VendorUtils.areEqual(((ServiceModel) item).isPreselected, Boolean.TRUE)) {
               preselectedServices.add(item);
            }
         }

         ArrayList exemptServiceIds = new ArrayList<>(IterableUtils.collectionSizeOrDefault(preselectedServices, 10));
         int preselectedCount = preselectedServices.size();
         int preselectedIndex = 0;
         while (preselectedIndex < preselectedCount) {
            ServiceModel service = (ServiceModel) preselectedServices.get(preselectedIndex);
            preselectedIndex++;
            exemptServiceIds.add(ServicesIdStrategy.Companion.id(service));
         }

         // The exempt ids are set only on the services section. The rebuild of the last section
         // below copies them forward so they survive if this section is last.
         servicesSection = new PredefinedUISection(servicesTitle, serviceCards, null, exemptServiceIds, 4);
      }

      if (servicesSection != null) {
         secondTabSections.add(servicesSection);
      }

      List adTechProviders = this.adTechProviders;
      PredefinedUISection adTechSection;
      if (adTechProviders.isEmpty()) {
         adTechSection = null;
      } else {
         Iterable providers = (Iterable) adTechProviders;
         ArrayList providerCards = new ArrayList<>(IterableUtils.collectionSizeOrDefault(providers, 10));
         for (AdTechProvider provider : (Iterable<AdTechProvider>) providers) {
            ServicesIdStrategy.Companion companion = ServicesIdStrategy.Companion;
            // The card item id and the inner card id are both taken from ServicesIdStrategy for
            // the same provider, so they are always equal.
            String itemId = companion.id(provider);
            String providerName = provider.b;
            String cardId = companion.id(provider);
            String privacyPolicyUrl = provider.c;
            // Only the last ProviderInfo field carries data. The first three are empty strings.
            ProviderInfo providerInfo = new ProviderInfo("", "", "", privacyPolicyUrl);
            CardConfig cardConfig = new CardConfig(cardId, null, null, null, null, null, null, null, null, null, null, null, providerInfo, null, null,
                  null, null, false, null, false, 1044478);
            CardHolder cardHolder = new CardHolder(cardConfig);
            ConsentItemConfig consentItemConfig;
            if (isConsentOrPayEnabled) {
               boolean hasConsent = provider.d;
               consentItemConfig = new ConsentItemConfig("consent", null, false, hasConsent, false, 18);
            } else {
               consentItemConfig = null;
            }

            providerCards.add(new PredefinedUICard(itemId, providerName, "", consentItemConfig, cardHolder, null, 224));
         }

         String adTechTitle;
         String adTechSectionTitle;
         // The title falls back to null when setting j0 is missing, and the section is still
         // created with its provider cards.
         if (tcf2Settings != null && (adTechTitle = tcf2Settings.j0) != null) {
            adTechSectionTitle = wrapWithCount(adTechTitle, String.valueOf(providerCards.size()));
         } else {
            adTechSectionTitle = null;
         }

         adTechSection = new PredefinedUISection(adTechSectionTitle, providerCards, null, null, 12);
      }

      if (adTechSection != null) {
         secondTabSections.add(adTechSection);
      }

      // The last section of the second tab also gets the legal basis card and the controller id
      PredefinedUISection lastSection = (PredefinedUISection) CollectionUtils.lastOrNull(secondTabSections);
      // The target is whichever of vendors, services or ad-tech was added last. When the second
      // tab is empty, no legal basis card or controller id is added anywhere.
      if (lastSection != null) {
         // The cards are copied into a mutable list so the extra card can be appended without
         // altering the original section, which is then replaced rather than edited.
         ArrayList cards = CollectionUtils.toMutableList((Collection) lastSection.cards);
         LegalBasisLocalization legalBasisLocalization = this.legalBasisLocalization;
         TranslationLabelsDto translations = legalBasisLocalization.a;
         String legalBasisTitle = translations.h;
         String legalBasisDescription = translations.g;
         SectionDetails details = new SectionDetails("", legalBasisDescription, "");
         // The legal basis card has an empty id and an empty first details field. Its title and
         // description come from the localization labels h and g.
         cards.add(new PredefinedUICard("", legalBasisTitle, null, null, details, null, 128));
         String controllerIdLabel = legalBasisLocalization.a.f;
         String controllerId = this.controllerId;
         ControllerIdInfo controllerIdInfo = new ControllerIdInfo(controllerIdLabel, controllerId);
         List exemptServiceIds = lastSection.exemptServiceIds;
         String lastSectionTitle = lastSection.title;
         PredefinedUISection updatedSection = new PredefinedUISection(lastSectionTitle, cards, controllerIdInfo, exemptServiceIds);
         // The rebuilt section keeps the original title and exempt ids and adds the controller id
         // info. It replaces the old one at the last index, so the section order is unchanged.
         secondTabSections.set(ListUtils.getLastIndex(secondTabSections), updatedSection);
      }

      PredefinedTab[] tabs = new PredefinedTab[2];
      SecondaryLayerContent secondaryContent = new SecondaryLayerContent(secondTabSections);
      String secondTabTitle = tcf2Settings.d;
      PredefinedTab secondTab = new PredefinedTab(secondTabTitle, secondaryContent);
      tabs[0] = firstTab;
      tabs[1] = secondTab;
      List tabList = ListUtils.listOf(tabs);
      // The tab list always holds exactly two tabs, in order first then second, together with the
      // header and footer built above.
      return new TaggedDispatcher(layerHeader, layerFooter, tabList, 2);
   }
}
