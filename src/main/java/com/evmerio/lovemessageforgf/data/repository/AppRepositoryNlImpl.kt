/*
 * Serves CategoryModelNl and MessageModelNl rows by passing each call straight to AppDaoNl, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoNl
import com.evmerio.lovemessageforgf.data.model.CategoryModelNl
import com.evmerio.lovemessageforgf.data.model.MessageModelNl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryNl
import javax.inject.Inject

class AppRepositoryNlImpl @Inject constructor(private val dao: AppDaoNl) :
    AppRepositoryNl {
    override fun getAllCategory(): LiveData<List<CategoryModelNl>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelNl>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelNl>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelNl>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelNl: MessageModelNl): Int {
        return dao.updateMessage(messageModelNl)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
