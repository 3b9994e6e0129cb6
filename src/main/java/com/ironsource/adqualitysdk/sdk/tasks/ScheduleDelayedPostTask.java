package com.ironsource.adqualitysdk.sdk.tasks;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

/**
 * The task which schedules the delayed post.
 */
public final class ScheduleDelayedPostTask extends BaseTask {

    public final ReadCountTask task;
    public final int limit;


    /**
     * Constructor.
     *
     * @param task  that task belongs to
     * @param limit cached items count
     */
    public ScheduleDelayedPostTask(ReadCountTask task, int limit) {
        this.task = task;
        this.limit = limit;
    }


    public final void scheduleDelayedPost() {
        SegmentCache cache = task.cache;
        int delay;
        // If the maximum count is not reached:
        if (limit < cache.scheduler.getConfig().maxCount()) {
            // Compute the delay
            SegmentScheduler scheduler = cache.scheduler;
            if (scheduler.getConfig() != null && !((EnvironmentState) Environment.current()).shortDelay) {
                SchedulerConfig config = scheduler.getConfig();
                JSONObject json;
                synchronized (config) {
                    json = config.json;
                }
                delay = json.optInt(StringFog.decrypt("", ""), config.defaultDelay);
            } else {
                delay = 100;
            }
        } else {
            delay = 0;
        }
        // Schedule the delayed execution:
        SegmentScheduler scheduler = cache.scheduler;
        scheduler.handler.removeCallbacksAndMessages(null);
        scheduler.handler.postDelayed(new DelayedPost(scheduler), delay);
    }
}
