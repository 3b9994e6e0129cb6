package com.privonor.android.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.privonor.android.login.XLogin;
import com.privonor.standin.PrivonorStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Sign-in against the stand-in server: by device id through OAuth 2.0, and JWT errors. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private PrivonorStandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final ThreadPool threadPool = ThreadPool.create("test");
    private final ProjectId projectId = new ProjectId(1001);
    /**
     * A fixed login UUID, so each run signs in as the same identity.
     */
    private final LoginUuid loginUuid = new LoginUuid(UUID.fromString("0b6a6c6e-3f0e-4b55-9d34-5c1e4a3f9a10"));

    @Before
    public void start() throws Exception {
        server = new PrivonorStandInServer();
        System.setProperty("privonor.server", server.baseUrl());
    }

    @After
    public void stop() {
        System.clearProperty("privonor.server");
        server.close();
    }

    @Test
    public void deviceIdSignInStoresTheTokenAndRefreshesItWhenExpired() throws Exception {
        IAuthenticator authenticator = new AuthenticatorPrivonorWithDeviceId(
                Config.Integration.Privonor.Authentication.forOAuth2(projectId, loginUuid, new OAuth2ClientId(77)));

        // Waits up to 10 seconds; the token obtained is also the one XLogin now holds.
        AuthToken first = authenticator.authenticate(context, threadPool).get(10, TimeUnit.SECONDS).getRightOrThrow();
        assertEquals(first.getToken(), XLogin.getToken());
        assertTrue(XLogin.canRefreshToken());
        // Pairs the token with the authenticator that can renew it.
        AuthenticatorWithToken held = new AuthenticatorWithToken(first, authenticator);
        // Not expired: the held token serves.
        AuthPayload payload = held.reauthenticate(context, threadPool).get(10, TimeUnit.SECONDS).getRightOrThrow();
        assertTrue(payload instanceof AuthPayload.WithOldToken);

        // Expired: the refresh token gets a new one.
        XLogin.setTokenData(first.getToken(), XLogin.getRefreshToken(), System.currentTimeMillis() / 1000 - 1);
        payload = held.reauthenticate(context, threadPool).get(10, TimeUnit.SECONDS).getRightOrThrow();
        assertTrue(payload instanceof AuthPayload.WithNewToken);
        String refreshed = payload.authenticatorWithToken.authToken.getToken();
        assertNotEquals(first.getToken(), refreshed);
        assertEquals(refreshed, XLogin.getToken());
        // The last recorded request is the refresh, sent as a form with grant type refresh_token.
        assertEquals("refresh_token", server.requests().get(server.requests().size() - 1).form().get("grant_type"));
    }

    @Test
    public void anErrorAnswerReachesTheCallerAsAnError() throws Exception {
        // Only the next request to this path fails; its status, error code and description all
        // appear in the Error's text.
        server.failNext("/api/login/device/android", 401, "010-003", "Project is not allowed to log in by device");
        Either<Error, JWT> answer = Server.requestJWTAsync(RequestJWTIdentity.withUuid().getRightOrThrow(), loginUuid,
                false, null, threadPool.getExecutorService()).get(10, TimeUnit.SECONDS);

        assertTrue(answer.isLeft());
        // fold turns an Error into its text and a JWT into its token; only the Error side is
        // expected here.
        String message = answer.fold(Error::toString, JWT::getToken);
        assertTrue(message, message.contains("JWT request failed (code=401)"));
        assertTrue(message, message.contains("code=010-003"));
        assertTrue(message, message.contains("description=Project is not allowed to log in by device"));

        // The next request is answered: a JWT for the device.
        JWT jwt = Server.requestJWTAsync(RequestJWTIdentity.withUuid().getRightOrThrow(), loginUuid,
                false, null, threadPool.getExecutorService()).get(10, TimeUnit.SECONDS).getRightOrThrow();
        // A JWT has three dot-separated parts; limit −1 keeps empty trailing parts, so an empty
        // last part still counts.
        assertEquals(3, jwt.getToken().split("\\.", -1).length);
        // The second recorded request, the one that was answered, went to the login host.
        assertEquals("login.vendor.example", server.requests().get(1).host);
    }

    @Test
    public void anEventsErrorAnswerIsAnError() throws Exception {
        // The events endpoint answers its next request with status 500.
        server.failNext("/events", 500, "0-1", "Events are down");
        Either<Error, org.json.JSONArray> answer = Server.queryEventsAsync(projectId,
                AuthToken.of("token").getRightOrThrow(), threadPool.getExecutorService()).get(10, TimeUnit.SECONDS);

        // A server error on events arrives as the left side, not as an exception from get.
        assertTrue(answer.isLeft());
    }
}
