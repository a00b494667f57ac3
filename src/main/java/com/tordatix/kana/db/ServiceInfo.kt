/*
 * Room entity keyed by resId, holding one hasHistory flag per key.
 */
package com.tordatix.kana.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ServiceInfo")
class ServiceInfo {
    @PrimaryKey
    var resId = ""

    var hasHistory = false
}
