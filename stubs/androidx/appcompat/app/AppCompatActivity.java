// Stand-in for androidx.appcompat's AppCompatActivity: the plain platform activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
