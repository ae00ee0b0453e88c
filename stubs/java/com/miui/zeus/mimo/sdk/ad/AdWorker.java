/*
 * One class backs all four ad kinds and ignores every position id, where the real SDK loads the ad
 * for the given placement. onAdClick is never fired, though the real SDK reports clicks.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the Mimo ad service's workers, which is not rebuilt here. Every call answers at once
 * on the calling thread. A load fails when MimoSdk.init has not run or when the system property
 * mimo.nofill is true (no ad to give); else the worker holds an ad until show uses it up. A banner
 * or interstitial shows a plain placeholder in its container; a video plays through at once.
 */
class AdWorker implements IAdWorker, IVideoAdWorker, IRewardVideoAdWorker {
    private final Context context;
    private final AdType adType;
    ViewGroup container;
    MimoAdListener listener;
    private boolean ready;
    private TextView placeholder;

    AdWorker(Context context, AdType adType) {
        this.context = context;
        this.adType = adType;
    }

    @Override
    public void setListener(MimoVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        if (!MimoSdk.isStarted() || Boolean.getBoolean("mimo.nofill")) {
            ready = false;
            listener.onAdFailed("no ad");
        } else {
            ready = true;
            listener.onAdLoaded(1);
        }
    }

    @Override
    public void load(String positionId) {
        load();
    }

    @Override
    public void loadAndShow(String positionId) {
        load();
        if (ready) {
            show();
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void show(ViewGroup container) {
        this.container = container;
        show();
    }

    @Override
    public void show() {
        if (!ready) {
            listener.onAdFailed("not ready");
            return;
        }
        ready = false;
        if (listener instanceof MimoVideoListener) {
            MimoVideoListener video = (MimoVideoListener) listener;
            video.onAdPresent();
            video.onVideoStart();
            video.onVideoComplete();
            video.onAdDismissed();
            return;
        }
        placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(adType == AdType.AD_BANNER ? 0xFF1565C0 : 0xFF6A1B9A);
        container.addView(placeholder);
        listener.onAdPresent();
    }

    @Override
    public void recycle() {
        if (placeholder != null) {
            container.removeView(placeholder);
            placeholder = null;
        }
        ready = false;
    }
}
