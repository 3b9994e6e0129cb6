// Stand-in for AndroidX Core's ActivityCompat (served only as an AAR): the result callback that
// PermissionActivity implements; the platform Activity delivers it.
package androidx.core.app;

public class ActivityCompat {
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
