package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [MessagesFa::class],
    version = 2
)
/**
 * Room database at version 2, covering MessagesFa only.
 */
abstract class GfDatabaseFa: RoomDatabase() {
    abstract fun getAppDaoFa(): AppDaoFa
}
