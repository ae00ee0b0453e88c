/*
 * Wraps the Mimo ad SDK for a Unity game: public methods create, load and show a bottom banner, an
 * interstitial, a plaster video and a rewarded video, all on the UI thread through runOnUiThread.
 * Each ad kind keeps its worker in a static field that its Init method fills and its Show method
 * reads, so Init must be called before Show. A Show called without Init throws inside its try
 * block, and the exception is only logged. The rewarded video reports completion, dismissal and
 * failure back to the Unity object SDKManager through UnitySendMessage. onDestroy recycles
 * whichever workers were created.
 */
package com.ixtetra.wddgd.mi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.hy.dj.HyDJ;

public class MiActivity extends UnityPlayerActivity {
    public static final String TAG = "MiAds";
    /**
     * The banner and interstitial position IDs are handed to each load call, while the two video
     * IDs are fixed once, when their workers are created.
     */
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    private static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    private static final String VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";
    private static final String PLASTER_POS_ID = "YOUR_VIDEO_POS_ID";

    /**
     * The worker fields are static, so they are shared by every instance of this class and are not
     * cleared between activities; each stays null until its Init runnable has run.
     */
    private static IAdWorker mBannerAd;
    private static IAdWorker mInterstitialAd;
    private static IVideoAdWorker mVideoAdWorker;
    private static IRewardVideoAdWorker mVideoAd;
    /**
     * Holds the cached result of getActivity; while it is null, every call to getActivity repeats
     * the reflection lookup.
     */
    private Activity _unityActivity;

