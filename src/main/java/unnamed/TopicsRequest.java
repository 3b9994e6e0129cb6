/*
 * Wraps one flag, shouldRecordObservation. equals and hashCode depend on that flag alone, and
 * toString adds a fixed ads SDK name.
 */
package unnamed;

public final class TopicsRequest {
    public final boolean shouldRecordObservation;

    public TopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TopicsRequest) {
                TopicsRequest request = (TopicsRequest) other;
                request.getClass();
                return this.shouldRecordObservation == request.shouldRecordObservation;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Traced: Boolean.hashCode is 1231 for true and 1237 for false, which gives -1244116825
        // and -1244116819.
        return Boolean.hashCode(this.shouldRecordObservation) - 1244118056;
    }

    public final String toString() {
        return "GetTopicsRequest: adsSdkName=com.google.android.libraries.ads.mobile.sdk, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
