/*
 * Delegates the whole repository interface to the injected AppDaoFa, adding no transformation of
 * its own. The DAO's LiveData is returned directly to observers, and both updates are suspend
 * functions that must be called from a coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoFa
import com.evmerio.lovemessageforgf.data.model.CategoryModelFa
import com.evmerio.lovemessageforgf.data.model.MessageModelFa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFa
import javax.inject.Inject

class AppRepositoryFaImpl @Inject constructor(private val dao: AppDaoFa) :
    AppRepositoryFa {
    override fun getAllCategory(): LiveData<List<CategoryModelFa>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelFa>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelFa>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * The DAO's Int result comes back unchanged, so this method interprets nothing itself.
     */
    override suspend fun updateMessage(messageModelFa: MessageModelFa): Int {
        return dao.updateMessage(messageModelFa)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
