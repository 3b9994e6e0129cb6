// Stand-in for Google Play Games' internal (shrunk) client com.google.android.gms.games.internal.zzah: no Play Games service here, so a request fails.
package com.google.android.gms.games.internal;

import android.os.RemoteException;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzah {
    public void zzE(TaskCompletionSource source, LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) throws RemoteException {
        source.setException(new RemoteException("Play Games service not available"));
    }
}
