/*
 * Holds a user's id, nickname and avatar URL as required mutable strings.
 */
package com.tordatix.kana.bean

data class User(
    var userId: String,
    var nickName: String,
    var avatarImageUrl: String
)
