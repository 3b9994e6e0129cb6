/*
 * Delivers one Nearby Connections event for a single endpoint to a listener, with kind choosing
 * both the event and the callback type the listener is cast to.
 */
package unnamed;

import com.google.android.gms.internal.nearby.c;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;

public final class NearbyCallbackNotifier extends NoOpListenerNotifier {
   // 0: connection result, 1: disconnected, otherwise: endpoint lost
   public final int kind;
   public final String endpointId;

   public NearbyCallbackNotifier(String endpointId, int kind) {
      super();
      this.kind = kind;
      this.endpointId = endpointId;
   }

   /**
    * The listener must match kind: a ConnectionLifecycleCallback for 0 and 1, an
    * EndpointDiscoveryCallback otherwise, or the cast throws ClassCastException.
    */
   @Override
   public final void notifyListener(Object listener) {
      switch (this.kind) {
         case 0:
            ((ConnectionLifecycleCallback)listener)
               .onConnectionResult(this.endpointId, new ConnectionResolution(c.e(13)));
            break;
         case 1:
            ((ConnectionLifecycleCallback)listener).onDisconnected(this.endpointId);
            break;
         default:
            ((EndpointDiscoveryCallback)listener).onEndpointLost(this.endpointId);
      }
   }
}
