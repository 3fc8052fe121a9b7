/*
 * Defines repository operations over the Ro models: LiveData queries for categories, messages and
 * favorites, with both update methods declared suspend for coroutine callers.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelRo
import com.evmerio.lovemessageforgf.data.model.MessageModelRo

interface AppRepositoryRo {
    fun getAllCategory(): LiveData<List<CategoryModelRo>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelRo>>
    suspend fun updateMessage(messageModelRo: MessageModelRo): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelRo>>
}
