/*
 * Room queries over categories_ro and messages_ro: three LiveData reads that Room refreshes when
 * those tables change, plus two writes to a message's favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelRo
import com.evmerio.lovemessageforgf.data.model.MessageModelRo

@Dao
interface AppDaoRo {
    @Query("SELECT * FROM categories_ro")
    fun getCategories(): LiveData<List<CategoryModelRo>>

    @Query("SELECT * FROM messages_ro Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelRo>>

    @Query("SELECT * FROM messages_ro Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelRo>>

    @Update
    suspend fun updateMessage(messageModelRo: MessageModelRo): Int

    /**
     * Flips favorite from 0 to 1 or from 1 to 0 in one statement, with no read first. It is a
     * blocking call, so keep it off the main thread.
     */
    @Query("UPDATE messages_ro SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
