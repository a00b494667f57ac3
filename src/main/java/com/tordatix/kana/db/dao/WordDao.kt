/*
 * Room access to the word table: a single insert with replace that returns the row id, a bulk
 * update, a full wipe, and LiveData reads of all words or of one parent's words.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.WordBean

@Dao
interface WordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: WordBean): Long

    @Update
    fun update(words: List<WordBean>)

    @Query("delete from word")
    fun clear(): Unit

    /**
     * Matching both columns lets one parentId appear under several parentType values.
     */
    @Query("select * from word where parentType = :parenType and parentId = :parentId")
    fun select(parentId: String, parenType: Int): LiveData<List<WordBean>>

    /**
     * No filter is applied, so the list holds every parent's words.
     */
    @Query("select * from word")
    fun selectAll(): LiveData<List<WordBean>>

}
