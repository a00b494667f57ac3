/*
 * Image reference whose width and height are kept as strings, not numbers.
 */
package com.tordatix.kana.bean

data class ContentImg(
    var url: String,
    var width: String,
    var height: String
)
