/*
 * Defines read and write operations on the Ko models: observable LiveData queries, plus one
 * suspend update taking a MessageModelKo and one taking an Int id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelKo
import com.evmerio.lovemessageforgf.data.model.MessageModelKo

interface AppRepositoryKo {
    fun getAllCategory(): LiveData<List<CategoryModelKo>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelKo>>
    suspend fun updateMessage(messageModelKo: MessageModelKo): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelKo>>
}
