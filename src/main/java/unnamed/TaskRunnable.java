package unnamed;

public final class TaskRunnable extends DelayedTask {
   public final EventLoopBase loop;
   public final ContinuationTarget continuation;

   public TaskRunnable(EventLoopBase loop, long time, ContinuationTarget continuation) {
      super(time);
      this.loop = loop;
      this.continuation = continuation;
   }

   @Override
   public final void run() {
      // When the delay is due, the continuation is resumed on this loop.
      this.continuation.resumeOn(this.loop);
   }

   @Override
   public final String toString() {
      // Appends the continuation to the base description.
      return super.toString() + this.continuation;
   }
}
