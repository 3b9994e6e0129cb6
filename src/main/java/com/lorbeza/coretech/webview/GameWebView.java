/*
 * Hosts a WebView inside a full-screen FrameLayout placed over a Unity activity, and reports page
 * errors and closing to a named Unity object through UnitySendMessage. Every public operation
 * posts its work to the UI thread with runOnUiThread. Each one except addWebView does nothing
 * until addWebView has created the view, because isInitialized only tests that _view is set. After
 * addWebView, callers show the view with setVisible, size it with setRect and load pages with
 * openUrl or refresh. close destroys the view and the layout, so addWebView can build them again.
 */
package com.lorbeza.coretech.webview;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class GameWebView {

    // private data
    private final UnityPlayerActivity _activity;
    private FrameLayout _layout;
    private WebView _view;
    private final FrameLayout.LayoutParams _params;
    /**
     * Name of the Unity object that receives the CallOnError and CallOnClose messages.
     */
    private final String _name;

    // web events handler
    public class WebEventHandler extends WebViewClient {

        // constructor
        private WebEventHandler() {
            super();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Forwards the error description to the game as CallOnError.
            call("CallOnError", description);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (view == null) {
                return false;
            }
            String url = request.getUrl().toString();

            // A mailto link opens a chooser for a message/rfc822 send intent, with the link minus
            // "mailto:" as the recipient, and the web view does not navigate.
            if (url.startsWith("mailto:")) {

                String[] TO = {url.replace("mailto:", "")};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                view.getContext().startActivity(Intent.createChooser(emailIntent, "Send Email"));
                return true;
            }

            // Every other URL loads in this same view, and returning true keeps it from being
            // handed to another app.
            view.loadUrl(url);
            return true;
        }
    }

    // constructor
    public GameWebView(UnityPlayerActivity activity, final String name) {
        _activity = activity;
        _name = name;
        // Fill-parent params shared by the layout and the web view when they are created.
        _params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }

    // send message to the game engine
    public void call(String method, String message) {
        // When already on the UI thread, runOnUiThread runs the Runnable at once, so messages sent
        // from the web client or from close are delivered before call returns.
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!isInitialized()) {
                    return;
                }
                UnityPlayer.UnitySendMessage(_name, method, message);
            }
        });
    }

    // add a webview and initialize it
    public void addWebView() {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                // A second call does nothing while a view exists.
                if (isInitialized()) {
                    return;
                }

                _layout = new FrameLayout(_activity);

                // addContentView adds the layout on top of the existing Unity content rather than
                // replacing it.
                _activity.addContentView(_layout, _params);
                _layout.setFocusableInTouchMode(true);
                _layout.setFocusable(true);

                _view = new WebView(_activity);
                // The view starts hidden until setVisible(true).
                _view.setVisibility(View.GONE);
                _view.setFocusable(true);
                _view.setFocusableInTouchMode(true);
                _view.getSettings().setJavaScriptEnabled(true);
                _view.getSettings().setDomStorageEnabled(true);
                _view.getSettings().setBuiltInZoomControls(true);
                _view.getSettings().setDisplayZoomControls(false);

                _layout.addView(_view, _params);

                _view.setWebViewClient(new WebEventHandler());
            }
        });
    }

    // return true if a webview has been initialized
    public boolean isInitialized() {
        return _view != null;
    }

    // open an url
    public void openUrl(final String url) {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!isInitialized()) {
                    return;
                }
                _view.loadUrl(url);
            }
        });
    }

    // refresh : reload the current web page
    public final void refresh() {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!isInitialized()) {
                    return;
                }
                _view.reload();
            }
        });
    }

    // set the coordinate of the rectangle
    public void setRect(final int x, final int y, final int width, final int height) {

        // These params are built on the calling thread and applied later on the UI thread, where
        // they replace the full-screen params from addWebView.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.NO_GRAVITY);

        // The view is width x height, placed x from the left and y from the top of the layout.
        params.setMargins(x, y, 0, 0);

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInitialized()) {
                    return;
                }
                _view.setLayoutParams(params);
            }
        });
    }

    // set the visibility of the webview
    public void setVisible(final boolean visibility) {

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInitialized()) {
                    return;
                }

                // false maps to GONE, so the hidden view also takes no space in the layout.
                _view.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
        });
    }

    // close the webview
    public void close() {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!isInitialized()) {
                    return;
                }
                // Sent while _view is still set, because call checks isInitialized; since this
                // already runs on the UI thread, it is delivered immediately.
                call("CallOnClose", "");

                // Loading stops and the view is detached before destroy, then the field is cleared
                // so isInitialized becomes false.
                _view.stopLoading();
                _layout.removeView(_view);
                _view.destroy();
                _view = null;

                // The layout is then removed from the parent that addContentView gave it, leaving
                // both fields null for a later addWebView.
                ViewGroup parent = (ViewGroup)_layout.getParent();
                parent.removeView(_layout);
                _layout = null;
            }
        });
    }
}
