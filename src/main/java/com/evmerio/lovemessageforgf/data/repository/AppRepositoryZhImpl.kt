package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoZh
import com.evmerio.lovemessageforgf.data.model.CategoryModelZh
import com.evmerio.lovemessageforgf.data.model.MessageModelZh
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryZh
import javax.inject.Inject

/**
 * Pass-through to the injected DAO. It adds no caching, mapping or threading, so filtering and
 * ordering come only from the DAO queries.
 */
class AppRepositoryZhImpl @Inject constructor(private val dao: AppDaoZh) :
    AppRepositoryZh {
    override fun getAllCategory(): LiveData<List<CategoryModelZh>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelZh>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelZh>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelZh>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Hands back the DAO's Int unchanged. updateMsg below needs only the id and returns nothing.
     */
    override suspend fun updateMessage(messageModelZh: MessageModelZh): Int {
        return dao.updateMessage(messageModelZh)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
