/*
 * Defines the contract for CategoryModelCa and MessageModelCa data: reads come back as LiveData
 * lists to observe, while both update methods suspend and need a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelCa
import com.evmerio.lovemessageforgf.data.model.MessageModelCa

interface AppRepositoryCa {
    fun getAllCategory(): LiveData<List<CategoryModelCa>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelCa>>
    suspend fun updateMessage(messageModelCa: MessageModelCa): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelCa>>
}
