// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent: no registry serves the QQ SDK; only the
// members this app calls. It cannot hand a share over to QQ (that protocol lives in the real SDK), so
// shareToQQ reports an error to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** True when the QQ app is installed on this device. */
    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ share unavailable",
                "app " + appId + ": this build has no QQ SDK to hand the share to"));
    }
}
