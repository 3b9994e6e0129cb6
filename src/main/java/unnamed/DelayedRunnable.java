package unnamed;

public final class DelayedRunnable extends TimedTask {
    public final Runnable runnable;

    public DelayedRunnable(long time, Runnable runnable) {
        super(time);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.runnable;
    }
}
