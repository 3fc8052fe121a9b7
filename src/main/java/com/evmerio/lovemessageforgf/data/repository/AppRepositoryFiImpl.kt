/*
 * Forwards every repository method straight to the injected AppDaoFi, with no mapping, caching or
 * threading. Observers get the DAO's own LiveData, and the suspend updates must be launched from a
 * coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoFi
import com.evmerio.lovemessageforgf.data.model.CategoryModelFi
import com.evmerio.lovemessageforgf.data.model.MessageModelFi
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFi
import javax.inject.Inject

class AppRepositoryFiImpl @Inject constructor(private val dao: AppDaoFi) :
    AppRepositoryFi {
    override fun getAllCategory(): LiveData<List<CategoryModelFi>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelFi>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelFi>>
    {
        return dao.getFavoriteMessages()
    }

    override suspend fun updateMessage(messageModelFi: MessageModelFi): Int {
        return dao.updateMessage(messageModelFi)
    }

    /**
     * Only an id is passed through, and the method returns Unit whatever the DAO call yields.
     */
    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
