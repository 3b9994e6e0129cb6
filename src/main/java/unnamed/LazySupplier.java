/*
 * Provides a shared Supplier whose get returns the same Factory object on every call. That object
 * is created once, when the singleton is built, and held by Guava's Suppliers.ofInstance. The cast
 * to zzaim in get succeeds only if that object is a zzaim.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaim;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class LazySupplier implements Supplier {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final Supplier supplier;

    public LazySupplier() {
        Factory factory = new Factory();
        this.supplier = Suppliers.ofInstance(factory);
    }

    @Override
    public final Object get() {
        return (zzaim) this.supplier.get();
    }
}
