/*
 * Forwards all repository calls to the injected AppDaoDe without mapping, caching or thread
 * switching. Reads return the DAO's LiveData objects directly, and the two updates suspend, so
 * they must be invoked from a coroutine.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoDe
import com.evmerio.lovemessageforgf.data.model.CategoryModelDe
import com.evmerio.lovemessageforgf.data.model.MessageModelDe
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryDe
import javax.inject.Inject

class AppRepositoryDeImpl @Inject constructor(private val dao: AppDaoDe) :
    AppRepositoryDe {
    override fun getAllCategory(): LiveData<List<CategoryModelDe>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelDe>> {
        return dao.getMessages(cid)
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelDe>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Whatever Int the DAO's updateMessage returns is passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelDe: MessageModelDe): Int {
        return dao.updateMessage(messageModelDe)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
