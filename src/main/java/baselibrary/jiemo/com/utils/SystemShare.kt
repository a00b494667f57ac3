package baselibrary.jiemo.com.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import baselibrary.tordatix.com.bean.DeviceInfo
import com.google.gson.Gson

object SystemShare {
    private lateinit var p: SharedPreferences
    /**
     * One editor is created in init and shared by all setters.
     */
    private lateinit var edit: SharedPreferences.Editor

    fun init(context: Context) {
        p = context.getSharedPreferences("system", Context.MODE_PRIVATE)
        edit = p.edit()
    }


    fun getAt(): Int {
        return p.getInt("at", 11)
    }

    fun setAt(value: Int) {
        // commit writes synchronously. Its success result is ignored.
        edit.putInt("at", value).commit()
    }



    fun getDeviceId(): String {
        // The default is returned only when the key is absent, so the !! holds.
        return p.getString("deviceId", "1")!!
    }

    fun setDeviceId(value: String) {
        edit.putString("deviceId", value).commit()
    }

    fun getDeviceToken(): String {
        return p.getString("deviceToken", "1")!!
    }

    fun setDeviceToken(value: String) {
        edit.putString("deviceToken", value).commit()
    }



    fun getUmengChannel(): String {
        return p.getString("umengChannel", "test")!!
    }

    fun setUmengChannel(value: String) {
        edit.putString("umengChannel", value).commit()
    }

    fun getVersionCode(): String {
        return p.getString("versionCode", "1000")!!
    }

    fun setVersionCode(value: String) {
        edit.putString("versionCode", value).commit()
    }

    fun getAgree(): Boolean {
        return p.getBoolean("agree", false)
    }

    fun setAgree(value: Boolean) {
        edit.putBoolean("agree",value).commit()
    }
    fun setDeviceInfo(info: DeviceInfo) {
        val s = Gson().toJson(info)

        edit.putString("device_info",s).commit()
    }

    fun getDeviceInfo(): DeviceInfo {
        val s = p.getString("device_info","")
        // An absent or empty value yields a fresh DeviceInfo instead of parsing.
        return if (TextUtils.isEmpty(s)) DeviceInfo() else Gson().fromJson(s,DeviceInfo::class.java)
    }
}
