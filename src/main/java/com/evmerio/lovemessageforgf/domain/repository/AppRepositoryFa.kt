/*
 * Defines the contract over CategoryModelFa and MessageModelFa: the LiveData queries are observed
 * for changes, and both updateMsg and updateMessage suspend, so they need a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelFa
import com.evmerio.lovemessageforgf.data.model.MessageModelFa

interface AppRepositoryFa {
    fun getAllCategory(): LiveData<List<CategoryModelFa>>
    suspend fun updateMsg(msgId: Int)
    fun getAllMessages(cid: Int): LiveData<List<MessageModelFa>>
    suspend fun updateMessage(messageModelFa: MessageModelFa): Int
    fun getFavoriteMessages(): LiveData<List<MessageModelFa>>
}
