/*
 * Room queries for categories_uk and messages_uk. The LiveData reads re-emit whenever Room sees
 * those tables change, and two methods write a message's favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelUk
import com.evmerio.lovemessageforgf.data.model.MessageModelUk

@Dao
interface AppDaoUk {
    @Query("SELECT * FROM categories_uk")
    fun getCategories(): LiveData<List<CategoryModelUk>>

    @Query("SELECT * FROM messages_uk Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelUk>>

    @Query("SELECT * FROM messages_uk Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelUk>>

    @Update
    suspend fun updateMessage(messageModelUk: MessageModelUk): Int

    /**
     * Toggles favorite in SQL (1 - 0 = 1, 1 - 1 = 0), so the caller needs no current value; run it
     * off the main thread.
     */
    @Query("UPDATE messages_uk SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
