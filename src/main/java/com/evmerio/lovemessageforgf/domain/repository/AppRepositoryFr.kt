/*
 * Defines read and write operations on CategoryModelFr and MessageModelFr: reads yield LiveData
 * lists to observe, and the writes are suspend functions run inside coroutines.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelFr
import com.evmerio.lovemessageforgf.data.model.MessageModelFr

interface AppRepositoryFr {
    fun getAllCategory(): LiveData<List<CategoryModelFr>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelFr>>
    suspend fun updateMessage(messageModelFr: MessageModelFr): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelFr>>
}
