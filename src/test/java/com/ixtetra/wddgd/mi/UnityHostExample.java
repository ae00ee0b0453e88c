/*
 * Replays a comma-separated list of bridge calls against a live MiActivity and prints a
 * transcript. Output comes after launch, after each call and after teardown, and each time shows
 * only what is new since the last print.
 */
package com.ixtetra.wddgd.mi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the Unity game's part, which is not here: launches MiActivity as the launcher would and
 * calls on it each public method named in the system property "calls", in order and by name, as
 * Unity's AndroidJavaObject.Call does, printing the log and the toasts as they come. Not a test:
 * it asserts nothing. Run it as mvn -q test -Dtest=UnityHostExample -Dcalls=InitVideoAD,ShowVideoAD
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Number of ShadowLog entries already printed; print() resumes from this index.
     */
    private int logsPrinted;
    /**
     * Toasts already counted; when one step shows several toasts, only the latest is printed.
     */
    private int toastsPrinted;

    @Test
    public void run() throws Exception {
        ActivityController<MiActivity> controller = Robolectric.buildActivity(MiActivity.class).setup();
        print();
        // An unset property splits into one empty name, which is skipped. Names are trimmed.
        // getMethod finds only public methods that take no arguments, so any other name throws and
        // ends the run.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (!call.trim().isEmpty()) {
                System.out.println("> " + call.trim());
                MiActivity.class.getMethod(call.trim()).invoke(controller.get());
                shadowOf(Looper.getMainLooper()).idle();
                print();
            }
        }
        controller.destroy();
        print();
    }

    private void print() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logsPrinted, ShadowLog.getLogs().size())) {
            System.out.println(item.tag + ": " + item.msg);
        }
        logsPrinted = ShadowLog.getLogs().size();
        if (ShadowToast.shownToastCount() > toastsPrinted) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        toastsPrinted = ShadowToast.shownToastCount();
    }
}
