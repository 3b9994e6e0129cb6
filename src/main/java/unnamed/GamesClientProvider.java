/*
 * Lazily builds one shared games client per process and caches it in clientRef. The first call
 * builds the client from the application's package name and internal helpers, and later calls
 * return the cached object.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.games.internal.v2.resolution.zzb;
import com.google.android.gms.games.internal.zzf;
import com.google.android.gms.internal.games_v2.zzaw;

import java.util.concurrent.atomic.AtomicReference;

public abstract class GamesClientProvider {
   public static final AtomicReference clientRef = new AtomicReference<>();

   public static zzaw getClient(Application application) {
      AtomicReference ref = GamesClientProvider.clientRef;
      zzaw existing = (zzaw)ref.get();
      // Once a client is cached, no further objects are built.
      if(existing != null) {
         return existing;
      }
      else {
         String packageName = application.getPackageName();
         PackageNameHolder packageNameHolder = new PackageNameHolder(packageName);
         zzf internalClient = zzf.zza(application);
         zzb.zza();
         ContextTask task = new ContextTask(29, application, packageNameHolder);
         com.google.android.gms.internal.games_v2.a_2 helper = new com.google.android.gms.internal.games_v2.a_2(application, internalClient, task);
         GamesClientImpl client = new GamesClientImpl(application, internalClient, helper);
         boolean set;
         // Retries only while the compare-and-set fails and the slot is still empty. If another
         // thread stored a client first, the loop stops and this thread's client is dropped.
         do {
            set = ref.compareAndSet(null, client);
         }
         while(!set && ref.get() == null);

         // Reads back whatever won the race, so every caller gets the same instance.
         zzaw result = (zzaw)ref.get();
         Checks.checkNotNull(result);
         return result;
      }
   }
}
