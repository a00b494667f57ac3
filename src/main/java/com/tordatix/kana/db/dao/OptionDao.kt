/*
 * Room access to the optionBean table: single or bulk insert that replaces rows clashing on a key,
 * a full wipe, and a lookup of one question's options.
 */
package com.tordatix.kana.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tordatix.kana.db.bean.OptionBean

@Dao
interface OptionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(options: List<OptionBean>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(option: OptionBean): Long

    @Query("delete from optionBean")
    fun clear(): Unit

    @Query("select * from optionBean where questionId = :questionId")
    fun selectAll(questionId: String): List<OptionBean>

}
