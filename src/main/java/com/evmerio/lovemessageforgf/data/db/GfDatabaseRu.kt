package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelRu
import com.evmerio.lovemessageforgf.data.model.MessageModelRu

/**
 * Room database over CategoryModelRu and MessageModelRu at schema version 1.
 */
@Database(entities = [CategoryModelRu::class, MessageModelRu::class], version = 1)
abstract class GfDatabaseRu : RoomDatabase() {
    abstract val appDaoRu: AppDaoRu
}
