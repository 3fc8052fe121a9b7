/*
 * Serves CategoryModelRo and MessageModelRo rows by passing each call straight to AppDaoRo, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoRo
import com.evmerio.lovemessageforgf.data.model.CategoryModelRo
import com.evmerio.lovemessageforgf.data.model.MessageModelRo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryRo
import javax.inject.Inject

class AppRepositoryRoImpl @Inject constructor(private val dao: AppDaoRo) :
    AppRepositoryRo {
    override fun getAllCategory(): LiveData<List<CategoryModelRo>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelRo>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelRo>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelRo>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelRo: MessageModelRo): Int {
        return dao.updateMessage(messageModelRo)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
