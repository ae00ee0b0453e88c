/*
 * init ignores the context and keys and never calls onSdkInitFailed, unlike the real SDK.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

/**
 * Stand-in for the Mimo ad SDK's entry point; the ad service is not rebuilt here. init remembers
 * that the SDK is started, which the ad workers need before they load, and answers at once.
 */
public class MimoSdk {
    private static boolean sStarted;

    public static void init(Context context, String appId, String appKey, String appToken, IMimoSdkListener listener) {
        sStarted = true;
        listener.onSdkInitSuccess();
    }

    public static boolean isStarted() {
        return sStarted;
    }
}
