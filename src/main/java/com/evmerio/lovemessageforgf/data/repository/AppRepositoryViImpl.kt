/*
 * Serves CategoryModelVi and MessageModelVi rows by passing each call straight to AppDaoVi, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoVi
import com.evmerio.lovemessageforgf.data.model.CategoryModelVi
import com.evmerio.lovemessageforgf.data.model.MessageModelVi
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryVi
import javax.inject.Inject

class AppRepositoryViImpl @Inject constructor(private val dao: AppDaoVi) :
    AppRepositoryVi {
    override fun getAllCategory(): LiveData<List<CategoryModelVi>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelVi>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelVi>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelVi>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelVi: MessageModelVi): Int {
        return dao.updateMessage(messageModelVi)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
