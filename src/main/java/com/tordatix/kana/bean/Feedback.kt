package com.tordatix.kana.bean

/**
 * isFromUser and isRead are strings, not booleans; only contentImg may be null.
 */
data class Feedback(
    // 反馈id
    var feedBackId: String,
    // 内容id
    var feedBackInfoId: String,
    // 是否来自用户
    var isFromUser: String,
    // 头像
    var headImg: String,
    // 内容
    var contentStr: String,
    // 图片
    var contentImg: ContentImg? = null,
    // 时间
    var timeStr: String,
    // 是否读取
    var isRead: String
)
