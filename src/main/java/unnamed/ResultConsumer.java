/*
 * Consumer whose behaviour is chosen by kind. Kind 0 forwards an ms1 result to a to3 callback. Any
 * other kind delivers the result to every consumer listed under a string key in the shared ns1.d
 * map.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                to3 callback = (to3) this.target;
                if (((ms1) obj) == null) {
                    // A null result is replaced by ms1(-3), so the callback always receives a
                    // non-null value.
                    obj = new ms1(-3);
                }
                callback.u((ms1) obj);
                return;
            default:
                Object lock = ns1.c;
                ms1 loadResult = (ms1) obj;
                ArrayList arrayList;
                // The list is fetched and removed under ns1.c, so it is delivered at most once,
                // and a later result for the same key finds nothing and returns.
                synchronized (lock) {
                    arrayList = (ArrayList) ns1.d.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    ns1.d.remove((String) this.target);
                }
                // Consumers run after the lock is released, in list order.
                for (int i = 0; i < arrayList.size(); i++) {
                    ((Consumer) arrayList.get(i)).accept(loadResult);
                }
        }
    }
}
