package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract Room database; queries go through appDaoTr, which a concrete subclass supplies.
 */
abstract class GfDatabaseTr : RoomDatabase() {
    abstract val appDaoTr: AppDaoTr
}
