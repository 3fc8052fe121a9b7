/*
 * Declares a Room database at schema version 2 for CategoryModelVi and MessageModelVi, exposed
 * through appDaoVi, with no exported schema.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelVi
import com.evmerio.lovemessageforgf.data.model.MessageModelVi

@Database(entities = [CategoryModelVi::class, MessageModelVi::class], version = 2, exportSchema = false)
abstract class GfDatabaseVi : RoomDatabase() {
    abstract val appDaoVi: AppDaoVi
}
