// Stand-in for the Unity engine's shrunk close-listener interface com.unity3d.player.P0 (the engine is not rebuilt).
package com.unity3d.player;

public interface P0 {
    void a();
}
