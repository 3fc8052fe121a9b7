/*
 * Room DAO over categories_pt and messages_pt: three LiveData reads kept current by Room's table
 * observation, and two writes to the favorite flag of one message.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelPt
import com.evmerio.lovemessageforgf.data.model.MessageModelPt

@Dao
interface AppDaoPt {
    @Query("SELECT * FROM categories_pt")
    fun getCategories(): LiveData<List<CategoryModelPt>>

    @Query("SELECT * FROM messages_pt Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelPt>>

    @Query("SELECT * FROM messages_pt Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelPt>>

    @Update
    suspend fun updateMessage(messageModelPt: MessageModelPt): Int

    /**
     * Flips favorite between 0 and 1 without reading it first. Because it is not suspend, do not
     * call it on the main thread.
     */
    @Query("UPDATE messages_pt SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
