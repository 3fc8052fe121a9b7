/*
 * Room queries for the generator categories and their messages, both returned as LiveData that
 * updates when the tables change.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.evmerio.lovemessageforgf.data.model.CategoryLLGenerator
import com.evmerio.lovemessageforgf.data.model.LLGeneratorModel

@Dao
interface LLGeneratorDao {
    @Query("select * from history_generator_category")
    fun getCategories(): LiveData<List<CategoryLLGenerator>>

    /**
     * Only rows whose cid equals the argument are returned; an unknown cid yields an empty list.
     */
    @Query("select * from history_generator where cid=:cid")
    fun getMessages(cid: Int): LiveData<List<LLGeneratorModel>>
}
