/*
 * Forwards a MessageModel to AppRepository.updateMessage; execute is suspend, so it needs a
 * coroutine, and it returns the repository's Int unchanged.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class UpdateMessageUseCase @Inject constructor(
    private val repository: AppRepository
) {
    suspend fun execute(messageModel: MessageModel): Int{
        return repository.updateMessage(messageModel)
    }
}
