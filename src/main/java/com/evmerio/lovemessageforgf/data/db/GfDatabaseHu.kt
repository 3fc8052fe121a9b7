/*
 * Room database at schema version 2 over the CategoryModelHu and MessageModelHu entities, giving
 * data access through AppDaoHu.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelHu
import com.evmerio.lovemessageforgf.data.model.MessageModelHu

@Database(entities = [CategoryModelHu::class, MessageModelHu::class], version = 2)
abstract class GfDatabaseHu : RoomDatabase() {
     abstract val appDaoHu: AppDaoHu
}
