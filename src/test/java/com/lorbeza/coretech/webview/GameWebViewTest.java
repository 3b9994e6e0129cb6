/*
 * Tests GameWebView's life inside the activity's view tree and the launch intent built by
 * WebBrowserTab. findWebView walks the decor view to see whether GameWebView has attached or
 * removed its WebView. request builds a minimal WebResourceRequest so the WebViewClient can be
 * driven directly. Calls made before addWebView are expected to leave the manager uninitialized.
 * The messages GameWebView sends to Unity are read back from UnityPlayer.sentMessages in the order
 * they were sent.
 */
package com.lorbeza.coretech.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameWebViewTest {
    private final UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

    /**
     * Searches depth first, children in index order, and returns the first match. A leaf that is
     * not a WebView, or an empty group, gives null.
     */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Describes a main-frame GET with a user gesture, no redirect and no headers; only the URL
     * varies between calls.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void webViewOpensPlacesShowsHidesAndReportsToUnity() {
        // The list is static and shared across tests, so it is emptied before the exact list is
        // compared at the end.
        UnityPlayer.sentMessages.clear();
        GameWebView web = new GameWebView(activity, "WebViewObject");
        web.openUrl("https://example.org/ignored");
        assertFalse(web.isInitialized());

        web.addWebView();
        WebView view = findWebView(activity.getWindow().getDecorView());
        assertTrue(web.isInitialized());
        // The view is attached hidden, and setVisible switches between VISIBLE and GONE rather
        // than INVISIBLE.
        assertEquals(View.GONE, view.getVisibility());

        web.openUrl("https://example.org/news");
        assertEquals("https://example.org/news", shadowOf(view).getLastLoadedUrl());

        web.setVisible(true);
        assertEquals(View.VISIBLE, view.getVisibility());
        web.setVisible(false);
        assertEquals(View.GONE, view.getVisibility());

        // The arguments are left, top, width and height: they become the margins and size of the
        // FrameLayout parameters.
        web.setRect(10, 20, 300, 400);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(400, params.height);
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);

        WebViewClient client = shadowOf(view).getWebViewClient();
        // The error is forwarded to Unity with its description only, as
        // CallOnError(net::ERR_NAME_NOT_RESOLVED), without the code or the URL.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://example.org/news");
        // Returning true means the client handled the URL itself; an https link is loaded in the
        // same view.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://example.org/next")));
        assertEquals("https://example.org/next", shadowOf(view).getLastLoadedUrl());

        // A mailto link is not loaded. It starts a chooser wrapping an email intent whose
        // recipient list holds the address taken from the link.
        assertTrue(client.shouldOverrideUrlLoading(view, request("mailto:support@example.org")));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"support@example.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        web.close();
        assertFalse(web.isInitialized());
        assertNull(findWebView(activity.getWindow().getDecorView()));
        // Only the error and the close reach Unity; opening, showing, resizing and link handling
        // send nothing.
        assertEquals(java.util.List.of("WebViewObject.CallOnError(net::ERR_NAME_NOT_RESOLVED)", "WebViewObject.CallOnClose()"),
                UnityPlayer.sentMessages);
    }

    @Test
    public void browserTabOpensTheUrlOnUnitysActivity() {
        // WebBrowserTab.openUrl is static and starts the intent from UnityPlayer.currentActivity,
        // so that has to be set first.
        UnityPlayer.currentActivity = activity;
        WebBrowserTab.openUrl("https://example.org/help?topic=1");
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://example.org/help?topic=1"), tab.getData());
        // The session extra is what marks the view intent as a custom tab; only its presence is
        // checked.
        assertTrue("marked as a custom tab", tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
