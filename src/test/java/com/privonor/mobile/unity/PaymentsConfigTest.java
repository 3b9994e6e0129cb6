/*
 * Checks how the bridge's JsonHelper turns config JSON into the SDK's Config and authentication
 * types. Parsing returns an Either: tests read the success side with getRightOrThrow and the
 * failure side by folding to the error's message. Both the nested form (common, analytics,
 * integration) and the flat form with only authentication fields are covered, along with which
 * field combination selects each authentication kind.
 */
package com.privonor.mobile.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privonor.android.mobile.Config;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.Error;
import com.privonor.android.mobile.LogLevel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bridge's config JSON to the SDK's Config. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsConfigTest {
    /**
     * Wraps the text in a JSONObject first, so malformed JSON fails before the bridge sees it.
     */
    private static Either<Error, Config> parse(String json) throws Exception {
        return PrivonorStoreClientNativeAndroid.JsonHelper.parseSettingsJson(new JSONObject(json));
    }

    @Test
    public void parsesCommonSettingsAndEachAuthentication() throws Exception {
        // The nested form; events.defaultQueryPeriodMillis 2000 should come back as a query period
        // of 2000L.
        Config oauth = parse("{\"common\":{\"sandbox\":true,\"logLevel\":\"debug\"},"
                + "\"analytics\":{\"gameEngine\":\"unity\",\"gameEngineVersion\":\"6000.0\"},"
                + "\"integration\":{\"type\":\"privonor\",\"events\":{\"defaultQueryPeriodMillis\":2000},"
                + "\"authentication\":{\"projectId\":42,\"loginUuid\":\"0b6a6c6e-3f0e-4b55-9d34-5c1e4a3f9a10\",\"oauth2ClientId\":7}}}")
                .getRightOrThrow();
        assertTrue(oauth.getCommon().isSandboxEnabled());
        assertEquals(LogLevel.DEBUG, oauth.getCommon().getLogLevel());
        assertEquals("unity", oauth.getAnalytics().getGameEngine());
        // getIntegration returns the general type; "type":"privonor" is expected to give this
        // subclass.
        Config.Integration.Privonor privonor = (Config.Integration.Privonor) oauth.getIntegration();
        assertEquals(2000L, privonor.getEvents().getDefaultQueryPeriod().getPeriodMillis());
        // projectId, loginUuid and oauth2ClientId together select OAuth 2.0.
        Config.Integration.Privonor.Authentication.ForOAuth2 auth = privonor.getAuthentication().asForOAuth2().get();
        assertEquals(42, auth.getProjectId().value);
        assertEquals(7, auth.getOAuth2ClientId().toInteger());

        // The flat Privonor form: a JWT, or a login project whose devices get a JWT.
        Config jwt = parse("{\"projectId\":42,\"jwt\":\"a.b.c\"}").getRightOrThrow();
        assertEquals("a.b.c", ((Config.Integration.Privonor) jwt.getIntegration()).getAuthentication().asForJWT().get().getJwt().getToken());
        // The same projectId and loginUuid without oauth2ClientId select auto JWT instead of OAuth
        // 2.0.
        Config autoJwt = parse("{\"projectId\":42,\"loginUuid\":\"0b6a6c6e-3f0e-4b55-9d34-5c1e4a3f9a10\"}").getRightOrThrow();
        assertTrue(((Config.Integration.Privonor) autoJwt.getIntegration()).getAuthentication().asForAutoJWT().isPresent());

        // The login widget, and a social network's token with and without an OAuth 2.0 client.
        String login = "\"projectId\":42,\"loginUuid\":\"0b6a6c6e-3f0e-4b55-9d34-5c1e4a3f9a10\"";
        // With the widget flag, a client id gives the widget kind.
        assertTrue(authentication("{" + login + ",\"oauth2ClientId\":7,\"widget\":true}").asForWidget().isPresent());
        // A social provider and token without a client id give plain social sign-in; with one
        // (next assertion) they give social with OAuth 2.0.
        assertEquals("google", authentication("{" + login + ",\"socialProvider\":\"google\",\"socialAccessToken\":\"t\"}")
                .asForSocial().get().getSocialProvider().getName());
        assertTrue(authentication("{" + login + ",\"oauth2ClientId\":7,\"socialProvider\":\"google\",\"socialAccessToken\":\"t\"}")
                .asForSocialWithOAuth2().isPresent());
    }

    /**
     * Parses an authentication object directly, without the surrounding settings.
     */
    private static Config.Integration.Privonor.Authentication authentication(String json) throws Exception {
        return PrivonorStoreClientNativeAndroid.JsonHelper.parseAuthenticationJson(new JSONObject(json)).getRightOrThrow();
    }

    @Test
    public void reportsWhatIsMissing() throws Exception {
        // fold maps success to "", so a parse that wrongly succeeds fails the comparison instead
        // of throwing.
        assertEquals("A positive projectId is required", parse("{\"loginUuid\":\"0b6a6c6e-3f0e-4b55-9d34-5c1e4a3f9a10\"}")
                .fold(error -> error.message, config -> ""));
        // A projectId is present here, so the error moves on to the malformed loginUuid.
        assertEquals("A loginUuid (a UUID) is required", parse("{\"projectId\":3,\"loginUuid\":\"nope\"}")
                .fold(error -> error.message, config -> ""));
        assertEquals("Unknown integration type 'steam'", parse("{\"integration\":{\"type\":\"steam\"}}")
                .fold(error -> error.message, config -> ""));
    }
}
