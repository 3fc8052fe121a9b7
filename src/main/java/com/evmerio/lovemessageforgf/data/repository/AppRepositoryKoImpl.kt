/*
 * Serves CategoryModelKo and MessageModelKo rows by passing each call straight to AppDaoKo, which
 * injection supplies through the constructor; no state is kept here.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoKo
import com.evmerio.lovemessageforgf.data.model.CategoryModelKo
import com.evmerio.lovemessageforgf.data.model.MessageModelKo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryKo
import javax.inject.Inject

class AppRepositoryKoImpl @Inject constructor(private val dao: AppDaoKo) :
    AppRepositoryKo {
    override fun getAllCategory(): LiveData<List<CategoryModelKo>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelKo>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelKo>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelKo: MessageModelKo): Int {
        return dao.updateMessage(messageModelKo)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
