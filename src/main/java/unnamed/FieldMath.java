package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * The shrinker's merge of several library helpers. Here: the permission calls of AndroidX
 * ContextCompat/ActivityCompat, which on API 23+ hand on to the platform.
 */
public final class FieldMath {
    private FieldMath() {}

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** ActivityCompat.requestPermissions: the result comes back to the activity's onRequestPermissionsResult. */
    public static void requestPermissionsFor(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
        }
        activity.requestPermissions(permissions, requestCode);
    }

    /** ActivityCompat.shouldShowRequestPermissionRationale. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
