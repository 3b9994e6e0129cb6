/*
 * Facebook callback that keeps its request code and hands each activity result to
 * ShareInternalUtility.handleActivityResult, using a share result processor built with a null
 * callback, returning whether it was handled.
 */
package unnamed;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.internal.ShareInternalUtility;

public final class ShareActivityResultCallback implements CallbackManagerImpl.Callback {

    public final int requestCode;

    public ShareActivityResultCallback(int requestCode) {
        super();
        this.requestCode = requestCode;
    }

    @Override
    public final boolean onActivityResult(int resultCode, Intent data) {
        return ShareInternalUtility.handleActivityResult(this.requestCode, resultCode, data, ShareInternalUtility.getShareResultProcessor(null));
    }
}
