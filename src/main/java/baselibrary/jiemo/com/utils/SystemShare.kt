/*
 * Key-value store over one private SharedPreferences file named "system", filled in by init. Every
 * setter writes through a single shared Editor and commits synchronously, and the boolean result
 * is ignored. Every getter returns a fixed default when its key is missing, so reads made before
 * any write still give a value. Calling any method before init throws
 * UninitializedPropertyAccessException.
 */
package baselibrary.jiemo.com.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import baselibrary.tordatix.com.bean.DeviceInfo
import com.google.gson.Gson

object SystemShare {
    private lateinit var prefs: SharedPreferences
    /**
     * Reused by every setter. Each setter commits its own change at once, so no pending edit is
     * left for a later call.
     */
    private lateinit var edit: SharedPreferences.Editor

    fun init(context: Context) {
        prefs = context.getSharedPreferences("system", Context.MODE_PRIVATE)
        edit = prefs.edit()
    }


    fun getAt(): Int {
        return prefs.getInt("at", 11)
    }

    fun setAt(value: Int) {
        edit.putInt("at", value).commit()
    }



    fun getDeviceId(): String {
        // The !! holds because a non-null default is passed, so a missing key gives "1".
        return prefs.getString("deviceId", "1")!!
    }

    fun setDeviceId(value: String) {
        edit.putString("deviceId", value).commit()
    }

    fun getDeviceToken(): String {
        return prefs.getString("deviceToken", "1")!!
    }

    fun setDeviceToken(value: String) {
        edit.putString("deviceToken", value).commit()
    }



    fun getUmengChannel(): String {
        return prefs.getString("umengChannel", "test")!!
    }

    fun setUmengChannel(value: String) {
        edit.putString("umengChannel", value).commit()
    }

    fun getVersionCode(): String {
        return prefs.getString("versionCode", "1000")!!
    }

    fun setVersionCode(value: String) {
        edit.putString("versionCode", value).commit()
    }

    fun getAgree(): Boolean {
        return prefs.getBoolean("agree", false)
    }

    fun setAgree(value: Boolean) {
        edit.putBoolean("agree",value).commit()
    }
    /**
     * Stored as Gson JSON under "device_info" and read back by getDeviceInfo.
     */
    fun setDeviceInfo(info: DeviceInfo) {
        val s = Gson().toJson(info)

        edit.putString("device_info",s).commit()
    }

    fun getDeviceInfo(): DeviceInfo {
        val s = prefs.getString("device_info","")
        // A missing or empty entry gives a fresh DeviceInfo instead of null. A non-empty value
        // must be JSON that Gson can parse.
        return if (TextUtils.isEmpty(s)) DeviceInfo() else Gson().fromJson(s,DeviceInfo::class.java)
    }
}
