/*
 * Room access to category_de and msgs_de: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelDe
import com.evmerio.lovemessageforgf.data.model.MessageModelDe

@Dao
interface AppDaoDe {

    @Query("select * from category_de")
    fun getCategories(): LiveData<List<CategoryModelDe>>

    @Query("SELECT * FROM msgs_de where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelDe>>

    /**
     * Compares favorite with the text '1', the same value updateMsg writes.
     */
    @Query("SELECT * FROM msgs_de where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelDe>>

    /**
     * Changes nothing when no row has that msgId.
     */
    @Query("UPDATE msgs_de SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelDe: MessageModelDe): Int
}
