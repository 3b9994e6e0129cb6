/*
 * Forwards system memory-trim requests and network changes to an image loader that is held only
 * weakly. The constructor picks a network observer and records the initial online state. Every
 * callback first looks up the loader, and once the loader has been collected it calls shutdown,
 * which unregisters the component callbacks and stops the observer. shutdownFlag makes that
 * teardown run at most once, even when callbacks race.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import coil.memory.MemoryCache;
import coil.network.NetworkObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MemoryTrimCallbacks implements ComponentCallbacks2, NetworkObserver.Listener {
    /**
     * Weak so that this listener does not keep the image loader alive.
     */
    public final WeakReference callbacksRef;
    public final Context context;
    public final NetworkObserver networkObserver;
    public volatile boolean networkOnline;
    public final AtomicBoolean shutdownFlag;

    public MemoryTrimCallbacks(final ImageLoader imageLoader, Context context) {
        this.context = context;
        this.callbacksRef = new WeakReference(imageLoader);
        // Dereferences the loader, so a null argument fails here with NullPointerException.
        imageLoader.getClass();
        ConnectivityManager connectivityManager = SystemServices.getSystemService(context, ConnectivityManager.class);
        NetworkObserver networkObserver;
        // The connectivity-backed observer is used only when the system service exists and the
        // permission check returns 0. Otherwise, or if building that observer throws, a
        // TypedCallback is used instead.
        if (connectivityManager == null || CompatUtils.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
            networkObserver = new TypedCallback(26);
        } else {
            try {
                networkObserver = new TaggedHolder(connectivityManager, this);
            } catch (Exception unused) {
                networkObserver = new TypedCallback(26);
            }
        }
        this.networkObserver = networkObserver;
        this.networkOnline = networkObserver.g();
        this.shutdownFlag = new AtomicBoolean(false);
    }

    public final void shutdown() {
        // getAndSet returns the old value, so only the first caller gets past this check.
        if (this.shutdownFlag.getAndSet(true)) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.networkObserver.shutdown();
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        if (((ImageLoader) this.callbacksRef.get()) == null) {
            shutdown();
        }
    }

    @Override // coil.network.NetworkObserver.Listener
    public final void onConnectivityChange(boolean z) {
        if (((ImageLoader) this.callbacksRef.get()) == null) {
            shutdown();
            return;
        }
        this.networkOnline = z;
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        // Low memory is routed through onTrimMemory with the fixed level 80.
        onTrimMemory(80);
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        ImageLoader imageLoader = (ImageLoader) this.callbacksRef.get();
        if (imageLoader != null) {
            MemoryCache memoryCache = (MemoryCache) imageLoader.memoryCacheLazy.getValue();
            if (memoryCache != null) {
                memoryCache.a(i);
            }
        }
        if (imageLoader == null) {
            shutdown();
        }
    }
}
