/*
 * Static helpers for image loading: quiet closing, MIME lookup from a URL's extension, one
 * `RequestManager` per view kept in a view tag, asset URI detection, and mapping a `Dimension` to
 * a pixel size. The static block picks the bitmap config by API level and builds the default
 * `Headers` from an empty array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public abstract class ImageUtils {
	public static final Bitmap.Config IMAGE_CONFIG;
	public static final Headers DEFAULT_HEADERS;

	/**
	 * Only checked exceptions from `close` are swallowed. Runtime exceptions are rethrown to the
	 * caller.
	 */
	public static final void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
		}

	}

	public static final String getMimeType(MimeTypeMap mimeTypeMap, String url) {
		boolean hasUrl = false;
		if (url != null && !StringsKt.isBlank(url)) {
			hasUrl = true;
		}

		if (hasUrl) {
			String path = StringsKt.substringBefore('?', StringsKt.substringBefore('#', url));
			return mimeTypeMap.getMimeTypeFromExtension(StringsKt.substringAfterLast('.', StringsKt.substringAfterLast('/', path, path), ""));
		} else {
			return null;
		}
	}

	public static final RequestManager getRequestManager(View view) {
		Object tag = view.getTag(2131361971);
		RequestManager manager = tag instanceof RequestManager ? (RequestManager) tag : null;
		if (manager == null) {
			// The tag is read a second time under the view's lock, so two threads cannot each
			// create and attach a manager. Storing the manager in the tag lets later calls reuse
			// it.
			synchronized (view) {
				Object currentTag = view.getTag(2131361971);
				manager = currentTag instanceof RequestManager ? (RequestManager) currentTag : null;
				if (manager == null) {
					manager = new RequestManager(view);
					view.addOnAttachStateChangeListener(manager);
					view.setTag(2131361971, manager);
				}
			}
		}
		return manager;
	}

	public static final boolean isAndroidAssetUri(Uri uri) {
		return Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual((String) CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset");
	}

	public static final int getDimension(Dimension dimension, int scale) {
		int size;
		if (dimension instanceof PixelSize) {
			size = ((PixelSize) dimension).pixels;
		} else {
			// When the dimension is not a `PixelSize`, scale ordinal 0 maps to `Integer.MIN_VALUE`
			// and ordinal 1 to `Integer.MAX_VALUE`. Any other ordinal throws.
			scale = ProtoUtils.ordinal(scale);
			if (scale != 0) {
				if (scale != 1) {
					throw new NoWhenBranchMatchedException();
				}

				size = Integer.MAX_VALUE;
			} else {
				size = Integer.MIN_VALUE;
			}
		}

		return size;
	}

	static {
		Bitmap.Config config;
		// `Bitmap.Config.HARDWARE` exists only from API 26, so older devices use `ARGB_8888`.
		if (Build.VERSION.SDK_INT >= 26) {
			config = Bitmap.Config.HARDWARE;
		} else {
			config = Bitmap.Config.ARGB_8888;
		}

		IMAGE_CONFIG = config;
		ArrayList list = new ArrayList<>(20);
		DEFAULT_HEADERS = new Headers((String[]) list.toArray(new String[0]));
	}
}
