package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [MessagesHr::class],
    version = 2
)
/**
 * Room database at version 2, covering MessagesHr only.
 */
abstract class GfDatabaseHr: RoomDatabase() {
    abstract fun getAppDaoHr(): AppDaoHr
}
