/*
 * Carries a server user id and a page numbered from 1; page 3 gives offSet 40 and limitSize 60.
 */
package com.tordatix.kana.db.bean

class SqlBuilder(var serverUserId: String?, var page: Int) {
    val offSet: Int
        get() = (page - 1) * 20

    val limitSize: Int
        get() = page * 20

}
