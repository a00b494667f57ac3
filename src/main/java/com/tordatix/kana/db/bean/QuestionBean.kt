package com.tordatix.kana.db.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * options live in the optionBean table. answer is an Int while userAnswerIndex is a String.
 */
@Entity(tableName = "question")
class QuestionBean {
    // 考试题目问题id
    @PrimaryKey
    var questionId = ""

    // 答案序号
    var answer = 0

    // 归属类型
    var belongTo = ""

    // 归属id
    var belongToId = ""

    // 题目
    var stemTitle = ""
    var stemVoice = ""
    var stemContent = ""
    var stemIntroduce = ""

    // 答案列表
    @Ignore
    var options = ArrayList<OptionBean>()

    // 用户答案id
    @Ignore
    var userAnswer = ""

    // 用户答案序号
    @Ignore
    var userAnswerIndex = ""

    @Ignore
    var rightAnswer = ""
}
