// Stand-in for Google Play Billing's internal (shrunk) binder callback interface com.google.android.gms.internal.play_billing.zzaj:
// the Bundle it is called back with.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.IInterface;

public interface zzaj extends IInterface {
    void zza(Bundle bundle);
}
