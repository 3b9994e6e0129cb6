// Stand-in for the Adjust SDK's IRunActivityHandler.
package com.adjust.sdk;

public interface IRunActivityHandler {
    void run(ActivityHandler handler);
}
