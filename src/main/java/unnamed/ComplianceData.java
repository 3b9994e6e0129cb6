/*
 * Value object pairing a privacy context with a product-id origin that is always EVENT_OVERRIDE;
 * equality, hashing and the text form all cover both parts.
 */
package unnamed;

public final class ComplianceData extends ComplianceBase {
    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {
        super();
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ComplianceBase)) {
            return false;
        }
        ComplianceBase complianceData = (ComplianceBase) object;
        // The origin term compares the constant with itself, so equality rests on the privacy
        // context alone.
        return this.privacyContext.equals(((ComplianceData) complianceData).privacyContext) && ProductIdOrigin.EVENT_OVERRIDE.equals(ProductIdOrigin.EVENT_OVERRIDE);
    }

    @Override
    public final int hashCode() {
        // Each part is folded in by XOR with 1000003 and then multiplication by 1000003.
        return (((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode());
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductIdOrigin.EVENT_OVERRIDE + "}";
    }
}
