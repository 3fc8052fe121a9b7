package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database over GfEntity at schema version 1.
 */
@Database(entities = [GfEntity::class], version = 1)
abstract class GfDatabaseSv : RoomDatabase() {
    abstract val appDaoSv: AppDaoSv
}
