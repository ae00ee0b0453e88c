/*
 * Drives MiActivity under Robolectric against the stub ad, game and Unity classes. Each bridge
 * method is judged only by what reaches the log, a toast, or a message to Unity. Every test starts
 * from launch, which creates a new activity, and reads results through log(). Tests call idle()
 * first, so that work MiActivity posts to the main looper has run. Two kinds of state outlive a
 * single test: MiActivity's static ad workers, and the system property mimo.nofill, which makes
 * every stub load fail.
 */
package com.ixtetra.wddgd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The bridge's jobs, as Unity calls them on the activity that the manifest launches. */
@RunWith(RobolectricTestRunner.class)
public class MiActivityTest {
    private ActivityController<MiActivity> controller;
    private MiActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start and resume. Robolectric creates the manifest's application
        // before that, so both SDKs are already initialised when a test body starts.
        controller = Robolectric.buildActivity(MiActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns the messages for one tag in the order they were logged. The exact-list assertions
     * below need the tag to hold nothing left over from another test.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** InitBannerAD adds its container last to the activity's content. */
    private FrameLayout bannerContainer() {
        // If anything is added to the content after the banner container, this picks the wrong
        // view and the cast can throw.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private static void idle() {
        // Runs every task posted to the main looper so far; until this is called, posted work has
        // not run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationStartInitialisesBothSdks() {
        // No bridge call is made here: these lines come from application and activity creation
        // during setup.
        assertTrue(log("Mi").contains("onInitCompleted: "));
        assertTrue(log("Mi").contains("onSdkInitSuccess: 初始化成功"));
        assertTrue(log("HyDJ").contains("onMainActivityCreate: MiActivity"));
    }

    @Test
    public void bannerShowsInFullWidthContainerAtTheBottom() {
        activity.InitBannerAD();
        activity.ShowBannerAD();
        idle();
        FrameLayout container = bannerContainer();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // The single child is the placeholder view the stub worker adds when it shows.
        assertEquals(1, container.getChildCount());
        assertTrue(log(MiActivity.TAG).contains("onAdPresent: "));
    }

    @Test
    public void interstitialShowsOnceThenOnlyLoads() {
        activity.InitInterAD();
        activity.ShowInterAD();
        activity.ShowInterAD();
        idle();
        List<String> log = log(MiActivity.TAG);
        // Trace: init loads, giving the first onAdLoaded. The first show finds the ad ready, shows
        // it and uses it up. The second show finds nothing ready, logs that and loads again,
        // giving the second onAdLoaded. The match is exact, trailing space included, so any extra
        // line under TAG fails it.
        assertEquals(List.of("onAdLoaded: 插屏广告InitInterAD", "Inter ad is ready!", "onAdPresent:插屏广告InitInterAD ",
                "Inter ad is not ready!", "onAdLoaded: 插屏广告InitInterAD"), log);
    }

    @Test
    public void plasterVideoFirstLoadsThenPlays() {
        activity.InitPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        idle();
        // The expected log shows that the first show finds nothing ready. By the second show an ad
        // is loaded, and the stub plays it through at once.
        assertTrue(log(MiActivity.TAG).contains("ShowPlasterVideoAD ad is not ready!"));
        assertFalse(log(MiActivity.TAG).contains("onVideoStart: InitPlasterVideoAD"));
        activity.ShowPlasterVideoAD();
        idle();
        assertTrue(log(MiActivity.TAG).contains("onVideoComplete:这是最新的视频广告InitPlasterVideoAD "));
    }

    @Test
    public void rewardedVideoGrantsRewardThenCloses() {
        activity.InitVideoAD();
        activity.ShowVideoAD();
        idle();
        // The stub plays the whole video inside show, so the toast and both Unity messages, click
        // then close, exist before the asserts run.
        assertEquals("视频奖励已发放", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("SDKManager.onAdClick(10000)", "SDKManager.onAdClose(10000)"), log("Unity"));
    }

    @Test
    public void teardownRecyclesWorkersAndTerminatesHyDJ() {
        activity.InitBannerAD();
        activity.ShowBannerAD();
        activity.InitInterAD();
        activity.InitPlasterVideoAD();
        activity.InitVideoAD();
        idle();
        FrameLayout container = bannerContainer();
        // Destroy runs MiActivity's teardown. The stub's recycle removes the placeholder it added,
        // so the container drops from one child to none.
        controller.destroy();
        assertEquals(0, container.getChildCount());
        // Application.onTerminate is called by hand; the check shows the application passes it on
        // to HyDJ.
        RuntimeEnvironment.getApplication().onTerminate();
        assertTrue(log("HyDJ").contains("onTerminate: MiApplication"));
    }

    @Test
    public void showBeforeInitIsCaughtAndLogged() throws Exception {
        // These are static fields, as the null target shows, so every Show below reaches a null
        // worker. The fields stay null afterwards; every other test calls the matching Init before
        // it shows.
        for (String worker : new String[] {"mBannerAd", "mInterstitialAd", "mVideoAdWorker", "mVideoAd"}) {
            Field field = MiActivity.class.getDeclaredField(worker);
            field.setAccessible(true);
            field.set(null, null);
        }
        activity.ShowBannerAD();
        activity.ShowInterAD();
        activity.ShowPlasterVideoAD();
        activity.ShowVideoAD();
        idle();
        // Only the prefix is compared, so anything logged after it is not checked. The banner's
        // catch logs as "pay: catch".
        for (String caught : new String[] {"pay: catch", "ShowInterAD: catch", "ShowPlasterVideoAD: catch", "ShowVideoAD激励视频: catch"}) {
            assertTrue(caught, log(MiActivity.TAG).stream().anyMatch(message -> message.startsWith(caught)));
        }
    }

    @Test
    public void rewardedVideoWithNoFillTellsUnityAndRetries() {
        // Set before InitVideoAD so that its load already fails, and Unity gets one onAdFailed.
        // Show then finds nothing ready, shows the retry toast and sends a second message, whose
        // content is not checked.
        System.setProperty("mimo.nofill", "true");
        try {
            activity.InitVideoAD();
            idle();
            assertEquals(List.of("SDKManager.onAdFailed(10000)"), log("Unity"));
            activity.ShowVideoAD();
            idle();
            assertEquals("视频加载失败,请重新点击获取视频", ShadowToast.getTextOfLatestToast());
            assertEquals(2, log("Unity").size());
        } finally {
            // The property is JVM-wide and the stub reads it on every load, so leaving it set
            // would make loads in later tests fail.
            System.clearProperty("mimo.nofill");
        }
    }
}
