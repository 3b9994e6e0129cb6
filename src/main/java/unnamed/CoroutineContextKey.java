/*
 * Empty marker key type for looking up kotlin CoroutineContext elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextKey implements CoroutineContext.Key {
}
