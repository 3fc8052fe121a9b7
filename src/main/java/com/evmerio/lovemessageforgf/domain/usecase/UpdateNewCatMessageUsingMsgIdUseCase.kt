/*
 * Forwards a message id to AppRepository.updateNewCatMsg inside a coroutine; execute returns Unit,
 * the repository call's result.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class UpdateNewCatMessageUsingMsgIdUseCase @Inject constructor(
    private val repository: AppRepository
) {
    suspend fun execute(msgId: Int){
        return repository.updateNewCatMsg(msgId)
    }
}
