/*
 * Room access to the write table: a single insert with replace that returns the row id, a bulk
 * update, a full wipe, a direct lookup by uuId and writeId, and a LiveData read of all rows.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.WriteBean

@Dao
interface WriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(writes: WriteBean): Long

    @Query("delete from write")
    fun clear(): Unit

    /**
     * Matches uuId and writeId together.
     */
    @Query("select * from write where uuId = :uuid and writeId = :writeId ")
    fun select(uuid: String, writeId:String): WriteBean

    @Query("select * from write")
    fun selectAll(): LiveData<List<WriteBean>>

    @Update
    fun update(writes: List<WriteBean>)

}
