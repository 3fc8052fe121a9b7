/*
 * Declares a Room database at schema version 2 over CategoryModelTr and MessageModelTr, used
 * through appDaoTr, with no exported schema.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelTr
import com.evmerio.lovemessageforgf.data.model.MessageModelTr

@Database(entities = [CategoryModelTr::class, MessageModelTr::class], version = 2, exportSchema = false)
abstract class GfDatabaseTr : RoomDatabase() {
    abstract val appDaoTr: AppDaoTr
}
