/*
 * Client for the Games connect API. submitWrite wraps a TaskCallAction, built from this client and
 * the given zzq, in a TaskApiCall with method key 6737 and returns the resulting Task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.games_v2.zzk;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.tasks.Task;

public final class GamesConnectClient extends GoogleApi implements zzk {

    /**
     * Api descriptor naming the service, built by GamesConnectClientBuilder with a fresh client
     * key.
     */
    public static final Api CONNECT_API = new Api("GamesConnect.API", new GamesConnectClientBuilder(), new Api.ClientKey<>());

    public final Task submitWrite(final zzq zzq, final boolean shouldPropagateErrors) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.run(new TaskCallAction(8, this, zzq));
        // One flag drives both auto-resolving of missing features and the choice between doWrite,
        // when true, and doBestEffortWrite, when false.
        builder.setMethodKey(6737).setAutoResolveMissingFeatures(shouldPropagateErrors);
        return shouldPropagateErrors ? doWrite(builder.build()) : doBestEffortWrite(builder.build());
    }

    public GamesConnectClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
