/*
 * Implements the repository interface by delegating every method to the injected AppDaoEl and
 * adding nothing else. Callers observe the DAO's LiveData unchanged and run both suspend updates
 * inside a coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoEl
import com.evmerio.lovemessageforgf.data.model.CategoryModelEl
import com.evmerio.lovemessageforgf.data.model.MessageModelEl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryEl
import javax.inject.Inject

class AppRepositoryElImpl @Inject constructor(private val dao: AppDaoEl) :
    AppRepositoryEl {
    override fun getAllCategory(): LiveData<List<CategoryModelEl>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelEl>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelEl>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(messageModelEl: MessageModelEl): Int {
        return dao.updateMessage(messageModelEl)
    }

    /**
     * Takes a bare id rather than a model object and returns nothing, whatever the DAO produces.
     */
    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
