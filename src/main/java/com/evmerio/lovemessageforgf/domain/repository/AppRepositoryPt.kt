/*
 * Defines data access for CategoryModelPt and MessageModelPt: observable category, per-cid message
 * and favorite lists, and suspend updates that need a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelPt
import com.evmerio.lovemessageforgf.data.model.MessageModelPt

interface AppRepositoryPt {
    fun getAllCategory(): LiveData<List<CategoryModelPt>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelPt>>
    suspend fun updateMessage(messageModelPt: MessageModelPt): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelPt>>
}
