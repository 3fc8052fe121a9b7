/*
 * Declares the Room database over CategoryModelMs and MessageModelMs at schema version 2, which is
 * the target version of MIGRATION_1_2_Ms.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelMs
import com.evmerio.lovemessageforgf.data.model.MessageModelMs

@Database(
    entities = [CategoryModelMs::class, MessageModelMs::class],
    version = 2,
    exportSchema = false
)
abstract class GfDatabaseMs : RoomDatabase() {
    abstract fun getAppDaoMs():AppDaoMs
}
