/*
 * Room access to category_iw and msgs_iw: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelIw
import com.evmerio.lovemessageforgf.data.model.MessageModelIw

@Dao
interface AppDaoIw {

    @Query("select * from category_iw")
    fun getCategories(): LiveData<List<CategoryModelIw>>

    @Query("SELECT * FROM msgs_iw where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelIw>>

    /**
     * Compares favorite with the text '1', the same value updateMsg writes.
     */
    @Query("SELECT * FROM msgs_iw where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelIw>>

    /**
     * Changes nothing when no row has that msgId.
     */
    @Query("UPDATE msgs_iw SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelIw: MessageModelIw): Int

}