    // Looks up Unity's current activity by reflection and caches it
    Activity getActivity() {
        if (_unityActivity == null) {
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                // Field.get on a static field ignores its object argument; any lookup failure is
                // swallowed below and leaves the cache null.
                _unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HyDJ is told about the main activity only after the base UnityPlayerActivity setup has
        // finished.
        HyDJ.getInstance().onMainActivityCreate(this);
    }

    public void InitBannerAD() {
        // Posting through runOnUiThread queues calls made from other threads on the main thread in
        // call order, which keeps an earlier Init ahead of a later Show.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout adLayout = new FrameLayout(getActivity());
                // The container is full width and only as tall as its content, and the gravity
                // pins it to the bottom centre, over the existing Unity view.
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                _unityActivity.addContentView(adLayout, adParams);
                try {
                    // The banner listener only logs, so the game gets no callback for banner
                    // events.
                    mBannerAd = AdWorkerFactory.getAdWorker(getActivity(), adLayout, new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent: ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: ");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: ");
                        }

                        @Override
                        public void onAdFailed(String message) {
                            Log.d(TAG, "onAdFailed: ");
                        }

                        @Override
                        public void onAdLoaded(int size) {
                            Log.d(TAG, "onAdLoaded: ");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: ");
                        }
                    }, AdType.AD_BANNER);
                } catch (Exception e) {
                    Log.d(TAG, "int: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    public void ShowBannerAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "try first");
                    // Loading and displaying happen in one call, into the container built by
                    // InitBannerAD; before that method has run, mBannerAd is null and the
                    // exception is caught and logged below.
                    mBannerAd.loadAndShow(BANNER_POS_ID);
                    Log.d(TAG, "try end");
                } catch (Exception e) {
                    Log.d(TAG, "pay: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public void InitInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The interstitial attaches to the window's decor view instead of a container
                    // of its own, and loading starts at once so the ad can be ready by the first
                    // ShowInterAD.
                    mInterstitialAd = AdWorkerFactory.getAdWorker(getActivity(),
                            (ViewGroup) getWindow().getDecorView(),
                            new MimoAdListener() {
                                @Override
                                public void onAdPresent() {
                                    Log.d(TAG, "onAdPresent:插屏广告InitInterAD ");
                                }

                                @Override
                                public void onAdClick() {
                                    Log.d(TAG, "onAdClick: 插屏广告InitInterAD");
                                }

                                @Override
                                public void onAdDismissed() {
                                    Log.d(TAG, "onAdDismissed: 插屏广告InitInterAD");
                                }

                                @Override
                                public void onAdFailed(String message) {
                                    Log.d(TAG, "onAdFailed: 插屏广告InitInterAD");
                                }

                                @Override
                                public void onAdLoaded(int size) {
                                    Log.d(TAG, "onAdLoaded: 插屏广告InitInterAD");
                                }

                                @Override
                                public void onStimulateSuccess() {
                                    Log.d(TAG, "onStimulateSuccess: 插屏广告InitInterAD");
                                }
                            }, AdType.AD_INTERSTITIAL);
                    mInterstitialAd.load(INTERSTITIAL_POS_ID);
                } catch (Exception e) {
                    Log.d(TAG, "InitInterAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    public void ShowInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When the ad is not ready, this call only starts another load and shows
                    // nothing, so the caller must call ShowInterAD again later.
                    if (!mInterstitialAd.isReady()) {
                        Log.e(TAG, "Inter ad is not ready!");
                        mInterstitialAd.load(INTERSTITIAL_POS_ID);
                    } else {
                        Log.d(TAG, "Inter ad is ready!");
                        mInterstitialAd.show();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowInterAD: catch" + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    public void InitPlasterVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // No load is started at creation, so unless the worker already reports ready,
                    // the first ShowPlasterVideoAD only triggers the load.
                    mVideoAdWorker = AdWorkerFactory.getVideoAdWorker(getActivity(), PLASTER_POS_ID, AdType.AD_PLASTER_VIDEO);
                    mVideoAdWorker.setListener(new MimoVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause: 这是最新的视频广告 InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "onVideoComplete:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onAdFailed(String message) {
                            Log.d(TAG, "onAdFailed: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onAdLoaded(int size) {
                            Log.d(TAG, "onAdLoaded: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess:这是最新的视频广告InitPlasterVideoAD ");
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "这是最新的视频广告InitPlasterVideoAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    public void ShowPlasterVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This uses the same pattern as ShowInterAD: if the video is not ready, it
                    // loads and returns, and a later call shows it.
                    if (!mVideoAdWorker.isReady()) {
                        Log.e(TAG, "ShowPlasterVideoAD ad is not ready!");
                        mVideoAdWorker.load();
                    } else {
                        Log.d(TAG, "ShowPlasterVideoAD ad is ready!");
                        // The video is placed over the decor view, like the interstitial.
                        mVideoAdWorker.show((ViewGroup) getWindow().getDecorView());
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowPlasterVideoAD: catch" + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    public void InitVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This worker is built from the application context, whereas the other ad
                    // workers use the Unity activity.
                    mVideoAd = AdWorkerFactory.getRewardVideoAdWorker(getApplicationContext(), VIDEO_POS_ID, AdType.AD_REWARDED_VIDEO);
                    // Keeps this particular worker so its listener can later compare it against
                    // mVideoAd, which a later InitVideoAD may have replaced.
                    final IRewardVideoAdWorker worker = mVideoAd;

                    mVideoAd.setListener(new MimoRewardVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: 激励视频");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause:激励视频 ");
                        }

                        @Override
                        public void onVideoComplete() {
                            // Completion is the reward point: a toast is shown and SDKManager's
                            // onAdClick method is invoked with the argument "10000".
                            Toast.makeText(MiActivity.this, "视频奖励已发放", Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "onVideoComplete: 激励视频");
                            UnityPlayer.UnitySendMessage("SDKManager", "onAdClick", "10000");
                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:激励视频 ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 激励视频");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 激励视频");
                            // Dismissal reaches Unity as onAdClose, with the same argument as the
                            // completion message.
                            UnityPlayer.UnitySendMessage("SDKManager", "onAdClose", "10000");
                            // A worker that a later InitVideoAD has replaced is recycled once its
                            // video is closed.
                            if (worker != mVideoAd) {
                                worker.recycle();
                            }
                        }

                        @Override
                        public void onAdFailed(String message) {
                            Log.d(TAG, "onAdFailed:激励视频 ");
                            // The failure message text is only received here; Unity gets
                            // onAdFailed with the fixed argument.
                            UnityPlayer.UnitySendMessage("SDKManager", "onAdFailed", "10000");
                        }

                        @Override
                        public void onAdLoaded(int size) {
                            Log.d(TAG, "onAdLoaded:激励视频 ");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 激励视频");

                        }
                    });
                    // Loading starts only after the listener is attached, so this listener
                    // receives the load result.
                    mVideoAd.load();
                } catch (Exception e) {
                    Log.d(TAG, "激励视频InitPlasterVideoAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    public void ShowVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When the video is not ready, the player sees a toast asking them to tap
                    // again, and a new load starts without anything being shown.
                    if (!mVideoAd.isReady()) {
                        Log.e(TAG, "ShowVideoAD 激励视频ad is not ready!");
                        Toast.makeText(MiActivity.this, "视频加载失败,请重新点击获取视频", Toast.LENGTH_SHORT).show();
                        mVideoAd.load();
                    } else {
                        Log.d(TAG, "ShowVideoAD 激励视频ad is ready!");
                        mVideoAd.show();
                        // Right after show, a reload on the same worker starts to prepare the next
                        // video.
                        mVideoAd.load();
                        // If the worker is still not ready after that load call, a fresh worker
                        // replaces mVideoAd. Because this code already runs on the UI thread, the
                        // runOnUiThread inside InitVideoAD runs immediately. The old worker's
                        // onAdDismissed then sees that it was replaced and recycles it.
                        if (!mVideoAd.isReady()) {
                            Log.e(TAG, "没有激励视频ad is not ready!");
                            MiActivity.this.InitVideoAD();
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowVideoAD激励视频: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        try {
            // Base teardown runs first, and each worker is recycled only if its Init ran. An
            // exception thrown by one recycle skips the remaining ones and is then ignored.
            super.onDestroy();
            if (mBannerAd != null) mBannerAd.recycle();
            if (mInterstitialAd != null) mInterstitialAd.recycle();
            if (mVideoAdWorker != null) mVideoAdWorker.recycle();
            if (mVideoAd != null) mVideoAd.recycle();
        } catch (Exception e) {

        }
    }

}
