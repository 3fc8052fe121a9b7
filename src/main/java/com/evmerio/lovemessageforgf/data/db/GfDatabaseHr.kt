/*
 * Room database holding the Hr category and message tables; Room generates its concrete subclass.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelHr
import com.evmerio.lovemessageforgf.data.model.MessageModelHr

/**
 * Room checks the opened database's schema against these two entities at version 2.
 */
@Database(
    entities = [CategoryModelHr::class, MessageModelHr::class],
    version = 2
)
/**
 * Room database at version 2, covering CategoryModelHr and MessageModelHr.
 */
abstract class GfDatabaseHr: RoomDatabase() {
    /**
     * Room generates this DAO accessor.
     */
    abstract fun getAppDaoHr(): AppDaoHr
}
