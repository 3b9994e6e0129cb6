/*
 * Checks that FcmSuperRouterMessagingService is registered in the manifest for messaging events
 * and that it splits pushes by their "origin" extra. push builds the event intent with a sender, a
 * message id, an optional origin and an alert text. Three services are started with the origins
 * "helpshift", another name and none. Only the first should reach HelpshiftUnity.pushes, and the
 * other two should reach ListenerService.delivered in start order. Both lists are static, so they
 * are cleared first.
 */
package com.lorbeza.fcmsuperrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.cpp.ListenerService;
import com.helpshift.unityproxy.HelpshiftUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FcmSuperRouterMessagingServiceTest {
    private static Intent push(String origin, String text) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("from", "1234567890");
        intent.putExtra("google.message_id", "0:1");
        // A null origin leaves the extra out entirely, which is different from an empty value.
        if (origin != null) {
            intent.putExtra("origin", origin);
        }
        intent.putExtra("alert", text);
        return intent;
    }

    @Test
    public void helpshiftPushesGoToHelpshiftAndOthersToFirebase() {
        HelpshiftUnity.pushes.clear();
        ListenerService.delivered.clear();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.lorbeza.jw2");
        // Setting the package limits the query to this app's services, and the first match is
        // expected to be the router.
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals("registered in the manifest", FcmSuperRouterMessagingService.class.getName(), handlers.get(0).serviceInfo.name);

        // Each buildService call creates a new service instance, and each gets a distinct start
        // id.
        Robolectric.buildService(FcmSuperRouterMessagingService.class, push("helpshift", "A reply to your issue")).create().startCommand(0, 1);
        Robolectric.buildService(FcmSuperRouterMessagingService.class, push("airship", "Daily reward")).create().startCommand(0, 2);
        Robolectric.buildService(FcmSuperRouterMessagingService.class, push(null, "Event starts")).create().startCommand(0, 3);

        // The map holds only origin and alert, so the sender and message id are not passed on to
        // HelpshiftUnity.
        assertEquals(List.of(Map.of("origin", "helpshift", "alert", "A reply to your issue")), HelpshiftUnity.pushes);
        assertEquals(2, ListenerService.delivered.size());
        assertEquals("Daily reward", ListenerService.delivered.get(0).getData().get("alert"));
        // The push without an origin arrives with no origin key, and its sender is kept as
        // getFrom.
        assertTrue(ListenerService.delivered.get(1).getData().get("origin") == null);
        assertEquals("1234567890", ListenerService.delivered.get(1).getFrom());
    }
}
