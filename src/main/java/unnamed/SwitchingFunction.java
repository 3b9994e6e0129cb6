/*
 * Packs eight string-capturing functions into one class. caseIndex, fixed at construction, picks
 * which static helper apply calls. The helper gets the stored string plus the input cast to that
 * case's expected type.
 */
package unnamed;

import com.privonor.android.mobile.BillingResult;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.IntegrationUtils;
import com.privonor.android.mobile.LocaleInfo;
import com.privonor.android.mobile.LoginUtils;
import com.privonor.android.mobile.LoginPrivonorWidget;
import com.privonor.android.mobile.NonEmptyString;
import com.privonor.android.mobile.WebUtils;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.function.Function;

import org.json.JSONObject;

public final class SwitchingFunction implements Function {
    public SwitchingFunction(String str, int i) {
        this.caseIndex = i;
        this.arg = str;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // An input of the wrong type for the chosen case fails with ClassCastException at the
        // cast.
        switch (this.caseIndex) {
            case 0:
                return IntegrationUtils.d(this.arg, (Either) obj);
            case 1:
                String str = this.arg;
                // This helper takes the string after the billing result, unlike the other cases.
                return IntegrationUtils.b((BillingResult) obj, str);
            case 2:
                return LocaleInfo.a(this.arg, (NonEmptyString) obj);
            case 3:
                return LoginUtils.SocialProvider.c(this.arg, (NonEmptyString) obj);
            case 4:
                return WebUtils.QueryParam.a(this.arg, (NonEmptyString) obj);
            case 5:
                return PrivonorStoreClientNativeAndroid.J0(this.arg, (LoginPrivonorWidget.Args) obj);
            case 6:
                return PrivonorStoreClientNativeAndroid.s(this.arg, (String) obj);
            // Reached for caseIndex 7 and for any other unmatched value, negative ones included.
            default:
                return PrivonorStoreClientNativeAndroid.b0(this.arg, (JSONObject) obj);
        }
    }

    public final int caseIndex;
    public final String arg;
}
