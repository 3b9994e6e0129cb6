/*
 * Builds a card value from one of several sources: raw parts, a category entry with its services,
 * a TCF holder, or a single service. Each constructor resolves an id and a title, checks both for
 * null through NullChecks, and then fills the eight public final fields, leaving null any field
 * its source does not supply. The services-based category constructor derives the main consent
 * switch from the services and adds one dependant switch per service. equals, hashCode and
 * toString then treat the card as a value built from those fields.
 */
package unnamed;

import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PredefinedUICard {

    public final String id;

    public final String title;

    public final String shortDescription;

    public final SwitchSettings mainSwitchSettings;

    public final CardContent content;

    /**
     * Holds null in every constructor except the raw eight-argument one and the TCF ones, which
     * take it from the caller.
     */
    public final List switchSettings;

    public final List dependantSwitchSettings;

    public final MandatorySettings mandatorySettings;

    // Bit 64 of the mask drops the dependant switch settings.
    public PredefinedUICard(String id, String title, String shortDescription, SwitchSettings mainSwitch, CardContent cardContent, ArrayList dependantSwitches, int mask) {
        // The switches and mandatory settings are always null on this path, whatever the mask
        // holds. For example, mask 64 gives 64 & 64 = 64, which is not zero, so the dependant list
        // is dropped, while mask 0 keeps it.
        this(id, title, shortDescription, mainSwitch, cardContent, null, (mask & 64) != 0 ? null : dependantSwitches, null);
    }

    /**
     * Only id and title are checked for null, so every other field may be null.
     */
    public PredefinedUICard(String id, String title, String shortDescription, SwitchSettings mainSwitch, CardContent cardContent, List switches, List dependantSwitches, MandatorySettings mandatory) {
        NullChecks.checkParameterNotNull(id, "id");
        NullChecks.checkParameterNotNull(title, "title");
        this.id = id;
        this.title = title;
        this.shortDescription = shortDescription;
        this.mainSwitchSettings = mainSwitch;
        this.content = cardContent;
        this.switchSettings = switches;
        this.dependantSwitchSettings = dependantSwitches;
        this.mandatorySettings = mandatory;
    }

    /**
     * The entry's services are not read here. The caller supplies the main switch and the
     * dependant list ready-made, and the switches and mandatory settings stay null.
     */
    public PredefinedUICard(CategoryEntry entry, SwitchSettings mainSwitch, ServicesCardContent servicesContent, String shortDescription, ArrayList dependantSwitches) {
        NullChecks.checkParameterNotNull(entry, "entry");
        CardContent cardContent = servicesContent;
        MandatorySettings mandatory = null;
        List dependantList = dependantSwitches;
        List switchList = null;
        // The id comes from IdStrategies applied to the category, not from anything passed in, so
        // two entries with the same category get the same id.
        String categoryId = IdStrategies.Companion.id(entry.category);
        NullChecks.checkParameterNotNull(categoryId, "id");
        UsercentricsCategory category = entry.category;
        NullChecks.checkParameterNotNull(category.b, "title");
        this.id = categoryId;
        this.title = category.b;
        this.shortDescription = shortDescription;
        this.mainSwitchSettings = mainSwitch;
        this.content = cardContent;
        this.switchSettings = switchList;
        this.dependantSwitchSettings = dependantList;
        this.mandatorySettings = mandatory;
    }

    // Bit 4 of the mask drops the switch settings.
    public PredefinedUICard(TcfHolder tcfHolder, CardContent cardContent, ArrayList switches, int mask) {
        // For example, mask 4 gives 4 & 4 = 4, so switches becomes null, while mask 0 passes them
        // through unchanged.
        this(tcfHolder, cardContent, (mask & 4) != 0 ? null : switches, null);
    }

    /**
     * The id, title, main switch and dependant switches all come from the holder. The short
     * description is always null on this path.
     */
    public PredefinedUICard(TcfHolder tcfHolder, CardContent cardContent, List switches, MandatorySettings mandatory) {
        NullChecks.checkParameterNotNull(tcfHolder, "tcfHolder");
        ArrayList dependantSwitches = tcfHolder.dependantSwitchSettings;
        String holderId = tcfHolder.id;
        NullChecks.checkParameterNotNull(holderId, "id");
        String holderTitle = tcfHolder.title;
        NullChecks.checkParameterNotNull(holderTitle, "title");
        this.id = holderId;
        this.title = holderTitle;
        this.shortDescription = null;
        this.mainSwitchSettings = tcfHolder.mainSwitchSettings;
        this.content = cardContent;
        this.switchSettings = switches;
        this.dependantSwitchSettings = dependantSwitches;
        this.mandatorySettings = mandatory;
    }

    /**
     * Derives the whole card from the entry. The main switch shows consent when any service has
     * given consent, and it is locked when the category demands it or when any service is
     * essential.
     */
    public PredefinedUICard(CategoryEntry entry, ServicesCardContent servicesContent, String shortDescription) {
        boolean anyConsent;
        boolean locked;
        NullChecks.checkParameterNotNull(entry, "entry");
        UsercentricsCategory category = entry.category;
        ArrayList services = entry.services;
        // True when at least one service of the category has its consent flag set.
        anyConsent = false;
        // With no services the flag stays false. Otherwise the loop stops at the first service
        // whose consent.given is true.
        if (!services.isEmpty()) {
            Iterator it = services.iterator();
            while (it.hasNext()) {
                if (((ServiceData) it.next()).consent.given) {
                    anyConsent = true;
                    break;
                }
            }
        }
        // When category.f is set, locked is true at once and the services are not scanned.
        if (category.f) {
            locked = true;
        } else if (services.isEmpty()) {
            locked = false;
        } else {
            Iterator it2 = services.iterator();
            while (true) {
                if (it2.hasNext()) {
                    // A null isEssential is not equal to Boolean.TRUE, so it counts as not
                    // essential. For example, services with isEssential values null and true make
                    // locked true, and null and false make it false.
                    if (NullChecks.areEqual(((ServiceData) it2.next()).isEssential, Boolean.TRUE)) {
                        locked = true;
                        break;
                    }
                } else {
                    locked = false;
                    break;
                }
            }
        }
        SwitchSettings mainSwitch = new SwitchSettings("consent", null, category.d, anyConsent, locked, 2);
        // Sizes the list from the services collection, passing 10 as the default capacity. It ends
        // up with one entry per service, in iteration order.
        ArrayList serviceSwitches = new ArrayList(CollectionsUtil.collectionSizeOrDefault(services, 10));
        Iterator it3 = services.iterator();
        while (it3.hasNext()) {
            ServiceData service = (ServiceData) it3.next();
            // Each element is checked before use, so a null element in the services list fails
            // here rather than later.
            NullChecks.checkParameterNotNull(service, "service");
            String serviceId = IdStrategies.Companion.id(service);
            SwitchSettings serviceSwitch = new SwitchSettings(service);
            serviceSwitches.add(new ServiceSwitch(serviceId, serviceSwitch));
        }
        String categoryId = IdStrategies.Companion.id(category);
        NullChecks.checkParameterNotNull(categoryId, "id");
        NullChecks.checkParameterNotNull(category.b, "title");
        this.id = categoryId;
        this.title = category.b;
        this.shortDescription = shortDescription;
        this.mainSwitchSettings = mainSwitch;
        this.content = servicesContent;
        // On this path the per-service switches go into dependantSwitchSettings, not
        // switchSettings, which stays null.
        this.switchSettings = null;
        this.dependantSwitchSettings = serviceSwitches;
        this.mandatorySettings = null;
    }

    /**
     * The title is the service name and the short description is the service description, which
     * may be null. No switches, dependant switches or mandatory settings are set.
     */
    public PredefinedUICard(ServiceData service, SwitchSettings mainSwitch, ServiceCardContent serviceContent) {
        String serviceId = IdStrategies.Companion.id(service);
        String description = service.description;
        NullChecks.checkParameterNotNull(serviceId, "id");
        String serviceName = service.name;
        NullChecks.checkParameterNotNull(serviceName, "title");
        this.id = serviceId;
        this.title = serviceName;
        this.shortDescription = description;
        this.mainSwitchSettings = mainSwitch;
        this.content = serviceContent;
        this.switchSettings = null;
        this.dependantSwitchSettings = null;
        this.mandatorySettings = null;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch.
     * NullChecks.areEqual handles null fields, and the lists are compared by their own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PredefinedUICard)) {
            return false;
        }
        PredefinedUICard predefinedUICard = (PredefinedUICard) obj;
        if (!NullChecks.areEqual(this.id, predefinedUICard.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.title, predefinedUICard.title)) {
            return false;
        }
        if (!NullChecks.areEqual(this.shortDescription, predefinedUICard.shortDescription)) {
            return false;
        }
        if (!NullChecks.areEqual(this.mainSwitchSettings, predefinedUICard.mainSwitchSettings)) {
            return false;
        }
        if (!NullChecks.areEqual(this.content, predefinedUICard.content)) {
            return false;
        }
        if (!NullChecks.areEqual(this.switchSettings, predefinedUICard.switchSettings)) {
            return false;
        }
        if (!NullChecks.areEqual(this.dependantSwitchSettings, predefinedUICard.dependantSwitchSettings)) {
            return false;
        }
        return NullChecks.areEqual(this.mandatorySettings, predefinedUICard.mandatorySettings);
    }

    @Override
    public final int hashCode() {
        // id and title are never null after construction, so they are hashed directly. Each
        // nullable field that follows adds 0 when null, and the running total is multiplied by 31
        // before the next field is added.
        int titleHash = HashCodes.combine(this.id.hashCode() * 31, 31, this.title);
        String str = this.shortDescription;
        int iHashCode = (titleHash + (str == null ? 0 : str.hashCode())) * 31;
        SwitchSettings mainSwitch = this.mainSwitchSettings;
        int iHashCode2 = (iHashCode + (mainSwitch == null ? 0 : mainSwitch.hashCode())) * 31;
        CardContent cardContent = this.content;
        int iHashCode3 = (iHashCode2 + (cardContent == null ? 0 : cardContent.hashCode())) * 31;
        List list = this.switchSettings;
        int iHashCode4 = (iHashCode3 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.dependantSwitchSettings;
        int iHashCode5 = (iHashCode4 + (list2 == null ? 0 : list2.hashCode())) * 31;
        MandatorySettings mandatory = this.mandatorySettings;
        // The mandatory settings contribute only the hash of their label.
        return iHashCode5 + (mandatory != null ? mandatory.label.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Writes every field in declaration order, and null fields appear as "null".
        StringBuilder sb = new StringBuilder("PredefinedUICardUI(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", shortDescription=");
        sb.append(this.shortDescription);
        sb.append(", mainSwitchSettings=");
        sb.append(this.mainSwitchSettings);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", switchSettings=");
        sb.append(this.switchSettings);
        sb.append(", dependantSwitchSettings=");
        sb.append(this.dependantSwitchSettings);
        sb.append(", mandatorySettings=");
        sb.append(this.mandatorySettings);
        sb.append(')');
        return sb.toString();
    }
}
