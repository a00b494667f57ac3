package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.WordBean

@Dao
abstract interface WordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: WordBean): Long

    @Update
    fun update(words: List<WordBean>)

    @Query("delete from word")
    fun clear(): Unit

    /**
     * Returns at most 50 words; matching both columns lets one parent_id appear under several
     * parent_type values.
     */
    @Query("select * from word where parent_id = :parentId and parent_type= :parenType limit 50")
    fun select(parentId: String, parenType: Int): LiveData<List<WordBean>>

    @Query("select * from word")
    fun selectAll(): LiveData<List<WordBean>>

}
