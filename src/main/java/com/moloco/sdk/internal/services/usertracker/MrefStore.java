package com.moloco.sdk.internal.services.usertracker;

/**
 * Keeps the mref value. Both calls are suspending calls in their compiled form: each returns its
 * result, or the suspension marker and later resumes the continuation.
 */
public interface MrefStore {
    Object loadMref(MrefContinuation continuation);

    Object saveMref(String mref, MrefContinuation continuation);
}
