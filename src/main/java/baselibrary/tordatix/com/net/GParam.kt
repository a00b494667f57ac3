/*
 * Holds device and app fields, read from SystemShare once when an instance is built. HttpParam
 * serializes an instance with Gson and attaches it under "G" to every request body it produces.
 */
package baselibrary.tordatix.com.net

import baselibrary.tordatix.com.bean.DeviceInfo
import baselibrary.jiemo.com.utils.SystemShare

class GParam {
    var dt: Int = 1 //设备类型
    var at: Int = SystemShare.getAt() //应用类型
    var av = 5000
    var deviceId: String = SystemShare.getDeviceId()//唯一性标示
    var versionCode: String = SystemShare.getVersionCode()//版本号
    var mobileDeviceInfo: DeviceInfo = SystemShare.getDeviceInfo()//手机机型
    var deviceToken: String = SystemShare.getDeviceToken()
    var umengChannel: String = SystemShare.getUmengChannel()//渠道号
}
