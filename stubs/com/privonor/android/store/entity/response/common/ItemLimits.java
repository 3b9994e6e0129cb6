// Stand-in for the Privonor Store SDK's ItemLimits entity: per-user purchase limits.
package com.privonor.android.store.entity.response.common;

import org.json.JSONObject;

public final class ItemLimits {
    private final PerUser perUser;

    ItemLimits(JSONObject json) {
        JSONObject perUserJson = json.optJSONObject("per_user");
        perUser = perUserJson != null ? new PerUser(perUserJson) : null;
    }

    public static ItemLimits fromJson(JSONObject json) {
        return json != null ? new ItemLimits(json) : null;
    }

    public PerUser getPerUser() {
        return perUser;
    }

    public static final class PerUser {
        private final int available;
        private final int total;
        private final RecurrentSchedule recurrentSchedule;

        PerUser(JSONObject json) {
            available = json.optInt("available");
            total = json.optInt("total");
            JSONObject schedule = json.optJSONObject("recurrent_schedule");
            recurrentSchedule = schedule != null ? new RecurrentSchedule(schedule) : null;
        }

        public int getAvailable() {
            return available;
        }

        public int getTotal() {
            return total;
        }

        public RecurrentSchedule getRecurrentSchedule() {
            return recurrentSchedule;
        }
    }

    public static final class RecurrentSchedule {
        private final String intervalType;
        private final int resetNextDate;

        RecurrentSchedule(JSONObject json) {
            intervalType = json.optString("interval_type", null);
            resetNextDate = json.optInt("reset_next_date");
        }

        public String getIntervalType() {
            return intervalType;
        }

        public int getResetNextDate() {
            return resetNextDate;
        }
    }
}
