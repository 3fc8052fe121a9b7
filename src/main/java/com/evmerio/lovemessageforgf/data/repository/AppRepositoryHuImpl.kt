/*
 * Routes all repository methods one to one to the injected AppDaoHu, with no mapping or caching
 * added. Observers receive the DAO's LiveData directly, and both suspend writes require a
 * coroutine context.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoHu
import com.evmerio.lovemessageforgf.data.model.CategoryModelHu
import com.evmerio.lovemessageforgf.data.model.MessageModelHu
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryHu
import javax.inject.Inject

class AppRepositoryHuImpl @Inject constructor(private val dao: AppDaoHu) :
    AppRepositoryHu {
    override fun getAllCategory(): LiveData<List<CategoryModelHu>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelHu>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelHu>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(messageModelHu: MessageModelHu): Int {
        return dao.updateMessage(messageModelHu)
    }

    /**
     * Takes just an id, not a model, and returns Unit regardless of what the DAO produces.
     */
    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
