package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Version 2 matches the end version of MIGRATION_1_2_In.
 */
@Database(entities = [AppRawIn::class], version = 2)
abstract class GfDatabaseIn : RoomDatabase() {
    abstract val appDaoIn: AppDaoIn
}
