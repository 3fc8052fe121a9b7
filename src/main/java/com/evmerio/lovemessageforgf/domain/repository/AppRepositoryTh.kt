/*
 * Defines repository reads and writes for the Th models: categories, cid-filtered messages and
 * favorites as LiveData, and suspend updates by record or by id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelTh
import com.evmerio.lovemessageforgf.data.model.MessageModelTh

interface AppRepositoryTh {
    fun getAllCategory(): LiveData<List<CategoryModelTh>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelTh>>
    suspend fun updateMessage(messageModelTh: MessageModelTh): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelTh>>
}
