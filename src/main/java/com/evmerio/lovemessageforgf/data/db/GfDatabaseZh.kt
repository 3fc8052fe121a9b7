package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract Room database; queries go through appDaoZh, which a concrete subclass supplies.
 */
abstract class GfDatabaseZh : RoomDatabase() {
    abstract val appDaoZh: AppDaoZh
}
