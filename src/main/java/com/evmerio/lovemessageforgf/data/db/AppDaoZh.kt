/*
 * Room queries over categories_zh and messages_zh: three LiveData reads that Room refreshes when
 * those tables change, plus two writes to a message's favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelZh
import com.evmerio.lovemessageforgf.data.model.MessageModelZh

@Dao
interface AppDaoZh {
    @Query("SELECT * FROM categories_zh")
    fun getCategories(): LiveData<List<CategoryModelZh>>

    @Query("SELECT * FROM messages_zh Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelZh>>

    @Query("SELECT * FROM messages_zh Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelZh>>

    @Update
    suspend fun updateMessage(messageModelZh: MessageModelZh): Int

    /**
     * Flips favorite from 0 to 1 or from 1 to 0 in one statement, with no read first. It is a
     * blocking call, so keep it off the main thread.
     */
    @Query("UPDATE messages_zh SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
