/*
 * Room database of the CategoryModelAr and MessageModelAr tables at schema version 2, the version
 * MIGRATION_1_2_Ar upgrades to. Its one DAO is AppDaoAr.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelAr
import com.evmerio.lovemessageforgf.data.model.MessageModelAr

@Database(
    entities = [CategoryModelAr::class, MessageModelAr::class], version = 2
    , exportSchema = false
)
abstract class GfDatabaseAr : RoomDatabase() {

    abstract fun getAppDaoAr(): AppDaoAr

}
