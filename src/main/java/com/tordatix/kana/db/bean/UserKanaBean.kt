package com.tordatix.kana.db.bean

import com.tordatix.kana.utils.ShareUtils

/**
 * 假名表
 */
class UserKanaBean {

    /**
     * Construction throws if ShareUtils.userId is null, so a user must be set first.
     */
    var userId: String = ShareUtils.userId!!
    var kanaId: String = ""
    var locked = 0
}
