/*
 * Wraps a list of Article entries as one data class value.
 */
package com.tordatix.kana.bean

data class ClassBean(
    var articleList: List<Article>
)
