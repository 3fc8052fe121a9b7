/*
 * Defines data access for CategoryModelSv and MessageModelSv: observable LiveData results, plus
 * suspend updates, one taking a whole message and returning an Int.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelSv
import com.evmerio.lovemessageforgf.data.model.MessageModelSv

interface AppRepositorySv {
    fun getAllCategory(): LiveData<List<CategoryModelSv>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelSv>>
    suspend fun updateMessage(messageModelSv: MessageModelSv): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelSv>>
}
