/*
 * Guava Function that passes the incoming Throwable, with a mode-specific numeric code, to the
 * object held in the delegate's field, then returns a fallback value.
 */
package unnamed;

import com.google.common.base.Function;

public final class ErrorLogger implements Function {
    public final int mode;
    public final ads_mobile_sdk.th3 delegate;

    public ErrorLogger(ads_mobile_sdk.th3 source, int mode) {
        super();
        this.mode = mode;
        this.delegate = source;
    }

    @Override
    public final Object apply(Object object) {
        ads_mobile_sdk.th3 source = this.delegate;
        // Mode 0 reports code 20307 and returns the result of jl2.q(); mode 1 reports 20309 and
        // any other mode 20308, both returning an empty byte array.
        switch(this.mode) {
            case 0: {
                ads_mobile_sdk.fl0 eventId = ads_mobile_sdk.fl0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.qm1)source.a).a(20307, -1L, null, ((Throwable)object));
                return ads_mobile_sdk.jl2.q();
            }
            case 1: {
                ads_mobile_sdk.fl0 eventId = ads_mobile_sdk.fl0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.qm1)source.a).a(20309, -1L, null, ((Throwable)object));
                return new byte[0];
            }
            default: {
                ads_mobile_sdk.fl0 eventId = ads_mobile_sdk.fl0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.qm1)source.a).a(20308, -1L, null, ((Throwable)object));
                return new byte[0];
            }
        }
    }
}
