/*
 * A java.util.function.Function whose kind, fixed at construction, selects one of seven static
 * calls; the two stored objects are cast to the types that kind needs and the applied input
 * supplies the remaining argument. Kind 0 delegates to BillingFlowParams.Builder, kinds 1 to 4 to
 * ProductDetails, and kind 5 and above to the native store client.
 */
package unnamed;

import com.privonor.android.mobile.AuthToken;
import com.privonor.android.mobile.BillingFlowParams;
import com.privonor.android.mobile.ConfigWithoutIntegration;
import com.privonor.android.mobile.LoginPrivonorWidget;
import com.privonor.android.mobile.ProductDetails;
import com.privonor.android.store.entity.response.common.Price;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Function;

public final class ProductMapper implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProductMapper(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {
        // Casts are unchecked: a kind whose expected types do not match the stored objects or the
        // input fails with ClassCastException only when apply runs.
        switch(this.kind) {
            case 0: {
                BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams)input;
                return BillingFlowParams.Builder.c(((String)this.first), ((String)this.second), params);
            }
            case 1: {
                // Argument order differs per kind: here the stored pair comes first and the input
                // price last.
                return ProductDetails.e(((Locale)this.first), ((VirtualItemsResponse.Item)this.second), ((Price)input));
            }
            case 2: {
                return ProductDetails.w(((Price)this.first), ((Locale)this.second), ((BigDecimal)input));
            }
            case 3: {
                return ProductDetails.h(((Price)this.first), ((VirtualItemsResponse.Item)this.second), ((BigDecimal)input));
            }
            case 4: {
                return ProductDetails.k(((BigDecimal)this.first), ((Price)this.second), ((String)input));
            }
            case 5: {
                ConfigWithoutIntegration.Common common = (ConfigWithoutIntegration.Common)input;
                return PrivonorStoreClientNativeAndroid.E(((Optional)this.first), ((Optional)this.second), common);
            }
            // Every kind above 5 lands here, so such a mapper must hold login arguments and a
            // successful login result and be applied to an auth token.
            default: {
                AuthToken authToken = (AuthToken)input;
                return PrivonorStoreClientNativeAndroid.G(((LoginPrivonorWidget.Args)this.first), ((PrivonorStoreClientNativeAndroid.LoginResult.Success)this.second), authToken);
            }
        }
    }
}
