/*
 * Room database at schema version 1 over the CategoryModelIw and MessageModelIw entities, giving
 * data access through AppDaoIw.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelIw
import com.evmerio.lovemessageforgf.data.model.MessageModelIw

@Database(entities = [CategoryModelIw::class, MessageModelIw::class], version = 1)
abstract class GfDatabaseIw : RoomDatabase() {
    abstract val appDaoIw: AppDaoIw
}
