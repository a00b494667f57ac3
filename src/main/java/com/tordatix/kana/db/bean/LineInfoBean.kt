/*
 * Room entity for the line_info table keyed by an Int id; score and isLock are strings defaulting
 * to "0" and "1".
 */
package com.tordatix.kana.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "line_info")
class LineInfoBean {
    @PrimaryKey
    var id = 0

    var type = 0
    @ColumnInfo(name = "line_number")
    var lineNumber = ""
    var lineLabel = ""
    var score = "0"
    var storyUrl = ""
    var isLock = "1"
    var content = ""
    var videoUrl: String = ""
    var videoCoverimg: String = ""

    @Ignore
    var exerciseWord = ArrayList<WordBean>()

    @Ignore
    var questionList = ArrayList<QuestionBean>()

    @Ignore
    var kanaList = ArrayList<KanaBean>()
}
