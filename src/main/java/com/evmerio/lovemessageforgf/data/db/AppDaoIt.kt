/*
 * Room access to category_it and msgs_it: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelIt
import com.evmerio.lovemessageforgf.data.model.MessageModelIt

@Dao
interface AppDaoIt {
    @Query("select * from category_it")
    fun getCategories(): LiveData<List<CategoryModelIt>>

    /**
     * Yields an empty list, not null, when no row has that category_id.
     */
    @Query("SELECT * FROM msgs_it where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelIt>>

    @Query("SELECT * FROM msgs_it where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelIt>>

    @Query("UPDATE msgs_it SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    /**
     * Matches the row by primary key and returns the count of changed rows, so 0 means no row had
     * that key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelIt: MessageModelIt): Int

}
