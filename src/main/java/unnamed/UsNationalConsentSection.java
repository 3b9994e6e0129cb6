/*
 * Describes consent section 13, "usfl", as twelve named fields in a fixed order, each with a type,
 * a width argument and a default. The base class's initialize runs once the list is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UsNationalConsentSection extends ConsentSectionBase {
    @NotNull
    public static final ConsentSectionCompanion Companion = new ConsentSectionCompanion();
    /**
     * Returned by getSectionId and getSectionName; these values are fixed for every instance.
     */
    public final int sectionId;
    public final String sectionName;
    public final List fields;

    public UsNationalConsentSection() {
        this.sectionId = 13;
        this.sectionName = "usfl";
        FieldType fieldType = FieldType.INT;
        Integer num = 1;
        // Version is the only field given 6 as its third argument and 1 as its default; every
        // other field passes 2 and defaults to 0. Scalar INT fields pass null as the fourth
        // argument.
        ConsentField consentField = new ConsentField("Version", FieldType.INT, 6, null, num);
        Integer num2 = 0;
        ConsentField consentField2 = new ConsentField("ProcessingNotice", FieldType.INT, 2, null, num2);
        ConsentField consentField3 = new ConsentField("SaleOptOutNotice", FieldType.INT, 2, null, num2);
        ConsentField consentField4 = new ConsentField("TargetedAdvertisingOptOutNotice", FieldType.INT, 2, null, num2);
        ConsentField consentField5 = new ConsentField("SaleOptOut", FieldType.INT, 2, null, num2);
        ConsentField consentField6 = new ConsentField("TargetedAdvertisingOptOut", FieldType.INT, 2, null, num2);
        FieldType fieldType2 = FieldType.INT_ARRAY;
        Integer num3 = 8;
        // The default for SensitiveDataProcessing is a list of eight zeros, matching the count of
        // 8 passed beside it. Changing one number without the other would make the default's
        // length disagree with the declared count.
        ArrayList arr = new ArrayList(8);
        for (int i = 0; i < 8; i++) {
            arr.add(num2);
        }
        ConsentField consentField7 = new ConsentField("SensitiveDataProcessing", fieldType2, 2, num3, arr);
        FieldType fieldType3 = FieldType.INT_ARRAY;
        Integer num4 = 3;
        // Likewise, KnownChildSensitiveDataConsents defaults to three zeros to match its count of
        // 3.
        ArrayList arr2 = new ArrayList(3);
        for (int i2 = 0; i2 < 3; i2++) {
            arr2.add(num2);
        }
        ConsentField consentField8 = new ConsentField("KnownChildSensitiveDataConsents", fieldType3, 2, num4, arr2);
        ConsentField consentField9 = new ConsentField("AdditionalDataProcessingConsent", FieldType.INT, 2, null, num2);
        ConsentField consentField10 = new ConsentField("MspaCoveredTransaction", FieldType.INT, 2, null, num2);
        ConsentField consentField11 = new ConsentField("MspaOptOutOptionMode", FieldType.INT, 2, null, num2);
        ConsentField consentField12 = new ConsentField("MspaServiceProviderMode", FieldType.INT, 2, null, num2);

        // getFields returns the fields in the order of this array, so reordering entries changes
        // that order.
        this.fields = ArrayUtilsKt.asList(new ConsentField[]{
                consentField,
                consentField2,
                consentField3,
                consentField4,
                consentField5,
                consentField6,
                consentField7,
                consentField8,
                consentField9,
                consentField10,
                consentField11,
                consentField12
        });

        // initialize runs only after all three fields are assigned, so any getter call it makes
        // sees final values.
        initialize();
    }

    @Override
    public final int getSectionId() {
        return this.sectionId;
    }

    @Override
    public final String getSectionName() {
        return this.sectionName;
    }

    @Override
    public final List getFields() {
        return this.fields;
    }
}
