/*
 * Serves CategoryModelIt and MessageModelIt rows by passing each call straight to AppDaoIt, which
 * injection supplies through the constructor; no state is kept here.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoIt
import com.evmerio.lovemessageforgf.data.model.CategoryModelIt
import com.evmerio.lovemessageforgf.data.model.MessageModelIt
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIt
import javax.inject.Inject

class AppRepositoryItImpl @Inject constructor(private val dao: AppDaoIt) :
    AppRepositoryIt {
    override fun getAllCategory(): LiveData<List<CategoryModelIt>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelIt>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelIt>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelIt: MessageModelIt): Int {
        return dao.updateMessage(messageModelIt)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
