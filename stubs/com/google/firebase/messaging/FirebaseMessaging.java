// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (its shrunk token tasks): no FCM service here, so each fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.IOException;

public class FirebaseMessaging {
    private static void unavailable(TaskCompletionSource source) {
        source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public static void d(FirebaseMessaging messaging, TaskCompletionSource source) {
        unavailable(source);
    }

    public static void e(FirebaseMessaging messaging, TaskCompletionSource source) {
        unavailable(source);
    }

    public static void h(FirebaseMessaging messaging, TaskCompletionSource source) {
        unavailable(source);
    }

    public static void i(FirebaseMessaging messaging, TaskCompletionSource source) {
        unavailable(source);
    }
}
