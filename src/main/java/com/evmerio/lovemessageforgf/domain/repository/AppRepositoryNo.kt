/*
 * Defines reads and writes over CategoryModelNo and MessageModelNo: three observable LiveData
 * queries and suspend updates that work on a whole record or an id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelNo
import com.evmerio.lovemessageforgf.data.model.MessageModelNo

interface AppRepositoryNo {
    fun getAllCategory(): LiveData<List<CategoryModelNo>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelNo>>
    suspend fun updateMessage(messageModelNo: MessageModelNo): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelNo>>
}
