/*
 * Defines the contract for the Pl models: query results arrive as LiveData, updateMessage suspends
 * and returns an Int, and updateMsg suspends taking only an id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelPl
import com.evmerio.lovemessageforgf.data.model.MessageModelPl

interface AppRepositoryPl {
    fun getAllCategory(): LiveData<List<CategoryModelPl>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelPl>>
    suspend fun updateMessage(messageModelPl: MessageModelPl): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelPl>>
}
