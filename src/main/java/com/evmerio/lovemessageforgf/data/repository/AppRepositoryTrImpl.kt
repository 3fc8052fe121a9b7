/*
 * Serves CategoryModelTr and MessageModelTr rows by passing each call straight to AppDaoTr, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoTr
import com.evmerio.lovemessageforgf.data.model.CategoryModelTr
import com.evmerio.lovemessageforgf.data.model.MessageModelTr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryTr
import javax.inject.Inject

class AppRepositoryTrImpl @Inject constructor(private val dao: AppDaoTr) :
    AppRepositoryTr {
    override fun getAllCategory(): LiveData<List<CategoryModelTr>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelTr>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelTr>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelTr>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelTr: MessageModelTr): Int {
        return dao.updateMessage(messageModelTr)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
