/*
 * Room queries over categories_nl and messages_nl: three LiveData reads that Room refreshes when
 * those tables change, plus two writes to a message's favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelNl
import com.evmerio.lovemessageforgf.data.model.MessageModelNl

@Dao
interface AppDaoNl {
    @Query("SELECT * FROM categories_nl")
    fun getCategories(): LiveData<List<CategoryModelNl>>

    @Query("SELECT * FROM messages_nl Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelNl>>

    @Query("SELECT * FROM messages_nl Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelNl>>

    @Update
    suspend fun updateMessage(messageModelNl: MessageModelNl): Int

    /**
     * Flips favorite from 0 to 1 or from 1 to 0 in one statement, with no read first. It is a
     * blocking call, so keep it off the main thread.
     */
    @Query("UPDATE messages_nl SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
