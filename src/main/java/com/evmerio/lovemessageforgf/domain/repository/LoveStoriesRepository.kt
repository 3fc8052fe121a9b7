/*
 * Declares the love-stories contract: categories and messages are read as LiveData, and updates
 * are suspend functions that must run inside a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
import com.evmerio.lovemessageforgf.data.model.LoveStories

interface LoveStoriesRepository {

    fun getAllCategory(): LiveData<List<CategoryLoveStories>>

    /**
     * The returned list is scoped by the cid argument.
     */
    fun getAllMessages(cid: Int): LiveData<List<LoveStories>>

    // update fav messages
    suspend fun updateMsg(msgId: Int)

    // update fav
    suspend fun updateMessage(loveStory: LoveStories): Int

    // fav messages
    fun getFavoriteMessages(): LiveData<List<LoveStories>>
}
