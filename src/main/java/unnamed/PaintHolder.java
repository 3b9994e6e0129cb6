/*
 * Serves several unrelated roles, each giving the four shared fields its own meaning according to
 * the constructor used. The Context constructor tracks a network type behind a lock and tells
 * weakly held listeners when it changes; getInstance keeps one such instance. The
 * algorithm-and-key constructor turns the object into an HMAC-based Prf whose f truncates a
 * thread-local MAC. call chains futures for the entries whose flags resolve true. The paint
 * methods read handler as a framework Paint.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.graphics.Paint;

import com.google.android.exoplayer2.util.NetworkTypeObserver$Listener;
import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zztj;
import com.google.android.gms.internal.measurement.zzws;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.crypto.tink.prf.Prf;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PaintHolder implements Paint, Prf, AsyncCallable {

  /**
   * Shared instance created by {@link #getInstance(Context)}.
   */
  public static PaintHolder instance;

  // Meaning depends on the constructor and methods in use.
  public Object listeners;

  // Meaning depends on the constructor and methods in use.
  public int networkType;

  // Meaning depends on the constructor and methods in use.
  public Object lock;

  // Meaning depends on the constructor and methods in use.
  public Object handler;

    /**
     * Computes an HMAC of the data, truncated to tagSize bytes.
     */
    @Override
    public byte[] f(final int tagSize, byte[] data) throws InvalidAlgorithmParameterException {
        ThreadLocal tlMac = (com.google.crypto.tink.subtle.f) handler;
        if (tagSize > networkType) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        ((Mac) tlMac.get()).update(data);
        // Both get() calls run on the same thread, so update and doFinal act on one Mac, and
        // doFinal resets it for the next call. With HMACSHA256 the cap is 32, and a tagSize of 16
        // returns the first 16 of its 32 bytes. A negative tagSize makes Arrays.copyOf throw.
        return Arrays.copyOf(((Mac) tlMac.get()).doFinal(), tagSize);
    }

    @Override
    public ListenableFuture call() throws ExecutionException {
        ChainedFunction tlTasks = (ChainedFunction) handler;
        zzafc lazyEagerTask = (zzafc) listeners;
        int tasksCount = networkType;
        ArrayList futures = (ArrayList) lock;
        // The chain starts from a future for the stored value. Each future in lock whose awaited
        // Boolean is true adds a link for the entry at the same index. For flags true, false,
        // true, entries 0 and 2 are chained in that order. Both lists need at least networkType
        // items, and a null Boolean fails on unboxing.
        ListenableFuture task = FutureUtils.immediate(lazyEagerTask);
        int i;
        for (i = 0; i < tasksCount; ++i) {
            if ((Boolean) FutureUtils.await((Future) futures.get(i))) {
                zztj entry = (zztj) ((List) tlTasks.entries).get(i);
                TaskWrapper wrapper = new TaskWrapper(entry, 3);
                int marker = ExecutorConfig.MARKER;
                zzws executor = ExecutorHolder.getExecutor();
                task = FutureUtils.chain(task, new ChainedFunction(4, executor, wrapper), DirectExecutor.INSTANCE);
            }
        }
        return task;
    }

    /**
     * Gets the singleton instance of this class.
     */
    public static synchronized PaintHolder getInstance(Context context) {
            // Creation happens under the class lock, so concurrent first calls build only one
            // instance; the Context passed on later calls is ignored.
            if (instance == null) {
                instance = new PaintHolder(context);
            }
        return instance;
    }

    public PaintHolder(Context context) {
        // A handler bound to the main thread.
        this.handler = new Handler(Looper.getMainLooper());

        // Stores the callbacks for network type change.
        this.listeners = new CopyOnWriteArrayList<>();

        // Guards the network type against concurrent updates.
        this.lock = new Object();

        // Start with network type 0.
        this.networkType = 0;

        // Register a receiver for connectivity changes.
        IntentFilter intent = new IntentFilter();
        intent.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        ReceiverRegistry.register(context, new ReceiverCallback(3, this, false), intent);
    }

    public static void dispatchNetworkType(PaintHolder holder, int newType) {
        synchronized (holder.lock) {
            // Setting the same type again returns early, so listeners are told only about real
            // changes. The compare and update share the lock, while notification runs outside it.
            if (holder.networkType == newType) {
                return;
            }
            holder.networkType = newType;
        }

        // CopyOnWriteArrayList iterators walk a snapshot, so removing a cleared reference inside
        // the loop does not disturb iteration.
        Iterator iterator = ((CopyOnWriteArrayList) holder.listeners).iterator();

        while (iterator.hasNext()) {
            Reference ref = (WeakReference) iterator.next();
            NetworkTypeObserver$Listener listener = (NetworkTypeObserver$Listener) ref.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(newType);
                continue;
            }
            // The listener was collected, so drop its reference.
            ((CopyOnWriteArrayList) holder.listeners).remove(ref);
        }
    }

    /**
     * Retrieves the most current network type.
     */
    public int getNetworkType() {
        // Reading under the same lock as dispatchNetworkType gives the value most recently stored
        // there.
        synchronized (this.lock) {
            return this.networkType;
        }
    }

    /**
     * Label role: getLabel returns the string in lock and getExtraCalls returns the map in
     * listeners, while the int and the other string are stored as given.
     */
    public PaintHolder(int networkType, String ts128, HashMap extraCalls, String marker) {
        this.networkType = networkType;
        this.handler = ts128;
        this.listeners = extraCalls;
        this.lock = marker;
    }

    /**
     * Leaves every object field null and networkType 0, so each role's methods need their fields
     * assigned first.
     */
    public PaintHolder() {
    }

    public PaintHolder(String algorithm, SecretKeySpec key) throws GeneralSecurityException {
        ThreadLocal tlMac = new com.google.crypto.tink.subtle.f(this);
        this.handler = tlMac;
        // If this check fails, the constructor never completes and no Prf is returned.
        if (!FipsUtil.isCompatible(2)) {
            com.moloco.sdk.internal.ilrd.g.y("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        this.listeners = algorithm;
        this.lock = key;
        // This length check runs after the algorithm and key fields are stored, but before the tag
        // size is chosen.
        if (key.getEncoded().length < 16) {
            throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
        }
        // Maximum tag size in bytes for each algorithm.
        switch (algorithm) {
            // Names must match exactly in upper case, so "HmacSHA256" reaches the default branch
            // and is rejected.
            case "HMACSHA1":
                this.networkType = 20;
                break;
            case "HMACSHA224":
                this.networkType = 28;
                break;
            case "HMACSHA256":
                this.networkType = 32;
                break;
            case "HMACSHA384":
                this.networkType = 48;
                break;
            case "HMACSHA512":
                this.networkType = 64;
                break;
            default:
                throw new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(algorithm));
        }
        // ThreadLocal.get runs the thread-local's initialisation for the constructing thread now,
        // not on its first f call.
        tlMac.get();
    }

    @Override
    public android.graphics.Paint asFrameworkPaint() {
        return (android.graphics.Paint) handler;
    }

    public float getAlpha() {
        android.graphics.Paint paint = (android.graphics.Paint) handler;
        // Maps the framework's 0 to 255 alpha onto 0 to 1, so 255 gives 1.0 and 128 gives about
        // 0.502.
        return paint.getAlpha() / 255.0f;
    }

    public long getColor() {
        android.graphics.Paint paint = (android.graphics.Paint) handler;
        return CoroutineLauncher.toLongColor(paint.getColor());
    }

    public void setAlpha(float alpha) {
        android.graphics.Paint paint = (android.graphics.Paint) handler;
        // Math.rint rounds half to even: 0.5 gives 127.5, which becomes 128.
        paint.setAlpha((int) (float) Math.rint(alpha * 255.0f));
    }

    public void setColor(long color) {
        android.graphics.Paint paint = (android.graphics.Paint) handler;
        paint.setColor(CoroutineLauncher.fromLongColor(color));
    }

    public String getLabel() {
        return (String) lock;
    }

    public Map getExtraCalls() {
        return (HashMap) listeners;
    }

    public void setColorFilter(ComposeColorFilter value) {
        // The filter object is remembered in lock; only its nativeFilter reaches the framework
        // paint, and null clears the paint's filter.
        this.lock = value;
        android.graphics.Paint paint = (android.graphics.Paint) handler;
        if (value != null) {
            paint.setColorFilter(value.nativeFilter);
        } else {
            paint.setColorFilter(null);
        }
    }

    public void setBlendMode(int blendMode) {
        this.networkType = blendMode;
        android.graphics.Paint paint = (android.graphics.Paint) handler;
        // The requested mode is stored in networkType either way; only how it reaches the paint
        // depends on the platform version.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeHelper.INSTANCE.apply(paint, blendMode);
        }
        else {
            paint.setXfermode(new PorterDuffXfermode(IntentHandler.toPorterMode(blendMode)));
        }
    }

    public void setShader(Shader value) {
        this.listeners = value;
        android.graphics.Paint paint = (android.graphics.Paint) handler;
        paint.setShader(value);
    }

    public void setStyle(int style) {
        android.graphics.Paint paint = (android.graphics.Paint) handler;
        // Only style 1 gives STROKE; every other value, unknown ones included, gives FILL.
        paint.setStyle(style == 1 ? android.graphics.Paint.Style.STROKE : android.graphics.Paint.Style.FILL);
    }
}
