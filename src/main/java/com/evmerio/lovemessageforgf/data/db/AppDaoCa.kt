/*
 * Room access to category_ca and msgs_ca: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelCa
import com.evmerio.lovemessageforgf.data.model.MessageModelCa

@Dao
interface AppDaoCa {

    @Query("select * from category_ca")
    fun getCategories(): LiveData<List<CategoryModelCa>>

    /**
     * Yields an empty list, not null, when no row has that category_id.
     */
    @Query("SELECT * FROM msgs_ca where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelCa>>

    @Query("SELECT * FROM msgs_ca where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelCa>>

    /**
     * Changes nothing when no row has that msgId.
     */
    @Query("UPDATE msgs_ca SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelCa: MessageModelCa): Int
}
