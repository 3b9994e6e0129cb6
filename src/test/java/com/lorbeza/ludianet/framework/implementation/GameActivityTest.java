/*
 * Checks that GameActivity passes lifecycle events to a callback wrapped in ActivityCallbackProxy
 * and hands out its deep link only once. The callback is set right after create, so only events
 * from start onward are recorded, and they must arrive in the order start, resume, new intent,
 * pause, stop. consumeUrl returns the launch URL and then null until a new intent brings another.
 */
package com.lorbeza.ludianet.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.lorbeza.ludianet.framework.IActivityCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void forwardsLifecycleThroughProxyAndConsumesUrlOnce() {
        Intent launch = new Intent(Intent.ACTION_MAIN, Uri.parse("jw2://invite/7"));
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, launch).create();
        GameActivity activity = controller.get();
        List<String> calls = new ArrayList<>();
        activity.setActivityCallback(new ActivityCallbackProxy(new IActivityCallback() {
            public void onNewIntent() { calls.add("newIntent"); }
            public void onPause() { calls.add("pause"); }
            public void onResume() { calls.add("resume"); }
            public void onStart() { calls.add("start"); }
            public void onStop() { calls.add("stop"); }
        }));

        assertEquals("jw2://invite/7", activity.consumeUrl());
        // The first read consumed the URL, so a second read before any new intent gives null.
        assertNull(activity.consumeUrl());

        controller.start().resume();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("jw2://invite/8")));
        controller.pause().stop();
        // Idling the main looper runs any callbacks posted to the main thread before the list is
        // checked.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("start", "resume", "newIntent", "pause", "stop"), calls);
        // The URL from the new intent replaces the consumed one and can be read once more.
        assertEquals("jw2://invite/8", activity.consumeUrl());
    }
}
