/*
 * Turns one input value into one output, with the branch fixed by the selector given at
 * construction. apply switches on that selector, casts the argument to the type its branch
 * expects, and then hands it to a static helper, wraps it, or reads a single property from it. An
 * instance carries no state besides the selector, so one object can serve any number of calls and
 * can be passed anywhere a java.util.function.Function is accepted.
 */
package unnamed;

import com.privonor.android.mobile.AuthToken;
import com.privonor.android.mobile.BillingResult;
import com.privonor.android.mobile.DiscountDisplayInfo;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.LoginInfo;
import com.privonor.android.mobile.ProductDetails;
import com.privonor.android.mobile.ProxyActivity;
import com.privonor.android.mobile.Purchase;
import com.privonor.android.mobile.Server;
import com.privonor.android.mobile.WebUtils;
import com.privonor.android.mobile.PrivonorEvent;
import com.privonor.android.payments.ui.utils.CustomTabsHelper;
import com.privonor.android.store.entity.response.common.InventoryOption;
import com.privonor.android.store.entity.response.common.Promotion;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.json.JSONObject;

public final class ApiResultMapper implements Function {
    /**
     * Chooses the branch in apply; 0 to 28 each have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int selector;

    public ApiResultMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object value) {
        // Each case casts the raw argument before using it, so a value whose runtime type differs
        // from the one the branch names fails with ClassCastException at that cast rather than
        // reaching the helper.
        switch (this.selector) {
            case 0: {
                return ProductDetails.j(value);
            }
            case 1: {
                return ProductDetails.g((Promotion) value);
            }
            case 2: {
                return ProductDetails.t((InventoryOption) value);
            }
            case 3: {
                return ProductDetails.OneTimePurchaseOfferDetails.c((com.privonor.android.mobile.Error) value);
            }
            case 4: {
                return ProductDetails.OneTimePurchaseOfferDetails.b((JSONObject) value);
            }
            case 5: {
                return ProductDetails.OneTimePurchaseOfferDetails.a((com.privonor.android.mobile.Error) value);
            }
            case 6: {
                // Optional.of rejects null with NullPointerException, so this branch needs a
                // non-null value and never produces an empty Optional.
                return Optional.of((DiscountDisplayInfo) value);
            }
            case 7: {
                // The int hash is boxed to Integer because apply returns Object; for example "ab"
                // gives 97 * 31 + 98 = 3105.
                return ((String) value).hashCode();
            }
            case 8: {
                return (new Server.AuthCode((String) value));
            }
            case 9: {
                return ((ServerReply) value).getArrayBuffer();
            }
            case 10: {
                return ((WebUtils.QueryParam) value).toString();
            }
            case 11: {
                return new WebUtils.QueryResult((ProxyActivity.Result) value);
            }
            case 12: {
                return ((CustomTabsHelper.CustomTabsSessionHolder) value).getSession();
            }
            case 13: {
                return PrivonorEvent.m((Either) value);
            }
            case 14: {
                return PrivonorEvent.b((PrivonorEvent.OrderPaid) value);
            }
            case 15: {
                return PrivonorEvent.q((PrivonorEvent.Refund) value);
            }
            case 16: {
                return PrivonorEvent.c((Map.Entry) value);
            }
            case 17: {
                return PrivonorEvent.i((Map.Entry) value);
            }
            case 18: {
                return PrivonorEvent.d((PrivonorEvent.PaymentMangled) value);
            }
            case 19: {
                return PrivonorEvent.j((PrivonorEvent.Payment) value);
            }
            case 20: {
                return ((PrivonorEvent.Payment.Item) value).getSku();
            }
            case 21: {
                return PrivonorEvent.Payment.s((BillingResult) value);
            }
            case 22: {
                return ((Purchase) value).getPurchaseEventId();
            }
            case 23: {
                // Gives a new sequential Stream over the list's elements in list order, which is
                // the shape a flatMap step needs.
                return ((List) value).stream();
            }
            case 24: {
                return PrivonorStoreClientNativeAndroid.I0((AuthToken) value);
            }
            case 25: {
                return PrivonorStoreClientNativeAndroid.W((com.privonor.android.mobile.Error) value);
            }
            case 26: {
                return PrivonorStoreClientNativeAndroid.z((LoginInfo) value);
            }
            case 27: {
                return PrivonorStoreClientNativeAndroid.Y0((com.privonor.android.mobile.Error) value);
            }
            case 28: {
                return PrivonorStoreClientNativeAndroid.d0((LoginInfo) value);
            }
            // Reached for selector 29 and for any value outside 0 to 28, so an input that is not a
            // JSONObject fails here with ClassCastException.
            default: {
                return PrivonorStoreClientNativeAndroid.E0((JSONObject) value);
            }
        }
    }
}
