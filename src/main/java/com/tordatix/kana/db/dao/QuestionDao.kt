package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tordatix.kana.db.bean.QuestionBean

@Dao
abstract interface QuestionDao {

    /**
     * REPLACE overwrites questions sharing a primary key, so re-importing refreshes rows instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(questions: List<QuestionBean>): List<Long>

    @Query("delete from questions")
    fun clear(): Unit

    @Query("select * from questions where line_number = :lineNumber")
    fun selectByLineNumber(lineNumber: String): List<QuestionBean>

    /**
     * Returns an empty list when no question references this kana.
     */
    @Query("select * from questions where kana_id = :kanaId")
    fun selectByKana(kanaId: String): List<QuestionBean>

    @Query("select * from questions")
    fun selectAll(): LiveData<List<QuestionBean>>

    @Update
    fun update(questions: List<QuestionBean>): Unit

}
