/*
 * Tests how BillingClientFactory picks an integration from an allowed list, depending on whether
 * the device has Google Play. It also tests which client create returns for each Google Play
 * integration, and for an auto config parsed from settings JSON. The privonor field is a JWT
 * integration, and googlePlay wraps it as the alternative. create returns a future of Either, with
 * the refusing BillingResult on the left and the client on the right.
 */
package com.privonor.android.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Auto's choice of integration, and the client it builds on a device without Google Play. */
@RunWith(RobolectricTestRunner.class)
public class AutoIntegrationTest {
    /**
     * Project 5 with a fresh login UUID on each run.
     */
    private final Config.Integration privonor = Config.Integration.forPrivonor(
            Config.Integration.Privonor.Authentication.forAutoJWT(new ProjectId(5), new LoginUuid(UUID.randomUUID())));
    /**
     * The user-choice Google Play integration, with privonor as its alternative.
     */
    private final Config.Integration googlePlay = Config.Integration.forGooglePlayWithChoice(privonor);

    @Test
    public void choosesGooglePlayOnlyWhenItFitsTheDevice() {
        List<Config.Integration> allowed = Arrays.asList(privonor, googlePlay);
        // The flag says whether Google Play is present. The list order is the same in both calls,
        // so Google Play is chosen when present even though privonor comes first.
        assertEquals(googlePlay, BillingClientFactory.chooseIntegration(allowed, true).get());
        assertEquals(privonor, BillingClientFactory.chooseIntegration(allowed, false).get());
        // Google Play alone does not fit a device without it.
        assertFalse(BillingClientFactory.chooseIntegration(Arrays.asList(googlePlay), false).isPresent());
    }

    @Test
    public void googlePlayClientsConnectThroughTheStore() throws Exception {
        Config config = new Config(ConfigWithoutIntegration.Common.getDefault(), googlePlay,
                ConfigWithoutIntegration.Payments.getDefault(), ConfigWithoutIntegration.Analytics.getDefault());
        // The purchases listener ignores every update, since these tests only look at which client
        // is built.
        BillingClientImplArgsBase<ConfigWithoutIntegration> args = new BillingClientImplArgsBase<>(
                RuntimeEnvironment.getApplication(), ThreadPool.create("test"), config, (result, purchases) -> { });

        // get waits up to 10 seconds, and getRightOrThrow throws if the factory refused.
        IBillingClientImpl userChoice = BillingClientFactory.create(googlePlay, args).get(10, TimeUnit.SECONDS).getRightOrThrow();
        assertTrue(userChoice instanceof BillingClientGooglePlayWithUserChoice);

        // The store offers no alternative billing, so that client is refused with the store's answer.
        Either<BillingResult, IBillingClientImpl> alternativeOnly = BillingClientFactory.create(
                Config.Integration.forGooglePlayWithAlternativeOnly(privonor), args).get(10, TimeUnit.SECONDS);
        // fold maps a refusal to its response code and a client to 0, so a created client would
        // fail this assertion.
        assertEquals(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                alternativeOnly.fold(BillingResult::getResponseCode, client -> 0).intValue());
    }

    @Test
    public void buildsThePrivonorClientWhereGooglePlayIsAbsent() throws Exception {
        // Auto integration with two allowed entries, Google Play with user choice first and
        // privonor second, each with its own random UUID.
        Config config = PrivonorStoreClientNativeAndroid.JsonHelper.parseSettingsJson(new JSONObject(
                "{\"integration\":{\"type\":\"auto\",\"allowed\":["
                        + "{\"type\":\"googlePlayWithUserChoice\",\"alternative\":{\"type\":\"privonor\","
                        + "\"authentication\":{\"projectId\":5,\"loginUuid\":\"" + UUID.randomUUID() + "\"}}},"
                        + "{\"type\":\"privonor\",\"authentication\":{\"projectId\":5,\"loginUuid\":\"" + UUID.randomUUID() + "\"}}]}}"))
                .getRightOrThrow();
        BillingClientImplArgsBase<ConfigWithoutIntegration> args = new BillingClientImplArgsBase<>(
                RuntimeEnvironment.getApplication(), ThreadPool.create("test"), config, (result, purchases) -> { });

        Either<BillingResult, IBillingClientImpl> client =
                BillingClientFactory.create(config.getIntegration(), args).get(10, TimeUnit.SECONDS);

        // Here the factory builds the privonor client rather than the Google Play entry listed
        // first.
        assertTrue(client.getRightOrThrow() instanceof BillingClientImplPrivonor);
    }
}
