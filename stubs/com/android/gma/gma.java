// Stand-in for the gma start hook that the start calls first in onCreate (outside code, not in the first commit).
// In its plainest form it notes the activity it was started with and does nothing else.
package com.android.gma;

import android.app.Activity;
import android.util.Log;

public class gma {
    public static void Start(Activity activity) {
        Log.i("gma", "Start " + activity.getClass().getName());
    }
}
