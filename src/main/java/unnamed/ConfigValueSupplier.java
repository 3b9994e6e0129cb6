/*
 * Hands out one FlagValues object through a Guava constant supplier, so each get() on an instance
 * returns that same object.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzqv;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * get() casts delegate.get() to zzqv, so any other type there throws ClassCastException.
 */
public final class ConfigValueSupplier implements Supplier {
    public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();
    public final Supplier delegate;

    public ConfigValueSupplier() {
        FlagValues flagValues = new FlagValues();
        // Suppliers.ofInstance keeps this exact object, so later calls build nothing new.
        this.delegate = Suppliers.ofInstance(flagValues);
    }

    @Override
    public final Object get() {
        return (zzqv) this.delegate.get();
    }
}
