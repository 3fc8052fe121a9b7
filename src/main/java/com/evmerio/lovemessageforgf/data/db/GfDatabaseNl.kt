package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Still at version 1, unlike the Ja, Ko and Ms databases.
 */
@Database(
    entities = [(MessageNl::class)],
    version = 1,
    exportSchema = false
)
abstract class GfDatabaseNl : RoomDatabase() {
    abstract fun getAppDaoNl():AppDaoNl
}
