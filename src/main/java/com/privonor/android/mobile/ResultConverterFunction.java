/*
 * Provides stateless one-argument conversions chosen by a number, so one class can stand for many
 * small mapping steps. apply casts its input to the type the chosen branch needs. It then forwards
 * the input to a static helper, calls toString on an InstallSource, or calls toBillingResult on a
 * GooglePlayBillingResult. Types 0 to 5 instead construct an authenticator from the matching
 * authentication config. Any type outside 0..28 treats the input as a LocaleInfo and describes it.
 */
package com.privonor.android.mobile;

import com.privonor.android.store.entity.request.payment.InstallSource;

import java.util.function.Function;

public final class ResultConverterFunction implements Function {
    // Selects which conversion apply() performs.
    public final int type;

    public ResultConverterFunction(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        // Example: type 15 with a String input goes to toOptionalOrderId, while type 16 with the
        // same String goes to formatOrderItemId. The number, not the input, picks the conversion.
        switch (type) {
            case 28:
                return BillingClientImplPrivonor.localeToString((LocaleInfo) obj);
            case 27:
                InstallSource is = (InstallSource)obj;
                // A null InstallSource throws NullPointerException here, since toString is called
                // on it directly rather than through a helper.
                return is.toString();
            case 26:
                return BillingClientImplPrivonor.optionalLocale((LocaleInfo) obj);
            case 25:
                return BillingClientImplPrivonor.createOrderBrowserType((ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity)obj);
            case 24:
                return BillingClientImplPrivonor.selectEventListener((ConfigWithoutIntegration.Payments.EventListeners)obj);
            case 23:
                return BillingClientImplPrivonor.mapErrorResult((Error)obj);
            case 22:
                return BillingClientImplPrivonor.localeToLanguageTag((LocaleInfo)obj);
            case 21:
                return BillingClientImplPrivonor.localeToRegionTag((LocaleInfo)obj);
            case 20:
                return BillingClientImplPrivonor.errorFetchResult((Error)obj);
            case 19:
                return BillingClientImplPrivonor.createQueryProductsItemId((FetchedVirtualItem)obj);
            case 18:
                return BillingClientImplPrivonor.optionalLaunchListeners((ConfigWithoutIntegration.Payments.EventListeners)obj);
            case 17:
                return BillingClientImplPrivonor.toDomainOverrideOptional((ConfigWithoutIntegration.Payments.DomainOverrideConfig)obj);
            case 16:
                return BillingClientImplPrivonor.formatOrderItemId((String)obj);
            case 15:
                return BillingClientImplPrivonor.toOptionalOrderId((String) obj);
            case 14:
                return BillingClientImplPrivonor.checkOrderStatusResult((BillingResult)obj);
            case 13:
                return BillingClientGooglePlayFactory.mapLeftToBillingResult((Either)obj);
            case 12:
                return BillingClientGooglePlayFactory.failureToEither((AsyncRetryScheduler.Failure)obj);
            case 11:
            // This is the same kind of direct call as type 27, so a null input throws
            // NullPointerException.
            return ((GooglePlayBillingResult)obj).toBillingResult();
            case 10:
                return BillingClientGooglePlayFactory.flattenEither((Either)obj);
            case 9:
                return BillingClientGooglePlayFactory.checkAlternativeBillingOnly((GooglePlayBillingClient)obj);
            case 8:
                return BillingClientGooglePlayFactory.completeWithClientAsync((GooglePlayBillingClient)obj);
            case 7:
                return AuthenticatorPrivonorWithAutoJWT.mapEitherResult((Either)obj);
            case 6:
                return AuthenticatorFactory.failedFuture((Error)obj);
            case 5:
                // Types 5 down to 0 return a new authenticator on each call; nothing is cached
                // between applications.
                return new AuthenticatorPrivonorSocial((Config.Integration.Privonor.Authentication.ForSocial) obj);
            case 4:
                return new AuthenticatorPrivonorSocialWithOAuth2((Config.Integration.Privonor.Authentication.ForSocialWithOAuth2) obj);
            case 3:
                return new AuthenticatorPrivonorWithWidget((Config.Integration.Privonor.Authentication.ForWidget) obj);
            case 2:
                return new AuthenticatorPrivonorWithAutoJWT( (Config.Integration.Privonor.Authentication.ForAutoJWT) obj);
            case 1:
                return new AuthenticatorPrivonorWithJWT( (Config.Integration.Privonor.Authentication.ForJWT) obj);
            case 0:
				return new AuthenticatorPrivonorWithDeviceId((Config.Integration.Privonor.Authentication.ForOAuth2) obj);
            default:
                // Types outside 0..28, negatives included, reach this branch, which reads the
                // input as a LocaleInfo.
                return BillingClientImplPrivonor.describeLocale((LocaleInfo) obj);
        }
    }
}
