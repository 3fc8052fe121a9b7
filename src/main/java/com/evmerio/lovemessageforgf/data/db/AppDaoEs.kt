/*
 * Room access to category_es and msgs_es: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelEs
import com.evmerio.lovemessageforgf.data.model.MessageModelEs

@Dao
interface AppDaoEs {

    @Query("select * from category_es")
    fun getCategories(): LiveData<List<CategoryModelEs>>

    @Query("SELECT * FROM msgs_es where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelEs>>

    /**
     * Compares favorite with the text '1', the same value updateMsg writes.
     */
    @Query("SELECT * FROM msgs_es where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelEs>>

    /**
     * Changes nothing when no row has that msgId.
     */
    @Query("UPDATE msgs_es SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelEs: MessageModelEs): Int

}
