package com.tordatix.kana.bean

/**
 * One graded drawing of a dictation: isRight "1" means the kana was written correctly.
 */
data class WriteResult(
    var kana: String,
    var isRight: String,
    var uuId: String,
    var writeId: String
)
