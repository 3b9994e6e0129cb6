// Stand-in for the Privonor Payments SDK's ActivityOrientationLock.
package com.privonor.android.payments.ui;

public enum ActivityOrientationLock {
    PORTRAIT,
    LANDSCAPE
}
