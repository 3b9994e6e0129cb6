/*
 * Runnable wrapper whose switchingId picks the thread setup and error handling around the task,
 * and what toString reports.
 */
package unnamed;

public final class WrappedRunnable implements Runnable {
  public final int switchingId;
  public final Runnable runnable;

  public WrappedRunnable(Runnable r, int switchingId) {
    this.switchingId = switchingId;
    this.runnable = r;
  }

  @Override
  public final void run() {
    switch (this.switchingId) {
      case 0:
        // Mode 0 names the current thread and sets priority 0, the default thread priority, before
        // running the task.
        Thread.currentThread().setName("JavaCronetEngine");
        android.os.Process.setThreadPriority(0);
        this.runnable.run();
        return;
      case 1:
        // Mode 1 logs any Exception the task throws rather than letting it escape. Errors still
        // propagate.
        try {
          this.runnable.run();
        } catch (Exception e) {
          android.util.Log.e("Executor", "Background execution failure.", e);
        }
        return;
      case 2:
        this.runnable.run();
        return;
      case 3:
        this.runnable.run();
        return;
      default:
        // Any id other than 0 to 3 resets the thread to the default priority first.
        android.os.Process.setThreadPriority(0);
        this.runnable.run();
        return;
    }
  }

  @Override
  public String toString() {
    // Modes 2 and 3 report the wrapped task's string. Every other mode uses Object's default
    // string.
    switch (this.switchingId) {
      case 2:
        return runnable.toString();
      case 3:
        return runnable.toString();
      default:
        return super.toString();
    }
  }
}
