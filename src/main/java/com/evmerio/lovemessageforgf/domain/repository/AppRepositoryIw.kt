/*
 * Defines repository operations for the Iw models: three LiveData-returning queries and two
 * suspend update methods, which need to be launched from a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelIw
import com.evmerio.lovemessageforgf.data.model.MessageModelIw

interface AppRepositoryIw {
    fun getAllCategory(): LiveData<List<CategoryModelIw>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelIw>>
    suspend fun updateMessage(messageModelIw: MessageModelIw): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelIw>>
}
