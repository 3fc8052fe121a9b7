/*
 * Defines the contract for the Sk models: three LiveData queries, the message one keyed by a cid
 * Int, and two suspend update calls run from coroutines.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelSk
import com.evmerio.lovemessageforgf.data.model.MessageModelSk

interface AppRepositorySk {
    fun getAllCategory(): LiveData<List<CategoryModelSk>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelSk>>
    suspend fun updateMessage(messageModelSk: MessageModelSk): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelSk>>
}
