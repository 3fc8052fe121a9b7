/*
 * Room access to category_da and msgs_da: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelDa
import com.evmerio.lovemessageforgf.data.model.MessageModelDa

@Dao
interface AppDaoDa {

    @Query("select * from category_da")
    fun getCategories(): LiveData<List<CategoryModelDa>>

    /**
     * Yields an empty list, not null, when no row has that category_id.
     */
    @Query("SELECT * FROM msgs_da where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelDa>>

    @Query("SELECT * FROM msgs_da where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelDa>>

    @Query("UPDATE msgs_da SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    /**
     * Matches the row by primary key and returns the count of changed rows, so 0 means no row had
     * that key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelDa: MessageModelDa): Int
}
