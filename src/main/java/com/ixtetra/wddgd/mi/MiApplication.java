/*
 * Starts the HyDJ library and the Mimo ad SDK when the application process is created, which
 * happens before any activity, so MiActivity can use both; onTerminate then notifies HyDJ.
 */
package com.ixtetra.wddgd.mi;

import android.app.Application;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class MiApplication extends Application {

    private static final String MI_ADS_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_ADS_APP_KEY = "YOUR_MI_APP_KEY";
    private static final String MI_ADS_APP_TOKEN = "YOUR_MI_APP_TOKEN";

    @Override
    public void onCreate() {
        super.onCreate();

        // Both initializations are started back to back without waiting on each other. Their
        // callbacks only log, so nothing records or checks whether either initialization
        // succeeded.
        HyDJ.init(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", new InitCallback() {

            public void onInitCompleted() {
                Log.d("Mi", "onInitCompleted: ");
            }

            public void onInitFail(String msg) {
                Log.d("Mi", "onInitFail: ");
            }
        });

        MimoSdk.init(this, MI_ADS_APP_ID, MI_ADS_APP_KEY, MI_ADS_APP_TOKEN, new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.d("Mi", "onSdkInitSuccess: 初始化成功");
            }

            @Override
            public void onSdkInitFailed() {
                Log.d("Mi", "onSdkInitFailed: 初始化失败");
            }
        });

    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        HyDJ.getInstance().onTerminate(this);
    }

}
