// Stand-in for Google Play services' TaskUtil: finishes a task from a Status (the result on success, else an ApiException).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskUtil {
    public static <T> boolean trySetResultOrApiException(Status status, T result, TaskCompletionSource<T> source) {
        return status.isSuccess() ? source.trySetResult(result) : source.trySetException(new ApiException(status));
    }
}
