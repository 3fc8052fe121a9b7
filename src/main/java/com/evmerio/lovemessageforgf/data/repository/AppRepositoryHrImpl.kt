/*
 * Implements the repository interface by passing every call directly to the injected AppDaoHr.
 * LiveData results are returned untouched, and the suspend updates must be invoked inside a
 * coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoHr
import com.evmerio.lovemessageforgf.data.model.CategoryModelHr
import com.evmerio.lovemessageforgf.data.model.MessageModelHr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryHr
import javax.inject.Inject

class AppRepositoryHrImpl @Inject constructor(private val dao: AppDaoHr) :
    AppRepositoryHr {
    override fun getAllCategory(): LiveData<List<CategoryModelHr>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelHr>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelHr>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * The Int returned by the DAO is handed back unchanged, with no check or conversion here.
     */
    override suspend fun updateMessage(messageModelHr: MessageModelHr): Int {
        return dao.updateMessage(messageModelHr)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
