package unnamed;

import android.util.Log;

/** Reports an error that the code carries on past (only the members called here). */
public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }
}
