/*
 * Supplies the value held by a ValueHolder built around a new MeasurementFlags; DEFAULT is one
 * shared instance created when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpf;
import com.google.common.base.Supplier;

public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier DEFAULT = new ConfigSupplier();
    public final ValueHolder provider = new ValueHolder(new MeasurementFlags());

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return (zzpf) this.provider.value;
    }
}
