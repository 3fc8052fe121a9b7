/*
 * Room database holding the Fi category and message tables; Room generates its concrete subclass.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelFi
import com.evmerio.lovemessageforgf.data.model.MessageModelFi

/**
 * Version 2 is the target of MIGRATION_1_2_Fi, which refills these tables from a bundled asset.
 */
@Database(
    entities = [CategoryModelFi::class, MessageModelFi::class],
    version = 2
)
/**
 * Room database at version 2, covering CategoryModelFi and MessageModelFi.
 */
abstract class GfDatabaseFi: RoomDatabase() {
    /**
     * Room generates this DAO accessor.
     */
    abstract fun getAppDaoFi(): AppDaoFi
}
