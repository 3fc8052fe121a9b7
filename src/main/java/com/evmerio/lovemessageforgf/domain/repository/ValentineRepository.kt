/*
 * Declares the Valentine contract, which has the same shape as its siblings but uses the names
 * getMessages and getFavMessages instead of getAllMessages and getFavoriteMessages.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.ValentineCategory
import com.evmerio.lovemessageforgf.data.model.ValentineMessageModel

interface ValentineRepository {

    fun getAllCategory(): LiveData<List<ValentineCategory>>

    fun getMessages(cid: Int): LiveData<List<ValentineMessageModel>>

    fun getFavMessages(): LiveData<List<ValentineMessageModel>>

    /**
     * Suspend, so callers need a coroutine; the Int result is passed back unchanged to the caller.
     */
    suspend fun updateMessage(valentineMessageModel: ValentineMessageModel): Int

    suspend fun updateMsg(msgId: Int)
}
