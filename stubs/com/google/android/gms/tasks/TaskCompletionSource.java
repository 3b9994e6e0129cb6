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

    /** Finishes the task with the result unless it is finished already; says whether it did. */
    public boolean trySetResult(TResult result) {
        if (task != null) {
            return false;
        }
        task = Tasks.forResult(result);
        return true;
    }

    /** Fails the task unless it is finished already; says whether it did. */
    public boolean trySetException(Exception e) {
        if (task != null) {
            return false;
        }
        task = Tasks.forException(e);
        return true;
    }
}
