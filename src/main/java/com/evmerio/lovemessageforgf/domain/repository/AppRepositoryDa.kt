/*
 * Defines data access for CategoryModelDa and MessageModelDa: three observable LiveData queries,
 * plus suspend updates that take either a whole message returning an Int or an id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelDa
import com.evmerio.lovemessageforgf.data.model.MessageModelDa

interface AppRepositoryDa {
    fun getAllCategory(): LiveData<List<CategoryModelDa>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelDa>>
    suspend fun updateMessage(messageModelDa: MessageModelDa): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelDa>>
}
