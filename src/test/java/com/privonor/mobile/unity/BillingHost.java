/*
 * Drives the payments plug-in through its static bridge calls, as the engine would, against a
 * local HTTP server that runs for the duration of the try block. Each call in run is followed by
 * await, which idles the Robolectric main looper and polls UnityPlayer.sentMessages for the reply,
 * so the next step starts only after the previous one has answered. The purchase step cannot
 * finish on its own: payAtPayStation plays the user by opening the activities the plug-in launched
 * and returning the pay station's result. The server's address reaches the plug-in only through
 * the privonor.server system property, which is set first and cleared in the finally block.
 */
package com.privonor.mobile.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privonor.standin.PrivonorStandInServer;
import com.privonor.standin.PrivonorStandInServer.Obj;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the engine's script for the payments plug-in's billing calls, against the stand-in server
 * on this machine: connects, asks for two products the example hands the server (one with a
 * discount), buys one (the pay station answers unpaid, so the purchase fails), consumes with a
 * token that is no purchase token, and lists the purchases the user owns; prints each message the
 * plug-in sends back to the engine.
 * Run: mvn -q test -Dtest=BillingHost
 */
@RunWith(RobolectricTestRunner.class)
public class BillingHost {
    /**
     * Passed to initialize as the receiving object; await matches replies of the form
     * "PrivonorStore.<method>(", so the two must agree.
     */
    private static final String GAME_OBJECT = "PrivonorStore";

    @Test
    public void run() throws Exception {
        try (PrivonorStandInServer server = new PrivonorStandInServer()) {
            // Set before initialize so the plug-in's client is pointed at this server's port from
            // the start.
            System.setProperty("privonor.server", server.baseUrl());
            // Amount and amount_without_discount are equal, so this product carries no discount.
            server.addVirtualItem(new Obj().put("sku", "crystals_100").put("name", "100 Crystals")
                    .put("description", "A pouch of crystals").put("type", "virtual_good")
                    .put("virtual_item_type", "consumable")
                    .put("price", new Obj().put("amount", "4.99").put("amount_without_discount", "4.99").put("currency", "USD")));
            // 5.00 against 10.00 without discount: the discounted product of the pair.
            server.addVirtualItem(new Obj().put("sku", "sword_gold").put("name", "Golden Sword")
                    .put("description", "Half price this week").put("type", "virtual_good")
                    .put("virtual_item_type", "non_consumable")
                    .put("price", new Obj().put("amount", "5.00").put("amount_without_discount", "10.00").put("currency", "USD")));
            // The one owned item, which the final queryPurchases step can list.
            server.addInventoryItem(new Obj().put("sku", "crystals_100").put("type", "virtual_good")
                    .put("virtual_item_type", "consumable").put("quantity", 1));

            // The fully set-up activity becomes UnityPlayer.currentActivity, and payAtPayStation
            // later reads the activities started from this same instance.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            UnityPlayer.currentActivity = activity;
            // The nested config form: sandbox on, and Privonor authentication with projectId,
            // loginUuid and oauth2ClientId, the shape PaymentsConfigTest reads as OAuth 2.0
            // sign-in.
            String config = "{\"common\":{\"sandbox\":true},"
                    + "\"integration\":{\"type\":\"privonor\",\"authentication\":{\"projectId\":1001,"
                    + "\"loginUuid\":\"0b6a6c6e-3f0e-4b55-9d34-5c1e4a3f9a10\",\"oauth2ClientId\":77}}}";
            PrivonorStoreClientNativeAndroid.initialize(GAME_OBJECT, config);
            // The connection is started only after initialization has been reported.
            await("OnInitialized");

            System.out.println("== connect");
            PrivonorStoreClientNativeAndroid.startConnection();
            await("OnBillingSetupFinished");
            System.out.println("connection state: " + PrivonorStoreClientNativeAndroid.getClient().getBillingConnectionState());

            System.out.println("== products");
            PrivonorStoreClientNativeAndroid.queryProductDetails("{\"products\":["
                    + "{\"productId\":\"crystals_100\",\"productType\":\"inapp\"},"
                    + "{\"productId\":\"sword_gold\",\"productType\":\"inapp\"}]}");
            await("OnProductDetailsResponse");

            System.out.println("== purchase");
            // The returned value is printed at once, but OnPurchasesUpdated can only be awaited
            // after payAtPayStation has walked through the activities.
            System.out.println("launchBillingFlow -> " + PrivonorStoreClientNativeAndroid.launchBillingFlow("{\"productId\":\"sword_gold\"}"));
            payAtPayStation(activity);
            await("OnPurchasesUpdated");

            System.out.println("== consume with a wrong token");
            // The server hands out tokens of the form paytoken-<order id>, so this token matches
            // no order it created.
            PrivonorStoreClientNativeAndroid.consume("{\"purchaseToken\":\"not-a-purchase-token\"}");
            await("OnConsumeResponse");

            System.out.println("== query purchases");
            PrivonorStoreClientNativeAndroid.queryPurchases("{\"productType\":\"inapp\"}");
            await("OnQueryPurchasesResponse");

            // Called inside the try so the connection ends while the server is still listening.
            PrivonorStoreClientNativeAndroid.endConnection();
        } finally {
            System.clearProperty("privonor.server");
        }
    }

