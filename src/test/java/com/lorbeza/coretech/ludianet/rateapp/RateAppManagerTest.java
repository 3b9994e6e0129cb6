/*
 * Exercises RateAppManager's rating prompt with Robolectric's dialog, looper and intent shadows.
 * tryToShow asks the manager to prompt and returns the newest AlertDialog only while it is
 * showing, so null means the manager chose not to prompt. After each button click the main looper
 * is idled, so work posted to the main thread runs first. Only then are the stored state or the
 * started intent read. That state lives under the "rateState" key of the "apprater" shared
 * preferences, and -1 is used as the default so that a missing key fails the checks.
 */
package com.lorbeza.coretech.ludianet.rateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RateAppManagerTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity.
     */
    private final UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

    private AlertDialog tryToShow(RateAppManager manager) {
        manager.tryToShowPopup("Enjoying JW2?", "Rate", "Later", "No thanks");
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog can still return a dialog from an earlier call that has been
        // dismissed; checking isShowing tells a new prompt apart from that one.
        return latest != null && latest.isShowing() ? latest : null;
    }

    @Test
    public void firstPromptShowsAndLaterWaitsForTheDelay() {
        RateAppManager manager = new RateAppManager(activity);
        AlertDialog dialog = tryToShow(manager);
        assertNotNull(dialog);
        // The neutral button carries the "Later" label passed in tryToShow.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        // "Later" stores 0, while a click on the rating button stores 1 in the next test.
        assertEquals(0, prefs.getInt("rateState", -1));

        assertNull("within the 7 days after 'later'", tryToShow(manager));

        // The first argument is set to 0 so that the next attempt prompts at once.
        manager.setAppRateProperties(0, 30);
        assertNotNull("a zero delay prompts again", tryToShow(manager));
    }

    @Test
    public void okRecordsTheRatingAndOpensTheStorePage() {
        RateAppManager manager = new RateAppManager(activity);
        // forceShowPopup shows the dialog whatever the stored state is; here the neutral and
        // negative labels are empty.
        manager.forceShowPopup("Rate us", "Rate", "", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse("an empty label leaves the button out", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
        // Clicking the positive button is expected both to record the rating and to launch a view
        // intent for the store page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=com.lorbeza.jw2"), opened.getData());
        assertEquals(1, activity.getSharedPreferences("apprater", 0).getInt("rateState", -1));
        assertNull("rated: no more prompts", tryToShow(manager));
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() {
        // checkActivities(true) makes startActivity throw for intents nothing resolves. The
        // store-scheme intent then has no handler, and only the browser registered below can take
        // the web intent.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorbeza.jw2"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        new RateAppManager(activity).forceShowPopup("Rate us", "Rate", "Later", "No");
        (ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ShadowLooper.idleMainLooper();
        // Only the URI is compared; the intent's package and action are not checked here.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
