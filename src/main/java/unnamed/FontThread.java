/*
 * Runs a task on a thread named "fonts-androidx" that first sets its own OS priority from the
 * priority field.
 */
package unnamed;

import android.os.Process;

public final class FontThread extends Thread {
    public final int priority = 10;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
