/*
 * Stores one mref string in a KeyValueStore under the fixed key "com.moloco.sdk.mref". Both
 * operations are suspending calls driven by the continuation passed in.
 */
package com.moloco.sdk.internal.services.usertracker;

import com.moloco.sdk.internal.services.KeyValueStore;

import unnamed.CoroutineMarkers;
import unnamed.UnitObject;

public final class MrefStorage implements MrefStore {
    public final KeyValueStore storage;

    public MrefStorage(KeyValueStore storage) {
        storage.getClass();
        this.storage = storage;
    }

    @Override
    public final Object loadMref(MrefContinuation continuation) {
        // Returns the store's result as is, which may be the suspension marker or the stored
        // value.
        return storage.get("com.moloco.sdk.mref", continuation);
    }

    @Override
    public final Object saveMref(String mref, MrefContinuation continuation) {
        Object result = this.storage.put("com.moloco.sdk.mref", mref, continuation);
        // Passes the suspension marker through so the caller suspends. A completed put is reported
        // as Unit, because saving has no value to return.
        return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : UnitObject.INSTANCE;
    }
}
