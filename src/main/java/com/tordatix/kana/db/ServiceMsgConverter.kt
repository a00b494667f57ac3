/*
 * Lets Room store ServiceMsgImage, ServiceMsgVideo, ServiceMsgFile and ServiceMsgAudio objects as
 * JSON text columns through Gson. Each type has a to-string and a from-string converter, and all
 * eight pass null straight through, so a missing attachment is stored as SQL NULL rather than as a
 * JSON string.
 */
package com.tordatix.kana.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tordatix.kana.db.bean.ServiceMsgAudio
import com.tordatix.kana.db.bean.ServiceMsgFile
import com.tordatix.kana.db.bean.ServiceMsgImage
import com.tordatix.kana.db.bean.ServiceMsgVideo

// 用于将嵌套对象转换为 JSON 字符串的辅助类
class ServiceMsgConverter {
    @TypeConverter
    fun imageMsgToString(image: ServiceMsgImage?): String? {
        return image?.let { Gson().toJson(it) }
    }

    /**
     * Malformed JSON in the column makes Gson throw a JsonSyntaxException here, which fails the
     * whole query.
     */
    @TypeConverter
    fun stringToImageMsg(json: String?): ServiceMsgImage? {
        return json?.let { Gson().fromJson(it, ServiceMsgImage::class.java) }
    }

    @TypeConverter
    fun videoMsgToString(video: ServiceMsgVideo?): String? {
        return video?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun stringToVideoMsg(json: String?): ServiceMsgVideo? {
        return json?.let { Gson().fromJson(it, ServiceMsgVideo::class.java) }
    }

    @TypeConverter
    fun fileMsgToString(file: ServiceMsgFile?): String? {
        return file?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun stringToFileMsg(json: String?): ServiceMsgFile? {
        return json?.let { Gson().fromJson(it, ServiceMsgFile::class.java) }
    }

    @TypeConverter
    fun audioMsgToString(audio: ServiceMsgAudio?): String? {
        return audio?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun stringToAudioMsg(json: String?): ServiceMsgAudio? {
        return json?.let { Gson().fromJson(it, ServiceMsgAudio::class.java) }
    }
}
