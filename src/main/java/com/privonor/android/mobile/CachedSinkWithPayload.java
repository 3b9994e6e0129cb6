package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Hands each submitted payload to its callback; payloads submitted before a callback is set are
 * kept and handed over, in order, when it is set.
 */
public final class CachedSinkWithPayload<T> {
    @Nullable
    private Consumer<T> callback;
    @NonNull
    private final List<T> pending = new ArrayList<>();

    public synchronized void setCallback(@Nullable Consumer<T> callback) {
        this.callback = callback;
        if (callback != null) {
            for (T payload : pending) {
                callback.accept(payload);
            }
            pending.clear();
        }
    }

    public synchronized void submit(@NonNull T payload) {
        if (callback != null) {
            callback.accept(payload);
        } else {
            pending.add(payload);
        }
    }
}
