/*
 * Declares the Room database for the No variant, with category and message tables at schema
 * version 2, and exposes its DAO.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelNo
import com.evmerio.lovemessageforgf.data.model.MessageModelNo

@Database(entities = [CategoryModelNo::class, MessageModelNo::class], version = 2, exportSchema = false)
abstract class GfDatabaseNo : RoomDatabase() {
    abstract val appDaoNo: AppDaoNo
}
