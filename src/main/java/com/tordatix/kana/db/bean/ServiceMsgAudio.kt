package com.tordatix.kana.db.bean

import java.io.Serializable

class ServiceMsgAudio : Serializable {
    var resId: String = ""
    var audioUrl: String? = null
    var duration: String? = null

    val durationLabel: String?
        get() {
            try {
                // The value is in milliseconds, so 125000 gives 2'5''. A null or non-numeric
                // duration returns null.
                val sec = duration!!.toInt()
                val ss = sec / 1000 % 60
                val mm = sec / 1000 / 60

                if (sec >= 60000) {
                    return mm.toString() + "\'" + ss + "\'\'"
                } else {
                    return ss.toString() + "\'\'"
                }

            } catch (e: Exception) {
            }

            return null

        }


}
