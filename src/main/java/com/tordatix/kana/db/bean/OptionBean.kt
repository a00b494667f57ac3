/*
 * Stores one answer option per row, keyed by questionId plus its index.
 */
package com.tordatix.kana.db.bean

import androidx.room.Entity

@Entity(tableName = "optionBean", primaryKeys = ["questionId", "index"])
data class OptionBean(
    var questionId: String,
    var index: Int,
    var label: String,
    var voiceUrl: String,
)
