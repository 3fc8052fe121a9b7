/*
 * Declares the Room database for the category and message entity classes at schema version 2, with
 * schema export turned off.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelEs
import com.evmerio.lovemessageforgf.data.model.MessageModelEs

@Database(entities = [CategoryModelEs::class, MessageModelEs::class], version = 2, exportSchema = false)
abstract class GfDatabaseEs : RoomDatabase() {
    abstract fun getAppDaoEs() : AppDaoEs
}
