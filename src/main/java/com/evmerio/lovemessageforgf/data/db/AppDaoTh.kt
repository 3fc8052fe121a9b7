/*
 * Room queries over categories_th and messages_th: three LiveData reads that Room refreshes when
 * those tables change, plus two writes to a message's favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelTh
import com.evmerio.lovemessageforgf.data.model.MessageModelTh

@Dao
interface AppDaoTh {
    @Query("SELECT * FROM categories_th")
    fun getCategories(): LiveData<List<CategoryModelTh>>

    @Query("SELECT * FROM messages_th Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelTh>>

    @Query("SELECT * FROM messages_th Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelTh>>

    @Update
    suspend fun updateMessage(messageModelTh: MessageModelTh): Int

    /**
     * Flips favorite from 0 to 1 or from 1 to 0 in one statement, with no read first. It is a
     * blocking call, so keep it off the main thread.
     */
    @Query("UPDATE messages_th SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
