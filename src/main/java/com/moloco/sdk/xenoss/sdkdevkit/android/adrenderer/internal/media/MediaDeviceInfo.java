/*
 * Reads device facts from an Android Context for media, web view and renderer support: screen size
 * and density as a DisplayInfo, and asset files as UTF-8 text. getScreenMetrics uses the current
 * window metrics on API 30 and above. Below that it falls back to the default display's real
 * metrics. The Context is the only state, captured when the object is built.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.moloco.sdk.common_adapter_internal.DisplayInfo;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RendererSupport;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewSupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import unnamed.DefaultCharsets;
import unnamed.ReaderText;
import unnamed.ServiceLookup;
import unnamed.StreamClosing;

public final class MediaDeviceInfo implements MediaSupport, WebViewSupport, RendererSupport {
    public final Context context;

    public MediaDeviceInfo(Context context) {
        // Rejects a null Context with NullPointerException. The two-argument constructor skips
        // this check and ignores its boolean.
        context.getClass();
        this.context = context;
    }

    public MediaDeviceInfo(Context context, boolean withoutCheck) {
        this.context = context;
    }

    public DisplayInfo getScreenMetrics() {
        WindowManager windowManager;
        DisplayMetrics displayMetrics;
        WindowManager windowManager2 = ServiceLookup.getService(this.context, WindowManager.class);
        // With no WindowManager available, an all-zero DisplayInfo is returned instead of
        // throwing.
        if (windowManager2 == null) {
            return new DisplayInfo(0, 0, 0.0f, 0.0f, 0, 0.0f);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            displayMetrics = new DisplayMetrics();
            // On API 30 and above, density and dpi come from the resources, while width and height
            // come from the current window bounds.
            displayMetrics.density = this.context.getResources().getDisplayMetrics().density;
            displayMetrics.densityDpi = this.context.getResources().getDisplayMetrics().densityDpi;
            displayMetrics.widthPixels = windowManager2.getCurrentWindowMetrics().getBounds().width();
            windowManager = windowManager2;
            displayMetrics.heightPixels = windowManager.getCurrentWindowMetrics().getBounds().height();
        } else {
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            // getRealMetrics reports the full display size, including system decoration areas.
            windowManager2.getDefaultDisplay().getRealMetrics(displayMetrics2);
            displayMetrics = displayMetrics2;
        }
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        float f = displayMetrics.density;
        // Dp sizes are pixels divided by density. For example, 1080 by 2400 pixels at density
        // 2.625 gives about 411.4 by 914.3 dp.
        return new DisplayInfo(i, i2, i / f, i2 / f, displayMetrics.densityDpi, f);
    }

    public String readAsset(String assetFileName) throws IOException {
        // AssetManager.open throws IOException for a missing asset, before any reader exists.
        InputStream open = this.context.getAssets().open(assetFileName);
        open.getClass();
        Charset UTF_8 = DefaultCharsets.UTF_8;
        BufferedReader reader = new BufferedReader(new InputStreamReader(open, UTF_8), 8192);
        String text;
        try {
            text = ReaderText.readAll(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // Closes the reader, keeping the original failure as the primary error.
                StreamClosing.closeFinally(reader, e);
            }
        }
        // On success the reader is closed only after all text is read. A failure to close throws
        // IOException, and the text is lost.
        reader.close();
        return text;
    }
}
