package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract Room database; queries go through appDaoUk, which a concrete subclass supplies.
 */
abstract class GfDatabaseUk : RoomDatabase() {
    abstract val appDaoUk: AppDaoUk
}
