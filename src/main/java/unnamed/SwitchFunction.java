/*
 * A java.util.function.Function whose behaviour is chosen by the kind passed to the constructor:
 * 29 numbered cases plus a default, so one class covers many small conversions. apply switches on
 * kind, casts its argument to the type that kind expects, and either forwards it to a static
 * helper or converts it directly. The kind is final, so a given instance always applies the same
 * conversion.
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
import com.privonor.android.store.entity.response.common.Price;
import com.privonor.android.store.entity.response.common.Promotion;
import com.privonor.android.store.entity.response.common.VirtualPrice;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.json.JSONObject;

public final class SwitchFunction implements Function {
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A cast fails with ClassCastException when obj does not match the type its kind expects,
        // for example a String passed to kind 0.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 7 go to helpers on ProductDetails and its one-time offer type; kind 2
                // passes obj without a cast.
                return ProductDetails.i((Price) obj);
            case 1:
                return ProductDetails.u((VirtualPrice) obj);
            case 2:
                return ProductDetails.j(obj);
            case 3:
                return ProductDetails.g((Promotion) obj);
            case 4:
                return ProductDetails.t((InventoryOption) obj);
            case 5:
                return ProductDetails.OneTimePurchaseOfferDetails.c((com.privonor.android.mobile.Error) obj);
            case 6:
                return ProductDetails.OneTimePurchaseOfferDetails.b((JSONObject) obj);
            case 7:
                return ProductDetails.OneTimePurchaseOfferDetails.a((com.privonor.android.mobile.Error) obj);
            case 8:
                // Optional.of rejects null, so kind 8 throws NullPointerException on a null
                // argument.
                return Optional.of((DiscountDisplayInfo) obj);
            case 9:
                String str = (String) obj;
                // Kind 9 maps a string to its hash code: "ab" gives 97 * 31 + 98 = 3105. A null
                // string throws NullPointerException.
                return Integer.valueOf(str.hashCode());
            case 10:
                // Kinds 10 to 14, 22, 24 and 25 convert directly: they wrap obj in a new object,
                // read one property from it, or turn a list into a stream.
                return new Server.AuthCode((String) obj);
            case 11:
                return ((RequestHolder) obj).resolve();
            case 12:
                return ((WebUtils.QueryParam) obj).toString();
            case 13:
                return new WebUtils.QueryResult((ProxyActivity.Result) obj);
            case 14:
                return ((CustomTabsHelper.CustomTabsSessionHolder) obj).getSession();
            case 15:
                // Kinds 15 to 21 go to static helpers on the event class, and kind 23 to one on
                // its payment type.
                return PrivonorEvent.m((Either) obj);
            case 16:
                return PrivonorEvent.b((PrivonorEvent.OrderPaid) obj);
            case 17:
                return PrivonorEvent.q((PrivonorEvent.Refund) obj);
            case 18:
                return PrivonorEvent.c((Map.Entry) obj);
            case 19:
                return PrivonorEvent.i((Map.Entry) obj);
            case 20:
                return PrivonorEvent.d((PrivonorEvent.PaymentMangled) obj);
            case 21:
                return PrivonorEvent.j((PrivonorEvent.Payment) obj);
            case 22:
                return ((PrivonorEvent.Payment.Item) obj).getSku();
            case 23:
                return PrivonorEvent.Payment.s((BillingResult) obj);
            case 24:
                return ((Purchase) obj).getPurchaseEventId();
            case 25:
                return ((List) obj).stream();
            case 26:
                // Kinds 26 to 28 go to static helpers on the native store client.
                return PrivonorStoreClientNativeAndroid.I0((AuthToken) obj);
            case 27:
                return PrivonorStoreClientNativeAndroid.W((com.privonor.android.mobile.Error) obj);
            case 28:
                return PrivonorStoreClientNativeAndroid.z((LoginInfo) obj);
            // The default branch takes kind 29 and any other value, including negatives, and casts
            // obj to the error type.
            default:
                return PrivonorStoreClientNativeAndroid.Y0((com.privonor.android.mobile.Error) obj);
        }
    }
}
