package com.evmerio.lovemessageforgf.data.repository

import androidx.lifecycle.LiveData
import com.evmerio.lovemessageforgf.data.db.LLGeneratorDao
import com.evmerio.lovemessageforgf.data.model.CategoryLLGenerator
import com.evmerio.lovemessageforgf.data.model.LLGeneratorModel
import com.evmerio.lovemessageforgf.domain.repository.LLGeneratorRepository
import javax.inject.Inject

/**
 * Pass-through to the injected DAO. It adds no caching, mapping or threading, so filtering and
 * ordering come only from the DAO queries.
 */
class LLGeneratorRepositoryImpl @Inject constructor(private val dao: LLGeneratorDao) :
    LLGeneratorRepository {
    override fun getAllCategory(): LiveData<List<CategoryLLGenerator>> {
        return dao.getCategories()
    }

    override fun getAllMessages(cid: Int): LiveData<List<LLGeneratorModel>> {
        return dao.getMessages(cid)
    }

}
