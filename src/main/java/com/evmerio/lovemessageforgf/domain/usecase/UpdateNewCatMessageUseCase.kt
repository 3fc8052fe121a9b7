/*
 * Forwards a NewCatMessages to AppRepository.updateNewCatMessage; execute is suspend, so it needs
 * a coroutine, and it returns the repository's Int unchanged.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class UpdateNewCatMessageUseCase @Inject constructor(
    private val repository: AppRepository
) {
    suspend fun execute(newCatMessage: NewCatMessages): Int{
        return repository.updateNewCatMessage(newCatMessage)
    }
}
