/*
 * Serves CategoryModelMs and MessageModelMs rows by passing each call straight to AppDaoMs, which
 * injection supplies through the constructor; no state is kept here.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoMs
import com.evmerio.lovemessageforgf.data.model.CategoryModelMs
import com.evmerio.lovemessageforgf.data.model.MessageModelMs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryMs
import javax.inject.Inject

class AppRepositoryMsImpl @Inject constructor(private val dao: AppDaoMs) :
    AppRepositoryMs {
    override fun getAllCategory(): LiveData<List<CategoryModelMs>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelMs>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelMs>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelMs: MessageModelMs): Int {
        return dao.updateMessage(messageModelMs)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
