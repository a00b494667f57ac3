package com.tordatix.kana.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * kanaId defaults to "", so two beans saved without an id share one primary key.
 */
@Entity(tableName = "kanaBean")
class KanaBean {
    // 课程类型
    var typeNumber = 0

    // 课程序号
    var lineNumber = 0

    // 假名id
    @PrimaryKey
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
     * List columns are written as JSON through the type converters and default to empty lists,
     * never null.
     */
    @ColumnInfo(name = "exerciseWord")
    var exerciseWord = ArrayList<WordBean>()

    @ColumnInfo(name = "questionList")
    var questionList = ArrayList<QuestionBean>()
}
