/*
 * Declares the Room database for the Pl variant, with category and message tables at schema
 * version 2, and exposes its DAO.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelPl
import com.evmerio.lovemessageforgf.data.model.MessageModelPl

@Database(entities = [CategoryModelPl::class, MessageModelPl::class], version = 2, exportSchema = false)
abstract class GfDatabasePl : RoomDatabase() {
    abstract val appDaoPl: AppDaoPl
}
