/*
 * Rejection policy for thread pools that drops any task the executor refuses, without running it
 * or throwing.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingRejectionHandler implements RejectedExecutionHandler {

    /**
     * The empty body means the rejected runnable is lost and the submitter is never told.
     */
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {

    }
}
