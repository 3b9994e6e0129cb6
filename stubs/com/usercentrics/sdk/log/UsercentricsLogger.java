// Stand-in for the Usercentrics SDK's logger interface (only the member called here: b logs an
// error with its cause).
package com.usercentrics.sdk.log;

public interface UsercentricsLogger {
    void b(String message, Throwable cause);
}
