/*
 * Declares the Room database for the Ro variant, with category and message tables at schema
 * version 2, and exposes its DAO.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelRo
import com.evmerio.lovemessageforgf.data.model.MessageModelRo

@Database(entities = [CategoryModelRo::class, MessageModelRo::class], version = 2, exportSchema = false)
abstract class GfDatabaseRo : RoomDatabase() {
    abstract val appDaoRo: AppDaoRo
}
