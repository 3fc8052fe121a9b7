/*
 * Declares the Room database over CategoryModelJa and MessageModelJa at schema version 2, which is
 * the target version of MIGRATION_1_2_Ja.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelJa
import com.evmerio.lovemessageforgf.data.model.MessageModelJa

@Database(
    entities = [CategoryModelJa::class, MessageModelJa::class],
    version = 2,
    exportSchema = false
)
abstract class GfDatabaseJa : RoomDatabase() {
    abstract fun getAppDaoJa():AppDaoJa
}
