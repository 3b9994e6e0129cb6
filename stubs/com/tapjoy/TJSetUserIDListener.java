// Stand-in for the Tapjoy SDK's TJSetUserIDListener (no member is called).
package com.tapjoy;

public interface TJSetUserIDListener {
}
