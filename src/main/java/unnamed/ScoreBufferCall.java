/*
 * Remote Games call that reads more entries into a LeaderboardScoreBuffer. d builds a TaskApiCall
 * that runs a fresh copy of this call under a fixed method key and submits it through
 * GoogleApi.doRead. When the call runs, accept passes the completion source, buffer, count and
 * option to the client's zzE.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ScoreBufferCall implements RemoteCall, zzap {

    public final LeaderboardScoreBuffer buffer;
    public final int count;
    public final int option;

    public ScoreBufferCall(LeaderboardScoreBuffer buffer, int count, int option) {
        this.buffer = buffer;
        this.count = count;
        this.option = option;
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        zzah client = (zzah) obj;
        client.zzE(source, buffer, this.count, this.option);
    }

    @Override
    public Task d(GoogleApi googleApi) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        return googleApi.doRead(builder.run(new ScoreBufferCall(buffer, count, option)).setMethodKey(6706).build());
    }
}
