/*
 * Room access to category_hr and msgs_hr: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelHr
import com.evmerio.lovemessageforgf.data.model.MessageModelHr

@Dao
interface AppDaoHr {

    @Query("select * from category_hr")
    fun getCategories(): LiveData<List<CategoryModelHr>>

    @Query("SELECT * FROM msgs_hr where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelHr>>

    /**
     * Compares favorite with the text '1', the same value updateMsg writes.
     */
    @Query("SELECT * FROM msgs_hr where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelHr>>

    /**
     * Changes nothing when no row has that msgId.
     */
    @Query("UPDATE msgs_hr SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelHr: MessageModelHr): Int
}
