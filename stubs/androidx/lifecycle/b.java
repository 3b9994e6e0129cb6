// Stands in for lifecycle-livedata-core's shrunk LiveData: c counts active observers, d marks a change of that count under way,
// c(wrapper) hands the current value to one observer wrapper (dispatchingValue).
package androidx.lifecycle;

import unnamed.ObserverWrapper;

public class b {
    public int c;
    public boolean d;
    private int version = -1;
    private Object data;

    protected void setValue(Object value) {
        version++;
        data = value;
    }

    public void c(ObserverWrapper initiator) {
        if (initiator == null || !initiator.active) {
            return;
        }
        if (!initiator.shouldBeActive()) {
            initiator.activeStateChanged(false);
            return;
        }
        if (initiator.lastVersion >= version) {
            return;
        }
        initiator.lastVersion = version;
        initiator.observer.onChanged(data);
    }
}
