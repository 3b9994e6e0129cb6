package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.Continuation;

/** The continuation that a caller of MrefStore hands in, resumed with the result if the store suspends. */
public interface MrefContinuation extends Continuation<Object> {
}
