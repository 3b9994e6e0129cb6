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

    /**
     * Argument order is eventCode, payload, then selector last.
     */
    public PrivonorEventMapper(int i, JSONObject jSONObject, int i2) {
        this.selector = i2;
        this.eventCode = i;
        this.payload = jSONObject;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.selector;
        JSONObject jSONObject = this.payload;
        int i2 = this.eventCode;
        // Selector 0 expects a PaymentMangled, 1 a Pair, and any other value an Either. A
        // mismatched input throws ClassCastException.
        switch (i) {
            case 0:
                return PrivonorEvent.o(i2, jSONObject, (PrivonorEvent.PaymentMangled) obj);
            case 1:
                return PrivonorEvent.p(i2, jSONObject, (Pair) obj);
            default:
                return PrivonorEvent.f(i2, jSONObject, (Either) obj);
        }
    }
}
