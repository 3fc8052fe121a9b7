package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract, so a concrete subclass has to supply getAppDaoEs.
 */
abstract class GfDatabaseEs : RoomDatabase() {
    abstract fun getAppDaoEs() : AppDaoEs
}
