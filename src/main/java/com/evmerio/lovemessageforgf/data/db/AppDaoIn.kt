/*
 * Room access to category_in and msgs_in: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelIn
import com.evmerio.lovemessageforgf.data.model.MessageModelIn

@Dao
interface AppDaoIn {
    @Query("select * from category_in")
    fun getCategories(): LiveData<List<CategoryModelIn>>

    @Query("SELECT * FROM msgs_in where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelIn>>

    /**
     * Compares favorite with the text '1', the same value updateMsg writes.
     */
    @Query("SELECT * FROM msgs_in where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelIn>>

    /**
     * Changes nothing when no row has that msgId.
     */
    @Query("UPDATE msgs_in SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelIn: MessageModelIn): Int
}