    /**
     * Does the user's part of the pay station: opens the proxy activity the plug-in started, then
     * the pay station it starts for a result, and hands the pay station's answer back.
     */
    public static void payAtPayStation(Activity activity) throws Exception {
        Intent proxyIntent = null;
        // Up to 200 rounds of 50 ms, about 10 s; idling the looper lets posted work start the
        // activity, and getNextStartedActivity takes the intent off the shadow's queue.
        for (int i = 0; i < 200 && proxyIntent == null; i++) {
            ShadowLooper.idleMainLooper();
            proxyIntent = shadowOf(activity).getNextStartedActivity();
            if (proxyIntent == null) {
                Thread.sleep(50);
            }
        }
        if (proxyIntent == null) {
            throw new AssertionError("The plug-in started no pay station");
        }
        // Builds the activity class named in the intent's component and runs it through setup, so
        // its creation code can start the pay station for a result.
        ActivityController<Activity> proxy = Robolectric.buildActivity(activityClass(proxyIntent), proxyIntent).setup();
        ShadowActivity.IntentForResult payStation = shadowOf(proxy.get()).getNextStartedActivityForResult();
        System.out.println("pay station opened: " + payStation.intent.getComponent().getShortClassName());
        ActivityController<Activity> station = Robolectric.buildActivity(activityClass(payStation.intent), payStation.intent).setup();
        // Idles in 50 ms steps, up to about 10 s, until the pay station calls finish.
        for (int i = 0; i < 200 && !station.get().isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        System.out.println("pay station closed: result code " + shadowOf(station.get()).getResultCode());
        // Hands the pay station's result code and intent back to the proxy with the same request
        // intent, as the system would on return.
        shadowOf(proxy.get()).receiveResult(payStation.intent, shadowOf(station.get()).getResultCode(),
                shadowOf(station.get()).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Class.forName needs the component's class on the test classpath; the cast lets
        // Robolectric build it as an Activity.
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Runs the main looper until the plug-in sends the method, then prints what it sent. */
    static String await(String method) throws InterruptedException {
        // The trailing "(" keeps a method from matching a longer name that starts the same way,
        // e.g. "OnConsume" would otherwise match "OnConsumeResponse".
        String prefix = GAME_OBJECT + "." + method + "(";
        // 600 rounds of 50 ms give the 30 s named in the failure message.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            // Scanning and removing both happen under the list's monitor; removing inside the
            // for-each is followed at once by return, so iteration never continues over the
            // changed list.
            synchronized (UnityPlayer.sentMessages) {
                for (String message : UnityPlayer.sentMessages) {
                    if (message.startsWith(prefix)) {
                        // Removed so that a later await for the same method waits for a fresh
                        // message instead of matching this one again.
                        UnityPlayer.sentMessages.remove(message);
                        System.out.println("engine <- " + message);
                        return message;
                    }
                }
            }
            Thread.sleep(50);
        }
        // Lists the messages still unclaimed, to show what the plug-in did send.
        throw new AssertionError("No " + method + " within 30 s; sent: " + UnityPlayer.sentMessages);
    }
}
