/*
 * Serves CategoryModelPt and MessageModelPt rows by passing each call straight to AppDaoPt, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoPt
import com.evmerio.lovemessageforgf.data.model.CategoryModelPt
import com.evmerio.lovemessageforgf.data.model.MessageModelPt
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryPt
import javax.inject.Inject

class AppRepositoryPtImpl @Inject constructor(private val dao: AppDaoPt) :
    AppRepositoryPt {
    override fun getAllCategory(): LiveData<List<CategoryModelPt>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelPt>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelPt>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelPt>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelPt: MessageModelPt): Int {
        return dao.updateMessage(messageModelPt)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
