/*
 * Collects request parameters and turns them into what the network layer sends: a JSON body, a
 * form map, or lists of multipart parts. addParam feeds both jsonParams and map. Each body getter
 * then adds the serialized GParam under "G" when it is read, so read the getters only after all
 * params are added. Every multipart getter builds the same layout: a "jsonParams" text part
 * holding the JSON, then one or more file parts taken from the matching File field, which must be
 * set first.
 */
package baselibrary.tordatix.com.net

import baselibrary.tordatix.com.utils.LinkedJsonObject

import com.google.gson.Gson

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

class HttpParam {
    /**
     * GParam is serialized once, when this HttpParam is created, so every body built later carries
     * the device values read at that moment.
     */
    var gStr: String = Gson().toJson(GParam())
    var jsonBody: RequestBody? = null
        get() {
            // Each read puts "G" into jsonParams again as a nested object, replacing any earlier "G"
            // key.
            jsonParams.put("G", JSONObject(gStr))
            return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonParams.toString()
            )
        }
    var feedbackFlies: ArrayList<File>? = null
    var feedbackImg: File? = null
    var touxiang: File? = null
    val jsonParams = LinkedJsonObject()
    /**
     * Every param goes into both jsonParams, used for JSON and multipart bodies, and map, used
     * for form-style params.
     */
    fun addParam(key: String, value: Any) {
        jsonParams.put(key, value)
        map[key] = value
    }
    var map = hashMapOf<String, Any>()
        get() {
            // Here "G" is the raw JSON string, not the nested object placed into jsonParams.
            field["G"] = gStr
            return field
        }
    /**
     * Sends one file part named "img", read from feedbackImg.
     */
    var feedbackImgParts: List<MultipartBody.Part>? = null
        get() {
            val builder = MultipartBody.Builder()
            jsonParams.put("G", JSONObject(gStr))
            builder.setType(MultipartBody.FORM).addFormDataPart("jsonParams", jsonParams.toString())
            val imageBody: RequestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), feedbackImg)
            builder.addFormDataPart("img", feedbackImg?.name, imageBody)
            return builder.build().parts()
        }
    /**
     * Each read builds a new part list. If feedbackFlies is null or empty, the list holds only the
     * jsonParams part.
     */
    var feedbackparts: List<MultipartBody.Part>? = null
        get() {
            val builder = MultipartBody.Builder()
            jsonParams.put("G", JSONObject(gStr))
            builder.setType(MultipartBody.FORM).addFormDataPart("jsonParams", jsonParams.toString())
            // 每个文件依次作为 img1、img2 … 上传
            feedbackFlies?.forEachIndexed { index, file ->
                val imageBody: RequestBody =
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)
                // Part names are 1-based: with three files the loop emits img1, img2 and img3.
                builder.addFormDataPart("img${index + 1}", file.name, imageBody)
            }
            return builder.build().parts()
        }

    /**
     * Sends one file part named "fileOne", read from touxiang.
     */
    var touxiangparts: List<MultipartBody.Part>? = null
        get() {
            val builder = MultipartBody.Builder()
            jsonParams.put("G", JSONObject(gStr))
            builder.setType(MultipartBody.FORM).addFormDataPart("jsonParams", jsonParams.toString())
            val imageBody: RequestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), touxiang)
            builder.addFormDataPart("fileOne", touxiang?.name, imageBody)
            return builder.build().parts()
        }
    /**
     * Sends one file part named "Img1" (capital I), read from writeImg.
     */
    var writeImgParts: List<MultipartBody.Part>? = null
        get() {
            val builder = MultipartBody.Builder()
            jsonParams.put("G", JSONObject(gStr))
            builder.setType(MultipartBody.FORM).addFormDataPart("jsonParams", jsonParams.toString())
            val imageBody: RequestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), writeImg)
            builder.addFormDataPart("Img1", writeImg?.name, imageBody)
            return builder.build().parts()
        }
    var writeImg: File? = null
}
