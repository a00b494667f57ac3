/*
 * Room entity in table user_line_info, one row per user and line number, with score and locked
 * kept as strings.
 */
package com.tordatix.kana.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.tordatix.kana.utils.ShareUtils

@Entity(tableName = "user_line_info", primaryKeys = ["user_name", "line_number"])
class UserLineInfoBean {

    /**
     * Uses ShareUtils.userId with !!, so construction throws while that value is null.
     */
    @ColumnInfo(name = "user_name")
    var userId: String = ShareUtils.userId!!
    @ColumnInfo(name = "line_number")
    var lineNumber: Int = 0
    var score: String = "0"
    var locked: String = "1"
}
