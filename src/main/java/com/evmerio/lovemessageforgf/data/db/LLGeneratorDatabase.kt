/*
 * Room database for the generator messages and categories, reached through daoLLGenerator.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryLLGenerator
import com.evmerio.lovemessageforgf.data.model.LLGeneratorModel

/**
 * Versioned by the shared ROOM_VERSION.
 */
@Database(entities = [LLGeneratorModel::class,CategoryLLGenerator::class], version = ROOM_VERSION, exportSchema = false)
abstract class LLGeneratorDatabase : RoomDatabase() {
    abstract val daoLLGenerator: LLGeneratorDao
}
