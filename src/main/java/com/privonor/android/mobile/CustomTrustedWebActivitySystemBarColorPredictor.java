package com.privonor.android.mobile;

import android.content.IntentFilter;

/** The trusted web activity's system bar colour predictor: the one step its predicates call. */
final class CustomTrustedWebActivitySystemBarColorPredictor {
    /** Whether the intent filter lists the given action. */
    static boolean filterMatchesAction(String action, IntentFilter filter) {
        return filter.hasAction(action);
    }
}
