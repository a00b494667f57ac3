/*
 * Holds one ranked entry; index and score are strings, not numbers.
 */
package com.tordatix.kana.bean

data class Rank(
    var index: String,
    var imageUrl: String,
    var nickName: String,
    var score: String
)
