// Stand-in for the ironSource SDK's ControllerActivity (its ad screen), not rebuilt here: a plain activity whose
// shrunk static `b`, run by its back-invoked callback, is the activity's back press.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
  public static void b(ControllerActivity activity) {
    activity.onBackPressed();
  }
}
