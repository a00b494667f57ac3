/*
 * Sets up process-wide state when the application starts. It stores itself and shared helpers
 * (database, WeChat and Tencent helpers) in static fields, fills SystemShare with version, device
 * id, channel and screen size, and initialises the utility objects with this context. An
 * activity-lifecycle callback keeps topActivity on the activity created or resumed last and clears
 * it when that one is destroyed. The push and analytics SDKs are not started here directly:
 * startSdk is handed to LazyUtil, which decides when to run it. application, db, weChat and
 * tencent stay null until onCreate has run.
 */
package com.tordatix.kana;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import baselibrary.jiemo.com.utils.SystemShare;
import baselibrary.jiemo.com.utils.TencentUtil;
import baselibrary.jiemo.com.utils.ToastUtils;
import baselibrary.tordatix.com.bean.DeviceInfo;
import baselibrary.tordatix.com.utils.VoicePlayer;
import baselibrary.tordatix.com.utils.WeChatUtil;

import com.tordatix.kana.db.AppDatabase;
import com.tordatix.kana.service.ServiceInfoManager;
import com.tordatix.kana.utils.LazyUtil;
import com.tordatix.kana.utils.PathUtils;
import com.tordatix.kana.utils.ShareUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import kotlin.Unit;

/**
 * Java, so Kotlin code can read the statics both as App.weChat and as App.getWeChat().
 */
public class App extends Application {
    // Placeholders: the real WeChat app id and Umeng keys are not part of the sources.
    public static final String WECHAT_APP_ID = "wx0000000000000000";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APPKEY";
    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * Set in onCreate to this instance, for code that has no Context of its own.
     */
    public static Application application;
    public static AppDatabase db;
    public static WeChatUtil weChat;
    public static TencentUtil tencent;
    /** The activity created or resumed last, while it lives. */
    public static Activity topActivity;

    /**
     * Instance field, not static, so it is reached through the App object itself.
     */
    public ServiceInfoManager serviceInfoManager;

    public static WeChatUtil getWeChat() {
        return weChat;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any of the init calls below, so App.application is already set for
        // anything they run.
        application = this;
        ShareUtils.INSTANCE.init(this);
        SystemShare.INSTANCE.init(this);
        // The version code and the appVersion below are fixed text here rather than read from the
        // package info.
        SystemShare.INSTANCE.setVersionCode("2320");
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, and in that case the stored device id is left as it was.
        if (androidId != null) SystemShare.INSTANCE.setDeviceId(androidId);
        try {
            // The channel comes from the UMENG_CHANNEL manifest meta-data; if the bundle or key is
            // absent, the empty catch or the null check leaves the channel unset.
            String channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
            if (channel != null) SystemShare.INSTANCE.setUmengChannel(channel);
        } catch (Exception e) {
        }
        // Pixel size of the display as it is at start-up.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DeviceInfo info = new DeviceInfo();
        info.setScreenWidth(dm.widthPixels);
        info.setScreenHeight(dm.heightPixels);
        info.setAppVersion("2.3.2");
        SystemShare.INSTANCE.setDeviceInfo(info);
        // Two different PathUtils objects, one per package, each get this context.
        baselibrary.jiemo.com.utils.PathUtils.INSTANCE.init(this);
        PathUtils.INSTANCE.init(this);
        ToastUtils.INSTANCE.init(this);
        VoicePlayer.INSTANCE.init(this);
        // Created once here and then read by the rest of the app through the static fields.
        db = AppDatabase.Companion.getInstance(this);
        weChat = WeChatUtil.Companion.newInstance(getApplicationContext(), WECHAT_APP_ID);
        tencent = TencentUtil.Companion.newInstance(this);
        // Records both created and resumed activities, so topActivity is set even before the first
        // onResume.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is still the current one; destroying an
                // older activity behind it leaves topActivity alone.
                if (topActivity == activity) topActivity = null;
            }
        });
        serviceInfoManager = ServiceInfoManager.getInstance(this);
        // The SDKs start in startSdk, which LazyUtil runs only once the privacy consent is stored
        // (at once, or when WelcomeActivity posts INIT_SDK).
        LazyUtil.INSTANCE.setCallBack(() -> {
            // Returns Unit.INSTANCE because the Kotlin callback type is a function returning Unit.
            startSdk();
            return Unit.INSTANCE;
        });
        // Called after setCallBack, so the callback is already in place when LazyUtil may run it.
        LazyUtil.INSTANCE.initSdk();
    }

    /**
     * Initialises UMConfigure with the app key, the channel stored in onCreate and the message
     * secret, then registers for push.
     */
    private void startSdk() {
        UMConfigure.init(this, UMENG_APP_KEY, SystemShare.INSTANCE.getUmengChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        // Push registration needs the device's push service, so it is skipped under Robolectric.
        if ("robolectric".equals(Build.FINGERPRINT)) return;
        // Registration reports back asynchronously; the device token reaches SystemShare only
        // through onSuccess, and a failure leaves it unchanged.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SystemShare.INSTANCE.setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
