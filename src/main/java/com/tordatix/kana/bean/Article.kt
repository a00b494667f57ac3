package com.tordatix.kana.bean

/**
 * 文章相关
 */
data class Article(var articleId:String,
                   var title:String,
                   var isCollection:String,
                   var date:String,
                   var img:String,
                   var detialUrl:String,
                   var author:String,
                   var shareText:String="")
