// Stand-in for the Unity engine's UnityPlayerForActivityOrService (the engine is a host that is not rebuilt):
// the player view's context, and injectEvent handing each input event to the engine, which takes every event it is sent.
package com.unity3d.player;

import android.content.Context;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayerForActivityOrService extends UnityPlayer {
    private final Context context;

    /** Each input event handed to the engine, in order. */
    public final List<InputEvent> injectedEvents = Collections.synchronizedList(new ArrayList<>());

    public UnityPlayerForActivityOrService(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean injectEvent(InputEvent event) {
        injectedEvents.add(event);
        return true;
    }
}
