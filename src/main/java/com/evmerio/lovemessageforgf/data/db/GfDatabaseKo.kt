/*
 * Declares the Room database over CategoryModelKo and MessageModelKo at schema version 2, which is
 * the target version of MIGRATION_1_2_Ko.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelKo
import com.evmerio.lovemessageforgf.data.model.MessageModelKo

@Database(
    entities = [CategoryModelKo::class, MessageModelKo::class],
    version = 2,
    exportSchema = false
)
abstract class GfDatabaseKo : RoomDatabase() {
    abstract fun getAppDaoKo():AppDaoKo
}
