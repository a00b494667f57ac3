/*
 * Serializable audio attachment whose durationLabel turns a millisecond duration string into
 * minutes and seconds marks.
 */
package com.tordatix.kana.db.bean

import java.io.Serializable

class ServiceMsgAudio : Serializable {
    var resId: String = ""
    var audioUrl: String? = null
    var duration: String? = null

    val durationLabel: String?
        get() {
            try {
                // For 75000 this gives mm 1 and ss 15, so "1'15''"; 45000 gives "45''"; null or
                // non-numeric input returns null.
                val millis = duration!!.toInt()
                val ss = millis / 1000 % 60
                val mm = millis / 1000 / 60

                if (millis >= 60000) {
                    return mm.toString() + "\'" + ss + "\'\'"
                } else {
                    return ss.toString() + "\'\'"
                }

            } catch (e: Exception) {
            }

            return null

        }


}
