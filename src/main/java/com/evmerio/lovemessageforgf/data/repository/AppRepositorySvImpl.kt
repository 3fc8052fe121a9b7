/*
 * Serves CategoryModelSv and MessageModelSv rows by passing each call straight to AppDaoSv, which
 * injection supplies through the constructor; no state is kept in this class.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDaoSv
import com.evmerio.lovemessageforgf.data.model.CategoryModelSv
import com.evmerio.lovemessageforgf.data.model.MessageModelSv
import com.evmerio.lovemessageforgf.domain.repository.AppRepositorySv
import javax.inject.Inject

class AppRepositorySvImpl @Inject constructor(private val dao: AppDaoSv) :
    AppRepositorySv {
    override fun getAllCategory(): LiveData<List<CategoryModelSv>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<MessageModelSv>> {
        return dao.getMessages(cid) as LiveData<List<MessageModelSv>>
    }

    override fun getFavoriteMessages(): LiveData<List<MessageModelSv>>
    {
        return dao.getFavoriteMessages()
    }

    /**
     * Both update methods suspend, so callers need a coroutine; the Int returned here is the DAO's
     * own result, passed back unchanged to the caller.
     */
    override suspend fun updateMessage(messageModelSv: MessageModelSv): Int {
        return dao.updateMessage(messageModelSv)
    }

    override suspend fun updateMsg(msgId: Int) {
        dao.updateMsg(msgId)
    }

}
