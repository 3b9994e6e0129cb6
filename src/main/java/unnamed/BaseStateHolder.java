/*
 * Abstract request handler whose subclasses expose their state store as a ParametersKind.
 */
package unnamed;

public abstract class BaseStateHolder extends BaseRequestHandler {
    public abstract ParametersKind getStateStore();
}
