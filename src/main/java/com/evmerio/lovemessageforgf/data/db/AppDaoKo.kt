/*
 * Room access to category_ko and msgs_ko: LiveData reads that refresh when the tables change, plus
 * two ways to store a favourite.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelKo
import com.evmerio.lovemessageforgf.data.model.MessageModelKo

@Dao
interface AppDaoKo {

    @Query("select * from category_ko")
    fun getCategories(): LiveData<List<CategoryModelKo>>

    @Query("SELECT * FROM msgs_ko where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelKo>>

    /**
     * Compares favorite with the text '1', the same value updateMsg writes.
     */
    @Query("SELECT * FROM msgs_ko where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelKo>>

    /**
     * Changes nothing when no row has that msgId.
     */
    @Query("UPDATE msgs_ko SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelKo: MessageModelKo): Int
}
