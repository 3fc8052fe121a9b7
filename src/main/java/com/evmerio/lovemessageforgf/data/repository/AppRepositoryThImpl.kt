/*
 * Serves CategoryModelTh and MessageModelTh rows by passing each call straight to AppDaoTh, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoTh
import com.evmerio.lovemessageforgf.data.model.CategoryModelTh
import com.evmerio.lovemessageforgf.data.model.MessageModelTh
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryTh
import javax.inject.Inject

class AppRepositoryThImpl @Inject constructor(private val dao: AppDaoTh) :
    AppRepositoryTh {
    override fun getAllCategory(): LiveData<List<CategoryModelTh>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelTh>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelTh>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelTh>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelTh: MessageModelTh): Int {
        return dao.updateMessage(messageModelTh)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
