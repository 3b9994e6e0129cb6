package com.privonor.android.mobile;

import java.util.function.Function;

import unnamed.HttpResponse;

/**
 * Combines a captured response code with a server result. Selectors 1 and 2 take a raw
 * HttpResponse, while 0 and every other value take an Either.
 */
public final class ServerIntFunction implements Function {
    public final int selector;
    public final int capturedResponseCode;

    /**
     * The code comes before the selector. Both are int, so swapping them still compiles but
     * silently changes the dispatch.
     */
    public ServerIntFunction(int capturedResponseCode, int selector) {
        this.selector = selector;
        this.capturedResponseCode = capturedResponseCode;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0: {
                return Server.mapMarkEventResult(capturedResponseCode, (Either) obj);
            }
            case 1: {
                return Server.parseOrderDetailsBody(capturedResponseCode, (HttpResponse) obj);
            }
            case 2: {
                return Server.parseMarkEventResponse(capturedResponseCode, (HttpResponse) obj);
            }
            default: {
                return Server.mapOrderDetailsResult(capturedResponseCode, (Either) obj);
            }
        }
    }
}
