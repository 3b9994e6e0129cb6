package unnamed;

import com.google.firebase.perf.util.Timer;

/**
 * Firebase Performance's Clock as the shrinker left it; the kind is the shrinker's case number of the
 * merged class (23: the clock of traces).
 */
public final class TraceClock {
    public final int kind;

    public TraceClock(int kind) {
        this.kind = kind;
    }

    /** A timer started now. */
    public Timer getTime() {
        return new Timer();
    }
}
