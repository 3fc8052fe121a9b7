package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.data.model.MessageDetailModel
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.data.model.NewCatMessages

@Dao
interface AppDao {
    //Select all categories
    @Query("select * from category")
    fun getCategories(): LiveData<List<CategoryModel>>

    //Select all new category messages
    @Query("select * from messages")
    fun getAllNewCatMessages(): LiveData<List<NewCatMessages>>

    //Select all message details
    @Query("SELECT * FROM messageDetail")
    fun getMessagesDetails(): LiveData<List<MessageDetailModel>>

    //Select all Messages
    @Query("SELECT * FROM msgs")
    fun getMessages(): LiveData<List<MessageModel>>

    //Select Messages of a category
    @Query("SELECT * FROM msgs where category_id=:cid")
    fun getMessagesCategoryWise(cid: Int): LiveData<List<MessageModel>>

    /**
     * Lists rows whose favorite equals '1', the literal updateMsg writes, with the highest msg_id
     * first.
     */
    @Query("SELECT * FROM msgs where favorite ='1' ORDER BY msg_id DESC")
    fun getAllTopMessages(): LiveData<List<MessageModel>>

    //Select first 100 new category messages
    @Query("SELECT * FROM messages ORDER BY msg_id ASC LIMIT 100")
    fun get100CuteMessages(): LiveData<List<NewCatMessages>>

    //Select last 10 new category messages
    @Query("SELECT * FROM messages ORDER BY msg_id DESC LIMIT 10")
    fun get10SecondMessages(): LiveData<List<NewCatMessages>>

    //Update favorite message
    @Query("UPDATE msgs SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    //Mark new category message as favorite
    @Query("UPDATE messages SET favorite = '1' WHERE msg_id = :msgId")
    fun updateNewCatMsg(msgId: Int)

    //Update Message as Favorite
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModel: MessageModel): Int

    //Update Message as Favorite
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateNewCatMessage(newCatMessages: NewCatMessages): Int

}
