/*
 * Room access to category_ja and msgs_ja: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelJa
import com.evmerio.lovemessageforgf.data.model.MessageModelJa

@Dao
interface AppDaoJa {

    @Query("select * from category_ja")
    fun getCategories(): LiveData<List<CategoryModelJa>>

    /**
     * Yields an empty list, not null, when no row has that category_id.
     */
    @Query("SELECT * FROM msgs_ja where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelJa>>

    @Query("SELECT * FROM msgs_ja where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelJa>>

    @Query("UPDATE msgs_ja SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    /**
     * Matches the row by primary key and returns the count of changed rows, so 0 means no row had
     * that key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelJa: MessageModelJa): Int

}
