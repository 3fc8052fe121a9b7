/*
 * Defines repository access for the Nl models: LiveData lists of categories, messages chosen by a
 * cid Int, and favorites, alongside two suspend update methods.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelNl
import com.evmerio.lovemessageforgf.data.model.MessageModelNl

interface AppRepositoryNl {
    fun getAllCategory(): LiveData<List<CategoryModelNl>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelNl>>
    suspend fun updateMessage(messageModelNl: MessageModelNl): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelNl>>
}
