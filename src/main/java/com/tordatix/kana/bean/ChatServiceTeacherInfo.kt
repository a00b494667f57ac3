/*
 * Holds a teacher's nickname and image URL, both non-null strings.
 */
package com.tordatix.kana.bean

data class ChatServiceTeacherInfo(
        var nickName: String,
        var imageUrl: String
)
