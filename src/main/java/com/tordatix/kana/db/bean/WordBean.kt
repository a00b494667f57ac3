package com.tordatix.kana.db.bean

class WordBean {
    var wordId: Int = 0
    var parentId: String = ""
    var parentType: Int = 0
    var ch: String = ""
    var jp: String = ""
    var voiceUrl: String = ""
}
