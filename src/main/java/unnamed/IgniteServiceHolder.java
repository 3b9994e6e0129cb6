/*
 * Mutable holder for an Ignite service API handle with its connection state and session.
 */
package unnamed;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceHolder {
  public IIgniteServiceAPI serviceApi;
  public IgniteConnectionState connectionState;
  public IgniteSession sessionInfo;
}
