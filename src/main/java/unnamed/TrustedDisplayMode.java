/*
 * One class stands in for several interfaces, and displayKey chooses what each call does. On an
 * instance made with key 6, 9, 11, 13 or 15 (any other key is handled like 16), a() builds a read
 * call; that call's run step is a new instance with the same sticky flag and the paired key 7, 8,
 * 10, 12, 14 or 16. accept() then sends that key's zzah method the task completion source and the
 * flag. toBundle() exports the flag as a display-mode bundle, and c() uses it to size its stream
 * read. clearSticky() and trySetSticky() treat the flag as a one-shot latch guarded by this
 * object's monitor.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.browser.trusted.TrustedWebActivityDisplayMode;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.measurement.zzrt;
import com.google.android.gms.internal.measurement.zzsf;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;

public final class TrustedDisplayMode implements TrustedWebActivityDisplayMode, zzap, RemoteCall, zzrt {

    /**
     * Fixed at construction; a() switches on keys 6 to 15 and accept() on keys 7 to 16, so a()
     * uses one set of keys and accept() uses the other.
     */
    public final int displayKey;
    /**
     * Not final and not volatile; the one-argument constructor leaves it false, and only
     * clearSticky() and trySetSticky() change it under the monitor.
     */
    public boolean sticky;

    public TrustedDisplayMode(int i) {
        this.displayKey = i;
    }

    public TrustedDisplayMode(boolean sticky, int displayKey) {
        this.displayKey = displayKey;
        this.sticky = sticky;
    }

    // Builds the read call whose remote step is the matching accept() key
    @Override
    public Task a(GoogleApi t) {
        Task doRead;
        // Example: key 9 builds a call with method key 6727 whose run step has key 8; key 7 or 16
        // falls to the default and gets run key 16 with method key 6720.
        switch (this.displayKey) {
            case 6:
                // The boolean is copied into the new instance, so a later clearSticky() or
                // trySetSticky() on this object does not change the call already built.
                doRead = t.doRead(TaskApiCall.builder().run(new TrustedDisplayMode(this.sticky, 7)).setMethodKey(6693).build());
                return doRead;
            case 9:
                doRead = t.doRead(TaskApiCall.builder().run(new TrustedDisplayMode(this.sticky, 8)).setMethodKey(6727).build());
                return doRead;
            case 11:
                doRead = t.doRead(TaskApiCall.builder().run(new TrustedDisplayMode(this.sticky, 10)).setMethodKey(6702).build());
                return doRead;
            case 13:
                doRead = t.doRead(TaskApiCall.builder().run(new TrustedDisplayMode(this.sticky, 12)).setMethodKey(6708).build());
                return doRead;
            case 15:
                doRead = t.doRead(TaskApiCall.builder().run(new TrustedDisplayMode(this.sticky, 14)).setMethodKey(6710).build());
                return doRead;
            default:
                doRead = t.doRead(TaskApiCall.builder().run(new TrustedDisplayMode(this.sticky, 16)).setMethodKey(6720).build());
                return doRead;
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        // obj is cast to zzah and obj2 to TaskCompletionSource, so arguments of other types throw
        // ClassCastException; keys not listed, including 16, use zzP.
        switch (this.displayKey) {
            case 7:
                ((zzah) obj).zzG((TaskCompletionSource) obj2, this.sticky);
                return;
            case 8:
                ((zzah) obj).zzL((TaskCompletionSource) obj2, this.sticky);
                return;
            case 10:
                ((zzah) obj).zzz((TaskCompletionSource) obj2, this.sticky);
                return;
            case 12:
                ((zzah) obj).zzO((TaskCompletionSource) obj2, this.sticky);
                return;
            case 14:
                ((zzah) obj).zzw((TaskCompletionSource) obj2, this.sticky);
                return;
            default:
                ((zzah) obj).zzP((TaskCompletionSource) obj2, this.sticky);
                return;
        }
    }

    @Override
    public Bundle toBundle() {
        // Only the sticky entry depends on state; the id is always 1 and the cutout mode is always
        // 0.
        Bundle bundle = new Bundle();
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_ID", 1);
        bundle.putBoolean("androidx.browser.trusted.displaymode.KEY_STICKY", this.sticky);
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_CUTOUT_MODE", 0);
        return bundle;
    }

    // Reads the whole stream and always closes it, passing along any failure
    @Override
    public Object c(StreamSource source) throws IOException {
        InputStream stream = Streams.openStream(source);
        ByteContent result;
        try {
            // Only the sticky path looks at the stream's length to pick the buffer size; the other
            // path always uses 4096.
            if (this.sticky) {
                int i = 4096;
                if (stream instanceof zzsf) {
                    // Example: a length of 1000 gives 1000, a length of 0 gives 512, and 4096 or
                    // more (or a stream that is not a zzsf) keeps 4096.
                    long length = ((zzsf) stream).zza().length();
                    if (length == 0) {
                        i = 512;
                    } else if (length < 4096) {
                        // The cast cannot truncate because this branch only runs when the length
                        // is below 4096.
                        i = (int) length;
                    }
                }
                // The second argument is true here and false below, so the result records which
                // path read it.
                result = ByteContent.of(IoUtils.readBytes(stream, i), true);
            } else {
                result = ByteContent.of(IoUtils.readBytes(stream, 4096), false);
            }
        } catch (Throwable e) {
            // Before the caught throwable leaves this method, the finally block passes it to
            // closeFinally along with the stream.
            try {
                throw e;
            } finally {
                Closeables.closeFinally(stream, e);
            }
        }
        // Reached only when reading did not throw, so the close is given null as the failure.
        Closeables.closeFinally(stream, null);
        return result;
    }

    /**
     * Unlike trySetSticky(), this does not notify, so threads waiting on this monitor are woken
     * only when the flag is set.
     */
    public synchronized void clearSticky() {
        this.sticky = false;
    }

    /**
     * Returns true only to the caller that changes the flag from false to true; when two threads
     * race, the second gets false until clearSticky() runs.
     */
    public boolean trySetSticky() {
        boolean z = false;
        synchronized (this) {
            if (!this.sticky) {
                this.sticky = true;
                // Done while holding the monitor, as notifyAll() requires, so every thread waiting
                // on this object wakes after the flag becomes true.
                notifyAll();
                z = true;
            }
        }
        return z;
    }
}
