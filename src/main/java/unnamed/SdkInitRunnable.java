/*
 * Runnable that hands a stored sdk instance and initialization listener to one of two static sdk
 * methods, letting that call run on whichever thread executes it.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitRunnable implements Runnable {

    // fields
    public final int kind;
    public final com.applovin.impl.sdk.l sdk;
    public final AppLovinSdk.SdkInitializationListener listener;

    // constructors
    public SdkInitRunnable(com.applovin.impl.sdk.l sdk, AppLovinSdk.SdkInitializationListener listener, int kind) {
        this.kind = kind;
        this.sdk = sdk;
        this.listener = listener;
    }

    // methods
    @Override
    public final void run() {
        // Kind 0 goes to the static b method; any other kind goes to a, with the same two
        // arguments.
        switch (kind){
            case 0:
                com.applovin.impl.sdk.l.b(sdk, listener);
                break;
            default:
                com.applovin.impl.sdk.l.a(sdk, listener);
                break;
        }

    }
}
