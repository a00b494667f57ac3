/*
 * Keeps at most one ServiceInfo row in use: both reads take only the first row through limit 1,
 * and insertNewServiceInfo replaces the stored row.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.tordatix.kana.db.ServiceInfo

@Dao
interface ServiceInfoDao {

    @Query("select * from ServiceInfo limit 1")
    fun findServiceInfoData():LiveData<ServiceInfo?>

    @Query("select * from ServiceInfo limit 1")
    fun findServiceInfo(): ServiceInfo?

    @Insert
    suspend fun insertServiceInfo(serviceInfo: ServiceInfo)

    @Query(value = "delete from ServiceInfo")
    suspend fun deleteServiceInfo()

    /**
     * The delete and the insert commit as one transaction. A null argument, or one with hasHistory
     * false, leaves the table empty.
     */
    @Transaction
    suspend fun insertNewServiceInfo(serviceInfo: ServiceInfo?){
        deleteServiceInfo()
        if(serviceInfo != null && serviceInfo.hasHistory) {
            insertServiceInfo(serviceInfo)
        }
    }

}
