/*
 * Room access to category_cs and msgs_cs: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelCs
import com.evmerio.lovemessageforgf.data.model.MessageModelCs

@Dao
interface AppDaoCs {

    @Query("select * from category_cs")
    fun getCategories(): LiveData<List<CategoryModelCs>>

    @Query("SELECT * FROM msgs_cs where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelCs>>

    /**
     * Compares favorite with the text '1', the same value updateMsg writes.
     */
    @Query("SELECT * FROM msgs_cs where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelCs>>

    @Query("UPDATE msgs_cs SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    /**
     * Matches the row by primary key and returns the count of changed rows, so 0 means no row had
     * that key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelCs: MessageModelCs): Int
}
