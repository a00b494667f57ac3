/*
 * Room access to the line_info table: a bulk insert that replaces rows clashing on a key, a bulk
 * update, a full wipe, and reads of all rows or of one line.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.LineInfoBean

@Dao
interface LineInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lines: List<LineInfoBean>): List<Long>

    @Query("delete from line_info")
    fun clear(): Unit

    @Query("select * from line_info")
    fun selectAll(): LiveData<List<LineInfoBean>>

    /**
     * Runs the same query as select, but returns LiveData that emits again after each change to
     * the table.
     */
    @Query("select * from line_info where line_number = :lineNumber")
    fun selectObserver(lineNumber: Int): LiveData<LineInfoBean>

    @Query("select * from line_info where line_number = :lineNumber")
    fun select(lineNumber: Int): LineInfoBean

    @Update
    fun update(lines: List<LineInfoBean>): Unit
}
