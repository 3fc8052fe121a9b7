/*
 * Forwards each repository call to the injected AppDaoCa and adds no logic of its own. Observers
 * receive exactly the LiveData the DAO builds, and both updates are suspend functions that callers
 * must launch from a coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoCa
import com.evmerio.lovemessageforgf.data.model.CategoryModelCa
import com.evmerio.lovemessageforgf.data.model.MessageModelCa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryCa
import javax.inject.Inject

class AppRepositoryCaImpl @Inject constructor(private val dao: AppDaoCa) :
    AppRepositoryCa {
    override fun getAllCategory(): LiveData<List<CategoryModelCa>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelCa>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelCa>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * The Int produced by the DAO is returned as is, so its meaning is set entirely by the DAO.
     */
    override suspend fun updateMessage(messageModelCa: MessageModelCa): Int {
        return dao.updateMessage(messageModelCa)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }
}
