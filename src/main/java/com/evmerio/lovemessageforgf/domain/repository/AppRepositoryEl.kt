/*
 * Defines the contract for CategoryModelEl and MessageModelEl storage: callers observe LiveData
 * results and must call the suspend updates from a coroutine scope.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelEl
import com.evmerio.lovemessageforgf.data.model.MessageModelEl

interface AppRepositoryEl {
    fun getAllCategory(): LiveData<List<CategoryModelEl>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelEl>>
    suspend fun updateMessage(messageModelEl: MessageModelEl): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelEl>>
}
