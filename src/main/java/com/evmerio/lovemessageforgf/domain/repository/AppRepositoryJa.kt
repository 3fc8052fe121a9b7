/*
 * Defines data access for CategoryModelJa and MessageModelJa: category, cid-filtered message and
 * favorite lists come back as LiveData, and the updates are suspend calls.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelJa
import com.evmerio.lovemessageforgf.data.model.MessageModelJa

interface AppRepositoryJa {
    fun getAllCategory(): LiveData<List<CategoryModelJa>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelJa>>
    suspend fun updateMessage(messageModelJa: MessageModelJa): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelJa>>
}
