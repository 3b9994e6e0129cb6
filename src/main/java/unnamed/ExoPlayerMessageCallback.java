/*
 * Handler callback that walks the owner's holder set. Each holder whose d is false and c is true
 * has its flags taken and passed with its item to owner.c.b. The message is always reported as
 * handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ExoPlayerMessageCallback implements Handler.Callback {
   public final com.google.android.exoplayer2.util.a_2 owner;

   public ExoPlayerMessageCallback(com.google.android.exoplayer2.util.a_2 owner) {
      this.owner = owner;
   }

   @Override
   public final boolean handleMessage(Message message) {
      com.google.android.exoplayer2.util.a_2 owner = this.owner;
      // Iterating a CopyOnWriteArraySet uses a snapshot, so holders added or removed during
      // dispatch do not disturb the loop.
      for (ms2 holder : (CopyOnWriteArraySet<ms2>) owner.d) {
         if (!holder.d && holder.c) {
            jo1 flags = holder.b.g();
            // Flags are reset to a fresh ik0 and c is cleared before dispatch, so each pending
            // batch is delivered once.
            holder.b = new ik0(1);
            holder.c = false;
            Object item = holder.a;
            owner.c.b(item, flags);
         }
         // The loop stops early once owner.b.a() returns true, leaving the remaining holders
         // unvisited.
         if (owner.b.a()) {
            break;
         }
      }

      return true;
   }
}
