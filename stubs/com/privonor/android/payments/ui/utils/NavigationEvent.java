// Stand-in for the Privonor Payments SDK's NavigationEvent: what the pay station page reports
// while it loads (finished, failed, aborted).
package com.privonor.android.payments.ui.utils;

public abstract class NavigationEvent {
    private NavigationEvent() {}

    public static final class LoadingFinished extends NavigationEvent {
    }

    public static final class LoadingFailed extends NavigationEvent {
    }

    public static final class LoadingAborted extends NavigationEvent {
    }
}
