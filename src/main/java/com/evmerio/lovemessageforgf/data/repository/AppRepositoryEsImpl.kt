/*
 * Routes each repository call to the injected AppDaoEs one to one, without mapping or caching.
 * LiveData from the DAO reaches observers unchanged, and the two suspend writes require a
 * coroutine context.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoEs
import com.evmerio.lovemessageforgf.data.model.CategoryModelEs
import com.evmerio.lovemessageforgf.data.model.MessageModelEs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryEs
import javax.inject.Inject

class AppRepositoryEsImpl @Inject constructor(private val dao: AppDaoEs) :
    AppRepositoryEs {
    override fun getAllCategory(): LiveData<List<CategoryModelEs>> {
        return dao.getCategories()
    }

    /**
     * cid is not checked here; the DAO receives it exactly as the caller supplied it.
     */
    override fun getAllMessages(cid: Int): LiveData<List<MessageModelEs>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelEs>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(messageModelEs: MessageModelEs): Int {
        return dao.updateMessage(messageModelEs)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
