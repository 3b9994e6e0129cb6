/*
 * Runs one of four messaging operations against a task completion source, selected by the kind
 * fixed at construction. This lets the work be queued on an executor while its outcome is reported
 * through the source.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
  public final int kind;
  public final TaskCompletionSource source;
  public final FirebaseMessaging messaging;

  public FirebaseMessagingTask(
    FirebaseMessaging firebaseMessaging,
    TaskCompletionSource taskCompletionSource,
    int kind
  ) {
    this.kind = kind;
    this.messaging = firebaseMessaging;
    this.source = taskCompletionSource;
  }

  @Override
  public final void run() {
    // Kinds 0 to 2 pick specific operations; any other value runs the fourth.
    switch (this.kind) {
      case 0:
        FirebaseMessaging.h(this.messaging, this.source);
        break;
      case 1:
        FirebaseMessaging.e(this.messaging, this.source);
        break;
      case 2:
        FirebaseMessaging.d(this.messaging, this.source);
        break;
      default:
        FirebaseMessaging.i(this.messaging, this.source);
        break;
    }
  }
}
