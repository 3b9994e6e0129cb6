package unnamed;

/**
 * The engine builder that a Cronet provider makes, kept with it in ProviderHolder. Nothing in the
 * program calls a member of it, so it declares none.
 */
public abstract class ProviderEngine {
}
