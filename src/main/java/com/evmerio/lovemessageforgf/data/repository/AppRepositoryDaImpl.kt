/*
 * Delegates each repository method directly to the injected AppDaoDa, adding no mapping or
 * caching. LiveData results go back untouched for callers to observe, and both writes are suspend
 * calls that need a coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoDa
import com.evmerio.lovemessageforgf.data.model.CategoryModelDa
import com.evmerio.lovemessageforgf.data.model.MessageModelDa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryDa
import javax.inject.Inject

class AppRepositoryDaImpl @Inject constructor(private val dao: AppDaoDa) :
    AppRepositoryDa {
    override fun getAllCategory(): LiveData<List<CategoryModelDa>> {
        return dao.getCategories()
    }

    /**
     * cid goes to the DAO unvalidated, so any narrowing of the list by it is done in the DAO call.
     */
    override fun getAllMessages(cid: Int): LiveData<List<MessageModelDa>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelDa>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(messageModelDa: MessageModelDa): Int {
        return dao.updateMessage(messageModelDa)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
