/*
 * Wraps AppRepository.getAllCategory in an injectable execute call and returns the repository's
 * LiveData unchanged, so observers see whatever it emits.
 */
package com.evmerio.lovemessageforgf.domain.usecase

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import javax.inject.Inject

class GetAllCategoryUseCase @Inject constructor(
    private val repository: AppRepository
) {
    fun execute(): LiveData<List<CategoryModel>>{
        return repository.getAllCategory()
    }
}
