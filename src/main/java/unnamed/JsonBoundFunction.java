/*
 * Binds one JSONObject to a numeric selector and exposes it as a java.util.function.Function.
 * apply chooses one of four static calls by the selector and passes them the input together with
 * the bound JSON object.
 */
package unnamed;

import com.privonor.android.mobile.DiscountDisplayInfo;
import com.privonor.android.mobile.PrivonorEvent;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.function.Function;

import org.json.JSONObject;

public final class JsonBoundFunction implements Function
{
    public JsonBoundFunction(final int selector__, final JSONObject json_object)
    {
        this.selector__ = selector__;
        this.json_object = json_object;
    }

    @Override
    public final Object apply(Object input)
    {
        // Selector 0 expects an Integer input and 1 and 2 a String; every other value, including
        // negatives, takes the default branch, which also expects a String. A wrong input type
        // fails the cast with ClassCastException.
        switch (this.selector__)
        {
            case 0:
                return DiscountDisplayInfo.d(this.json_object, (Integer)input);
            case 1:
                return PrivonorEvent.n((String)input, json_object);
            case 2:
                return PrivonorEvent.h((String)input, json_object);
            default:
                return PrivonorStoreClientNativeAndroid.C0((String)input, this.json_object);
        }
    }

    public final JSONObject json_object;
    public final int selector__;
}
