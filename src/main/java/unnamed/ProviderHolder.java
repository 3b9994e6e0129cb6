/*
 * Pairs a Cronet provider with an engine. Equality and hashing use only the provider, which must
 * be set and non-null.
 */
package unnamed;

import org.chromium.net.CronetProvider;

public final class ProviderHolder {
    public ProviderEngine engine;
    public CronetProvider provider;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return other instanceof ProviderHolder && this.provider.equals(((ProviderHolder) other).provider);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boxing leaves the int unchanged, so this equals the provider's own hash.
        return Integer.valueOf(this.provider.hashCode()).hashCode();
    }
}
