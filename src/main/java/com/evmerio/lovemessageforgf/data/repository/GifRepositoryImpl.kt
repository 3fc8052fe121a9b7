/*
 * Gives the rest of the app observable lists for each GIF table and forwards edits to the older
 * GifMessages and newer NewGifs records. Each getter returns the very LiveData object the DAO
 * builds, so observers receive whatever that query emits and nothing more. Writes come in two
 * pairs: one takes a whole record and yields the DAO's Int, the other takes only an id and yields
 * nothing.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.GifDao
import com.evmerio.lovemessageforgf.data.model.gif.GifMessages
import com.evmerio.lovemessageforgf.data.model.gif.GifMessagesDetails
import com.evmerio.lovemessageforgf.data.model.gif.GifPageInfo
import com.evmerio.lovemessageforgf.data.model.gif.NewGif
import com.evmerio.lovemessageforgf.data.model.gif.NewGifs
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategory
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategoryDetail
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsDetail
import com.evmerio.lovemessageforgf.domain.repository.GifRepository
import javax.inject.Inject

/**
 * Pass-through to the injected DAO. It adds no caching, mapping or threading, so filtering and
 * ordering come only from the DAO queries.
 */
class GifRepositoryImpl @Inject constructor(private val dao: GifDao) : GifRepository {

    override fun getGifMessages(): LiveData<List<GifMessages>> {
        return dao.getGifMessages()
    }

    override fun getGifMessagesDetails(): LiveData<List<GifMessagesDetails>> {
        return dao.getGifMessagesDetails()
    }

    override fun getNewGif(): LiveData<List<NewGif>> {
        return dao.getNewGif() as LiveData<List<NewGif>>
    }

    override fun getNewGifs(): LiveData<List<NewGifs>> {
        return dao.getNewGifs()
    }

    override fun getNewGifsCategory(): LiveData<List<NewGifsCategory>> {
        return dao.getNewGifsCategory()
    }

    /**
     * The DAO method is spelled getNewGifsCategoryDetails, with a trailing s, unlike this
     * override; keep the two names paired when renaming either.
     */
    override fun getNewGifsCategoryDetail(): LiveData<List<NewGifsCategoryDetail>> {
        return dao.getNewGifsCategoryDetails()
    }

    override fun getNewGifsDetail(): LiveData<List<NewGifsDetail>> {
        return dao.getNewGifsDetail()
    }

    override fun getGifPageInfo(): LiveData<List<GifPageInfo>> {
        return dao.getGifPageInfo()
    }

    /**
     * Sends the whole record and returns the DAO's Int as is, while updateOldGifUsingId below
     * sends just an id.
     */
    override suspend fun updateOldGif(gifMessages: GifMessages): Int {
        return dao.updateOldGif(gifMessages)
    }

    override suspend fun updateOldGifUsingId(id: Int) {
        dao.updateOldGifUsingId(id)
    }

    override suspend fun updateNewGif(newGifs: NewGifs): Int {
        return dao.updateNewGif(newGifs)
    }

    override suspend fun updateNewGifUsingId(id: Int) {
        dao.updateNewGifUsingId(id)
    }
}
