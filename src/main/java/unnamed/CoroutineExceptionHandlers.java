/*
 * Discovers CoroutineExceptionHandler implementations once, when the class is initialized, and
 * exposes them as a collection.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.sequences.SequencesKt;

/**
 * Uses the handler interface's class loader and drains the lazy ServiceLoader iterator into a list
 * up front.
 */
public abstract class CoroutineExceptionHandlers {

    // Handlers registered through ServiceLoader.
    public static final Collection EXCEPTION_HANDLERS = (Collection) SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));
}
