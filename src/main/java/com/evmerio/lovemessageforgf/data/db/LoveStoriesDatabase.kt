package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
import com.evmerio.lovemessageforgf.data.model.LoveStories

/**
 * Stories and their categories share one database. Its version follows the shared ROOM_VERSION, so a
 * bump changes this database too.
 */
@Database(entities = [LoveStories::class, CategoryLoveStories::class], version = ROOM_VERSION, exportSchema = false)
abstract class LoveStoriesDatabase() : RoomDatabase() {
    abstract val daoLoveStories: DaoLoveStories
}
