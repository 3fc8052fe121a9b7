/*
 * Serves love stories and their categories as LiveData and forwards edits of single stories.
 * getAllMessages hands the category id cid to the DAO query, and each read returns the DAO's
 * LiveData directly. Of the two suspend writes, updateMessage sends a whole LoveStories record and
 * returns the DAO's Int, while updateMsg sends only a story id.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.DaoLoveStories
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
import com.evmerio.lovemessageforgf.data.model.LoveStories
import com.evmerio.lovemessageforgf.domain.repository.LoveStoriesRepository
import javax.inject.Inject

/**
 * Pass-through to the injected DAO. It adds no caching, mapping or threading, so filtering and
 * ordering come only from the DAO queries.
 */
class LoveStoriesRepositoryImpl @Inject constructor(private val dao: DaoLoveStories) :
    LoveStoriesRepository {
    override fun getAllCategory(): LiveData<List<CategoryLoveStories>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<LoveStories>> {
        return dao.getMessages(cid) as LiveData<List<LoveStories>>
    }

    override fun getFavoriteMessages(): LiveData<List<LoveStories>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(loveStory: LoveStories): Int {
        return dao.updateMessage(loveStory)
    }

    /**
     * Only the id crosses to the DAO, and no result comes back.
     */
    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
