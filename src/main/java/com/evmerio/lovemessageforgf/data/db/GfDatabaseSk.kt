package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelSk
import com.evmerio.lovemessageforgf.data.model.MessageModelSk

/**
 * Room database over CategoryModelSk and MessageModelSk at schema version 1.
 */
@Database(entities = [CategoryModelSk::class, MessageModelSk::class], version = 1)
abstract class GfDatabaseSk : RoomDatabase(){
    abstract val appDaoSk: AppDaoSk
}
