/*
 * Abstract Rounding subtype whose subclasses must supply a Session.
 */
package unnamed;

public abstract class ProviderBase extends Rounding {
    public abstract Session getSession();
}
