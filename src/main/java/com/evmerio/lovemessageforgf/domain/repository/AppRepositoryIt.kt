/*
 * Defines the contract over CategoryModelIt and MessageModelIt: results arrive as LiveData to
 * observe, and updateMessage returns an Int while updateMsg takes only an id.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelIt
import com.evmerio.lovemessageforgf.data.model.MessageModelIt

interface AppRepositoryIt {
    fun getAllCategory(): LiveData<List<CategoryModelIt>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelIt>>
    suspend fun updateMessage(messageModelIt: MessageModelIt): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelIt>>
}
