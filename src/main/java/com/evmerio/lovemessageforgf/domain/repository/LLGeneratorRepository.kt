/*
 * Declares a read-only LLGenerator contract: categories and cid-scoped messages as LiveData, with
 * no update methods, unlike the sibling repositories.
 */
package com.evmerio.lovemessageforgf.domain.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.model.CategoryLLGenerator
import com.evmerio.lovemessageforgf.data.model.LLGeneratorModel

interface LLGeneratorRepository {

    fun getAllCategory(): LiveData<List<CategoryLLGenerator>>

    fun getAllMessages(cid: Int): LiveData<List<LLGeneratorModel>>

}
