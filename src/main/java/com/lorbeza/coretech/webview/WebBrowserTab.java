/*
 * Opens a URL from a static entry point, using Unity's current activity and a launcher built by
 * CustomTabsLauncher.
 */
package com.lorbeza.coretech.webview;

import android.app.Activity;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import unnamed.CustomTabsLauncher;

public class WebBrowserTab {
	
	public static void openUrl(String url) {
		Activity activity = UnityPlayer.currentActivity;
		new CustomTabsLauncher().build().launchUrl(activity, Uri.parse(url));
	}
}
