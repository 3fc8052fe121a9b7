/*
 * Serves CategoryModelUk and MessageModelUk rows by passing each call straight to AppDaoUk, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoUk
import com.evmerio.lovemessageforgf.data.model.CategoryModelUk
import com.evmerio.lovemessageforgf.data.model.MessageModelUk
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryUk
import javax.inject.Inject

class AppRepositoryUkImpl @Inject constructor(private val dao: AppDaoUk) :
    AppRepositoryUk {
    override fun getAllCategory(): LiveData<List<CategoryModelUk>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelUk>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelUk>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelUk>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelUk: MessageModelUk): Int {
        return dao.updateMessage(messageModelUk)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
