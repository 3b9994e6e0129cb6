/*
 * Builds a static RegionMap once, at class load, that links the STAGING, COM and CHINA regions to
 * their provider singletons.
 */
package unnamed;

public final class RegionProviders {
    public static final RegionMap regionMap;

    static {
        RegionMap regionMap2 = new RegionMap();
        regionMap2.put(Region.STAGING, StagingProvider.INSTANCE);
        regionMap2.put(Region.COM, ComProvider.INSTANCE);
        regionMap2.put(Region.CHINA, ChinaProvider.INSTANCE);
        regionMap = regionMap2;
    }
}
