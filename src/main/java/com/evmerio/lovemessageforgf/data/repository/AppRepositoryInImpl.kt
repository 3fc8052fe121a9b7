/*
 * Delegates every repository method straight to the injected AppDaoIn, without mapping or caching.
 * The DAO's LiveData reaches observers unchanged, and the two suspend updates must be called from
 * a coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoIn
import com.evmerio.lovemessageforgf.data.model.CategoryModelIn
import com.evmerio.lovemessageforgf.data.model.MessageModelIn
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIn
import javax.inject.Inject

class AppRepositoryInImpl @Inject constructor(private val dao: AppDaoIn) :
    AppRepositoryIn {
    override fun getAllCategory(): LiveData<List<CategoryModelIn>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelIn>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelIn>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Whatever Int the DAO returns is passed back as is, so its meaning is defined by the DAO.
     */
    override suspend fun updateMessage(messageModelIn: MessageModelIn): Int {
        return dao.updateMessage(messageModelIn)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
