/*
 * Room access to the ServiceMsg table of chat messages. Sending a message uses a placeholder:
 * insertTempServiceMsg stores a row under a temporary resId, and upDateSelfMsg later swaps it for
 * the real message. Reads are limited to one user as sender or receiver, except
 * findUnreadMsgCountData, which returns unread rows for every user. A recall sets recall = 1 and
 * msgType = 4 on every row with that postId. The unread queries and the mark-read by toUserId skip
 * msgType 4 and 7, so a recalled message stops counting as unread.
 */
package com.tordatix.kana.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tordatix.kana.db.bean.ServiceMsg

@Dao
interface ServiceMsgDao {

    /**
     * 插入新的消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServiceMsgList(serviceMsgList: ArrayList<ServiceMsg>)

    /**
     * 用户消息仅仅插入
     * @param serviceMsg ServiceMsg
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServiceMsgData(serviceMsg: ServiceMsg)

    /**
     * 自己账号发送新的消息insert
     * @param serviceMsg ServiceMsg
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServiceMsg(serviceMsg: ServiceMsg)

    /**
     * 删除tempId的消息
     * @param tempId String
     */
    @Query("delete from ServiceMsg where resId = :tempId")
    fun deleteServiceMsg(tempId: String?)

    /**
     * 插入临时消息作为一个占位符
     * @param serviceMsg ServiceMsg
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTempServiceMsg(serviceMsg: ServiceMsg)

    /**
     * 更新自己发送消息为真实的消息
     * @param serviceMsg ServiceMsg
     */
        @Transaction
    fun upDateSelfMsg(serviceMsg: ServiceMsg){
        // Deletes the placeholder whose resId equals the message's tempResId. If tempResId is
        // null, the = comparison matches no row, so nothing is deleted.
        deleteServiceMsg(serviceMsg.tempResId)
        // Inserts with REPLACE, so a row clashing on a key is overwritten. The transaction makes
        // the delete and this insert commit together, so observers never see the placeholder and
        // the real message side by side.
        insertServiceMsg(serviceMsg)
    }

    /**
     * 查询所有的消息数据
     * @param userId the account's socket user id: its sent and received messages, not other accounts'
     * @param limitSize Int
     * @return MutableList<ServiceMsg>
     */
    @Query("select * from ServiceMsg where fromUserId = :userId or toUserId = :userId order by createTime desc limit :limitSize ")
    fun findAllServiceMsgListData(userId: String?,limitSize: Int): MutableList<ServiceMsg>

    /**
     * 查询最近的消息数据
     * @return LiveData<MutableList<ServiceMsg>>
     */
    @Query("select * from (select * from ServiceMsg where fromUserId = :userId or toUserId = :userId order by createTime desc limit 50) order by createTime")
    fun findAllServiceMsgListDataObserve(userId: String): LiveData<MutableList<ServiceMsg>>

    /**
     * 查询撤回的消息
     */
    @Query("select * from ServiceMsg where postId = :postId")
    fun findRecallMsgByPostId(postId: String): List<ServiceMsg>

    /**
     * 撤回消息
     * @param postId String
     */
    @Query("update ServiceMsg set recall = 1, msgType = 4 where postId = :postId")
    fun updateServiceMsgRecallByPostId(postId: String)

    /**
     * 通过resId跟新消息的状态
     */
    @Query("update ServiceMsg set read = 1 where resId = :resId")
    suspend fun updateServiceMsgReadByResId(resId: String)

    /**
     * 通过toUserId跟新消息的状态
     */
    @Query("update ServiceMsg set read = 1 where toUserId = :userId and msgType != 4 and msgType != 7")
    fun updateServiceMsgReadByToUserId(userId: String?)

    /**
     * 同步查询通知消息
     */
    @Query("select * from ServiceMsg where toUserId = :userId")
    fun findNotifyServiceMsg(userId: String): ServiceMsg?

    /**
     * 通知监听查询未读数量
     */
    @Query("select * from ServiceMsg where read = 0 and msgType != 4 and msgType != 7")
    fun findUnreadMsgCountData(): LiveData<MutableList<ServiceMsg>>

    /**
     * 同步查询未读数量
     */
    @Query("select count(*) from ServiceMsg where read = 0 and toUserId = :userId and msgType != 4 and msgType != 7")
    fun findUnreadMsgCountDataAsy(userId: String): Int

    /**
     * Removes the messages of all users, not only those of the current user.
     */
    @Query("delete from ServiceMsg")
    suspend fun delete()
}
