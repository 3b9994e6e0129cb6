/*
 * Builds a session by creating a Coherence engine over private preferences, initializing it
 * natively, then binding an attributes provider and observer to the resulting handle before
 * starting a background warm-up thread.
 */
package com.unity3d.coherence;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.CoroutineErrors;
import unnamed.IndexedLambda;

/** Holds the native coherence handle and the objects bound to it. */
public final class CoherenceSession {
    public volatile static CoherenceSession instance;

    /** Native handle returned by CoherenceBridge.init. */
    public final long nativeHandle;
    public final CoherenceAttributesProvider attributesProvider;
    public final IndexedLambda observer;

    public CoherenceSession(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "com.unity3d.coherence.prefs", Context.MODE_PRIVATE);
        Coherence engine = new Coherence(context, prefs);
        long handle = CoherenceBridge.init(engine, context, "0.2.0", 2);
        // A zero handle means native setup failed, so construction aborts by throwing and no
        // session ever holds a zero handle.
        if (handle == 0L) {
            CoroutineErrors.fail("native initialization returned null (source=2)");
            throw null;
        }
        nativeHandle = handle;

        // Created only after nativeHandle is set, because the provider reads session.nativeHandle
        // on each request.
        attributesProvider = new CoherenceAttributesProvider(this);
        observer = new IndexedLambda(this, 9);

        // Warm up on a daemon thread; failures are ignored.
        try {
            Thread t = new Thread(new WarmUpTask(nativeHandle), "udl-warm");
            t.setDaemon(true);
            t.start();
        } catch (Throwable ignored) {
        }
    }
}
