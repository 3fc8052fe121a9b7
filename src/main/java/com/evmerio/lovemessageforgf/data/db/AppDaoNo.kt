/*
 * Room access to categories_no and messages_no: observable lists of categories, favourite messages
 * and one category's messages, plus writes to the favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelNo
import com.evmerio.lovemessageforgf.data.model.MessageModelNo

@Dao
interface AppDaoNo {
    @Query("SELECT * FROM categories_no")
    fun getCategories(): LiveData<List<CategoryModelNo>>

    @Query("SELECT * FROM messages_no Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelNo>>

    @Query("SELECT * FROM messages_no Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelNo>>

    @Update
    suspend fun updateMessage(messageModelNo: MessageModelNo): Int

    /**
     * A favourite of 1 becomes 0 and 0 becomes 1 within SQL. The call is not suspend, so it must
     * run off the main thread.
     */
    @Query("UPDATE messages_no SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
