/*
 * Immutable result pairing a data payload with a location and a flag telling whether the language
 * ETag changed; equality, hashing and the text form cover all three.
 */
package unnamed;

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;

public final class LocationAwareResponse {
    /**
     * Must be non-null, because equals and hashCode call its methods without a check.
     */
    public final UsercentricsLocation location;

    /**
     * May be null; equals and hashCode both handle null data.
     */
    public final Object data;
    public final boolean languageEtagChanged;

    public LocationAwareResponse(Object data, UsercentricsLocation location, boolean languageEtagChanged) {
        this.data = data;
        this.location = location;
        this.languageEtagChanged = languageEtagChanged;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocationAwareResponse) {
                LocationAwareResponse response = (LocationAwareResponse) other;
                if (Intrinsics.areEqual(this.data, response.data) && this.location.equals(response.location) && this.languageEtagChanged == response.languageEtagChanged) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object data = this.data;
        // Fields are combined with multiplier 31 in the order data, location, flag; null data
        // counts as 0, so the result is 0 before the location is added.
        int result = (data == null ? 0 : data.hashCode()) * 31;
        result = (this.location.hashCode() + result) * 31;
        return Boolean.hashCode(this.languageEtagChanged) + result;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendTail(new StringBuilder("LocationAwareResponse(data=").append(this.data).append(", location=").append(this.location).append(", languageEtagChanged="), this.languageEtagChanged, ")");
    }
}
