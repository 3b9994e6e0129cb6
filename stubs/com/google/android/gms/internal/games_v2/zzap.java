// Stand-in for Google Play Games' internal (shrunk) interface com.google.android.gms.internal.games_v2.zzap: a call run through a GoogleApi.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public interface zzap {
    Task d(GoogleApi api);
}
