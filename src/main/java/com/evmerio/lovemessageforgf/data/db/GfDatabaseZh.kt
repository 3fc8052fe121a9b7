/*
 * Declares a Room database at schema version 2 over CategoryModelZh and MessageModelZh, used via
 * appDaoZh, with no exported schema.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelZh
import com.evmerio.lovemessageforgf.data.model.MessageModelZh

@Database(entities = [CategoryModelZh::class, MessageModelZh::class], version = 2, exportSchema = false)
abstract class GfDatabaseZh : RoomDatabase() {
    abstract val appDaoZh: AppDaoZh
}
