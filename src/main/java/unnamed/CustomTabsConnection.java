/*
 * Connects a Custom Tabs client for the data-management launcher activity. Once the service
 * connects, a session is opened with this object's callback, and the service is asked to validate
 * a relationship for the activity's Uri. If the client is not ready, a long toast is shown and the
 * activity finishes instead.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.androidbrowserhelper.trusted.ManageDataLauncherActivity;

public final class CustomTabsConnection extends CustomTabsServiceCallback {
   public final ConnectionCallback callback;
   public final ManageDataLauncherActivity activity;
   public TabsSession session;

   public CustomTabsConnection(ManageDataLauncherActivity activity) {
      this.activity = activity;
      this.callback = new ConnectionCallback(this, 0);
   }

   @Override
   public final void onCustomTabsServiceConnected(ComponentName name, TabsClient client) {
      ManageDataLauncherActivity activity = this.activity;
      // A connection that arrives after the activity has started finishing is ignored.
      if (!activity.isFinishing()) {
         Uri uri = activity.b();
         if (uri == null) {
            throw new RuntimeException("Can't launch settings without an url");
         }

         this.session = client.createSession(this.callback, null);
         if (!client.isReady()) {
            Toast.makeText(activity, activity.getString(2131886318), 1).show();
            activity.finish();
            return;
         }

         TabsSession session = this.session;
         session.getClass();
         Bundle extras = session.extras();

         // A RemoteException from the service is swallowed, and no retry or user message follows.
         try {
            session.service.validateRelationship(session.callback, 2, uri, extras);
         } catch (RemoteException e) {
            // ignored
         }
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
   }
}
