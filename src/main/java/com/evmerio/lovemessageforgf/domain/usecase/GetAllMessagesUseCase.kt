/*
 * Wraps AppRepository.getAllMessages in an injectable execute call; unlike the per-language
 * repositories, this call takes no cid and returns the repository's LiveData unchanged.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class GetAllMessagesUseCase @Inject constructor(
    private val repository: AppRepository
) {
    fun execute(): LiveData<List<MessageModel>> {
        return repository.getAllMessages()
    }
}
