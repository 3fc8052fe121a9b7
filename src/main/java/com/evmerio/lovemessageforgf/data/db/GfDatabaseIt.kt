/*
 * Room database at schema version 2 over the CategoryModelIt and MessageModelIt entities, giving
 * data access through AppDaoIt.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelIt
import com.evmerio.lovemessageforgf.data.model.MessageModelIt

@Database(entities = [CategoryModelIt::class, MessageModelIt::class], version = 2)
abstract class GfDatabaseIt : RoomDatabase() {
    abstract val appDaoIt: AppDaoIt
}
