/*
 * Room entity in table word, keyed by wordId, pairing ch and jp strings with a voice URL and
 * parent id and type.
 */
package com.tordatix.kana.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "word")
class WordBean {
    @PrimaryKey
    var wordId: Int = 0
    var parentId: String = ""
    var parentType: Int = 0
    var ch: String = ""
    var jp: String = ""
    var voiceUrl: String = ""
}
