package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract: instances must come from a subclass that supplies appDaoPt.
 */
abstract class GfDatabasePt : RoomDatabase() {
    abstract val appDaoPt: AppDaoPt
}
