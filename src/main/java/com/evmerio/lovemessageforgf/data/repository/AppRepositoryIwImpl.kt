/*
 * Serves CategoryModelIw and MessageModelIw rows by passing each call straight to AppDaoIw, which
 * injection supplies through the constructor; no state is kept here.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoIw
import com.evmerio.lovemessageforgf.data.model.CategoryModelIw
import com.evmerio.lovemessageforgf.data.model.MessageModelIw
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIw
import javax.inject.Inject

class AppRepositoryIwImpl @Inject constructor(private val dao: AppDaoIw) :
    AppRepositoryIw {
    override fun getAllCategory(): LiveData<List<CategoryModelIw>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelIw>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelIw>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelIw: MessageModelIw): Int {
        return dao.updateMessage(messageModelIw)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
