/*
 * Declares the Zh data contract: categories and messages are read as LiveData, and updates are
 * suspend functions that must run inside a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelZh
import com.evmerio.lovemessageforgf.data.model.MessageModelZh

interface AppRepositoryZh {

    fun getAllCategory(): LiveData<List<CategoryModelZh>>

    /**
     * The returned list is scoped by the cid argument.
     */
    fun getAllMessages(cid: Int): LiveData<List<MessageModelZh>>

    // update fav messages
    suspend fun updateMsg(msgId: Int)

    // update fav
    suspend fun updateMessage(messageModelZh: MessageModelZh): Int

    // fav messages
    fun getFavoriteMessages(): LiveData<List<MessageModelZh>>
}
