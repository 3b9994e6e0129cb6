/*
 * Ranks ProviderHolder entries by their provider's name and version, for sorting candidate Cronet
 * providers.
 */
package org.chromium.net;

import java.util.Comparator;

import unnamed.ProviderHolder;

public final class b implements Comparator {

    /*
     * Fallback cronet implementation is least preferred.
     * Otherwise, higher version is preferable.
     */
    @Override
    public final int compare(Object o, Object p) {
        ProviderHolder first = (ProviderHolder) o;
        ProviderHolder second = (ProviderHolder) p;
        if ("Fallback-Cronet-Provider".equals(first.provider.getName())) {
            return 1;
        } else if ("Fallback-Cronet-Provider".equals(second.provider.getName())) {
            return -1;
        } else {
            // Negating compareVersions reverses its order, which puts the version it ranks higher
            // first in an ascending sort.
            return -CronetEngine.Builder.compareVersions(first.provider.getVersion(), second.provider.getVersion());
        }
    }
}
