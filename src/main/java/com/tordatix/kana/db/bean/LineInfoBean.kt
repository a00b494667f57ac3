package com.tordatix.kana.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lineInfo")
class LineInfoBean {
    @PrimaryKey
    var id = 0

    var type = 0
    var lineNumber = ""
    var lineLabel = ""
    /**
     * The score and lock values are strings here, unlike the Int isLock in KanaBean.
     */
    var score = "0"
    var storyUrl = ""
    var isLock = "1"
    var content = ""
    var videoUrl: String = ""
    var videoCoverimg: String = ""

    @ColumnInfo(name = "exerciseWord")
    var exerciseWord = ArrayList<WordBean>()

    @ColumnInfo(name = "questionList")
    var questionList = ArrayList<QuestionBean>()

    @ColumnInfo(name = "kanaList")
    var kanaList = ArrayList<KanaBean>()
}
