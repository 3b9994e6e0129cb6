/*
 * Final coroutine dispatcher subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultDispatcherImpl extends CoroutineDispatcherBase {
}
