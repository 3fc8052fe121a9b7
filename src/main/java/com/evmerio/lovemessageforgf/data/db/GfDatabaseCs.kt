package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelCs
import com.evmerio.lovemessageforgf.data.model.MessageModelCs

/**
 * Version 2 is the schema version Room expects when opening this database. No schema file is
 * exported.
 */
@Database(
    entities = [CategoryModelCs::class, MessageModelCs::class], version = 2
    , exportSchema = false
)
abstract class GfDatabaseCs : RoomDatabase() {

    abstract fun getAppDaoCs(): AppDaoCs

}
