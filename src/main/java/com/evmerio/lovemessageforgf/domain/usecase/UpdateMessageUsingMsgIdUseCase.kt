/*
 * Forwards a message id to AppRepository.updateMsg inside a coroutine; execute returns Unit, the
 * repository call's result.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class UpdateMessageUsingMsgIdUseCase @Inject constructor(
    private val repository: AppRepository
) {
    suspend fun execute(msgId: Int){
        return repository.updateMsg(msgId)
    }
}
