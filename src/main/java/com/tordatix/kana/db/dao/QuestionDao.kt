/*
 * Room access to the question table: bulk insert and update, a full wipe, and reads of all
 * questions or of only those attached to one owner.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.QuestionBean

@Dao
interface QuestionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(questions: List<QuestionBean>): List<Long>

    @Query("delete from question")
    fun clear(): Unit

    /**
     * With belongTo 2, only rows whose belongToId is a line number match. selectByKana uses 1
     * instead, so rows with the same id string but the other belongTo value never mix.
     */
    @Query("select * from question where belongTo = 2 and belongToId = :lineNumber")
    fun selectByLineNumber(lineNumber: String): List<QuestionBean>

    @Query("select * from question where belongTo = 1 and belongToId = :kanaId")
    fun selectByKana(kanaId: String): List<QuestionBean>

    @Query("select * from question")
    fun selectAll(): LiveData<List<QuestionBean>>

    @Update
    fun update(questions: List<QuestionBean>): Unit

}
