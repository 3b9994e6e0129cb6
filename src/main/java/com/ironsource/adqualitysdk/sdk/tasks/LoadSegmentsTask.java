/*
 * Reads up to limit stored entries for the request's storage key, decodes the non-empty values,
 * parses each one into a SegmentData and schedules SegmentsLoaded with the list. If the storage
 * read fails, onFailure schedules SegmentsFailed instead and no list is delivered. A decode or
 * parse error drops only that one entry, so the list may hold fewer items than were stored.
 */
package com.ironsource.adqualitysdk.sdk.tasks;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.StringFormat;
import unnamed.TextFormat;

/**
 * The task which loads cached segments.
 */
public final class LoadSegmentsTask extends BaseTask {

    public final Request request;
    public final int limit;
    public final SegmentsListener listener;


    /**
     * Constructor.
     *
     * @param request  that task belongs to
     * @param limit    of items to load
     * @param listener to receive loaded items
     */
    public LoadSegmentsTask(Request request, int limit, SegmentsListener listener) {
        this.request = request;
        this.limit = limit;
        this.listener = listener;
    }


    public final void loadSegments() {
        // Create result list:
        ArrayList<SegmentData> segments = new ArrayList<SegmentData>();
        Request request = this.request;
        SegmentClient client = request.client;
        String suffix = StringFog.decrypt("", "");
        StringBuilder builder = new StringBuilder();
        // The storage key is the request template joined with a fixed suffix, built the same way
        // as in ReadCountTask.
        String key = StringFormat.concat(request.template, suffix, builder);
        int limit = this.limit;
        SegmentStorage storage = client.storage;
        // Load the stored segments and decode the non-empty ones:
        HashMap<String, String> data;
        try {
            // The query returns at most limit entries, keyed by id.
            HashMap<String, String> stored = storage.database.query(key, limit);
            data = new HashMap<String, String>();
            for (String id : stored.keySet()) {
                String value = stored.get(id);
                // Null and empty values are skipped. A CodecException drops that entry without
                // logging.
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        data.put(id, storage.codec.decode(value));
                    } catch (CodecException e) {
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the read or decode loop ends the task here, before any parsing.
            onFailure(e);
            return;
        }
        // Iterate loaded segments:
        for (String segmentJson : data.values()) {
            try {
                // Create segment:
                JSONObject object = new JSONObject(segmentJson);
                // getJSONObject throws when the data field is missing, so such an entry is logged
                // and skipped, while optString only yields an empty name.
                JSONObject dataJson = object.getJSONObject(StringFog.decrypt("", ""));
                String name = object.optString(StringFog.decrypt("", ""));
                SegmentData segment = new SegmentData(name, dataJson);
                // Populate:
                segments.add(segment);
            } catch (Exception e) {
                // Logs the raw JSON of an entry that failed to parse; the remaining entries are
                // still processed.
                Logger.log(Request.getTag(this.request), StringFog.decrypt("", ""), TextFormat.concat("", "", segmentJson), null, null, true);
            }
        }
        // Schedule the loaded data:
        TaskRunner.schedule(new SegmentsLoaded(this, segments));
    }


    /**
     * The base handling runs first, then the failure is delivered as a scheduled SegmentsFailed
     * task.
     */
    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        // Schedule the failure:
        TaskRunner.schedule(new SegmentsFailed(this));
    }
}
