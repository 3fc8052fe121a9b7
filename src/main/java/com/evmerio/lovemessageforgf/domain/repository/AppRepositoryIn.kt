/*
 * Defines reads and writes for the In models: LiveData lists for categories, per-cid messages and
 * favorites, plus two suspend updates by record or id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelIn
import com.evmerio.lovemessageforgf.data.model.MessageModelIn

interface AppRepositoryIn {
    fun getAllCategory(): LiveData<List<CategoryModelIn>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelIn>>
    suspend fun updateMessage(messageModelIn: MessageModelIn): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelIn>>
}
