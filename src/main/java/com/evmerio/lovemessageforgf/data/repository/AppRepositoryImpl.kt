/*
 * Forwards each repository call unchanged to the injected AppDao, adding no mapping, caching or
 * threading. Reads return the DAO's LiveData lists of CategoryModel, MessageModel, NewCatMessages
 * or MessageDetailModel for callers to observe. The four update methods suspend, so they must run
 * inside a coroutine. Unlike the other repositories in this package, every read takes no argument
 * except getMessagesCategoryWise.
 */
package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.AppDao
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.data.model.MessageDetailModel
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class AppRepositoryImpl @Inject constructor(private val dao: AppDao) :
    AppRepository {
    override fun getAllCategory(): LiveData<List<CategoryModel>> {
        return dao.getCategories()
    }

    override fun getAllTopMessages(): LiveData<List<MessageModel>> {

        return dao.getAllTopMessages()
    }

    override fun getAllMessages(): LiveData<List<MessageModel>> {

        return dao.getMessages()
    }

    /**
     * The DAO's Int result is returned unchanged; updateNewCatMessage does the same for a
     * NewCatMessages object.
     */
    override suspend fun updateMessage(messageModel: MessageModel): Int {

        return dao.updateMessage(messageModel)
    }

    override suspend fun updateMsg(msgId: Int) {

        dao.updateMsg(msgId)
    }

    /**
     * Takes only an id, like updateMsg, but calls the DAO's separate updateNewCatMsg method.
     */
    override suspend fun updateNewCatMsg(msgId: Int) {

        dao.updateNewCatMsg(msgId)
    }

    /**
     * cid is forwarded unchecked, so the DAO receives any value exactly as the caller gave it.
     */
    override fun getMessagesCategoryWise(cid: Int): LiveData<List<MessageModel>> {

        return dao.getMessagesCategoryWise(cid)
    }

    /**
     * Neither this method nor get10SecondMessages passes an argument, so the two lists differ only
     * through which DAO method is called.
     */
    override fun get100CuteMessages(): LiveData<List<NewCatMessages>> {
        return dao.get100CuteMessages()
    }

    override fun get10SecondMessages(): LiveData<List<NewCatMessages>> {
        return dao.get10SecondMessages()
    }

    override suspend fun updateNewCatMessage(newCatMessage: NewCatMessages): Int {

        return dao.updateNewCatMessage(newCatMessage)
    }

    override fun getAllNewCatMessages(): LiveData<List<NewCatMessages>> {

        return dao.getAllNewCatMessages()

    }

    override fun getAllMessagesDetail(): LiveData<List<MessageDetailModel>> {

        return dao.getMessagesDetails()
    }

}
