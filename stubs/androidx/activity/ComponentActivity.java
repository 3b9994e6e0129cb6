// Stands in for androidx.activity.ComponentActivity (androidx.activity): the activity base class, here the platform Activity.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
