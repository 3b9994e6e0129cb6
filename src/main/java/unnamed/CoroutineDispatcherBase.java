package unnamed;

/**
 * Base of DefaultDispatcherImpl; no file of the first commit shows members of its own.
 */
public abstract class CoroutineDispatcherBase {
}
