// Stand-in for the Usercentrics SDK's KeyValueStorage (no member is called).
package com.usercentrics.sdk.services.deviceStorage;

public interface KeyValueStorage {
}
