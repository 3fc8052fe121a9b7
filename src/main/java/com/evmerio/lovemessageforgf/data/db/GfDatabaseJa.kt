package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Version 2 is the end version of MIGRATION_1_2_Ja.
 */
@Database(
    entities = [(MessageJa::class)],
    version = 2,
    exportSchema = false
)
abstract class GfDatabaseJa : RoomDatabase() {
    abstract fun getAppDaoJa():AppDaoJa
}
