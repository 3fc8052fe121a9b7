/*
 * Serves CategoryModelRu and MessageModelRu rows by passing each call straight to AppDaoRu, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoRu
import com.evmerio.lovemessageforgf.data.model.CategoryModelRu
import com.evmerio.lovemessageforgf.data.model.MessageModelRu
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryRu
import javax.inject.Inject

class AppRepositoryRuImpl @Inject constructor(private val dao: AppDaoRu) :
    AppRepositoryRu {
    override fun getAllCategory(): LiveData<List<CategoryModelRu>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelRu>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelRu>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelRu>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelRu: MessageModelRu): Int {
        return dao.updateMessage(messageModelRu)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
