package unnamed;

import java.util.List;

/** Cleans a server's certificate chain down to the trusted one (PlatformTrustManager). */
public abstract class ChainCleaner {
    public abstract List clean(List chain, String hostname);
}
