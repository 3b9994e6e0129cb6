// Stand-in for the Unity engine's UnityPlayer (the engine is a host that is not rebuilt):
// the current activity, and UnitySendMessage recording each message that the plug-ins send to the engine's scripts.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Each message sent to the engine, as "gameObject.method(argument)", in order. */
    public static final List<String> sentMessages = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        sentMessages.add(gameObject + "." + method + "(" + argument + ")");
    }
}
