/*
 * Wraps AppRepository.getAllMessagesDetail in an injectable execute call and returns its LiveData
 * of MessageDetailModel unchanged, adding no filtering or mapping.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.MessageDetailModel
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class GetAllMessagesDetailsUseCase @Inject constructor(
    private val repository: AppRepository
) {
    fun execute(): LiveData<List<MessageDetailModel>> {
        return repository.getAllMessagesDetail()
    }
}
