// Stand-in for the AppLovin SDK's internal (shrunk) class com.applovin.impl.x4: its callback interface b and c, which runs the given task.
package com.applovin.impl;

public final class x4 {
    private x4() {
    }

    public interface b {
        void a(boolean flag, Object first, Object second);
    }

    public static void c(Runnable runnable, boolean flag, Object first, Object second) {
        runnable.run();
    }
}
