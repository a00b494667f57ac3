/*
 * Room access to the kana table: bulk insert and update, a full wipe, and reads by line number, by
 * kana_id or of all rows. The LiveData reads run again whenever the table changes, and the plain
 * reads run once on the calling thread.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.KanaBean

@Dao
interface KanaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(kanas: List<KanaBean>): List<Long>

    @Query("delete from kana")
    fun clear(): Unit

    @Query("select * from kana where line_number = :lineNumber")
    fun select(lineNumber: Int): LiveData<List<KanaBean>>

    @Query("select * from kana where line_number = :lineNumber")
    fun selectByLineNumber(lineNumber: Int): List<KanaBean>

    @Query("select * from kana")
    fun selectAll(): LiveData<List<KanaBean>>

    @Query("select * from kana where kana_id = :kanaid")
    fun selectByKanaId(kanaid: Int): KanaBean

    @Update
    fun update(kanas: List<KanaBean>): Unit

}
