/*
 * Declares a Room database at schema version 2 holding CategoryModelUk and MessageModelUk, reached
 * through appDaoUk, with no exported schema.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelUk
import com.evmerio.lovemessageforgf.data.model.MessageModelUk

@Database(entities = [CategoryModelUk::class, MessageModelUk::class], version = 2, exportSchema = false)
abstract class GfDatabaseUk : RoomDatabase() {
    abstract val appDaoUk: AppDaoUk
}
