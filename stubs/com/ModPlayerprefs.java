// Stand-in for the ModPlayerprefs hook that the start calls before the engine starts (outside code, not in the
// first commit). In its plainest form it opens the engine's player preferences for this app and changes no value.
package com;

import android.content.Context;
import android.content.SharedPreferences;

public class ModPlayerprefs {
    public static SharedPreferences Modded(Context context) {
        return context.getSharedPreferences(context.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
    }
}
