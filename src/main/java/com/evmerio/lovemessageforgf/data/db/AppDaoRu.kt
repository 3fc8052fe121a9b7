/*
 * Room access to categories_ru and messages_ru: observable lists of categories, favourite messages
 * and one category's messages, plus writes to the favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelRu
import com.evmerio.lovemessageforgf.data.model.MessageModelRu

@Dao
interface AppDaoRu {
    @Query("SELECT * FROM categories_ru")
    fun getCategories(): LiveData<List<CategoryModelRu>>

    @Query("SELECT * FROM messages_ru Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelRu>>

    @Query("SELECT * FROM messages_ru Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelRu>>

    @Update
    suspend fun updateMessage(messageModelRu: MessageModelRu): Int

    /**
     * A favourite of 1 becomes 0 and 0 becomes 1 within SQL. The call is not suspend, so it must
     * run off the main thread.
     */
    @Query("UPDATE messages_ru SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
