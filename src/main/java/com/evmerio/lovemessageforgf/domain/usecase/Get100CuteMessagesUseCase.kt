/*
 * Wraps AppRepository.get100CuteMessages in an injectable execute call and returns the
 * repository's LiveData unchanged, so observers see whatever it emits.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class Get100CuteMessagesUseCase @Inject constructor(
    private val repository: AppRepository
) {
    fun execute(): LiveData<List<NewCatMessages>> {
        return repository.get100CuteMessages()
    }
}
