/*
 * Room DAO over categories_sv and messages_sv: three LiveData reads kept current by Room's table
 * observation, and two writes to the favorite flag of one message.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelSv
import com.evmerio.lovemessageforgf.data.model.MessageModelSv

@Dao
interface AppDaoSv {
    @Query("SELECT * FROM categories_sv")
    fun getCategories(): LiveData<List<CategoryModelSv>>

    @Query("SELECT * FROM messages_sv Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelSv>>

    @Query("SELECT * FROM messages_sv Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelSv>>

    @Update
    suspend fun updateMessage(messageModelSv: MessageModelSv): Int

    /**
     * Flips favorite between 0 and 1 without reading it first. Because it is not suspend, do not
     * call it on the main thread.
     */
    @Query("UPDATE messages_sv SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
