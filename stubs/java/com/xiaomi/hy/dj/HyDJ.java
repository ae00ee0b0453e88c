/*
 * init ignores the id and key and never calls onInitFail, unlike the real SDK.
 */
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the HyDJ game SDK (billing and sign-in), which is not rebuilt here: init answers at
 * once, and the lifecycle calls are only logged.
 */
public class HyDJ {
    private static final String TAG = "HyDJ";
    private static final HyDJ INSTANCE = new HyDJ();

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        callback.onInitCompleted();
    }

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    public void onMainActivityCreate(Activity activity) {
        Log.d(TAG, "onMainActivityCreate: " + activity.getClass().getSimpleName());
    }

    public void onTerminate(Application application) {
        Log.d(TAG, "onTerminate: " + application.getClass().getSimpleName());
    }
}
