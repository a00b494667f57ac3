/*
 * Room entity in table write, keyed by writeId, recording a user's writing of one kana with its
 * time and three bitmap paths, black, green and red.
 */
package com.tordatix.kana.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "write")
class WriteBean {
    @PrimaryKey
    var writeId: String = ""
    var uuId: String = ""
    var userId: String = ""
    var kanaId: String = ""
    var kanaCategroy: String = ""
    var writeTime: String = ""
    var blackBitmapPath: String = ""
    var greenBitmapPath: String = ""
    var redBitmapPath: String = ""

}
