package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [MessagesFi::class],
    version = 2
)
/**
 * Room database at version 2, covering MessagesFi only.
 */
abstract class GfDatabaseFi: RoomDatabase() {
    abstract fun getAppDaoFi(): AppDaoFi
}
