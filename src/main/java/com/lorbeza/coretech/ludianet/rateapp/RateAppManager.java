/*
 * Decides when to show a rate-this-app dialog and stores the user's answer in a private preference
 * file named "apprater". tryToShowPopup first runs checkVersion, which turns a stored rated state
 * back into later when the installed version code has grown. It then returns early when the state
 * is rated; otherwise it shows the dialog if no prompt was recorded or if the delay for the
 * current state has passed. showRateDialog stamps the prompt time, and each button writes its
 * state (rated, later or canceled) through the shared editor. forceShowPopup skips every check,
 * and setAppRateProperties sets the delays in days.
 */
package com.lorbeza.coretech.ludianet.rateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class RateAppManager {
	/**
	 * Preference keys for the answer state, the time in milliseconds of the last prompt, and the
	 * version code that was current when the user chose to rate.
	 */
	private final static String STATE_KEY = "rateState";
	private final static String LAST_PROMPT_KEY = "lastPrompt";
	private final static String RATED_VERSION_KEY = "ratedVersion";

	private final static int STATE_LATER = 0;
	private final static int STATE_RATED = 1;
	private final static int STATE_CANCELED = 2;

	private final Activity _activity;
	/**
	 * Days to wait after a prompt before asking again when the state is later; the constructor
	 * sets 7 again through setAppRateProperties.
	 */
	private int _laterReminderDelay = 7;
	/**
	 * Days to wait when the state is canceled; the constructor sets 30.
	 */
	private int _cancelReminderDelay = 30;

	public RateAppManager(Activity activity) {
		_activity = activity;
		setAppRateProperties(7, 30);
	}

	/**
	 * Returns the package's versionCode, or 0 when the lookup throws NameNotFoundException.
	 */
	private final int getCurrentVersion() {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Nothing particular to do here
		}
		return versionCode;
	}

	private final SharedPreferences getSharedPreferences() {
		return _activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}

	private final void checkVersion() {
		SharedPreferences prefs = getSharedPreferences();
		// An absent state reads as later.
		int applicationState = prefs.getInt(STATE_KEY, STATE_LATER);
		if (applicationState == STATE_RATED) {
			int lastRatedVersion = prefs.getInt(RATED_VERSION_KEY, 0);
			int currentVersion = getCurrentVersion();
			// A version code above the one stored at rating time resets the state to later, so the
			// user can be asked again; lastPrompt is kept, so the later delay counts from the old
			// prompt.
			if (currentVersion > lastRatedVersion) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt(STATE_KEY, STATE_LATER);
				editor.commit();
			}
		}
	}

	public final void forceShowPopup(String title, String okBtnLabel, String noBtnLabel, String cancelBtnLabel) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		showRateDialog(editor, title, okBtnLabel, noBtnLabel, cancelBtnLabel);
	}

	public final void setAppRateProperties(int laterReminderDelay, int cancelReminderDelay) {
		this._laterReminderDelay = laterReminderDelay;
		this._cancelReminderDelay = cancelReminderDelay;
	}

	public final void showRateDialog(final SharedPreferences.Editor editor, String title, String okBtnLabel, String noBtnLabel, String cancelBtnLabel) {
		editor.putLong(LAST_PROMPT_KEY, System.currentTimeMillis());
		AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
		// setCancelable(false) stops back presses and outside taps from closing the dialog, so it
		// can only close through a button.
		builder.setMessage(title).setCancelable(false).setPositiveButton(okBtnLabel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick (DialogInterface dialog, int id) {
				if (editor != null) {
					editor.putInt(STATE_KEY, STATE_RATED);
					editor.putInt(RATED_VERSION_KEY, getCurrentVersion());
					editor.commit();
				}
				String packageName = _activity.getPackageName();
				try {
					// The market: scheme targets an installed store app; if no activity handles
					// it, the same details page opens over https.
					_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				} catch (ActivityNotFoundException e) {
					_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
				dialog.dismiss();
			}
		});
		// An empty label leaves that button out; labels must be non-null because length() is
		// called on them.
		if (noBtnLabel.length() > 0) {
			builder.setNeutralButton(noBtnLabel, new DialogInterface.OnClickListener () {
				@Override
				public void onClick (DialogInterface dialog, int id) {
					if (editor != null) {
						editor.putInt(STATE_KEY, STATE_LATER);
						editor.commit();
					}
					dialog.dismiss();
				}
			});
		}
		if (cancelBtnLabel.length() > 0) {
			builder.setNegativeButton(cancelBtnLabel, new DialogInterface.OnClickListener () {
				@Override
				public void onClick (DialogInterface dialog, int id) {
					if (editor != null) {
						editor.putInt(STATE_KEY, STATE_CANCELED);
						editor.commit();
					}
					dialog.dismiss();
				}
			});
		}
		AlertDialog alert = builder.create();
		alert.show();
	}

	public final void tryToShowPopup(String title, String okBtnLabel, String noBtnLabel, String cancelBtnLabel) {
		checkVersion();
		SharedPreferences prefs = getSharedPreferences();
		int applicationState = prefs.getInt(STATE_KEY, STATE_LATER);
		if (applicationState == STATE_RATED) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
        long lastPromptTimestamp = prefs.getLong(LAST_PROMPT_KEY, 0L);

        if (lastPromptTimestamp != 0L) {
        	// Example: state canceled with the default 30 days gives 30*3600*24 = 2,592,000, times
        	// 1000L = 2,592,000,000 ms added to the last prompt time.
        	int delayInDays = (applicationState == STATE_CANCELED) ? _cancelReminderDelay : _laterReminderDelay;
        	long delayInMs = delayInDays * 3600 * 24 * 1000L;
        	long delayDate = delayInMs + lastPromptTimestamp;
        	long currentDate = System.currentTimeMillis();
        	if (currentDate >= delayDate) {
        		showRateDialog(editor, title, okBtnLabel, noBtnLabel, cancelBtnLabel);
        	}
        } else {
        	showRateDialog(editor, title, okBtnLabel, noBtnLabel, cancelBtnLabel);
        }
        // Commits the lastPrompt time written by showRateDialog; the button handlers commit their
        // own state later through this same editor.
        editor.commit();
	}
}
