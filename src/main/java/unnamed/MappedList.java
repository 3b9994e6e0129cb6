/*
 * Read-only list view that maps each element through a mapper on access: kind 0 reads a zzaeb
 * through a zzaec, and any other kind reads a qb1's array b through a ub1.
 */
package unnamed;

import ads_mobile_sdk.qb1;
import ads_mobile_sdk.tb1;
import ads_mobile_sdk.ub1;

import com.google.android.gms.internal.measurement.zzaeb;
import com.google.android.gms.internal.measurement.zzaec;

import java.util.AbstractList;

public final class MappedList extends AbstractList {

  public final int kind;
  public final Object source;
  public final Object mapper;

    public MappedList(int kind, Object source, Object mapper) {
        super();
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    public Object get(int index) {
        switch(this.kind) {
        case 0:
            zzaeb list = (zzaeb)this.source;
            // Elements are mapped on every get and not cached, so repeated reads call the mapper
            // again.
            return ((zzaec)this.mapper).zza(list.z(index));
        default:
            ub1 converter = (ub1)this.mapper;
            tb1 values = (tb1)this.source;
            ((qb1)values).d(index);
            return converter.a(((qb1)values).b[index]);
        }
    }

    public int size() {
        switch(this.kind) {
        case 0:
            return ((zzaeb)this.source).size();
        default:
            // The size is the qb1 field c, not the length of its array b.
            return ((qb1)this.source).c;
        }
    }
}
