/*
 * Defines reads and writes over the De models: LiveData lists for categories, messages filtered by
 * a cid Int and favorites, plus two suspend update calls.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelDe
import com.evmerio.lovemessageforgf.data.model.MessageModelDe

interface AppRepositoryDe {
    fun getAllCategory(): LiveData<List<CategoryModelDe>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelDe>>
    suspend fun updateMessage(messageModelDe: MessageModelDe): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelDe>>
}
