/*
 * Defines access to CategoryModelHu and MessageModelHu data: observable LiveData queries, with
 * both update methods suspending so they must be called from a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelHu
import com.evmerio.lovemessageforgf.data.model.MessageModelHu

interface AppRepositoryHu {
    fun getAllCategory(): LiveData<List<CategoryModelHu>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelHu>>
    suspend fun updateMessage(messageModelHu: MessageModelHu): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelHu>>
}
