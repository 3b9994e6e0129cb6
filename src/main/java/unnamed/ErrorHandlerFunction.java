/*
 * A Guava Function used as an error fallback. It takes a Throwable, reports it through the stored
 * th3 reporter with a numeric code picked by mode, and returns a fallback value in its place.
 */
package unnamed;

import com.google.common.base.Function;

public final class ErrorHandlerFunction implements Function {

    public final int mode;

    public final ads_mobile_sdk.th3 reporter;

    @Override
    public final Object apply(Object obj) {
        ads_mobile_sdk.th3 reporter = this.reporter;
        // Mode 0 reports code 20307 and returns jl2.q(). Mode 1 reports 20309 and returns an empty
        // byte array. Any other mode reports 20308 and also returns an empty byte array.
        switch (this.mode) {
            case 0: {
                // obj must be a Throwable; anything else throws ClassCastException here.
                Throwable error = (Throwable) obj;
                ads_mobile_sdk.fl0 eventId = ads_mobile_sdk.fl0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.qm1) reporter.a).a(20307, -1L, null, error);
                return ads_mobile_sdk.jl2.q();
            }
            case 1: {
                Throwable error = (Throwable) obj;
                ads_mobile_sdk.fl0 eventId = ads_mobile_sdk.fl0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.qm1) reporter.a).a(20309, -1L, null, error);
                return new byte[0];
            }
            default: {
                Throwable error = (Throwable) obj;
                ads_mobile_sdk.fl0 eventId = ads_mobile_sdk.fl0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.qm1) reporter.a).a(20308, -1L, null, error);
                return new byte[0];
            }
        }
    }

    public ErrorHandlerFunction(ads_mobile_sdk.th3 reporter, int mode) {
        this.mode = mode;
        this.reporter = reporter;
    }
}
