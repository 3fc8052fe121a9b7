/*
 * Serves CategoryModelPl and MessageModelPl rows by passing each call straight to AppDaoPl, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoPl
import com.evmerio.lovemessageforgf.data.model.CategoryModelPl
import com.evmerio.lovemessageforgf.data.model.MessageModelPl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryPl
import javax.inject.Inject

class AppRepositoryPlImpl @Inject constructor(private val dao: AppDaoPl) :
    AppRepositoryPl {
    override fun getAllCategory(): LiveData<List<CategoryModelPl>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelPl>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelPl>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelPl>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelPl: MessageModelPl): Int {
        return dao.updateMessage(messageModelPl)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
