/*
 * Wraps AppRepository.getAllTopMessages in an injectable execute call and returns the repository's
 * LiveData unchanged, so observers see whatever it emits.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class GetAllTopMessagesUseCase @Inject constructor(
    private val repository: AppRepository
) {
    fun execute(): LiveData<List<MessageModel>> {
        return repository.getAllTopMessages()
    }
}
