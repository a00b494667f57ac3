package baselibrary.tordatix.com.net

import baselibrary.tordatix.com.bean.DeviceInfo
import baselibrary.tordatix.com.utils.SystemShare

/**
 * Shared request header. Each field is read from SystemShare once, when the instance is created.
 */
class GParam {
    var dt: Int = 1 //设备类型
    var at: Int = SystemShare.at //应用类型
    var av = 5000
    var deviceId: String = SystemShare.deviceId//唯一性标示
    var versionCode: String = SystemShare.versionCode//版本号
    var mobileDeviceInfo: DeviceInfo = SystemShare.deviceInfo//手机机型
    var deviceToken: String = SystemShare.deviceToken
    var umengChannel: String = SystemShare.umengChannel//渠道号
}
