/*
 * Declares Room queries over the gif tables of GifDatabase. Each get method reads a whole table
 * and returns LiveData, which Room re-runs when that table changes, so observers see new rows and
 * favorite flags without calling again. The two @Update methods write a whole entity by primary
 * key. The two UsingId methods only set favorite to 1 by id and never clear it.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.gif.GifMessages
import com.evmerio.lovemessageforgf.data.model.gif.GifMessagesDetails
import com.evmerio.lovemessageforgf.data.model.gif.GifPageInfo
import com.evmerio.lovemessageforgf.data.model.gif.NewGif
import com.evmerio.lovemessageforgf.data.model.gif.NewGifs
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategory
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategoryDetail
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsDetail

@Dao
interface GifDao {

    @Query("select * from gif_messages")
    fun getGifMessages(): LiveData<List<GifMessages>>
    @Query("select * from gif_pages_info")
    fun getGifPageInfo(): LiveData<List<GifPageInfo>>
    @Query("select * from gif_messages_details")
    fun getGifMessagesDetails(): LiveData<List<GifMessagesDetails>>

    @Query("select * from newgifscategory")
    fun getNewGifsCategory(): LiveData<List<NewGifsCategory>>
    @Query("select * from newgifscategorydetails")
    fun getNewGifsCategoryDetails(): LiveData<List<NewGifsCategoryDetail>>
    @Query("select * from newgifs")
    fun getNewGifs(): LiveData<List<NewGifs>>
    @Query("select * from newgifsdetails")
    fun getNewGifsDetail(): LiveData<List<NewGifsDetail>>
    /**
     * Elements are typed nullable, so observers must handle null entries.
     */
    @Query("select * from newgif")
    fun getNewGif(): LiveData<List<NewGif?>>

    /**
     * Returns the count of rows changed, which is 0 when no row has the entity's primary key.
     */
    @Update
    suspend fun updateNewGif(newGifs: NewGifs): Int

    @Update
    suspend fun updateOldGif(gifMessages: GifMessages): Int

    @Query("Update newgifs SET favorite = 1 Where gid = :id")
    suspend fun updateNewGifUsingId(id: Int)
    @Query("Update gif_messages SET favorite = 1 Where messageid = :id")
    suspend fun updateOldGifUsingId(id: Int)
}
