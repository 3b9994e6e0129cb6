// Stand-in for the Privonor Store SDK's TrackingId (order request entity): an analytics tracking id sent with an order.
package com.privonor.android.store.entity.request.payment;

public final class TrackingId {
    private final String value;

    public TrackingId(String value) {
        this.value = value;
    }

    /** A tracking id must not be blank. */
    public boolean isValid() {
        return value != null && !value.trim().isEmpty();
    }

    public static TrackingId parse(String value) {
        TrackingId id = new TrackingId(value);
        if (!id.isValid()) {
            throw new IllegalArgumentException("Invalid tracking id: " + value);
        }
        return id;
    }

    public String getValue() {
        return value;
    }
}
