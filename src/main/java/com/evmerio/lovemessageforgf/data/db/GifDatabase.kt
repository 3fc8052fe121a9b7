/*
 * Room database holding the old and new gif tables, the category tables and Category, reached
 * through gifDao.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.gif.Category
import com.evmerio.lovemessageforgf.data.model.gif.GifMessages
import com.evmerio.lovemessageforgf.data.model.gif.GifMessagesDetails
import com.evmerio.lovemessageforgf.data.model.gif.GifPageInfo
import com.evmerio.lovemessageforgf.data.model.gif.NewGif
import com.evmerio.lovemessageforgf.data.model.gif.NewGifs
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategory
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategoryDetail
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsDetail

/**
 * The version is fixed at 1 rather than ROOM_VERSION, so it changes apart from the other
 * databases; GIF_DB_MIGRATION_1_2 starts from this version.
 */
@Database(entities = [GifMessages::class, GifPageInfo::class, GifMessagesDetails::class, NewGifsCategory::class, NewGifsCategoryDetail::class, NewGifs::class, NewGifsDetail::class, NewGif::class, Category::class], version = 1, exportSchema = false)
abstract class GifDatabase() : RoomDatabase() {
    abstract val gifDao: GifDao
}
