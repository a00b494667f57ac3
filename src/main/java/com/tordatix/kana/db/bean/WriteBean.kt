package com.tordatix.kana.db.bean

class WriteBean {
    var writeId: String = ""
    var uuId: String = ""
    var userId: String = ""
    var kanaId: String = ""
    var kanaCategroy: String = ""
    var writeTime: String = ""
    var blackBitmapPath: String = ""
    var greenBitmapPath: String = ""
    var redBitmapPath: String = ""

}
