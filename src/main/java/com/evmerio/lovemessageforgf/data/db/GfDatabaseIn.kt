package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelIn
import com.evmerio.lovemessageforgf.data.model.MessageModelIn

/**
 * Version 2 matches the end version of MIGRATION_1_2_In.
 */
@Database(entities = [CategoryModelIn::class, MessageModelIn::class], version = 2)
abstract class GfDatabaseIn : RoomDatabase() {
    abstract val appDaoIn: AppDaoIn
}
