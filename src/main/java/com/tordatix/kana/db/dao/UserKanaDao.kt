/*
 * Room access to user_kana, with reads filtered by the user_name column: a single insert with
 * replace, a bulk update, a full wipe, and reads for one user.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.UserKanaBean

@Dao
interface UserKanaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(kana: UserKanaBean): Long

    @Query("delete from user_kana")
    fun clear(): Unit

    /**
     * Both kana_id and user_name must match, and the result is null when no such row exists.
     */
    @Query("select * from user_kana where kana_id = :kanaId and user_name = :userId ")
    fun select(userId: String, kanaId: String): UserKanaBean?

    @Query("select * from user_kana where user_name = :userId ")
    fun selectAll(userId: String): LiveData<List<UserKanaBean>>

    @Update
    fun update(kanas: List<UserKanaBean>): Unit

}
