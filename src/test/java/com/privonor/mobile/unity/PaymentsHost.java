package com.privonor.mobile.unity;

import android.app.Activity;

import com.privonor.standin.PrivonorStandInServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the engine's script for the payments plug-in, against the stand-in payment and sign-in
 * server on this machine: hands the bridge a JSON config (Privonor, signing in by device id through
 * OAuth 2.0), connects the billing client the factory built, asks for the signed-in user's token,
 * and prints each message the plug-in sends back to the engine.
 * Run: mvn -q test -Dtest=PaymentsHost
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsHost {
    private static final String GAME_OBJECT = "PrivonorStore";

    @Test
    public void run() throws Exception {
        try (PrivonorStandInServer server = new PrivonorStandInServer()) {
            System.setProperty("privonor.server", server.baseUrl());
            UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
            String config = "{\"common\":{\"sandbox\":true},"
                    + "\"analytics\":{\"gameEngine\":\"unity\",\"gameEngineVersion\":\"6000.0\"},"
                    + "\"integration\":{\"type\":\"privonor\",\"authentication\":{\"projectId\":1001,"
                    + "\"loginUuid\":\"0b6a6c6e-3f0e-4b55-9d34-5c1e4a3f9a10\",\"oauth2ClientId\":77}}}";
            System.out.println("initialize(" + config + ")");
            PrivonorStoreClientNativeAndroid.initialize(GAME_OBJECT, config);
            await("OnInitialized");
            System.out.println("client: " + PrivonorStoreClientNativeAndroid.getClient().getImpl().getClass().getSimpleName());

            PrivonorStoreClientNativeAndroid.startConnection();
            await("OnBillingSetupFinished");
            System.out.println("connection state: " + PrivonorStoreClientNativeAndroid.getClient().getBillingConnectionState());

            PrivonorStoreClientNativeAndroid.getAuthenticationToken();
            await("OnAuthenticationToken");

            System.out.println("requests the stand-in server answered:");
            server.requests().forEach(request -> System.out.println("  " + request));
            PrivonorStoreClientNativeAndroid.endConnection();
        } finally {
            System.clearProperty("privonor.server");
        }
    }

    /** Runs the main looper until the plug-in sends the method, then prints what it sent. */
    private static void await(String method) throws InterruptedException {
        String prefix = GAME_OBJECT + "." + method + "(";
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            synchronized (UnityPlayer.sentMessages) {
                for (String message : UnityPlayer.sentMessages) {
                    if (message.startsWith(prefix)) {
                        UnityPlayer.sentMessages.remove(message);
                        System.out.println("engine <- " + message);
                        return;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No " + method + " within 10 s; sent: " + UnityPlayer.sentMessages);
    }
}
