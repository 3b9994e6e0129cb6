/*
 * Builds two per-process store names once, at class load. The current process name comes from the
 * best API for the SDK level. It is Base64-encoded and then placed between a fixed prefix and a
 * _data or _settings suffix.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.util.Base64;

public abstract class SessionStoreNames {
    public static final String dataStoreName;
    public static final String settingsStoreName;

    static {
        String myProcessName;
        // Above API 33 the name comes from Process.myProcessName. On 28 to 33 it comes from
        // Application.getProcessName, falling through to ColorFileUtils when that is null. Older
        // releases go straight to ColorFileUtils.
        if (Build.VERSION.SDK_INT > 33) {
            myProcessName = android.os.Process.myProcessName();
            Intrinsics.n(myProcessName, "myProcessName()");
        } else if (Build.VERSION.SDK_INT >= 28 && (myProcessName = Application.getProcessName()) != null) {
        } else {
            String processName = ColorFileUtils.getProcessName();
            // A null name becomes the empty string, so both names are still built with an empty
            // middle part.
            myProcessName = processName == null ? "" : processName;
        }
        // Flags 10 combine URL_SAFE and NO_WRAP, so the encoded part holds no '/', '+' or line
        // breaks.
        String encodedProcessName = Base64.encodeToString(StringBytes.toBytes(myProcessName), 10);
        dataStoreName = StringFormat.concat("firebase_session_", encodedProcessName, "_data");
        settingsStoreName = StringFormat.concat("firebase_session_", encodedProcessName, "_settings");
    }
}
