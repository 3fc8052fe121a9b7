/*
 * Room access to categories_tr and messages_tr: observable lists of categories, favourite messages
 * and one category's messages, plus writes to the favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelTr
import com.evmerio.lovemessageforgf.data.model.MessageModelTr

@Dao
interface AppDaoTr {
    @Query("SELECT * FROM categories_tr")
    fun getCategories(): LiveData<List<CategoryModelTr>>

    @Query("SELECT * FROM messages_tr Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelTr>>

    @Query("SELECT * FROM messages_tr Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelTr>>

    @Update
    suspend fun updateMessage(messageModelTr: MessageModelTr): Int

    /**
     * A favourite of 1 becomes 0 and 0 becomes 1 within SQL. The call is not suspend, so it must
     * run off the main thread.
     */
    @Query("UPDATE messages_tr SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
