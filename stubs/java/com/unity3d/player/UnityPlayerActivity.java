/*
 * Shows a plain black view where real Unity's activity hosts its rendering player view.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Unity engine's activity: shows a plain black view where the game would render
 * and makes itself the player's current activity.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View playerView = new View(this);
        playerView.setBackgroundColor(Color.BLACK);
        setContentView(playerView);
        UnityPlayer.currentActivity = this;
    }
}
