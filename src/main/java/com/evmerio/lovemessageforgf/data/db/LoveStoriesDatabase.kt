package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.LoveStoriesCategory
import com.evmerio.lovemessageforgf.data.model.LoveStoriesGif
import com.evmerio.lovemessageforgf.data.model.LoveStoriesGifCategory
import com.evmerio.lovemessageforgf.data.model.LoveStoriesMessages

/**
 * Stories and their gifs share one database. Its version follows the shared ROOM_VERSION, so a
 * bump changes this database too.
 */
@Database(entities = [LoveStoriesMessages::class, LoveStoriesCategory::class, LoveStoriesGif::class, LoveStoriesGifCategory::class], version = ROOM_VERSION, exportSchema = false)
abstract class LoveStoriesDatabase() : RoomDatabase() {
    abstract val daoLoveStories: DaoLoveStories
}
