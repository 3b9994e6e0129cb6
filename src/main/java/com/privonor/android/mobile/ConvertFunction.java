/*
 * Adapts three helpers to Function by binding a target object and an integer code; apply passes
 * its input as the last argument of the helper the index picks.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;

import unnamed.HttpResponse;

public final class ConvertFunction implements Function {
    public final int index;
    public final Object target;
    public final int code;

    /**
     * Parameters arrive as code, index, target, not in field order; swapping the two ints still
     * compiles but routes to a different helper.
     */
    public ConvertFunction(int code, int index, Object target) {
        this.index = index;
        this.target = target;
        this.code = code;
    }

    @Override
    public final Object apply(Object obj) {
        // The target's type must match the index: 0 takes an HttpResponse, 1 a String, and any
        // other index an PrivonorEventManager.
        switch (index) {
            case 0:
                return Server.parseOrderDetailsResponse((HttpResponse) this.target, this.code, (JSONObject) obj);
            case 1:
                return Server.withAuthToken((String) this.target, this.code, (AuthToken) obj);
            default:
                return PrivonorEventManager.handleEventList((PrivonorEventManager) this.target, this.code, (List) obj);
        }
    }
}
