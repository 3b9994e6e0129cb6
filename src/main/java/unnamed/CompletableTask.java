package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A runnable that reports failures of its work to an optional {@link TaskCompletionSource}.
 */
public abstract class CompletableTask implements Runnable {
  @Nullable private final TaskCompletionSource completionSource;

  public CompletableTask() {
    this.completionSource = null;
  }

  public CompletableTask(@Nullable TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  /** Should be implemented for any task logic. */
  public abstract void execute();

  @Override
  public final void run() {
    try {
      execute();
    } catch (Exception e) {
      reportFailure(e);
    }
  }

  public void reportFailure(Exception e) {
    if (completionSource != null) {
      completionSource.trySetException(e);
    }
  }

  @Nullable
  public final TaskCompletionSource getCompletionSource() {
    return completionSource;
  }
}
