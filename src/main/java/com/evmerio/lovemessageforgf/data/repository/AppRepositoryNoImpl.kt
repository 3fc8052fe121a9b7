/*
 * Serves CategoryModelNo and MessageModelNo rows by passing each call straight to AppDaoNo, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoNo
import com.evmerio.lovemessageforgf.data.model.CategoryModelNo
import com.evmerio.lovemessageforgf.data.model.MessageModelNo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryNo
import javax.inject.Inject

class AppRepositoryNoImpl @Inject constructor(private val dao: AppDaoNo) :
    AppRepositoryNo {
    override fun getAllCategory(): LiveData<List<CategoryModelNo>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelNo>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelNo>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelNo>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelNo: MessageModelNo): Int {
        return dao.updateMessage(messageModelNo)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
