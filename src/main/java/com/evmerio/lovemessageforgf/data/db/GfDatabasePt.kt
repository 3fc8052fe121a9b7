/*
 * Declares the Room database for the Pt variant, with category and message tables at schema
 * version 2, and exposes its DAO.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelPt
import com.evmerio.lovemessageforgf.data.model.MessageModelPt

@Database(entities = [CategoryModelPt::class, MessageModelPt::class], version = 2, exportSchema = false)
abstract class GfDatabasePt : RoomDatabase() {
    abstract val appDaoPt: AppDaoPt
}
