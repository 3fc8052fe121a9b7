/*
 * Room database holding the Fa category and message tables; Room generates its concrete subclass.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelFa
import com.evmerio.lovemessageforgf.data.model.MessageModelFa

/**
 * Version 2 is the target of MIGRATION_1_2_Fa, which refills these tables from a bundled asset.
 */
@Database(
    entities = [CategoryModelFa::class, MessageModelFa::class],
    version = 2
)
/**
 * Room database at version 2, covering CategoryModelFa and MessageModelFa.
 */
abstract class GfDatabaseFa: RoomDatabase() {
    /**
     * Room generates this DAO accessor.
     */
    abstract fun getAppDaoFa(): AppDaoFa
}
