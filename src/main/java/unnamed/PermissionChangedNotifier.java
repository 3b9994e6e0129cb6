/*
 * Tells a Nearby StatusCallback listener whether permission is granted, using the flag fixed at
 * construction.
 */
package unnamed;

import com.google.android.gms.nearby.messages.StatusCallback;

public final class PermissionChangedNotifier extends NoOpListenerNotifier {
    public final boolean permissionGranted;

    public PermissionChangedNotifier(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    /**
     * The listener must be a StatusCallback; any other type fails with ClassCastException.
     */
    @Override // unnamed.NoOpListenerNotifier
    public final void notifyListener(Object obj) {
        ((StatusCallback) obj).onPermissionChanged(this.permissionGranted);
    }
}
