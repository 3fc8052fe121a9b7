/*
 * Wraps AppRepository.getMessagesCategoryWise in an injectable execute call, passing cid straight
 * through without checking it and returning the resulting LiveData unchanged.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class GetMessagesCatWiseUseCase @Inject constructor(
    private val repository: AppRepository
) {
    fun execute(cid: Int): LiveData<List<MessageModel>> {
        return repository.getMessagesCategoryWise(cid)
    }
}
