// Stands in for Cronet's org.chromium.net.CronetProvider (cronet-api is served only as an AAR): a
// provider of Cronet engines, known by its name and version.
package org.chromium.net;

public abstract class CronetProvider {
    public abstract String getName();

    public abstract String getVersion();
}
