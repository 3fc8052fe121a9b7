package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelSv
import com.evmerio.lovemessageforgf.data.model.MessageModelSv

/**
 * Room database over CategoryModelSv and MessageModelSv at schema version 1.
 */
@Database(entities = [CategoryModelSv::class, MessageModelSv::class], version = 1)
abstract class GfDatabaseSv : RoomDatabase() {
    abstract val appDaoSv: AppDaoSv
}
