/*
 * Room queries for categories_pl and messages_pl. The LiveData reads re-emit whenever Room sees
 * those tables change, and two methods write a message's favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelPl
import com.evmerio.lovemessageforgf.data.model.MessageModelPl

@Dao
interface AppDaoPl {
    @Query("SELECT * FROM categories_pl")
    fun getCategories(): LiveData<List<CategoryModelPl>>

    @Query("SELECT * FROM messages_pl Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelPl>>

    @Query("SELECT * FROM messages_pl Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelPl>>

    @Update
    suspend fun updateMessage(messageModelPl: MessageModelPl): Int

    /**
     * Toggles favorite in SQL (1 - 0 = 1, 1 - 1 = 0), so the caller needs no current value; run it
     * off the main thread.
     */
    @Query("UPDATE messages_pl SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
