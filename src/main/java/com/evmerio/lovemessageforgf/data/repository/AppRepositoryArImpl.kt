/*
 * Passes every call of the repository interface straight to the injected DAO, with no mapping,
 * caching or threading added. Reads hand back the DAO's LiveData unchanged for callers to observe.
 * The two suspend writes must run inside a coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoAr
import com.evmerio.lovemessageforgf.data.model.CategoryModelAr
import com.evmerio.lovemessageforgf.data.model.MessageModelAr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryAr
import javax.inject.Inject

class AppRepositoryArImpl @Inject constructor(private val dao: AppDaoAr) :
    AppRepositoryAr {
    override fun getAllCategory(): LiveData<List<CategoryModelAr>> {
        return dao.getCategories()
    }

    /**
     * cid is forwarded unchecked, so any value, including zero or a negative number, reaches the
     * DAO as given.
     */
    override fun getAllMessages(cid: Int): LiveData<List<MessageModelAr>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelAr>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(messageModelAr: MessageModelAr): Int {
        return dao.updateMessage(messageModelAr)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
