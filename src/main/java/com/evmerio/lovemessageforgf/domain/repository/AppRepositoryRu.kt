/*
 * Defines read and write operations on CategoryModelRu and MessageModelRu: reads return LiveData
 * lists to observe, and the two suspend updates take a record or an Int id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelRu
import com.evmerio.lovemessageforgf.data.model.MessageModelRu

interface AppRepositoryRu {
    fun getAllCategory(): LiveData<List<CategoryModelRu>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelRu>>
    suspend fun updateMessage(messageModelRu: MessageModelRu): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelRu>>
}
