package com.evmerio.lovemessageforgf.data.db

import androidx.room.RoomDatabase

/**
 * Abstract: instances must come from a subclass that supplies appDaoNo.
 */
abstract class GfDatabaseNo : RoomDatabase() {
    abstract val appDaoNo: AppDaoNo
}
