package org.chromium.net;

import java.util.Comparator;

import unnamed.av0;

public final class b implements Comparator {

    /*
     * Fallback cronet implementation is least preferred.
     * Otherwise, higher version is preferable.
     */
    @Override
    public final int compare(Object o, Object p) {
        av0 first = (av0) o;
        av0 second = (av0) p;
        // A fallback provider in the first position always sorts after the other one, and this
        // check comes before any version comparison.
        if ("Fallback-Cronet-Provider".equals(first.a.getName())) {
            return 1;
        } else if ("Fallback-Cronet-Provider".equals(second.a.getName())) {
            return -1;
        } else {
            // Negating the result makes higher versions sort first.
            return -CronetEngine.Builder.compareVersions(first.a.getVersion(), second.a.getVersion());
        }
    }
}
