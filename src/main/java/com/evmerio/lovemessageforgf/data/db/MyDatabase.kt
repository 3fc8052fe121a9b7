package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.data.model.Message
import com.evmerio.lovemessageforgf.data.model.NewCatMessage
import com.evmerio.lovemessageforgf.data.model.Quotes

/**
 * Room validates the opened file against this entity list. Changing an entity needs a ROOM_VERSION
 * bump.
 */
@Database(entities = [
    CategoryModel::class, Message::class,
    NewCatMessage::class, Quotes::class], version = ROOM_VERSION, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {
    abstract val appDao: AppDao
}
