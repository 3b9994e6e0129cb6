// Stand-in for ARCore's InstallActivity (the AR service is not rebuilt): an activity, whose
// receivers register as on any activity.
package com.google.ar.core;

import android.app.Activity;

public class InstallActivity extends Activity {
}
