// Stand-in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource: the side that finishes a task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private Task<TResult> task;

    public Task<TResult> getTask() {
        return task;
    }

    public void setException(Exception e) {
        task = Tasks.forException(e);
    }
}
