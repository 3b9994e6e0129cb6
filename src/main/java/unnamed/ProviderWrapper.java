/*
 * Passes the provider config unchanged to ProviderBase and adds nothing else.
 */
package unnamed;

public final class ProviderWrapper extends ProviderBase {

  public ProviderWrapper(ProviderConfig adProviderConfig) {
    super(adProviderConfig);
  }
}
