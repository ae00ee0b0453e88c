/*
 * positionId is ignored here, though the real factory ties the worker to that placement.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/** Stand-in for the Mimo ad SDK's worker factory: every worker is a local {@link AdWorker}. */
public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        AdWorker worker = new AdWorker(context, adType);
        worker.container = container;
        worker.listener = listener;
        return worker;
    }

    public static IVideoAdWorker getVideoAdWorker(Context context, String positionId, AdType adType) {
        return new AdWorker(context, adType);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String positionId, AdType adType) {
        return new AdWorker(context, adType);
    }
}
