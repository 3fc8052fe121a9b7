package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract Room database; queries go through appDaoVi, which a concrete subclass supplies.
 */
abstract class GfDatabaseVi : RoomDatabase() {
    abstract val appDaoVi: AppDaoVi
}
