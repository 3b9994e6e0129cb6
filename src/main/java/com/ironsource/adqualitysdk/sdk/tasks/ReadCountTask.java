package com.ironsource.adqualitysdk.sdk.tasks;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.StringFormat;

/**
 * The task which reads the count of cached items for request.
 */
public final class ReadCountTask extends BaseTask {

    public final Request request;
    public final SegmentCache cache;


    /**
     * Constructor.
     *
     * @param request that task belongs to
     */
    public ReadCountTask(Request request, SegmentCache cache) {
        this.request = request;
        this.cache = cache;
    }


    public final void readCachedCount() {
        Request request = this.request;
        SegmentClient client = request.client;
        String suffix = StringFog.decrypt("", "");
        StringBuilder builder = new StringBuilder();
        String key = StringFormat.concat(request.template, suffix, builder);
        SegmentStorage storage = client.storage;
        // Read the count; any failure leaves it at zero:
        int count = 0;
        try {
            count = storage.database.count(key);
        } catch (Throwable e) {
        }
        // Schedule the follow-up task:
        TaskRunner.schedule(new ScheduleDelayedPostTask(this, count));
    }
}
