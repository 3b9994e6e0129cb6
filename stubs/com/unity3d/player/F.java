// Stand-in for the Unity engine's shrunk dialog class com.unity3d.player.F (the engine is a host that is not rebuilt):
// its close listener f, and invokeOnClose telling that listener the dialog closed.
package com.unity3d.player;

public class F {
    public P0 f;

    public void invokeOnClose() {
        if (f != null) {
            f.a();
        }
    }
}
