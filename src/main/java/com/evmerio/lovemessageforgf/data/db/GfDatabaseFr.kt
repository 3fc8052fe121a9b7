/*
 * Room database holding the Fr category and message tables; Room generates its concrete subclass.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelFr
import com.evmerio.lovemessageforgf.data.model.MessageModelFr

/**
 * Version 2 is the target of MIGRATION_1_2_Fr, which refills these tables from a bundled asset.
 */
@Database(
    entities = [CategoryModelFr::class, MessageModelFr::class],
    version = 2
)
/**
 * Room database at version 2, covering CategoryModelFr and MessageModelFr.
 */
abstract class GfDatabaseFr: RoomDatabase() {
    /**
     * Room generates this DAO accessor.
     */
    abstract fun getAppDaoFr(): AppDaoFr
}
