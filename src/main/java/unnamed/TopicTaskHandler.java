/*
 * Callback object serving several roles, chosen by kind and carrying one fid string. As a Gson
 * ObjectConstructor it always throws with fid as the message; as a FeatureManager callback it
 * saves fid through ErrorReportHandler; as a Task continuation it pairs a token with fid or checks
 * that a returned string ends with fid; as a SuccessContinuation it passes fid and a
 * TopicsSubscriber to one of two FirebaseMessaging calls.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.GmsRegistrationClient;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ExecutionException;

public final class TopicTaskHandler implements ObjectConstructor, SuccessContinuation, Continuation, FeatureManager.Callback {
    public final int kind;
    public final String fid;

    /**
     * Always sets kind 8, the token-pairing branch of then(Task).
     */
    public TopicTaskHandler(GmsRegistrationClient client, String fid) {
        this.kind = 8;
        this.fid = fid;
    }

    @Override
    public Object b() {
        switch (this.kind) {
            case 0:
                throw new JsonIOException(this.fid);
            case 1:
                throw new JsonIOException(this.fid);
            case 2:
                throw new JsonIOException(this.fid);
            case 3:
                throw new JsonIOException(this.fid);
            case 4:
                throw new JsonIOException(this.fid);
            default:
                throw new JsonIOException(this.fid);
        }
    }

    @Override
    public void onCompleted(boolean z) {
        if (z) {
            // Any exception from the save is caught and dropped, so this callback never throws.
            try {
                ErrorReportHandler.save(this.fid);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Object then(Task task) throws ExecutionException {
        switch (this.kind) {
            case 8:

                // A failed task is returned as a failed Task wrapping
                // GmsRegistrationClient.a(task), rather than thrown here.
                if (!task.isSuccessful()) {
                    return Tasks.forException(GmsRegistrationClient.a(task));
                }
                String token = (String) task.getResult();
                return Tasks.forResult(new Pair<>(token, this.fid));

            default:
                if (!task.isSuccessful()) {
                    throw new ExecutionException(task.getException());
                }
                String str = (String) task.getResult();
                // A null or empty result fails, as does one not ending in fid; with fid abc, the
                // result xyzabc passes and abc is returned, while abcx fails.
                if (TextUtils.isEmpty(str) || !str.endsWith(this.fid)) {
                    throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
                }
                return this.fid;
        }
    }

    public TopicTaskHandler(String fid, int kind) {
        this.kind = kind;
        this.fid = fid;
    }

    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            case 6:
                return FirebaseMessaging.p(this.fid, (TopicsSubscriber) obj);
            default:
                return FirebaseMessaging.m(this.fid, (TopicsSubscriber) obj);
        }
    }
}
