/*
 * Serves CategoryModelSk and MessageModelSk rows by passing each call straight to AppDaoSk, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoSk
import com.evmerio.lovemessageforgf.data.model.CategoryModelSk
import com.evmerio.lovemessageforgf.data.model.MessageModelSk
import com.evmerio.lovemessageforgf.domain.repository.AppRepositorySk
import javax.inject.Inject

class AppRepositorySkImpl @Inject constructor(private val dao: AppDaoSk) :
    AppRepositorySk {
    override fun getAllCategory(): LiveData<List<CategoryModelSk>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelSk>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelSk>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelSk>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelSk: MessageModelSk): Int {
        return dao.updateMessage(messageModelSk)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
