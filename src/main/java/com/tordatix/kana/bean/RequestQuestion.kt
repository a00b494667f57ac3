/*
 * Groups question, owner and answer fields; all five are required mutable strings.
 */
package com.tordatix.kana.bean

data class RequestQuestion(
    var belongTo: String,
    var belongToId: String,
    var questionId: String,
    var answerFlag: String,
    var answerIndex: String
)
