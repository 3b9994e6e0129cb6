/*
 * Builds, at class load, one shared MultiStateHolder that maps seven logging classes to their
 * encoder singletons. Each put is paired with a remove of the same class from the second map, so
 * no class is listed in both. The holder receives copies of both maps, the AppUtils.pool fallback
 * and the value 18.
 */
package unnamed;

import java.util.HashMap;

public abstract class SerializerRegistry {
    public static final MultiStateHolder registry;

    static {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        FallbackHandler fallback = AppUtils.pool;
        map.put(SerializerRegistry.class, SerializerRegistryEncoder.INSTANCE);
        map2.remove(SerializerRegistry.class);
        map.put(LogRequest.class, LogRequestEncoder.INSTANCE);
        map2.remove(LogRequest.class);
        map.put(EventPayload.class, EventPayloadEncoder.INSTANCE);
        map2.remove(EventPayload.class);
        map.put(LogEvent.class, LogEventEncoder.INSTANCE);
        map2.remove(LogEvent.class);
        map.put(LogBatch.class, LogBatchEncoder.INSTANCE);
        map2.remove(LogBatch.class);
        map.put(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        map2.remove(DeviceInfo.class);
        map.put(NetworkState.class, NetworkStateEncoder.INSTANCE);
        map2.remove(NetworkState.class);
        registry = new MultiStateHolder(new HashMap(map), new HashMap(map2), fallback, 18);
    }
}
