/*
 * Builds the complete consent UI model, a ConsentLayers value or whatever ConfigHolder2.build
 * returns, by branching on the ordinal of context.variant. Ordinal 0 gathers inputs and delegates
 * to ConfigHolder2. Ordinal 1 assembles a CCPA first and second layer inline. Ordinal 2 assembles
 * a TCF first layer inline and takes the second layer from TcfSecondLayerMapper. Any other ordinal
 * throws NoWhenBranchMatchedException. Every branch pulls its data from the settings, translation
 * and legacy-settings services in the SettingsContext plus the ServiceBundle given at
 * construction. invoke starts a fresh copy through create, so runs keep no state between them.
 */
package unnamed;

import com.usercentrics.sdk.services.settings.ISettingsLegacy;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.v2.settings.data.CCPASettings;
import com.usercentrics.sdk.v2.settings.data.FirstLayer;
import com.usercentrics.sdk.v2.settings.data.SecondLayer;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsCustomization;
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.settings.service.ISettingsService;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;
import com.usercentrics.sdk.v2.translation.service.ITranslationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine lambda of arity two, taking a scope and a continuation. Its only state is the two
 * inputs captured at construction; everything else is read from them when invokeSuspend runs.
 */
public final class ConsentLayerBuilder extends SuspendLambda implements Function2 {
    public final SettingsContext settingsContext;
    public final ServiceBundle serviceBundle;

