package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract: instances must come from a subclass that supplies appDaoRo.
 */
abstract class GfDatabaseRo : RoomDatabase() {
    abstract val appDaoRo: AppDaoRo
}
