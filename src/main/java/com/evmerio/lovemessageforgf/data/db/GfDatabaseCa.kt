/*
 * Room database of the CategoryModelCa and MessageModelCa tables at schema version 2, the version
 * MIGRATION_1_2_Ca upgrades to. Its one DAO is AppDaoCa.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelCa
import com.evmerio.lovemessageforgf.data.model.MessageModelCa

@Database(
    entities = [CategoryModelCa::class, MessageModelCa::class], version = 2
    , exportSchema = false
)
abstract class GfDatabaseCa : RoomDatabase() {

    abstract fun getAppDaoCa(): AppDaoCa

}
