/*
 * Defines data access for the Fi models: three LiveData queries and two suspend updates, one
 * taking a whole MessageModelFi and returning an Int.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelFi
import com.evmerio.lovemessageforgf.data.model.MessageModelFi

interface AppRepositoryFi {
    fun getAllCategory(): LiveData<List<CategoryModelFi>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelFi>>
    suspend fun updateMessage(messageModelFi: MessageModelFi): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelFi>>
}
