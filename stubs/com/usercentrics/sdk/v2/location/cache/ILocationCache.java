// Stand-in for the Usercentrics SDK's ILocationCache (no member is called).
package com.usercentrics.sdk.v2.location.cache;

public interface ILocationCache {
}
