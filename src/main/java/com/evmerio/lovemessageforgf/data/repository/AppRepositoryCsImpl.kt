/*
 * Wraps the injected AppDaoCs behind the repository interface and delegates every method one to
 * one. The LiveData reads are returned without transformation, and the suspend writes must be
 * called from a coroutine scope.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoCs
import com.evmerio.lovemessageforgf.data.model.CategoryModelCs
import com.evmerio.lovemessageforgf.data.model.MessageModelCs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryCs
import javax.inject.Inject

class AppRepositoryCsImpl @Inject constructor(private val dao: AppDaoCs) :
    AppRepositoryCs {
    override fun getAllCategory(): LiveData<List<CategoryModelCs>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelCs>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelCs>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(messageModelCs: MessageModelCs): Int {
        return dao.updateMessage(messageModelCs)
    }

    /**
     * Only an id is passed, unlike updateMessage, which takes the whole model. This method returns
     * Unit whatever the DAO call does.
     */
    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
