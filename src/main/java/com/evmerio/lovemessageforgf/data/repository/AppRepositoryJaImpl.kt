/*
 * Serves CategoryModelJa and MessageModelJa rows by passing each call straight to AppDaoJa, which
 * injection supplies through the constructor; no state is kept here.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoJa
import com.evmerio.lovemessageforgf.data.model.CategoryModelJa
import com.evmerio.lovemessageforgf.data.model.MessageModelJa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryJa
import javax.inject.Inject

class AppRepositoryJaImpl @Inject constructor(private val dao: AppDaoJa) :
    AppRepositoryJa {
    override fun getAllCategory(): LiveData<List<CategoryModelJa>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelJa>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelJa>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelJa: MessageModelJa): Int {
        return dao.updateMessage(messageModelJa)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
