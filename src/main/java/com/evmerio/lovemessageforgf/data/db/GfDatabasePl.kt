package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract: instances must come from a subclass that supplies appDaoPl.
 */
abstract class GfDatabasePl : RoomDatabase() {
    abstract val appDaoPl: AppDaoPl
}
