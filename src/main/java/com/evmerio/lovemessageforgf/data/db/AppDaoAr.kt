/*
 * Declares the Room queries for the category_ar and msgs_ar tables. Reads come back as LiveData
 * that Room refreshes when the table changes, and favourites are set either by message id or by
 * saving a whole row.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryModelAr
import com.evmerio.lovemessageforgf.data.model.MessageModelAr

/**
 * updateMsg can only set favorite to '1' and runs on the calling thread. updateMessage writes
 * whatever the passed row holds.
 */
@Dao
interface AppDaoAr {
    //Select all categories
    @Query("select * from category_ar")
    fun getCategories(): LiveData<List<CategoryModelAr>>

    //Select Messages of a category
    @Query("SELECT * FROM msgs_ar where category_id=:cid")
    fun getMessages(cid: Int): LiveData<List<MessageModelAr>>

    //Select fav message
    @Query("SELECT * FROM msgs_ar where favorite ='1' ORDER BY msg_id DESC")
    fun getFavoriteMessages(): LiveData<List<MessageModelAr>>

    //Update favorite message
    @Query("UPDATE msgs_ar SET favorite = '1' WHERE msg_id = :msgId")
    fun updateMsg(msgId: Int)

    //Update Message as Favorite
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageModelAr: MessageModelAr): Int
}