    public ConsentLayerBuilder(SettingsContext settingsContext, ServiceBundle serviceBundle, Continuation continuation) {
        // The arity of 2 passed to the superclass matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.settingsContext = settingsContext;
        this.serviceBundle = serviceBundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentLayerBuilder(this.settingsContext, this.serviceBundle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type fails with
        // ClassCastException before any work starts. The body is started with Unit as its initial
        // result.
        return ((ConsentLayerBuilder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown here, so no mapping runs on a failed
        // resumption.
        ResultKt.throwOnFailure(obj);
        SettingsContext context = this.settingsContext;
        // The ordinal selects the branch: 0 for the default layers at the end, 1 for CCPA and 2
        // for TCF. Any new variant constant needs its own branch here or it reaches the
        // NoWhenBranchMatchedException.
        int ordinal = context.variant.ordinal();
        ITranslationService translationService = context.translationService;
        ISettingsService settingsService = context.settingsService;
        ISettingsLegacy settingsLegacy = context.settingsLegacy;
        ServiceBundle serviceBundle = this.serviceBundle;
        if (ordinal != 0) {
            // This shared empty list is the fallback for missing selected ids in the TCF branch
            // and the section list of the CCPA first layer.
            EmptyList emptyList = EmptyList.INSTANCE;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // TCF layers
                TCFData tcfData = context.tcf.getTCFData();
                ServiceBundle legacyBundle = settingsLegacy.a();
                SettingsHolder settingsHolder = settingsService.a();
                // These checks throw as soon as the settings holder, the localization or the TCF
                // resources are missing. All three must be loaded before this variant is built.
                Intrinsics.checkNotNull(settingsHolder);
                LegalBasisLocalization localization = translationService.a();
                Intrinsics.checkNotNull(localization);
                LayerBlock tcfResources = serviceBundle.tcfResources;
                Intrinsics.checkNotNull(tcfResources);
                List categories = legacyBundle.categories;
                // The tagged holder is cast from the TCF resources' content. Its second element is
                // the facade that supplies references, listener and link handler for the shared
                // state.
                TaggedHolder taggedHolder = (TaggedHolder) serviceBundle.tcfResources.content;
                String controllerId = serviceBundle.controllerId;
                List selectedIds = context.selectedIdsSource.getIds();
                // A null id list from the source becomes the empty list, so the second-layer
                // mapper never receives null ids.
                List ids = selectedIds == null ? emptyList : selectedIds;
                UsercentricsSettings settings = settingsHolder.settings;
                Intrinsics.checkNotNullParameter(settings, "settings");
                LayerTheme theme = (LayerTheme) tcfResources.theme;
                Intrinsics.checkNotNullParameter(categories, "categories");
                List services = legacyBundle.services;
                Intrinsics.checkNotNullParameter(services, "services");
                Intrinsics.checkNotNullParameter(controllerId, "controllerId");
                // Both mappers receive the same settings, tcfData, theme, categories and services.
                // The first layer below reads the first mapper's fields and helpers, and the
                // second layer comes from secondMapper.mapSecondLayer() near the end.
                TcfFirstLayerMapper firstMapper = new TcfFirstLayerMapper(settings, tcfData, theme, categories, services);
                TcfSecondLayerMapper secondMapper = new TcfSecondLayerMapper(settings, tcfData, localization, theme, categories, services, taggedHolder, controllerId, ids);
                TCF2Settings tcf2 = settings.t;
                Intrinsics.checkNotNull(tcf2);
                String saveLabel = tcf2.s;
                String acceptLabel = tcf2.q;
                String denyLabel = tcf2.r;
                String manageLabel = tcf2.t;
                // The four labels are passed positionally as accept, deny, manage and a fourth
                // label. The CCPA branch fills the same positions, putting its ok text in the
                // fourth.
                SharedStateHolder2 buttonLabels = new SharedStateHolder2(acceptLabel, denyLabel, manageLabel, saveLabel);
                SdkFacade facade = (SdkFacade) taggedHolder.second;
                ReferenceHolder references = (ReferenceHolder) facade.references;
                LayerListener listener = (LayerListener) facade.listener;
                LinkHandler linkHandler = (LinkHandler) facade.linkHandler;
                // This shared state is built the same way in the CCPA branch, so ConsentLayers
                // always gets references, link handler, button labels and listener in one holder.
                SharedStateHolder2 sharedState = new SharedStateHolder2(references, linkHandler, buttonLabels, listener, 12);
                Object companion = FirstLayerModel.Companion;
                FirstLayerLayout layout;
                // When tcf2.x is null, the layout falls back to FirstLayerModel.DEFAULT_LAYOUT.
                if (tcf2 == null || (layout = tcf2.x) == null) {
                    FirstLayerModel.Companion.getClass();
                    layout = FirstLayerModel.DEFAULT_LAYOUT;
                }
                Intrinsics.checkNotNull(tcf2);
                // A manage-settings link is created only when the mapper reports no manage button.
                // The footer below asks the same question to add a manage button, so, as long as
                // hasManageButton answers the same both times, the action appears as a header link
                // or as a button, but not both.
                boolean hasManageButton = firstMapper.hasManageButton();
                String manageLinkLabel = tcf2.t;
                LinkModel manageLink;
                if (!hasManageButton) {
                    LinkModel.Companion.getClass();
                    Intrinsics.checkNotNullParameter(manageLinkLabel, "label");
                    LinkType linkType = LinkType.MANAGE_SETTINGS;
                    UiEvent event = UiEvent.MORE_INFORMATION_LINK;
                    manageLink = new LinkModel(manageLinkLabel, null, linkType, event);
                } else {
                    manageLink = null;
                }
                // Link order is privacy policy, imprint, manage link, vendor list. nonNullItems
                // drops the null manage link, and links whose isInvalid() returns true are then
                // skipped. Example: with a manage button and an invalid imprint link, only privacy
                // policy and vendor list remain.
                LinkModel[] linkArray = new LinkModel[4];
                LinkType vendorListType = LinkType.VENDOR_LIST;
                UiEvent vendorListEvent = UiEvent.MORE_INFORMATION_LINK;
                String vendorListLabel = tcf2.u;
                LinkModel vendorListLink = new LinkModel(vendorListLabel, null, vendorListType, vendorListEvent);
                LinkModelFactory linkFactory = LinkModel.Companion;
                UsercentricsLabels labels = settings.a;
                String privacyLabel = labels.D;
                UiEvent privacyEvent = UiEvent.PRIVACY_POLICY_LINK;
                linkFactory.getClass();
                linkArray[0] = LinkModelFactory.create(privacyEvent, privacyLabel, settings.f);
                UiEvent imprintEvent = UiEvent.IMPRINT_LINK;
                String imprintUrl = settings.e;
                linkArray[1] = LinkModelFactory.create(imprintEvent, labels.C, imprintUrl);
                linkArray[2] = manageLink;
                linkArray[3] = vendorListLink;
                ArrayList links = ArrayFilters.nonNullItems(linkArray);
                ArrayList visibleLinks = new ArrayList<>();
                int linkCount = links.size();
                int linkIndex = 0;
                while (linkIndex < linkCount) {
                    Object link = links.get(linkIndex);
                    linkIndex++;
                    if (!((LinkModel) link).isInvalid()) {
                        visibleLinks.add(link);
                    }
                }
                // The description joins up to three paragraphs, each trimmed and normalized, with
                // single spaces. Only the first has %VENDOR_COUNT% replaced by mapperTcfData.h.
                // Example: first "We work with %VENDOR_COUNT% partners", second null, third "More
                // below", and h = 5 gives "We work with 5 partners More below", assuming normalize
                // leaves them unchanged.
                StringBuilder builder = new StringBuilder();
                TCFData mapperTcfData = firstMapper.tcfData;
                String firstParagraph = tcf2.a0;
                if (firstParagraph != null) {
                    String trimmed = TextOps.trim(firstParagraph).toString();
                    if (trimmed != null) {
                        String normalized = TextHelper.normalize(trimmed);
                        if (normalized != null) {
                            builder.append(ReplaceOps.replace(normalized, "%VENDOR_COUNT%", String.valueOf(mapperTcfData.h), false));
                        }
                    }
                }
                String secondParagraph = tcf2.b0;
                if (secondParagraph != null) {
                    String trimmed = TextOps.trim(secondParagraph).toString();
                    if (trimmed != null) {
                        String normalized = TextHelper.normalize(trimmed);
                        if (normalized != null) {
                            // The separator is added only when text already exists, so a missing
                            // first paragraph leaves no leading space.
                            if (builder.length() > 0) {
                                builder.append(" ");
                            }
                            builder.append(normalized);
                        }
                    }
                }
                String thirdParagraph = tcf2.d0;
                if (thirdParagraph != null) {
                    String trimmed = TextOps.trim(thirdParagraph).toString();
                    if (trimmed != null) {
                        String normalized = TextHelper.normalize(trimmed);
                        if (normalized != null) {
                            if (builder.length() > 0) {
                                builder.append(" ");
                            }
                            builder.append(normalized);
                        }
                    }
                }
                String extraText = tcf2.J;
                String trimmedExtra;
                // Missing extra text becomes an empty string, which the blank check below then
                // rejects.
                if (extraText == null || (trimmedExtra = TextOps.trim(extraText).toString()) == null) {
                    trimmedExtra = "";
                }
                // The extra text is appended only when tcf2.I is true and the text is not blank.
                // The two <br> tags go in only between existing text and the extra, never at the
                // start.
                if (tcf2.I && !TextOps.isBlank(trimmedExtra)) {
                    if (builder.length() > 0) {
                        builder.append("<br><br>");
                    }
                    builder.append(trimmedExtra);
                }
                String description = builder.toString();
                Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
                FirstLayer firstLayerSettings = settings.y;
                LogoPosition logoPosition;
                // When there are no first-layer settings or they carry no position, the TCF
                // mapper's default logo position is used.
                if (firstLayerSettings == null || (logoPosition = firstLayerSettings.b) == null) {
                    logoPosition = TcfFirstLayerMapper.DEFAULT_LOGO_POSITION;
                }
                UsercentricsCustomization customization = settings.x;
                String logoUrl = customization != null ? customization.a : null;
                CloseOption closeOption;
                Boolean closeIcon;
                // closeIcon has three states: TRUE when the close option is ICON, FALSE for any
                // other option, and null when no option is set.
                if (firstLayerSettings != null && (closeOption = firstLayerSettings.d) != null) {
                    closeIcon = closeOption.equals(CloseOption.ICON);
                } else {
                    closeIcon = null;
                }
                List firstServices = firstMapper.services;
                Iterable serviceIterable = (Iterable) firstServices;
                // Mention statistics usage when any service is flagged for it
                String statisticsNote = null;
                if (!(serviceIterable instanceof Collection) || !((Collection) serviceIterable).isEmpty()) {
                    for (Object service : serviceIterable) {
                        // Comparing against Boolean.TRUE treats a null flag like false, and the
                        // loop stops at the first service that matches.
                        if (Intrinsics.areEqual(((ServiceModel) service).usesStatistics, Boolean.TRUE)) {
                            statisticsNote = "We also use cookies and technologies for statistical purposes and to understand how our site is used and to improve it, and you can opt out of these at any time.";
                            break;
                        }
                    }
                }
                String title = tcf2.a;
                String language = labels.h0;
                // The TCF header has no short description. The statistics note stays null when no
                // service is flagged.
                HeaderModel header = new HeaderModel(title, null, description, visibleLinks, logoPosition, logoUrl, null, closeIcon, language, statisticsNote);
                boolean showManageButton = firstMapper.hasManageButton();
                LayerTheme mapperTheme = firstMapper.theme;
                ButtonStyles styles = mapperTheme.buttonStyles;
                ButtonModel manageButton;
                // The manage button reuses the manage link label. A null label becomes an empty
                // string, and the same applies to the save, deny and accept labels below.
                if (showManageButton) {
                    String label = manageLinkLabel == null ? "" : manageLinkLabel;
                    ButtonStyle style = styles.manageSettings;
                    ButtonType type = ButtonType.MANAGE_SETTINGS;
                    manageButton = new ButtonModel(label, type, style);
                } else {
                    manageButton = null;
                }
                boolean toggleable = firstMapper.toggleable;
                ButtonModel saveButton;
                // The same toggleable flag controls the save button, the purpose and feature
                // toggles, and the shape of the category items, so buttons and toggles appear
                // together.
                if (toggleable) {
                    String saveText = tcf2.s;
                    String label = saveText == null ? "" : saveText;
                    ButtonStyle style = styles.saveSettings;
                    ButtonType type = ButtonType.SAVE_SETTINGS;
                    saveButton = new ButtonModel(label, type, style);
                } else {
                    saveButton = null;
                }
                TCF2Settings mapperTcf2 = firstMapper.settings.t;
                boolean denyHidden;
                // The deny button is left out only when the mapper's tcf2.L equals TRUE. A null L,
                // or a missing tcf2 on the mapper, keeps the button.
                if (mapperTcf2 != null) {
                    Boolean trueValue = Boolean.TRUE;
                    denyHidden = Intrinsics.areEqual(mapperTcf2.L, trueValue);
                } else {
                    denyHidden = false;
                }
                ButtonModel denyButton;
                if (!denyHidden) {
                    String denyText = tcf2.r;
                    String label = denyText == null ? "" : denyText;
                    ButtonStyle style = styles.denyAll;
                    ButtonType type = ButtonType.DENY_ALL;
                    denyButton = new ButtonModel(label, type, style);
                } else {
                    denyButton = null;
                }
                String acceptText = tcf2.q;
                String acceptButtonLabel = acceptText == null ? "" : acceptText;
                ButtonStyle acceptStyle = styles.acceptAll;
                ButtonType acceptType = ButtonType.ACCEPT_ALL;
                // The accept-all button is always present in the TCF footer.
                ButtonModel acceptButton = new ButtonModel(acceptButtonLabel, acceptType, acceptStyle);
                ThemeFonts fonts = mapperTheme.fonts;
                // Button slots are positional: accept, deny, save, ok and manage. TCF leaves the
                // ok slot null, while CCPA fills only ok and manage.
                LayerPart buttonPart = new LayerPart(acceptButton, denyButton, saveButton, null, manageButton, fonts, 8);
                // A fixed powered-by text item is added only when settings.l is true. Both CCPA
                // layers apply the same check.
                TextItem poweredBy = settings.l ? new TextItem("Powered by Usercentrics Consent Management") : null;
                ArrayList buttons = buttonPart.getButtons();
                List buttonRows = buttonPart.getButtonRows();
                // The footer gets the buttons both as a flat list and as rows, both taken from the
                // same LayerPart.
                LayerBlock footer = new LayerBlock(poweredBy, buttons, buttonRows);
                ArrayList sections = new ArrayList<>();
                boolean noPurposes = mapperTcfData.b.isEmpty();
                LazyValue stacks = firstMapper.stacks;
                SectionModel purposeSection;
                // The purpose section is skipped entirely when mapperTcfData.b is empty. Otherwise
                // each mapped purpose becomes a toggle item that carries the toggleable and
                // legitimate-interest flags.
                if (noPurposes) {
                    purposeSection = null;
                } else {
                    ListMappers.Companion.getClass();
                    Iterable purposes = (Iterable) ListMapperFunctions.mapPurposes(mapperTcfData);
                    int purposeCapacity = SizeHints.collectionSizeOrDefault(purposes, 10);
                    ArrayList purposeItems = new ArrayList<>(purposeCapacity);
                    for (TcfPurpose purpose : (Iterable<TcfPurpose>) purposes) {
                        boolean showLegitimateInterest = firstMapper.showLegitimateInterest;
                        purposeItems.add(new TcfToggleItem(purpose, toggleable, showLegitimateInterest));
                    }
                    // Of the mapper's stacks, only those listing at least one purpose id become
                    // stack items. buildStackItem receives the purpose items already built so it
                    // can relate the stack to them. Example: stacks A with purposes [1, 2] and B
                    // with none produce a single stack item for A.
                    Iterable stackEntries = (Iterable) (List) stacks.getValue();
                    ArrayList purposeStacks = new ArrayList<>();
                    for (Object stackEntry : stackEntries) {
                        if (!((Collection) ((StackEntry) stackEntry).stack.purposeIds).isEmpty()) {
                            purposeStacks.add(stackEntry);
                        }
                    }
                    int stackCapacity = SizeHints.collectionSizeOrDefault(purposeStacks, 10);
                    ArrayList stackItems = new ArrayList<>(stackCapacity);
                    int stackCount = purposeStacks.size();
                    int stackIndex = 0;
                    while (stackIndex < stackCount) {
                        Object item = purposeStacks.get(stackIndex);
                        stackIndex++;
                        StackEntry entry = (StackEntry) item;
                        stackItems.add(firstMapper.buildStackItem(entry, entry.stack.purposeIds, purposeItems));
                    }
                    purposeSection = firstMapper.buildSection(tcf2.i, purposeItems, stackItems);
                }
                if (purposeSection != null) {
                    sections.add(purposeSection);
                }
                SectionModel featureSection;
                // The feature section mirrors the purpose section, using mapperTcfData.c, the
                // stacks' featureIds and the title tcf2.m. Feature toggles get no
                // legitimate-interest flag.
                if (mapperTcfData.c.isEmpty()) {
                    featureSection = null;
                } else {
                    ListMappers.Companion.getClass();
                    Iterable features = (Iterable) ListMapperFunctions.mapFeatures(mapperTcfData);
                    int featureCapacity = SizeHints.collectionSizeOrDefault(features, 10);
                    ArrayList featureItems = new ArrayList<>(featureCapacity);
                    for (TcfFeature feature : (Iterable<TcfFeature>) features) {
                        featureItems.add(new TcfToggleItem(feature, toggleable));
                    }
                    Iterable stackEntries = (Iterable) (List) stacks.getValue();
                    ArrayList featureStacks = new ArrayList<>();
                    for (Object stackEntry : stackEntries) {
                        if (!((Collection) ((StackEntry) stackEntry).stack.featureIds).isEmpty()) {
                            featureStacks.add(stackEntry);
                        }
                    }
                    int stackCapacity = SizeHints.collectionSizeOrDefault(featureStacks, 10);
                    ArrayList stackItems = new ArrayList<>(stackCapacity);
                    int stackCount = featureStacks.size();
                    int stackIndex = 0;
                    while (stackIndex < stackCount) {
                        Object item = featureStacks.get(stackIndex);
                        stackIndex++;
                        StackEntry entry = (StackEntry) item;
                        stackItems.add(firstMapper.buildStackItem(entry, entry.stack.featureIds, featureItems));
                    }
                    featureSection = firstMapper.buildSection(tcf2.m, featureItems, stackItems);
                }
                if (featureSection != null) {
                    sections.add(featureSection);
                }
                SectionModel categorySection;
                // A category section is added only when tcf2.W is false, the mapper has categories
                // and mapCategories returns at least one group. Non-toggleable layers use the
                // five-argument item constructor with nulls, and toggleable ones use the
                // three-argument form.
                if (!tcf2.W) {
                    List mapperCategories = firstMapper.categories;
                    if (!mapperCategories.isEmpty()) {
                        ListMappers.Companion.getClass();
                        ArrayList groups = ListMapperFunctions.mapCategories(mapperCategories, firstServices);
                        if (!groups.isEmpty()) {
                            int groupCapacity = SizeHints.collectionSizeOrDefault(groups, 10);
                            ArrayList groupItems = new ArrayList<>(groupCapacity);
                            int groupCount = groups.size();
                            int groupIndex = 0;
                            while (groupIndex < groupCount) {
                                Object item = groups.get(groupIndex);
                                groupIndex++;
                                CategoryGroup group = (CategoryGroup) item;
                                ListItemModel listItem;
                                if (!toggleable) {
                                    listItem = new ListItemModel(group, null, null, null, null);
                                } else {
                                    listItem = new ListItemModel(group, null, null);
                                }
                                groupItems.add(listItem);
                            }
                            String categoryTitle = tcf2.g;
                            categorySection = new SectionModel(categoryTitle, groupItems, null, null, 12);
                        } else {
                            categorySection = null;
                        }
                    } else {
                        categorySection = null;
                    }
                } else {
                    categorySection = null;
                }
                if (categorySection != null) {
                    sections.add(categorySection);
                }
                // Sections keep the order purposes, features, categories. Any that were skipped
                // are simply absent, so the list can be empty.
                FirstLayerModel firstLayer = new FirstLayerModel(layout, header, footer, sections);
                SecondLayerModel secondLayer = secondMapper.mapSecondLayer();
                String settingsLanguage = settings.d;
                // The theme comes from the TCF resources, and settings.d is passed as the last
                // argument.
                return new ConsentLayers(theme, sharedState, firstLayer, secondLayer, settingsLanguage);
            }
            // CCPA layers
            ServiceBundle legacyBundle = settingsLegacy.a();
            SettingsHolder settingsHolder = settingsService.a();
            Intrinsics.checkNotNull(settingsHolder);
            VendorConsentBuilder ccpaResources = serviceBundle.resources;
            Intrinsics.checkNotNull(ccpaResources);
            SdkFacade facade = (SdkFacade) serviceBundle.resources.sdkFacade;
            String controllerId = serviceBundle.controllerId;
            List categories = legacyBundle.categories;
            Boolean optedOutState = context.ccpaStorage.getCcpaData().optedOut;
            boolean optedOut;
            // An opted-out state that was never stored counts as not opted out.
            if (optedOutState != null) {
                optedOut = optedOutState;
            } else {
                optedOut = false;
            }
            LegalBasisLocalization localization = translationService.a();
            Intrinsics.checkNotNull(localization);
            UsercentricsSettings settings = settingsHolder.settings;
            Intrinsics.checkNotNullParameter(settings, "settings");
            LayerTheme theme = (LayerTheme) ccpaResources.theme;
            Intrinsics.checkNotNullParameter(controllerId, "controllerId");
            Intrinsics.checkNotNullParameter(categories, "categories");
            List services = legacyBundle.services;
            Intrinsics.checkNotNullParameter(services, "services");
            ReferenceHolder references = (ReferenceHolder) facade.references;
            CCPASettings ccpa = settings.s;
            Intrinsics.checkNotNull(ccpa);
            // Deny and accept texts come from the facade's references, while the manage and ok
            // texts come from the CCPA settings.
            String denyText = (String) references.denyLabel;
            String acceptText = (String) references.acceptLabel;
            String manageText = ccpa.f;
            String okText = ccpa.b;
            SharedStateHolder2 buttonLabels = new SharedStateHolder2(acceptText, denyText, manageText, okText);
            LinkHandler linkHandler = (LinkHandler) facade.linkHandler;
            LayerListener listener = (LayerListener) facade.listener;
            SharedStateHolder2 sharedState = new SharedStateHolder2(references, linkHandler, buttonLabels, listener, 12);
            // Here the CCPA first-layer mapper supplies only its theme and opted-out flag. The
            // first layer itself is assembled inline.
            CcpaFirstLayerMapper firstMapper = new CcpaFirstLayerMapper(settings, theme, optedOut);
            Object companion = FirstLayerModel.Companion;
            FirstLayerLayout layout = ccpa.g;
            if (layout == null) {
                FirstLayerModel.Companion.getClass();
                layout = FirstLayerModel.DEFAULT_LAYOUT;
            }
            // A short description is shown only when ccpa.o is true. A null long description
            // becomes an empty string.
            String shortDescription = ccpa.o ? ccpa.p : null;
            String firstLayerDescription = ccpa.n;
            String description = firstLayerDescription == null ? "" : firstLayerDescription;
            FirstLayer firstLayerSettings = settings.y;
            LogoPosition logoPosition;
            if (firstLayerSettings == null || (logoPosition = firstLayerSettings.b) == null) {
                logoPosition = CcpaFirstLayerMapper.DEFAULT_LOGO_POSITION;
            }
            UsercentricsCustomization customization = settings.x;
            String logoUrl = customization != null ? customization.a : null;
            LinkModelFactory linkFactory = LinkModel.Companion;
            // The CCPA header offers only privacy policy and imprint links, again dropping any
            // whose isInvalid() returns true. Manage settings is a footer button here.
            LinkModel[] linkArray = new LinkModel[2];
            UsercentricsLabels labels = settings.a;
            String privacyLabel = labels.D;
            UiEvent privacyEvent = UiEvent.PRIVACY_POLICY_LINK;
            linkFactory.getClass();
            linkArray[0] = LinkModelFactory.create(privacyEvent, privacyLabel, settings.f);
            UiEvent imprintEvent = UiEvent.IMPRINT_LINK;
            String imprintUrl = settings.e;
            linkArray[1] = LinkModelFactory.create(imprintEvent, labels.C, imprintUrl);
            Iterable linkIterable = (Iterable) ListBuilders.ofArray(linkArray);
            ArrayList visibleLinks = new ArrayList<>();
            for (Object link : linkIterable) {
                if (!((LinkModel) link).isInvalid()) {
                    visibleLinks.add(link);
                }
            }
            CloseOption closeOption;
            Boolean closeIcon;
            if (firstLayerSettings != null && (closeOption = firstLayerSettings.d) != null) {
                closeIcon = closeOption.equals(CloseOption.ICON);
            } else {
                closeIcon = null;
            }
            String title = ccpa.c;
            String language = labels.h0;
            HeaderModel header = new HeaderModel(title, shortDescription, description, visibleLinks, logoPosition, logoUrl, null, closeIcon, language, null);
            TextItem optOutText;
            // The opt-out text is included unless ccpa.m is true. The footer also receives the
            // mapper's opted-out flag.
            if (!ccpa.m) {
                String optOutLabel = ccpa.a;
                optOutText = new TextItem(optOutLabel);
            } else {
                optOutText = null;
            }
            LayerTheme mapperTheme = firstMapper.theme;
            ButtonStyles styles = mapperTheme.buttonStyles;
            ButtonStyle okStyle = styles.ok;
            ButtonType okType = ButtonType.OK;
            ButtonModel okButton = new ButtonModel(okText, okType, okStyle);
            ButtonStyle manageStyle = styles.manageSettings;
            ButtonType manageType = ButtonType.MANAGE_SETTINGS;
            ButtonModel manageButton = new ButtonModel(manageText, manageType, manageStyle);
            ThemeFonts fonts = mapperTheme.fonts;
            // The CCPA first-layer footer carries only the ok and manage-settings buttons.
            LayerPart buttonPart = new LayerPart(null, null, null, okButton, manageButton, fonts, 7);
            TextItem poweredBy = settings.l ? new TextItem("Powered by Usercentrics Consent Management") : null;
            ArrayList buttons = buttonPart.getButtons();
            List buttonRows = buttonPart.getButtonRows();
            boolean mapperOptedOut = firstMapper.optedOut;
            LayerBlock footer = new LayerBlock(poweredBy, optOutText, mapperOptedOut, buttons, buttonRows);
            // The CCPA first layer has no sections.
            FirstLayerModel firstLayer = new FirstLayerModel(layout, header, footer, emptyList);
            // This holder plays the second-layer mapper, but the second layer is assembled inline
            // from its fields and its buildServiceDetails helper.
            ConsentBuilderHolder2 secondMapper = new ConsentBuilderHolder2(settings, theme, controllerId, categories, services, optedOut, localization);
            UsercentricsSettings mapperSettings = secondMapper.settings;
            CCPASettings checkedCcpa = mapperSettings.s;
            Intrinsics.checkNotNull(checkedCcpa);
            CCPASettings mapperCcpa = mapperSettings.s;
            String secondTitle = mapperCcpa.d;
            Iterable languages = (Iterable) mapperSettings.q;
            int languageCapacity = SizeHints.collectionSizeOrDefault(languages, 10);
            ArrayList languageOptions = new ArrayList<>(languageCapacity);
            // Each configured language becomes an option, and the options are sorted with
            // IndexedComparator(1).
            for (String languageCode : (Iterable<String>) languages) {
                languageOptions.add(new LanguageOption(languageCode));
            }
            List sortedLanguages = Sorting.sortedWith(languageOptions, new IndexedComparator(1));
            LanguageSelector languageSelector;
            // The language selector appears only when mapperCcpa.q is false and more than one
            // language exists, preselecting settings.d. Example: ["de"] gives no selector, while
            // ["en", "de"] gives one.
            if (!mapperCcpa.q && ((Collection) sortedLanguages).size() > 1) {
                String currentLanguage = mapperSettings.d;
                LanguageOption selected = new LanguageOption(currentLanguage);
                languageSelector = new LanguageSelector(sortedLanguages, selected);
            } else {
                languageSelector = null;
            }
            UsercentricsCustomization secondCustomization = mapperSettings.x;
            String secondLogoUrl = secondCustomization != null ? secondCustomization.a : null;
            LinkModelFactory secondLinkFactory = LinkModel.Companion;
            LinkModel[] secondLinkArray = new LinkModel[2];
            UsercentricsLabels secondLabels = mapperSettings.a;
            String secondPrivacyLabel = secondLabels.D;
            UiEvent secondPrivacyEvent = UiEvent.PRIVACY_POLICY_LINK;
            secondLinkFactory.getClass();
            secondLinkArray[0] = LinkModelFactory.create(secondPrivacyEvent, secondPrivacyLabel, mapperSettings.f);
            UiEvent secondImprintEvent = UiEvent.IMPRINT_LINK;
            String secondImprintUrl = mapperSettings.e;
            secondLinkArray[1] = LinkModelFactory.create(secondImprintEvent, secondLabels.C, secondImprintUrl);
            Iterable secondLinkIterable = (Iterable) ListBuilders.ofArray(secondLinkArray);
            ArrayList secondVisibleLinks = new ArrayList<>();
            for (Object link : secondLinkIterable) {
                if (!((LinkModel) link).isInvalid()) {
                    secondVisibleLinks.add(link);
                }
            }
            // The second header always uses the holder's default logo position and ignores the
            // first-layer logo setting used above.
            LogoPosition secondLogoPosition = ConsentBuilderHolder2.DEFAULT_LOGO_POSITION;
            String secondDescription = checkedCcpa.e;
            LayerPart secondHeader = new LayerPart(secondTitle, secondDescription, secondVisibleLinks, secondLogoPosition, secondLogoUrl, languageSelector);
            TextItem secondOptOutText;
            if (!mapperCcpa.m) {
                String optOutLabel = mapperCcpa.a;
                secondOptOutText = new TextItem(optOutLabel);
            } else {
                secondOptOutText = null;
            }
            LayerTheme secondTheme = secondMapper.theme;
            ButtonStyle secondOkStyle = secondTheme.buttonStyles.ok;
            ButtonType secondOkType = ButtonType.OK;
            String secondOkText = mapperCcpa.b;
            ButtonModel secondOkButton = new ButtonModel(secondOkText, secondOkType, secondOkStyle);
            ThemeFonts secondFonts = secondTheme.fonts;
            // The second-layer footer has just the ok button.
            LayerPart secondButtonPart = new LayerPart(null, null, null, secondOkButton, null, secondFonts, 23);
            TextItem secondPoweredBy = mapperSettings.l ? new TextItem("Powered by Usercentrics Consent Management") : null;
            ArrayList secondButtons = secondButtonPart.getButtons();
            List secondButtonRows = secondButtonPart.getButtonRows();
            boolean secondOptedOut = secondMapper.optedOut;
            LayerBlock secondFooter = new LayerBlock(secondPoweredBy, secondOptOutText, secondOptedOut, secondButtons, secondButtonRows);
            SecondLayer secondLayerSettings = mapperSettings.b;
            String categoriesTabTitle = secondLayerSettings.a;
            ListMappers.Companion.getClass();
            List mapperCategories = secondMapper.categories;
            List mapperServices = secondMapper.services;
            // In the categories tab, every category group becomes an item holding a card list for
            // each service of that group. No hidden filter is applied here, unlike the services
            // tab.
            ArrayList groups = ListMapperFunctions.mapCategories(mapperCategories, mapperServices);
            int groupCapacity = SizeHints.collectionSizeOrDefault(groups, 10);
            ArrayList groupItems = new ArrayList<>(groupCapacity);
            int groupCount = groups.size();
            int groupIndex = 0;
            while (groupIndex < groupCount) {
                Object item = groups.get(groupIndex);
                groupIndex++;
                CategoryGroup group = (CategoryGroup) item;
                ArrayList groupServices = group.services;
                int cardCapacity = SizeHints.collectionSizeOrDefault(groupServices, 10);
                ArrayList cards = new ArrayList<>(cardCapacity);
                int serviceCount = groupServices.size();
                int serviceIndex = 0;
                while (serviceIndex < serviceCount) {
                    Object serviceItem = groupServices.get(serviceIndex);
                    serviceIndex++;
                    ServiceModel service = (ServiceModel) serviceItem;
                    ServiceDetails details = secondMapper.buildServiceDetails(service.processingDetails);
                    CustomizationOptions options = mapperSettings.E;
                    cards.add(new ServiceCardModel(service, null, null, options, details));
                }
                ServiceCardList cardList = new ServiceCardList(cards);
                String groupDescription = group.category.description;
                groupItems.add(new ListItemModel(group, null, cardList, groupDescription, null));
            }
            // The categories tab holds a single untitled section.
            List categorySections = SingletonLists.of(new SectionModel(null, groupItems, null, null, 12));
            CategoryTabContent categoryContent = new CategoryTabContent(categorySections);
            SecondLayerTab categoriesTab = new SecondLayerTab(categoriesTabTitle, categoryContent);
            Iterable serviceIterable = (Iterable) mapperServices;
            ArrayList shownServices = new ArrayList<>();
            // The services tab lists only services whose hidden flag is false. Each one gets a
            // card built the same way as in the categories tab.
            for (Object serviceItem : serviceIterable) {
                if (!((ServiceModel) serviceItem).hidden) {
                    shownServices.add(serviceItem);
                }
            }
            int serviceCapacity = SizeHints.collectionSizeOrDefault(shownServices, 10);
            ArrayList serviceItems = new ArrayList<>(serviceCapacity);
            int shownCount = shownServices.size();
            int shownIndex = 0;
            while (shownIndex < shownCount) {
                Object serviceItem = shownServices.get(shownIndex);
                shownIndex++;
                ServiceModel service = (ServiceModel) serviceItem;
                ServiceDetails details = secondMapper.buildServiceDetails(service.processingDetails);
                CustomizationOptions options = mapperSettings.E;
                ServiceCardModel card = new ServiceCardModel(service, null, null, options, details);
                ServiceCardContent cardContent = new ServiceCardContent(card);
                serviceItems.add(new ListItemModel(service, null, cardContent));
            }
            // The tabs are ordered categories first, then services.
            SecondLayerTab[] tabs = new SecondLayerTab[2];
            tabs[0] = categoriesTab;
            String controllerIdLabel = secondMapper.localization.a.f;
            String mapperControllerId = secondMapper.controllerId;
            // The services section also shows the controller id, labelled from the localization.
            ControllerIdModel controllerIdModel = new ControllerIdModel(controllerIdLabel, mapperControllerId);
            List serviceSections = SingletonLists.of(new SectionModel(null, serviceItems, controllerIdModel, null, 8));
            ServiceTabContent serviceContent = new ServiceTabContent(serviceSections);
            String servicesTabTitle = secondLayerSettings.b;
            tabs[1] = new SecondLayerTab(servicesTabTitle, serviceContent);
            List tabList = ListBuilders.ofArray(tabs);
            SecondLayerModel secondLayer = new SecondLayerModel(secondHeader, secondFooter, tabList, 2);
            String settingsLanguage = settings.d;
            return new ConsentLayers(theme, sharedState, firstLayer, secondLayer, settingsLanguage);
        }
        // Default layers
        ServiceBundle legacyBundle = settingsLegacy.a();
        SettingsHolder settingsHolder = settingsService.a();
        Intrinsics.checkNotNull(settingsHolder);
        VendorConsentBuilder resources = serviceBundle.resources;
        Intrinsics.checkNotNull(resources);
        SdkFacade facade = (SdkFacade) serviceBundle.resources.sdkFacade;
        LegalBasisLocalization localization = translationService.a();
        Intrinsics.checkNotNull(localization);
        String controllerId = serviceBundle.controllerId;
        List categories = legacyBundle.categories;
        LayerTheme theme = (LayerTheme) resources.theme;
        UsercentricsSettings settings = settingsHolder.settings;
        List services = legacyBundle.services;
        return new ConfigHolder2(settings, theme, facade, localization, controllerId, categories, services).build();
    }
}
