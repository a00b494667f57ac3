/*
 * Turns ArrayList<Any> fields into JSON text columns and back with Gson, for Room.
 */
package com.tordatix.kana.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AnyConverters {
    @TypeConverter
    fun stringToObject(value: String): ArrayList<Any> {
        // With Any elements, Gson reads each JSON number as a Double, so 1 comes back as 1.0.
        val listType: Type = object : TypeToken<ArrayList<Any?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list: ArrayList<Any>): String {
        return Gson().toJson(list)
    }
}
