/*
 * Defines the repository contract for the Hr models: categories, messages selected by a cid Int,
 * and favorites as LiveData, plus record-based and id-based suspend updates.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModelHr
import com.evmerio.lovemessageforgf.data.model.MessageModelHr

interface AppRepositoryHr {
    fun getAllCategory(): LiveData<List<CategoryModelHr>>
    fun getAllMessages(cid: Int): LiveData<List<MessageModelHr>>
    suspend fun updateMessage(messageModelHr: MessageModelHr): Int
    suspend fun updateMsg(msgId: Int)
    fun getFavoriteMessages(): LiveData<List<MessageModelHr>>
}
