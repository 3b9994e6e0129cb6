/*
 * Builds the text sections shown for one TCF vendor from the vendor's data and the TCF2 labels in
 * the settings. Every section is computed once in the constructor. List-based sections go through
 * buildSection, which yields null when the joined text is blank. The retention section is built
 * directly from the vendor's retention value, and any section can be left null.
 */
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.tcf.core.model.gvl.DataRetention;
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod;

import java.util.List;

public final class TcfVendorDetails {
    public final UsercentricsSettings settings;
    public final TaggedHolder labels;
    public final VendorPropsFactory propsFactory;
    public final TCFVendor vendor;
    public final SettingsSection purposes;
    public final SettingsSection legitimateInterests;
    public final SettingsSection retention;
    public final SettingsSection features;
    public final SettingsSection specialPurposes;
    public final SettingsSection specialFeatures;
    public final SettingsSection dataCategories;

    public TcfVendorDetails(VendorProps vendorProps, UsercentricsSettings settings, TaggedHolder labels) {
        this.settings = settings;
        this.labels = labels;
        TCF2Settings tcfSettings = settings.t;
        boolean tcfFlag = tcfSettings.A;
        propsFactory = new VendorPropsFactory(vendorProps, tcfFlag);
        vendor = vendorProps.vendor;
        TCF2Settings settings1 = tcf2Settings();
        DataRetention dataRetention = vendor.u;
        // Purposes take period b and special purposes take period c of the same data retention.
        // Without retention data, both get null.
        RetentionPeriod period = dataRetention != null ? dataRetention.b : null;
        purposes = buildSection(settings1.l, vendor.i, period);
        // Legitimate interests, features, special features and data categories pass no period to
        // buildSection.
        legitimateInterests = buildSection(tcf2Settings().B, vendor.v, null);
        TCF2Settings settings2 = tcf2Settings();
        Integer retentionValue;
        if (dataRetention != null) {
            retentionValue = dataRetention.a;
        } else {
            retentionValue = null;
        }
        SettingsSection retentionSection;
        // A missing retention value gives no retention section, just as a blank list does in
        // buildSection.
        if (retentionValue == null) {
            retentionSection = null;
        } else {
            // For a retention value of 30, the text is "• 30".
            String text = "\u2022 " + retentionValue;
            SectionText sectionText = new SectionText(text);
            String title = settings2.C;
            retentionSection = new SettingsSection(title, sectionText);
        }
        retention = retentionSection;
        features = buildSection(tcf2Settings().k, vendor.f, null);
        TCF2Settings settings3 = tcf2Settings();
        RetentionPeriod period1 = dataRetention != null ? dataRetention.c : null;
        specialPurposes = buildSection(settings3.n, vendor.l, period1);
        specialFeatures = buildSection(tcf2Settings().j, vendor.b, null);
        dataCategories = buildSection(tcf2Settings().m, vendor.k, null);
    }

    // Puts each item on its own line; a blank result gives no section
    public final SettingsSection buildSection(String title, List items, RetentionPeriod period) {
        // The mapping function receives the period and this instance, so each item's text can use
        // both before joining.
        String text = CollectionHelpers.y0(items, "\n", null, null, 0, new MultiCaseFunction1(28, period, this), 30);
        // An empty item list joins to an empty string, so it also yields null.
        if (StringHelpers.x0(text)) {
            return null;
        }
        return new SettingsSection(title, new SectionText(text));
    }

    public final TCF2Settings tcf2Settings() {
        // Settings are read on each call, and the constructor calls this for each section rather
        // than reusing tcfSettings.
        return settings.t;
    }
}
