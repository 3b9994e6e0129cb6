/*
 * Wraps a coroutine Job after passing a fixed priority value to ArgumentChecks.checkArgument.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class JobPriorityHolder {
   public final Job job;

   public JobPriorityHolder(Job job) {
      ArgumentChecks.checkArgument(1, "priority");
      this.job = job;
   }
}
