/*
 * Room access to category_fi and msgs_fi: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelFi
import com.evmerio.lovemessageforgf.data.model.MessageModelFi

@Dao
interface AppDaoFi {

    @Query("select * from category_fi")
    fun getCategories(): LiveData<List<CategoryModelFi>>

    @Query("SELECT * FROM msgs_fi where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelFi>>

    /**
     * Compares favorite with the text '1', the same value updateMsg writes.
     */
    @Query("SELECT * FROM msgs_fi where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelFi>>

    /**
     * Changes nothing when no row has that msgId.
     */
    @Query("UPDATE msgs_fi SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelFi: MessageModelFi): Int
}
