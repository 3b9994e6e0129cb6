/*
 * Prints what GameActivity does with a launch URL instead of asserting it, and runs through the
 * test runner so that Robolectric supplies the Android environment. The launch intent names
 * GameActivity in the app package explicitly and carries the launcher category. consumeUrl is
 * printed twice before start, and a second intent with "#again" appended to the URL is delivered
 * after resume. The output interleaves printer's callback lines with the println calls in the
 * order events happen.
 */
package com.lorbeza.ludianet.framework.implementation;

import android.content.Intent;
import android.net.Uri;

import com.lorbeza.ludianet.framework.IActivityCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: launches GameActivity (Robolectric is the Android host) from a launcher intent carrying the
 * deep link given as -Durl=..., takes it through its lifecycle and prints what came back.
 * Run: mvn -q test -Dtest=StartGame -Durl=https://example.org/invite
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // Without -Durl the default deep link is used.
        String url = System.getProperty("url", "jw2://start/default");
        Intent launch = new Intent(Intent.ACTION_MAIN, Uri.parse(url))
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lorbeza.jw2", GameActivity.class.getName());
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, launch).create();
        GameActivity activity = controller.get();
        // The callback is attached after create, so only events from start onward are printed.
        activity.setActivityCallback(new ActivityCallbackProxy(printer()));
        System.out.println("consumeUrl: " + activity.consumeUrl());
        // The second read shows what is left once the first read has consumed the URL.
        System.out.println("consumeUrl: " + activity.consumeUrl());
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        // Appending "#again" makes the second URL differ from the first, so the printout shows
        // which one consumeUrl returned.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url + "#again")));
        ShadowLooper.idleMainLooper();
        System.out.println("consumeUrl after new intent: " + activity.consumeUrl());
        controller.pause().stop();
        ShadowLooper.idleMainLooper();
    }

    private static IActivityCallback printer() {
        return new IActivityCallback() {
            public void onNewIntent() { System.out.println("callback: onNewIntent"); }
            public void onPause() { System.out.println("callback: onPause"); }
            public void onResume() { System.out.println("callback: onResume"); }
            public void onStart() { System.out.println("callback: onStart"); }
            public void onStop() { System.out.println("callback: onStop"); }
        };
    }
}
