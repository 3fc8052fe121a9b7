/*
 * Defines the repository contract over the Cs models: category, per-cid message and favorite reads
 * return LiveData, and the two suspend updates take a record or an id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelCs
import com.evmerio.lovemessageforgf.data.model.MessageModelCs

interface AppRepositoryCs {
    fun getAllCategory(): LiveData<List<CategoryModelCs>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelCs>>
    suspend fun updateMessage(messageModelCs: MessageModelCs): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelCs>>
}
