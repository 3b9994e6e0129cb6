/*
 * Immutable set of five consent flags (eea, analyticsStorage, adStorage, adUserData,
 * adPersonalization) with value semantics. equals, hashCode and toString all use the five fields
 * in declaration order, so two instances with the same flags compare equal and hash alike.
 */
package unnamed;

public final class MediationGranularConsent {

    public final boolean eea;

    public final boolean analyticsStorage;
;
    public final boolean adStorage;
;
    public final boolean adUserData;
;
    public final boolean adPersonalization;

    /**
     * The five arguments are positional booleans, and passing them in the wrong order still
     * compiles, so callers must follow the field order exactly.
     */
    public MediationGranularConsent(boolean eea, boolean analyticsStorage, boolean adStorage, boolean adUserData, boolean adPersonalization) {
        this.eea = eea;
        this.analyticsStorage = analyticsStorage;
        this.adStorage = adStorage;
        this.adUserData = adUserData;
        this.adPersonalization = adPersonalization;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MediationGranularConsent)) return false;
        MediationGranularConsent that = (MediationGranularConsent) obj;
        if (this.eea != that.eea) return false;
        if (this.analyticsStorage != that.analyticsStorage) return false;
        if (this.adStorage != that.adStorage) return false;
        if (this.adUserData != that.adUserData) return false;
        return this.adPersonalization == that.adPersonalization;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false. Folding with 31 makes position
        // matter: eea true with the rest false hashes differently from adPersonalization true with
        // the rest false.
        int result = Boolean.hashCode(eea);
        result = 31 * result + Boolean.hashCode(analyticsStorage);
        result = 31 * result + Boolean.hashCode(adStorage);
        result = 31 * result + Boolean.hashCode(adUserData);
        result = 31 * result + Boolean.hashCode(adPersonalization);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MediationGranularConsent(");
        sb.append("eea=").append(this.eea).append(", ");
        sb.append("analyticsStorage=").append(this.analyticsStorage).append(", ");
        sb.append("adStorage=").append(this.adStorage).append(", ");
        sb.append("adUserData=").append(this.adUserData).append(", ");
        sb.append("adPersonalization=").append(this.adPersonalization);
        sb.append(")");
        return sb.toString();
    }
}
