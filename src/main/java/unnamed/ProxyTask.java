/*
 * An AbstractTask subclass that declares no members of its own.
 */
package unnamed;

public final class ProxyTask extends AbstractTask {
}
