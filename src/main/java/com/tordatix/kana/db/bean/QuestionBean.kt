package com.tordatix.kana.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * options are kept inside this row as JSON. answer is an Int while userAnswerIndex is a String.
 */
@Entity(tableName = "questionBean")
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
    var options = ArrayList<OptionBean>()

    // 用户答案id
    var userAnswer = ""

    // 用户答案序号
    var userAnswerIndex = ""

    var rightAnswer = ""
}
