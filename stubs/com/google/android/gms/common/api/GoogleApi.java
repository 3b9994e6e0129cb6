// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApi: no Play services here, so a read fails at once.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class GoogleApi {
    public <TResult> Task<TResult> doRead(TaskApiCall call) {
        return Tasks.forException(new IllegalStateException("Google Play services are not available"));
    }
}
