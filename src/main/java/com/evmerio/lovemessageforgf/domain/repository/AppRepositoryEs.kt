/*
 * Defines repository operations for the Es models: observable LiveData reads for categories,
 * cid-based messages and favorites, and suspend updates by record or by Int id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelEs
import com.evmerio.lovemessageforgf.data.model.MessageModelEs

interface AppRepositoryEs {
    fun getAllCategory(): LiveData<List<CategoryModelEs>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelEs>>
    suspend fun updateMessage(messageModelEs: MessageModelEs): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelEs>>
}
