/*
 * Room access to user_line_info, with every read filtered by the user_name column: single and bulk
 * insert with replace, a bulk update, a full wipe, and reads of one line or of all lines for a
 * user, either as LiveData or directly.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.UserLineInfoBean

@Dao
interface UserLineInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lines: UserLineInfoBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(lines: List<UserLineInfoBean>)

    @Query("delete from user_line_info")
    fun clear(): Unit

    @Query("select * from user_line_info where line_number = :lineNumber and user_name = :userId ")
    fun select(userId: String?, lineNumber: String): UserLineInfoBean

    @Query("select * from user_line_info where user_name = :userId ")
    fun selectAll(userId: String): LiveData<List<UserLineInfoBean>>

    /**
     * A null userId returns an empty list, because an SQL = comparison is never true against null.
     */
    @Query("select * from user_line_info where user_name = :userId ")
    fun selectAllSync(userId: String?): List<UserLineInfoBean>

    @Update
    fun update(lines: List<UserLineInfoBean>)

}
