/*
 * Builds a consent snapshot from TCF purposes and vendors and answers whether a requested consent
 * holds for a list of purpose ids. The constructor turns each input list into a map from the
 * item's id to a TCFPayloadConsent whose two values are kept only when their matching flags are
 * set. checkConsent reads only the purposes map, while vendors and eea take part in equals,
 * hashCode and toString.
 */
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TCFConsentPayload {

    @NotNull
    public static final TCFConsentPayloadCompanion Companion = new TCFConsentPayloadCompanion();
    public final boolean eea;
    public final LinkedHashMap purposes;
    public final LinkedHashMap vendors;

    public TCFConsentPayload(List purposes, List vendors, boolean eea) {
        Intrinsics.o(purposes, "purposes");
        Intrinsics.o(vendors, "vendors");
        Iterable iterable = (Iterable) purposes;
        int purposeCapacity = MapUtils.capacityFor(CollectionUtils.sizeOf(iterable, 10));
        // The map starts at the computed capacity but never below 16. A repeated purpose id keeps
        // its first position in the map and takes the later value.
        LinkedHashMap linkedHashMap = new LinkedHashMap(purposeCapacity < 16 ? 16 : purposeCapacity);
        for (TCFPurpose purpose : (Iterable<TCFPurpose>) iterable) {
            Integer num = purpose.c;
            Companion.getClass();
            // Each value is passed only when its flag is set and is null otherwise; vendors follow
            // the same rule.
            linkedHashMap.put(num, new TCFPayloadConsent(purpose.h ? purpose.e : null, purpose.i ? purpose.g : null));
        }
        Iterable iterable2 = (Iterable) vendors;
        int vendorCapacity = MapUtils.capacityFor(CollectionUtils.sizeOf(iterable2, 10));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(vendorCapacity < 16 ? 16 : vendorCapacity);
        for (TCFVendor vendor : (Iterable<TCFVendor>) iterable2) {
            Integer num2 = vendor.d;
            Companion.getClass();
            linkedHashMap2.put(num2, new TCFPayloadConsent(vendor.m ? vendor.a : null, vendor.n ? vendor.e : null));
        }
        this.eea = eea;
        this.purposes = linkedHashMap;
        this.vendors = linkedHashMap2;
    }

    /**
     * Returns true only if every id passes. An empty id list returns true, and an id missing from
     * the purposes map fails at once.
     */
    public final boolean checkConsent(TCFPayloadConsent requested, int... purposeIds) {
        boolean granted;
        for (int i : purposeIds) {
            TCFPayloadConsent stored = (TCFPayloadConsent) this.purposes.get(Integer.valueOf(i));
            if (stored == null) {
                granted = false;
            } else {
                // Ids 1, 3, 4, 5 and 6 never take the first branch, so for them a stored consent
                // value always decides before legitimate interest does.
                boolean contains = ArrayUtils.toSet(new Integer[]{1, 3, 4, 5, 6}).contains(Integer.valueOf(i));
                Boolean requestedLegitimateInterest = requested.legitimateInterest;
                Boolean requestedConsent = requested.consent;
                Boolean storedConsent = stored.consent;
                Boolean storedLegitimateInterest = stored.legitimateInterest;
                if (!contains && Intrinsics.g(storedConsent, Boolean.FALSE) && Intrinsics.g(requestedConsent, Boolean.FALSE) && storedLegitimateInterest != null) {
                    // a missing requested legitimate interest falls back to the stored value
                    if (requestedLegitimateInterest == null) {
                        granted = storedLegitimateInterest.booleanValue();
                    } else {
                        granted = requestedLegitimateInterest.booleanValue() && storedLegitimateInterest.booleanValue();
                    }
                } else if (storedConsent != null) {
                    // For example, id 1 with stored consent true and requested consent null is
                    // granted; with requested consent false it fails.
                    if (requestedConsent == null) {
                        granted = storedConsent.booleanValue();
                    } else {
                        granted = requestedConsent.booleanValue() && storedConsent.booleanValue();
                    }
                } else if (storedLegitimateInterest != null) {
                    // Here too a null requested interest falls back to the stored value.
                    if (requestedLegitimateInterest == null) {
                        granted = storedLegitimateInterest.booleanValue();
                    } else {
                        // For example, id 1 with stored consent null, stored interest true and
                        // requested interest false fails here.
                        granted = requestedLegitimateInterest.booleanValue() && storedLegitimateInterest.booleanValue();
                    }
                } else {
                    // With neither stored value present, the id fails.
                    granted = false;
                }
            }
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TCFConsentPayload)) {
            return false;
        }
        TCFConsentPayload other = (TCFConsentPayload) obj;
        return this.eea == other.eea && Intrinsics.g(this.purposes, other.purposes) && Intrinsics.g(this.vendors, other.vendors);
    }

    public final int hashCode() {
        // Combines as ((eea hash * 31) + purposes hash) * 31 + vendors hash, so the order of the
        // three fields matters.
        return this.vendors.hashCode() + ((this.purposes.hashCode() + (Boolean.hashCode(this.eea) * 31)) * 31);
    }

    public final String toString() {
        return "TCFConsentPayload(eea=" + this.eea + ", purposes=" + this.purposes + ", vendors=" + this.vendors + ")";
    }
}
