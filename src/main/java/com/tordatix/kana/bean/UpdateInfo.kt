/*
 * Only lastVersion has a default, "0"; description and appUrl must be passed.
 */
package com.tordatix.kana.bean

data class UpdateInfo(
    var lastVersion: String = "0",
    var description: String,
    var appUrl: String
)
