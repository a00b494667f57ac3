/*
 * Describes the current device; brand, model and OS release come from android.os.Build when each
 * instance is constructed.
 */
package baselibrary.tordatix.com.bean

import android.os.Build

class DeviceInfo {
    /**
     * Screen size stays zero until the caller sets it.
     */
    var screenWidth = 0
    var screenHeight = 0
    var deviceType = "Android"
    var mobileBrand: String = Build.MANUFACTURER
    var mobileModel: String = Build.MODEL
    var deviceVersion: String = Build.VERSION.RELEASE
    var appVersion = ""
}
