/*
 * One dated entry with two text fields, voice URL, knowledge and image.
 */
package com.tordatix.kana.bean

data class Daily(
    var ch: String,
    var jp: String,
    var voiceUrl: String,
    var knowledge: String,
    var date: String,
    var img: String
)
