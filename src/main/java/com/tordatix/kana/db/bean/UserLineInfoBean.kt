package com.tordatix.kana.db.bean

import com.tordatix.kana.utils.ShareUtils

class UserLineInfoBean {

    /**
     * This also throws without a userId. New rows start with locked "1" and score "0".
     */
    var userId: String = ShareUtils.userId!!
    var lineNumber: Int = 0
    var score: String = "0"
    var locked: String = "1"
}
