// Stand-in for the Usercentrics SDK's DeviceStorage interface (only the member called here: I stores a
// session entry in the session buffer).
package com.usercentrics.sdk.services.deviceStorage;

import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

public interface DeviceStorage {
    void I(StorageSessionEntry entry);
}
