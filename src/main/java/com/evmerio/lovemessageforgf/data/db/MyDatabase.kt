/*
 * Declares the main message database and the version constant that several databases share.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.data.model.MessageDetailModel
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.data.model.NewCatMessages

/** Version of MyDatabase, LoveStoriesDatabase, LLGeneratorDatabase and ValentineDatabase. */
const val ROOM_VERSION = 1

/**
 * Raising ROOM_VERSION moves this database and the others that use it together, so all of them
 * change version at once.
 */
@Database(entities = [
    CategoryModel::class, MessageModel::class,
    NewCatMessages::class, MessageDetailModel::class], version = ROOM_VERSION, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {
    abstract val appDao: AppDao
}
