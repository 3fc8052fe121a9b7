/*
 * Room queries over loveCategories and loveStories, keyed by catId and storyId rather than cat_id
 * and msg_id. The queries return LiveData lists and write a story's favorite flag.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
import com.evmerio.lovemessageforgf.data.model.LoveStories

@Dao
interface DaoLoveStories {
    @Query("SELECT * FROM loveCategories")
    fun getCategories(): LiveData<List<CategoryLoveStories>>

    @Query("SELECT * FROM loveStories Where favorite = 1")
    fun getFavoriteMessages(): LiveData<List<LoveStories>>

    @Query("SELECT * FROM loveStories Where catId = :cid")
    fun getMessages(cid: Int): LiveData<MutableList<LoveStories>>

    @Update
    suspend fun updateMessage(loveStory: LoveStories): Int

    /**
     * Flips favorite between 0 and 1 for the story whose storyId equals msgId. It is not suspend,
     * so call it off the main thread.
     */
    @Query("UPDATE loveStories SET favorite = 1 - favorite WHERE storyId = :msgId")
    fun updateMsg(msgId: Int)

}
