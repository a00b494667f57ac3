package com.tordatix.kana.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * kanaId defaults to "", so two beans saved without an id share one primary key.
 */
@Entity(tableName = "kana")
class KanaBean {
    // 课程类型
    var typeNumber = 0

    // 课程序号
    @ColumnInfo(name = "line_number")
    var lineNumber = 0

    // 假名id
    @PrimaryKey
    @ColumnInfo(name = "kana_id")
    var kanaId = ""

    // 片假名
    var katakana = ""

    // 平假名
    var hiragana = ""

    // 罗马音
    var romaji = ""

    // 假名类型
    var type = ""

    var isLock = 0
    var voiceUrl = ""
    var videoUrl: String = ""
    var videoCoverimg: String = ""
    var associateUrl: String = ""
    var wordFrom: String = ""

    /**
     * The lists come from the server and are not stored in this table; they default to empty
     * lists, never null.
     */
    @Ignore
    var exerciseWord = ArrayList<WordBean>()

    @Ignore
    var questionList = ArrayList<QuestionBean>()
}
