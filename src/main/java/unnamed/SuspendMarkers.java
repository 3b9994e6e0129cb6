package unnamed;

public abstract class SuspendMarkers {
    /**
     * This holds the Kotlin marker that suspending calls return in place of a result when they
     * suspend.
     */
    public static final CoroutineSingletons2 suspendedMarker = CoroutineSingletons2.COROUTINE_SUSPENDED;
}
