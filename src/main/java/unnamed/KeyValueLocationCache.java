/*
 * Location cache that only keeps a reference to the key-value storage passed in at construction.
 */
package unnamed;

import com.usercentrics.sdk.services.deviceStorage.KeyValueStorage;
import com.usercentrics.sdk.v2.location.cache.ILocationCache;

public final class KeyValueLocationCache implements ILocationCache {
    public final KeyValueStorage storage;

    public KeyValueLocationCache(KeyValueStorage keyValueStorage) {
        this.storage = keyValueStorage;
    }
}
