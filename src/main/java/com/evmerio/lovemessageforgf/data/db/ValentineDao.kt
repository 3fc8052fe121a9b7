/*
 * Room queries for valentine categories and messages, with favorites read in msg_id order.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.ValentineCategory
import com.evmerio.lovemessageforgf.data.model.ValentineMessageModel

@Dao
interface ValentineDao {
    @Query("select * from valentine_categories")
    fun getCategories(): LiveData<List<ValentineCategory>>

    @Query("select * from valentine_messages where cid=:cid")
    fun getMessages(cid: Int): LiveData<List<ValentineMessageModel>>

    @Query("select * FROM valentine_messages WHERE favorite = 1 order by msg_id ASC")
    fun getFavMessages(): LiveData<List<ValentineMessageModel>>

    /**
     * Writes the whole entity by primary key and returns the number of rows changed.
     */
    @Update
    suspend fun updateMessage(valentineMessageModel: ValentineMessageModel): Int

    /**
     * Not suspend, so it runs on the calling thread, and it only ever sets favorite to 1.
     */
    @Query("Update valentine_messages SET favorite = 1 Where msg_id = :msgId")
    fun updateMsg(msgId: Int)
}
