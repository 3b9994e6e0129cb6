/*
 * Turns an ISAdQualitySegment into a JSON object and hands it to the scheduler of the owner's
 * sender, but only once the owner reports isSet. The custom data forms the base object and the
 * standard fields are added only when set, where -1, null, empty or 0 mean unset.
 */
package com.ironsource.adqualitysdk.sdk.tasks;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendSegmentDataTask extends BaseTask  {

    public final SegmentOwner owner;
    public final ISAdQualitySegment segment;

    public SendSegmentDataTask(SegmentOwner segmentOwner, ISAdQualitySegment iSAdQualitySegment) {
        this.owner = segmentOwner;
        this.segment = iSAdQualitySegment;
    }

    public final void sendSegmentData() {
        boolean isSet;
        // isSet is read under the owner's lock; the rest of the method runs without it.
        synchronized (this.owner) {
            isSet = this.owner.isSet;
        }
        // When the owner is not yet set, the segment is dropped after a debug log line and is
        // never sent.
        if (!isSet) {
            Logger.debug(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            return;
        }
        SegmentSender segmentSender = this.owner.sender;
        // With no sender, nothing is sent and nothing is logged.
        if (segmentSender != null) {
            ISAdQualitySegment iSAdQualitySegment = this.segment;
            SegmentScheduler segmentScheduler = segmentSender.scheduler;
            String decrypt = StringFog.decrypt("", "");
            // Standard fields put below replace any custom entries that have the same key.
            JSONObject jSONObject = new JSONObject(iSAdQualitySegment.getCustomData());
            try {
                if (!TextUtils.isEmpty(iSAdQualitySegment.getName())) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getName());
                }
                // Age and level use -1 to mean unset, so 0 is still sent.
                if (iSAdQualitySegment.getAge() != -1) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getAge());
                }
                if (!TextUtils.isEmpty(iSAdQualitySegment.getGender())) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getGender());
                }
                if (iSAdQualitySegment.getLevel() != -1) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getLevel());
                }
                if (iSAdQualitySegment.getIsPaying() != null) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getIsPaying().get());
                }
                // -1.0 means unset. A NaN or infinite total makes put throw a JSONException, which
                // stops the remaining fields from being added.
                if (iSAdQualitySegment.getInAppPurchasesTotal() != -1.0d) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getInAppPurchasesTotal());
                }
                // A creation date of 0 means unset and is left out.
                if (iSAdQualitySegment.getUserCreationDate() != 0) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getUserCreationDate());
                }
            } catch (JSONException unused) {
            }
            // Sent even after a JSONException, carrying whatever fields were added before it.
            segmentScheduler.send(decrypt, jSONObject);
        }
    }
}
