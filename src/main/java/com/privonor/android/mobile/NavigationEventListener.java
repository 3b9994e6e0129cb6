/*
 * Bridges NavigationEventManager events to the billing client by passing each event, with the
 * captured client and loaded listener, to a static handler on BillingClientImplPrivonor; index 0
 * chooses onNavigationEvent and any other index chooses onNavigationEventLoaded.
 */
package com.privonor.android.mobile;

import com.privonor.android.payments.ui.utils.NavigationEvent;
import com.privonor.android.payments.ui.utils.NavigationEventManager;

/** Forwards navigation events to the captured client and loaded listener. */
public final class NavigationEventListener implements NavigationEventManager.IEventListener {
    public final int caseIndex;
    public final BillingClientImplPrivonor privonor;
    public final ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener listener;

    public NavigationEventListener(BillingClientImplPrivonor privonor, ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener listener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.privonor = privonor;
        this.listener = listener;
    }

    @Override
    public void onEvent(NavigationEvent params) {
        // The event is passed on unchanged and without a cast, so both handlers receive it exactly
        // as the manager delivered it.
        switch (caseIndex) {
            case 0: BillingClientImplPrivonor.onNavigationEvent(privonor, listener, params); return;
            default: BillingClientImplPrivonor.onNavigationEventLoaded(privonor, listener, params); return;
        }
    }
}
