// Stand-in for the Tapjoy SDK's TJActivity (base of its ad screens), not rebuilt here: a plain activity whose
// shrunk `a`, run by its back-invoked callback, is the activity's back press.
package com.tapjoy;

import android.app.Activity;

public class TJActivity extends Activity {
  public void a() {
    onBackPressed();
  }
}
