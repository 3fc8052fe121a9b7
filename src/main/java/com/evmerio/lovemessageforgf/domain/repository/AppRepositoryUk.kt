/*
 * Declares the Uk data contract: categories and messages are read as LiveData, and updates are
 * suspend functions that must run inside a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelUk
import com.evmerio.lovemessageforgf.data.model.MessageModelUk

interface AppRepositoryUk {

    fun getAllCategory(): LiveData<List<CategoryModelUk>>

    /**
     * The returned list is scoped by the cid argument.
     */
    fun getAllMessages(cid: Int): LiveData<List<MessageModelUk>>

    // update fav messages
    suspend fun updateMsg(msgId: Int)

    // update fav
    suspend fun updateMessage(messageModelUk: MessageModelUk): Int

    // fav messages
    fun getFavoriteMessages(): LiveData<List<MessageModelUk>>
}
