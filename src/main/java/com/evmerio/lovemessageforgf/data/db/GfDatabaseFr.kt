package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [MessagesFr::class],
    version = 2
)
/**
 * Room database at version 2, covering MessagesFr only.
 */
abstract class GfDatabaseFr: RoomDatabase() {
    abstract fun getAppDaoFr(): AppDaoFr
}
