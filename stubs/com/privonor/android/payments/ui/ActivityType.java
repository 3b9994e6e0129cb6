// Stand-in for the Privonor Payments SDK's ActivityType: where the pay station page is shown.
package com.privonor.android.payments.ui;

public enum ActivityType {
    WEB_VIEW,
    CUSTOM_TABS,
    TRUSTED_WEB_ACTIVITY
}
