/*
 * Loads player stats by wrapping the force-reload flag in a call object of kind 13 and letting the
 * host run it as a Task.
 */
package unnamed;

import com.google.android.gms.games.PlayerStatsClient;
import com.google.android.gms.tasks.Task;

public final class PlayerStatsClientImpl implements PlayerStatsClient {
  public final ProxyCallback host;

  public PlayerStatsClientImpl(ProxyCallback proxyCallback) {
    this.host = proxyCallback;
  }

  @Override
  public final Task loadPlayerStats(boolean forceReload) {
    BooleanCall func = new BooleanCall(forceReload, 13);
    return host.requestTask(func);
  }
}
