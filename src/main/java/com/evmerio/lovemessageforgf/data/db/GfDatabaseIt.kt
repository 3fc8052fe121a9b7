package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Version 2 matches the end version of MIGRATION_1_2_It.
 */
@Database(entities = [AppRawIt::class], version = 2)
abstract class GfDatabaseIt : RoomDatabase() {
    abstract val appDaoIt: AppDaoIt
}
