/*
 * Delegates each repository call to the injected AppDaoFr and adds no logic. Reads hand back the
 * DAO's LiveData for observation, and the two suspend writes need a coroutine to run.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoFr
import com.evmerio.lovemessageforgf.data.model.CategoryModelFr
import com.evmerio.lovemessageforgf.data.model.MessageModelFr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFr
import javax.inject.Inject

class AppRepositoryFrImpl @Inject constructor(private val dao: AppDaoFr) :
    AppRepositoryFr {
    override fun getAllCategory(): LiveData<List<CategoryModelFr>> {
        return dao.getCategories()
    }

    /**
     * cid is forwarded to the DAO unchecked, so zero or negative values are passed along as given.
     */
    override fun getAllMessages(cid: Int): LiveData<List<MessageModelFr>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelFr>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(messageModelFr: MessageModelFr): Int {
        return dao.updateMessage(messageModelFr)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
