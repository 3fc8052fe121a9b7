/*
 * Defines the contract over CategoryModelTr and MessageModelTr: callers observe the LiveData query
 * results, and both update methods suspend, so they must run inside a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelTr
import com.evmerio.lovemessageforgf.data.model.MessageModelTr

interface AppRepositoryTr {
    fun getAllCategory(): LiveData<List<CategoryModelTr>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelTr>>
    suspend fun updateMessage(messageModelTr: MessageModelTr): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelTr>>
}
