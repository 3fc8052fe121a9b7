/*
 * Room DAO over categories_vi and messages_vi: three LiveData reads kept current by Room's table
 * observation, and two writes to the favorite flag of one message.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelVi
import com.evmerio.lovemessageforgf.data.model.MessageModelVi

@Dao
interface AppDaoVi {
    @Query("SELECT * FROM categories_vi")
    fun getCategories(): LiveData<List<CategoryModelVi>>

    @Query("SELECT * FROM messages_vi Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<MessageModelVi>>

    @Query("SELECT * FROM messages_vi Where cat_id = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<MessageModelVi>>

    @Update
    suspend fun updateMessage(messageModelVi: MessageModelVi): Int

    /**
     * Flips favorite between 0 and 1 without reading it first. Because it is not suspend, do not
     * call it on the main thread.
     */
    @Query("UPDATE messages_vi SET favorite = 1 - favorite WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

}
