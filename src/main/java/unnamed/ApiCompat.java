/*
 * Static pass-throughs that read rounded-corner data from WindowInsets or Display, and request
 * package checksums from PackageManager. Each method forwards its arguments directly, with no
 * caching or checks of its own.
 */
package unnamed;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Wrappers for platform calls added in API 31, so callers must check the SDK level first.
 */
public abstract class ApiCompat {
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    /**
     * The position is one of the RoundedCorner POSITION_ constants, and the result is null when
     * the display has no corner there.
     */
    public static RoundedCorner getRoundedCorner(int position, Display display) {
        return display.getRoundedCorner(position);
    }

    public static void checkSettingsSignatureTrust(PackageManager packageManager, String packageName, ArrayList certificates, PackageManager.OnChecksumsReadyListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Asks for whole-file SHA-256 checksums, excluding splits. The answer arrives
        // asynchronously through the listener rather than as a return value.
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, certificates, listener);
    }
}
