/*
 * Runnable that carries a boolean for an ActivityPayStation. When run, it passes both to a static
 * helper on the station's network-callback class: a for variant 0, b for any other variant.
 */
package unnamed;

import com.privonor.android.payments.ui.ActivityPayStation;
import com.privonor.android.payments.ui.ActivityPayStation$registerNetworkCallback$callback$1;

public final class StationCallbackTask implements Runnable {
    public final int variant;
    public final ActivityPayStation station;
    public final boolean value;

    public StationCallbackTask(ActivityPayStation activityPayStation, boolean value, int variant) {
        this.variant = variant;
        this.station = activityPayStation;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three fields are final, so a run sees the values captured at construction, not the
        // station's current state.
        int variant = this.variant;
        boolean value = this.value;
        ActivityPayStation activityPayStation = this.station;
        switch (variant) {
            case 0:
                ActivityPayStation$registerNetworkCallback$callback$1.a(activityPayStation, value);
                break;
            default:
                ActivityPayStation$registerNetworkCallback$callback$1.b(activityPayStation, value);
                break;
        }
    }
}
