/*
 * Builds a PrivonorEvent from each input, using an event code and JSON payload stored at
 * construction; the selector picks both the factory and the expected input type.
 */
package unnamed;

import android.util.Pair;

import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.PrivonorEvent;

import java.util.function.Function;

import org.json.JSONObject;

public final class PrivonorEventMapper implements Function {
    public final int selector;
    public final int eventCode;
    public final JSONObject payload;

    public PrivonorEventMapper(int eventCode, JSONObject payload, int selector) {
        this.selector = selector;
        this.eventCode = eventCode;
        this.payload = payload;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        JSONObject payload = this.payload;
        int eventCode = this.eventCode;
        // Selector 0 expects a PaymentMangled and calls o, 1 expects a Pair and calls p, and any
        // other value expects an Either and calls f. An input of the wrong type fails with
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return PrivonorEvent.o(eventCode, payload, (PrivonorEvent.PaymentMangled) input);
            case 1:
                return PrivonorEvent.p(eventCode, payload, (Pair) input);
            default:
                return PrivonorEvent.f(eventCode, payload, (Either) input);
        }
    }
}
