/*
 * Defines the contract for CategoryModelMs and MessageModelMs: callers observe the LiveData
 * results, and both updates suspend, so they are called from a coroutine scope.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelMs
import com.evmerio.lovemessageforgf.data.model.MessageModelMs

interface AppRepositoryMs {
    fun getAllCategory(): LiveData<List<CategoryModelMs>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelMs>>
    suspend fun updateMessage(messageModelMs: MessageModelMs): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelMs>>
}
