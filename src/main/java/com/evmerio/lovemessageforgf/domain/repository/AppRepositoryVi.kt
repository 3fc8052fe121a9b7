/*
 * Declares the Vi data contract: categories and messages are read as LiveData, and updates are
 * suspend functions that must run inside a coroutine.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelVi
import com.evmerio.lovemessageforgf.data.model.MessageModelVi

interface AppRepositoryVi {

    fun getAllCategory(): LiveData<List<CategoryModelVi>>

    /**
     * The returned list is scoped by the cid argument.
     */
    fun getAllMessages(cid: Int): LiveData<List<MessageModelVi>>

    // update fav messages
    suspend fun updateMsg(msgId: Int)

    // update fav
    suspend fun updateMessage(messageModelVi: MessageModelVi): Int

    // fav messages
    fun getFavoriteMessages(): LiveData<List<MessageModelVi>>
}
