/*
 * Feeds the outcome of opening a URL to the captured callback through WebUtils: index 0 expects a
 * QueryResult and goes to onOpenUrlResult, and any other index expects an Error and goes to
 * onOpenUrlError.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

/** Reports the result or error of opening a URL to the captured callback. */
public final class OpenUrlCallbackConsumer implements Consumer {
    public final int caseIndex;
    public final WebUtils.IOpenUrlCallback callback;

    public OpenUrlCallbackConsumer(WebUtils.IOpenUrlCallback callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        switch (caseIndex) {
            case 0: WebUtils.onOpenUrlResult(callback, (WebUtils.QueryResult) value); return;
            default: WebUtils.onOpenUrlError(callback, (Error) value); return;
        }
    }
}
