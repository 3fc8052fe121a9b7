/*
 * Room queries for categories_sk and messages_sk. The LiveData reads re-emit whenever Room sees
 * those tables change, and two methods write a message's favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelSk
import com.evmerio.lovemessageforgf.data.model.MessageModelSk

@Dao
interface AppDaoSk {
    @Query("SELECT * FROM categories_sk")
    fun getCategories(): LiveData<List<CategoryModelSk>>

    @Query("SELECT * FROM messages_sk Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelSk>>

    @Query("SELECT * FROM messages_sk Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelSk>>

    @Update
    suspend fun updateMessage(messageModelSk: MessageModelSk): Int

    /**
     * Toggles favorite in SQL (1 - 0 = 1, 1 - 1 = 0), so the caller needs no current value; run it
     * off the main thread.
     */
    @Query("UPDATE messages_sk SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
