/*
 * Serves valentine categories and messages as LiveData and forwards edits of single messages.
 * getMessages passes the category id cid to the DAO, and getFavMessages keeps the DAO's shorter
 * name rather than the getFavoriteMessages used by the love stories repository. updateMessage
 * sends a whole ValentineMessageModel and returns the DAO's Int; updateMsg sends only the message
 * id.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.ValentineDao
import com.evmerio.lovemessageforgf.data.model.ValentineCategory
import com.evmerio.lovemessageforgf.data.model.ValentineMessageModel
import com.evmerio.lovemessageforgf.domain.repository.ValentineRepository
import javax.inject.Inject

/**
 * Pass-through to the injected DAO. It adds no caching, mapping or threading, so filtering and
 * ordering come only from the DAO queries.
 */
class ValentineRepositoryImpl @Inject constructor(private val dao: ValentineDao) :
    ValentineRepository {
    override fun getAllCategory(): LiveData<List<ValentineCategory>> {
        return dao.getCategories()
    }

    override fun getMessages(cid: Int): LiveData<List<ValentineMessageModel>> {
        return dao.getMessages(cid)
    }

    override fun getFavMessages(): LiveData<List<ValentineMessageModel>> {
        return dao.getFavMessages()
    }

    override suspend fun updateMessage(valentineMessageModel: ValentineMessageModel): Int {
        return dao.updateMessage(valentineMessageModel)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
