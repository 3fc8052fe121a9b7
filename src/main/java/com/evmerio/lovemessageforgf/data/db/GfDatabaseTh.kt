package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelTh
import com.evmerio.lovemessageforgf.data.model.MessageModelTh

/**
 * Room database over CategoryModelTh and MessageModelTh at schema version 1.
 */
@Database(entities = [CategoryModelTh::class, MessageModelTh::class], version = 1)
abstract class GfDatabaseTh : RoomDatabase() {
    abstract val appDaoTh: AppDaoTh
}
