/*
 * Acts only on activity creation: getClass throws on a null activity, and the activity is then
 * passed to androidx.lifecycle.g.b.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ReportFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportingActivityCallbacks extends ActivityLifecycleCallbacksAdapter {
    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        activity.getClass();
        int fragmentState = ReportFragment.b;
        androidx.lifecycle.g.b(activity);
    }
}
