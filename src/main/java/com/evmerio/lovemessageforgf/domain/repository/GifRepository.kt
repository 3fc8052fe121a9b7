/*
 * Declares GIF data access with eight argument-free getters that each return a LiveData list. It
 * also has four suspend updates, split into old and new GIF pairs. Reads can be observed from UI
 * code, but every write must be called from a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.gif.GifMessages
import com.evmerio.lovemessageforgf.data.model.gif.GifMessagesDetails
import com.evmerio.lovemessageforgf.data.model.gif.GifPageInfo
import com.evmerio.lovemessageforgf.data.model.gif.NewGif
import com.evmerio.lovemessageforgf.data.model.gif.NewGifs
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategory
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategoryDetail
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsDetail

interface GifRepository {

    /**
     * The getters take no filter, so any narrowing by category happens in the caller or the
     * implementation.
     */
    fun getGifMessages(): LiveData<List<GifMessages>>
    fun getGifMessagesDetails(): LiveData<List<GifMessagesDetails>>

    fun getNewGif(): LiveData<List<NewGif>>
    fun getNewGifs(): LiveData<List<NewGifs>>
    fun getNewGifsCategory(): LiveData<List<NewGifsCategory>>
    fun getNewGifsCategoryDetail(): LiveData<List<NewGifsCategoryDetail>>
    fun getNewGifsDetail(): LiveData<List<NewGifsDetail>>
    fun getGifPageInfo(): LiveData<List<GifPageInfo>>

    /**
     * Pairs with updateOldGifUsingId: this form takes a full GifMessages and returns an Int, while
     * that one takes only an id and returns nothing.
     */
    suspend fun updateOldGif(gifMessages: GifMessages): Int
    suspend fun updateOldGifUsingId(id: Int)

    /**
     * Same pairing for NewGifs: whole model with an Int result here, id only with no result below.
     */
    suspend fun updateNewGif(newGifs: NewGifs): Int
    suspend fun updateNewGifUsingId(id: Int)
}
