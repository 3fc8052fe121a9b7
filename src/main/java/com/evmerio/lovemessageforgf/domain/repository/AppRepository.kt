/*
 * Defines the contract the app uses to read and write category and message data. Query methods
 * return LiveData lists that callers observe for changes rather than read once. The suspend update
 * methods can only be called from inside a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.data.model.MessageDetailModel
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.data.model.NewCatMessages

interface AppRepository {
    fun getAllCategory(): LiveData<List<CategoryModel>>
    fun getAllMessagesDetail(): LiveData<List<MessageDetailModel>>
    fun getAllMessages(): LiveData<List<MessageModel>>
    fun getAllTopMessages(): LiveData<List<MessageModel>>
    fun getMessagesCategoryWise(cid: Int): LiveData<List<MessageModel>>
    suspend fun updateMessage(messageModel: MessageModel): Int
    suspend fun updateMsg(msgId: Int)

    /**
     * The NewCatMessages group repeats the two update shapes used for MessageModel: one takes a
     * whole record and returns an Int, the other takes only an Int id and returns nothing.
     */
    suspend fun updateNewCatMessage(newCatMessage: NewCatMessages): Int
    suspend fun updateNewCatMsg(msgId: Int)
    fun get10SecondMessages(): LiveData<List<NewCatMessages>>
    fun get100CuteMessages(): LiveData<List<NewCatMessages>>
    fun getAllNewCatMessages(): LiveData<List<NewCatMessages>>
}
