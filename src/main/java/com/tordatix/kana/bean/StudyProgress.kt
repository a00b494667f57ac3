/*
 * Holds two progress values as strings; both are required and mutable.
 */
package com.tordatix.kana.bean

data class StudyProgress(
    var currentProgress: String,// 当前的进度
    var alreadyStudy: String // 已经学过
)
