/*
 * Abstract source from which subclasses supply the event context.
 */
package unnamed;

public abstract class BaseContextProvider {

    public abstract EventContext getEventContext();
}
