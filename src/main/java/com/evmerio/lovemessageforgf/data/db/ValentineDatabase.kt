/*
 * Room database for valentine categories and messages, reached through valentineDao.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.ValentineCategory
import com.evmerio.lovemessageforgf.data.model.ValentineMessageModel

/**
 * Uses the shared ROOM_VERSION.
 */
@Database(entities = [ValentineCategory::class, ValentineMessageModel::class], version = ROOM_VERSION, exportSchema = false)
abstract class ValentineDatabase : RoomDatabase() {
    abstract val valentineDao: ValentineDao
}
