/*
 * Supplier that always returns the single MeasurementValueFactory made when the instance is
 * created. Each get casts that factory to zzahx, so the factory must be a zzahx, or every get
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzahx;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class MeasurementSupplier implements Supplier {
   public static final MeasurementSupplier instance = new MeasurementSupplier();
   public final Supplier holder;

   public MeasurementSupplier() {
      MeasurementValueFactory factory = new MeasurementValueFactory();
      this.holder = Suppliers.ofInstance(factory);
   }

   @Override
   public final Object get() {
      return (zzahx)this.holder.get();
   }
}
