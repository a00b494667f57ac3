/*
 * Room entity for one chat message, keyed by resId, holding sender and receiver ids, type, read
 * and playback flags, download progress and optional file, image, video and audio attachments.
 * createTimeLabel is marked @Ignore so it gets no column, and its getter rebuilds a display string
 * from createTime on every read. MsgType and Direction list message kinds and directions, and
 * MSG_VERSION is a fixed constant.
 */
package com.tordatix.kana.db.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date

@Entity
class ServiceMsg {
    var direction = 0
    @PrimaryKey
    var resId: String = ""
    var tempResId: String? = null
    var postId: String? = null
    var channelId: String? = null
    var fromUserId: String? = null
    var toUserId: String? = null
    var audioPlayed = false
    var fileDownLoadProgress = 0
    var read = false
    var msgType = 0
    var msg: String? = null
    var createTime: String? = null
    var recall = 0

    var extra: String? = null

    var file: ServiceMsgFile? = null
    var image: ServiceMsgImage? = null
    var video: ServiceMsgVideo? = null
    var audio: ServiceMsgAudio? = null

    @Ignore
    var createTimeLabel: String? = null
        get() {
            try {
                val now = System.currentTimeMillis().toDouble()
                val oneDay = (24 * 60 * 60 * 1000).toDouble()

                // createTime must hold an epoch-millisecond string; a null or non-numeric value
                // throws here, is caught below, and the getter returns null.
                val createMillis = createTime!!.toLong()

                var label = ""
                // Only times from the last 24 hours up to now get the short hour:minute label;
                // with now at 100,000,000, a value of 50,000,000 shows HH:mm, while 10,000,000 or
                // any future time gets the full date pattern.
                if (createMillis >= now - oneDay && createMillis <= now) {
                    val dateFormat = SimpleDateFormat("HH:mm")
                    label = dateFormat.format(Date(createMillis))
                } else {
                    val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
                    label = dateFormat.format(Date(createMillis))
                }
                return label
            } catch (e: Exception) {
            }

            return null
        }
        set(createTimeLabelValue) {
            field = createTimeLabelValue
        }

    enum class MsgType {
        TXT, CHANGE_USER, NOTIFY, IMAGE, VIDEO, AUDIO, FILE
    }

    enum class Direction {
        SEND, RECEIVE
    }

    companion object {
        const val MSG_VERSION = 3
    }
}
