/*
 * Supplies a Function for each of thirty one-argument conversions, chosen by the selector given to
 * the constructor. The conversions cover unwrapping strings and futures, converting prices and
 * result codes, reading values from Android objects, parsing purchase tokens and transaction
 * identifiers, and building or reducing Either values through FutureUtils. The instance keeps
 * nothing but the selector. Each case casts its input to the helper's parameter type, so a value
 * of the wrong type throws ClassCastException.
 */
package com.privonor.android.mobile;

import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.privonor.android.payments.XPayments;
import com.privonor.android.store.entity.response.common.Price;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public final class MiscFunctionDispatcher implements Function {

    public final int selector;

    public MiscFunctionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object value) {
        switch (selector) {
            case 0: return BillingClientImplPrivonor.unwrapNonEmpty((NonEmptyString) value);
            case 1: return BillingClientImplPrivonor.convertPrice((Price) value);
            case 2: return BillingClientImplPrivonor.unwrapFuture((CompletableFuture) value);
            case 3: return BillingClientImplPrivonor.parseRedirectUrl((Uri) value);
            case 4: return BillingClientImplPrivonor.checkInvoiceStatusPair((Pair) value);
            case 5: return MiscUtils.extractInvoiceIdFromResult((XPayments.Result) value);
            case 6: return BillingClientImplPrivonor$1.mapResultCode((Integer) value);
            case 7: return BillingClientImplPrivonor$2.mapRightValue((Either) value);
            case 8: return BillingClientImplPrivonor$2.orientationLockFor((Integer) value);
            // Cases 9 to 11 all go to CurrencyFormatter.Cache helpers, which take an Error, a
            // CurrencyFormatter and a Locale respectively.
            case 9: return CurrencyFormatter.Cache.logFormatterError((Error)value);
            case 10: return CurrencyFormatter.Cache.identity((CurrencyFormatter)value);
            case 11: return CurrencyFormatter.Cache.formatterForLocale((Locale)value);
            // Cases 12 to 15 read from Android objects for
            // CustomTrustedWebActivitySystemBarColorPredictor: three of them take a Bundle and one
            // takes a ResolveInfo.
            case 12: return CustomTrustedWebActivitySystemBarColorPredictor.readToolbarColor((Bundle)value);
            case 13: return CustomTrustedWebActivitySystemBarColorPredictor.packageNameOf((ResolveInfo)value);
            case 14: return CustomTrustedWebActivitySystemBarColorPredictor.readNavigationBarColor((Bundle)value);
            case 15: return CustomTrustedWebActivitySystemBarColorPredictor.readNavigationBarDividerColor((Bundle)value);
            case 16: return DecodedPurchaseToken.parseUuid((NonEmptyString)value);
            case 17: return DecodedPurchaseTokenGooglePlay.parsePayload((DecodedPurchaseToken.ParsedJson)value);
            case 18: return DecodedPurchaseTokenGooglePlay.ofOptionalToken((Optional)value);
            case 19: return DecodedPurchaseTokenPrivonor.mapOptionalToken((Optional)value);
            case 20: return DecodedPurchaseTokenPrivonor.fromParsedJson((DecodedPurchaseToken.ParsedJson)value);
            case 21: return ExternalTransactionAddress.parseCountryCode((String)value);
            case 22: return ExternalTransactionId.fromString((String)value);
            case 23: return ExternalTransactionToken.fromString((String)value);
            // Cases 24 to 28 take any Object, so they cannot fail on a cast. The default branch,
            // reached by 29 or any other unmatched selector, requires an Either.
            case 24: return FutureUtils.leftUnitOf(value);
            case 25: return FutureUtils.completedAsRight(value);
            case 26: return FutureUtils.dropLeftEither((Either) value);
            case 27: return FutureUtils.completedAsLeft(value);
            case 28: return FutureUtils.rightUnitOf(value);
            default: return FutureUtils.dropRightEither((Either) value);
        }
    }
}
