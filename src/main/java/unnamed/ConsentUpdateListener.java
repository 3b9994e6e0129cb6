/*
 * Listens for both results of a consent info update. On success and on failure alike it takes the
 * owner's lock and clears the owner's updating flag, so either result ends the update the same
 * way.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateListener
        implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentRequestState owner;

    public ConsentUpdateListener(ConsentRequestState state) {
        this.owner = state;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        synchronized (this.owner.lock) {
            this.owner.updating = false;
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (this.owner.lock) {
            this.owner.updating = false;
        }
    }
}
