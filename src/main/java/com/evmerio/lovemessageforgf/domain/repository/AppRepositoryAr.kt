/*
 * Defines read and write operations on CategoryModelAr and MessageModelAr: reads return observable
 * LiveData lists, the message read takes a cid, and the updates must run in a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelAr
import com.evmerio.lovemessageforgf.data.model.MessageModelAr

interface AppRepositoryAr {
    fun getAllCategory(): LiveData<List<CategoryModelAr>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelAr>>
    suspend fun updateMessage(messageModelAr: MessageModelAr): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelAr>>
}
