/*
 * Holds three strings, dateFrom, dateTo and reason, built through a constructor that first checks
 * a presence mask. equals and hashCode use the same three fields in the same order, so equal
 * instances hash alike, and toString prints them in declaration order.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BanInfo {

    @NotNull
    public static final BanInfoCompanion Companion = new BanInfoCompanion();
    public final String dateFrom;
    public final String dateTo;
    public final String reason;

    /**
     * seen1 carries one presence bit per field, bits 0 to 2 in declaration order, and 7 means all
     * three are present. For example, seen1 = 5 (binary 101) lacks dateTo, so 5 & 7 = 5 fails and
     * the missing-field helper runs. If that helper returns, throw null still raises a
     * NullPointerException.
     */
    public BanInfo(int seen1, String dateFrom, String dateTo, String reason) {
        if (7 != (seen1 & 7)) {
            Errors.missingFields(seen1, 7, BanInfoSerializer.descriptor);
            throw null;
        }
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.reason = reason;
    }

    @Override public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BanInfo)) {
            return false;
        }
        BanInfo banInfo = (BanInfo)object;
        if (!ObjectsEqualsHelper.areEqual(dateFrom, banInfo.dateFrom)) {
            return false;
        }
        if (!ObjectsEqualsHelper.areEqual(dateTo, banInfo.dateTo)) {
            return false;
        }
        if (!ObjectsEqualsHelper.areEqual(reason, banInfo.reason)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        // dateFrom is read without a null check, unlike the other two fields, so it must be
        // non-null here.
        int n = dateFrom.hashCode() * 31;
        String string = dateTo;
        int n2 = (n + (string == null ? 0 : string.hashCode())) * 31;
        string = reason;
        return n2 + (string != null ? string.hashCode() : 0);
    }

    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("BanInfo(dateFrom=");
        sb.append(dateFrom);
        sb.append(", dateTo=");
        sb.append(dateTo);
        sb.append(", reason=");
        return StringBuilderHelper.finishWithValue(sb, reason, ')');
    }
}
