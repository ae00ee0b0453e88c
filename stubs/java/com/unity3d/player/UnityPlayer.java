/*
 * UnitySendMessage only logs; real Unity calls the named method on the named game object.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity engine's player class; the engine is not rebuilt here. It keeps the
 * current activity and, since the game that would receive a message is not here, logs each one.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.d("Unity", gameObject + "." + method + "(" + arg + ")");
    }
}
