/*
 * Lets Server's five JSON response handlers be passed as one-argument Functions by capturing the
 * request context. apply casts the value to JSONObject before choosing a handler, so a non-JSON
 * value fails with ClassCastException in every branch, including the default.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

import org.json.JSONObject;

import unnamed.JsonRequestContext;

public final class ServerJsonFunction implements Function {
    public final int selector;
    public final JsonRequestContext context;

    public ServerJsonFunction(int i, JsonRequestContext context) {
        this.selector = i;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        int selector = this.selector;
        JsonRequestContext context = this.context;
        JSONObject json = (JSONObject) obj;
        switch (selector) {
            case 0:
                return Server.parseResponse(context, json);
            case 1:
                return Server.readResponse(context, json);
            case 2:
                return Server.decodeResponse(context, json);
            case 3:
                return Server.convertResponse(context, json);
            default:
                return Server.extractResponse(context, json);
        }
    }
}
