package com.privonor.android.mobile;

import java.util.function.Function;

import unnamed.HttpResponse;

/** Calls the {@link Server} helper selected by {@code caseIndex} with a captured int argument. */
public final class ServerCallFunction implements Function {
    public final int caseIndex;
    public final int intArg;

    /**
     * The captured int comes first and the case index second; every Server helper receives the int
     * unchanged.
     */
    public ServerCallFunction(int intArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.intArg = intArg;
    }

    @Override
    public Object apply(Object value) {
        // Cases 1 and 2 expect an HttpResponse; index 0 and every other index expect an
        // Either.
        switch (caseIndex) {
            case 0: return Server.mapMarkEventResult(intArg, (Either) value);
            case 1: return Server.parseOrderDetailsBody(intArg, (HttpResponse) value);
            case 2: return Server.parseMarkEventResponse(intArg, (HttpResponse) value);
            default: return Server.mapOrderDetailsResult(intArg, (Either) value);
        }
    }
}
