/*
 * One Function class that stands for thirty single-argument operations, with the id fixed at
 * construction choosing which one apply runs. Each case casts its argument to the type that
 * operation expects and forwards it to a static helper, a constructor or a plain method. Passing
 * an argument of the wrong type for the id throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.privonor.android.mobile.AuthToken;
import com.privonor.android.mobile.CustomTrustedWebActivitySplashScreenStrategy;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.GooglePlayBillingClientReflector;
import com.privonor.android.mobile.JWT;
import com.privonor.android.mobile.LocaleInfo;
import com.privonor.android.mobile.LoginPrivonorWidget;
import com.privonor.android.mobile.NonEmptyString;
import com.privonor.android.mobile.PagedFetcher;
import com.privonor.android.mobile.ProductDetails;
import com.privonor.android.store.entity.response.common.Consumable;
import com.privonor.android.store.entity.response.common.ItemLimits;
import com.privonor.android.store.entity.response.common.VirtualPrice;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

public final class DispatchFunction3

        implements Function {

    public final int id;

    /**
     * The id never changes after construction, so one instance always performs the same operation.
     */
    public DispatchFunction3(int i) {
        super();
        this.id = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Cases group by target: 0–1 splash-screen image helpers, 2–7 Either and Error factories,
        // 8–9 class handling, 11 JWT, 13–16 LocaleInfo, 17–18 LoginPrivonorWidget, 19
        // NonEmptyString, 20 paged results, and 21–28 plus the default go to ProductDetails.
        switch (this.id) {
            case 0:
                return CustomTrustedWebActivitySplashScreenStrategy.Image.a((InputStream) obj);
            case 1:
                return CustomTrustedWebActivitySplashScreenStrategy.Image.e((Drawable) obj);
            case 2:
                return Either.left((com.privonor.android.mobile.Error) obj);
            case 3:
                return com.privonor.android.mobile.Error.forMessage((String) obj);
            case 4:
                return Either.c(obj);
            case 5:
                return Either.g(obj);
            case 6:
                return Either.right(obj);
            case 7:
                return Either.f(obj);
            case 8:
                // Returns the class name without its package; for example java.lang.String gives
                // String.
                return ((Class) obj).getSimpleName();
            case 9:
                return GooglePlayBillingClientReflector.BillingResult.b((Class) obj);
            case 10:
                // Cases 10 and 12 return an int hash that autoboxes to Integer; case 12 accepts
                // any non-null object.
                return ((List) obj).hashCode();
            case 11:
                return JWT.b((NonEmptyString) obj);
            case 12:
                return obj.hashCode();
            case 13:
                return LocaleInfo.c((Currency) obj);
            case 14:
                return LocaleInfo.g((Pair) obj);
            case 15:
                return LocaleInfo.parse((NonEmptyString) obj);
            case 16:
                return new LocaleInfo((Locale) obj);
            case 17:
                return LoginPrivonorWidget.c((AuthToken) obj);
            case 18:
                return LoginPrivonorWidget.d((Long) obj);
            case 19:
                return NonEmptyString.a((String) obj);
            case 20:
                return ((PagedFetcher.FetchResult) obj).getItems();
            case 21:
                return ProductDetails.l((ItemLimits.RecurrentSchedule) obj);
            case 22:
                return ProductDetails.q((VirtualPrice.CalculatedPrice) obj);
            case 23:
                // String.valueOf on a List gives its toString form, or the four-letter string null
                // when the argument is null.
                return String.valueOf((List) obj);
            case 24:
                return ProductDetails.m((ItemLimits.PerUser) obj);
            case 25:
                return ProductDetails.x((BigDecimal) obj);
            case 26:
                return ProductDetails.s((BigDecimal) obj);
            case 27:
                return ProductDetails.v((List) obj);
            case 28:
                return ProductDetails.r((Consumable) obj);
            // Every id not matched above, including negative ones and any above 28, treats the
            // argument as ItemLimits.
            default:
                return ProductDetails.a((ItemLimits) obj);
        }
    }
}
