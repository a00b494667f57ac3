package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.WriteBean

@Dao
abstract interface WriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(writes: WriteBean): Long

    @Query("delete from wr")
    fun clear(): Unit

    /**
     * Matches uuid and type_name together; the writeId argument binds to type_name.
     */
    @Query("select * from wr where uuid = :uuid and type_name = :writeId ")
    fun select(uuid: String, writeId:String): WriteBean

    @Query("select * from wr")
    fun selectAll(): LiveData<List<WriteBean>>

    @Update
    fun update(writes: List<WriteBean>)

}
