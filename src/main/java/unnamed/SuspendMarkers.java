/*
 * Holds a static reference to Kotlin's COROUTINE_SUSPENDED marker.
 */
package unnamed;

public abstract class SuspendMarkers {
    public static final kotlin.coroutines.intrinsics.CoroutineSingletons suspendedMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
