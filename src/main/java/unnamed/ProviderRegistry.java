/*
 * Builds, once at class load, a fixed map from three Environment2 values, STAGING, COM and CHINA,
 * to their provider singletons.
 */
package unnamed;

public final class ProviderRegistry {
    public static final EnvironmentProviderMap providers;

    static {
        EnvironmentProviderMap map = new EnvironmentProviderMap();
        map.put(Environment2.STAGING, StagingProvider.INSTANCE);
        map.put(Environment2.COM, ComProvider.INSTANCE);
        map.put(Environment2.CHINA, ChinaProvider.INSTANCE);
        providers = map;
    }
}
