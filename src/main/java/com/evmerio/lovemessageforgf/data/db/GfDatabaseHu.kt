package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Version 2 matches the end version of MIGRATION_1_2_Hu.
 */
@Database(entities = [AppRawHu::class], version = 2)
abstract class GfDatabaseHu : RoomDatabase() {
     abstract val appDaoHu: AppDaoHu
}
