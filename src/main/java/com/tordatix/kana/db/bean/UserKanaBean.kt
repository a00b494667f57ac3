/*
 * Room entity in table user_kana, one row per user and kana pair, with a locked flag.
 */
package com.tordatix.kana.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.tordatix.kana.utils.ShareUtils

/**
 * 假名表
 */
@Entity(tableName = "user_kana", primaryKeys = ["user_name", "kana_id"])
class UserKanaBean {

    /**
     * Defaults to ShareUtils.userId with !!, so creating an instance throws if that value is null.
     */
    @ColumnInfo(name = "user_name")
    var userId: String = ShareUtils.userId!!
    @ColumnInfo(name = "kana_id")
    var kanaId: String = ""
    var locked = 0
}
