package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Firebase Performance's logger as the shrinker left it: formats with Locale.ENGLISH and writes to
 * the log under the tag "FirebasePerformance".
 */
public final class AndroidLogger {
    private static final String TAG = "FirebasePerformance";
    private static final AndroidLogger instance = new AndroidLogger();

    public static AndroidLogger getInstance() {
        return instance;
    }

    public void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.ENGLISH, format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(TAG, String.format(Locale.ENGLISH, format, args));
    }

    public void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.ENGLISH, format, args));
    }
}
