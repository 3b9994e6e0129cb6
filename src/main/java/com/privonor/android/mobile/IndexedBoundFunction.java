/*
 * Turns a three-argument static call into a one-argument Function by capturing an int count and a
 * target object. apply supplies the incoming value as the last argument and returns whatever the
 * chosen Server or PrivonorEventManager method returns.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;

import unnamed.HttpResponse;

public final class IndexedBoundFunction implements Function {
    public final int selector;
    public final Object target;
    public final int count;

    /**
     * The constructor takes count first and selector second, then the target.
     */
    public IndexedBoundFunction(int count, int selector, Object target) {
        this.selector = selector;
        this.target = target;
        this.count = count;
    }

    @Override
    public final Object apply(Object obj) {
        int count = this.count;
        Object target = this.target;
        switch (this.selector) {
            case 0:
                return Server.parseOrderDetailsResponse((HttpResponse) target, count, (JSONObject) obj);
            case 1:
                return Server.withAuthToken((String) target, count, (AuthToken) obj);
            default:
                return PrivonorEventManager.handleEventList((PrivonorEventManager) target, count, (List) obj);
        }
    }
}
