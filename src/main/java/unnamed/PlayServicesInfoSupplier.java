/*
 * Supplies one of two optional values, chosen by variant. For 0 it returns the ApplicationInfo of
 * the com.google.android.gms package, looked up through the holder's context. For any other value
 * it returns a caching wrapper around the holder's supplier.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.common.base.Supplier;

import java.util.Objects;

public final class PlayServicesInfoSupplier implements Supplier {

    public final int variant;
    public final ContextHolder source;

    public PlayServicesInfoSupplier(ContextHolder source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object get() {
        ContextHolder holder = this.source;
        // Every variant but 0 returns here; 0 falls through to the package lookup below.
        switch (this.variant) {
            default: {
                CachingSupplier supplier = new CachingSupplier((Supplier) holder.supplier);
                return new PresentValue(supplier);
            }
            case 0:
        }
        Context context = (Context) holder.context;
        Object instance = GmsPackageInfo.INSTANCE;
        try {
            // Flags 0 asks for no extra metadata. A package that isn't installed yields the absent
            // value instead of an exception.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            return new PresentValue(Objects.requireNonNull(applicationInfo));
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return AbsentValue.INSTANCE;
        }
    }
}
