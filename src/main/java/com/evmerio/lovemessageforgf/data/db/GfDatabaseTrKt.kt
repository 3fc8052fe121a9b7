/*
 * Upgrades a version 1 database to version 2 by replacing its content with the bundled gf-tr.db
 * asset without losing favorites. The msg_id of each row marked favorite = 1 is saved in
 * favoriteMsgIdTr. A fresh copy of the asset is then written as gf-tr-new under DB_PATH, and those
 * ids are flagged in that copy. The copy and the Room database are passed to copyTables, and the
 * copy is then deleted.
 */
@file:JvmName("GfDatabaseTrKt")

package com.evmerio.lovemessageforgf.data.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import java.io.File
import java.io.FileOutputStream

/**
 * Filled by the migration and read by copyDatabase, so favorites outlive the rows it replaces.
 */
val favoriteMsgIdTr = mutableListOf<Int>()


val MIGRATION_1_2_Tr: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Favorites are read before the database is refilled, so they can be restored afterwards
        try {
            val cursor: Cursor = database.query("Select msg_id From messages where favorite = 1")


            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                favoriteMsgIdTr.add(id)
            }
            Log.i("MyDbTag", favoriteMsgIdTr.toString())
            cursor.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.i("MyDbTag", database.path)
        // copyDatabase reads favoriteMsgIdTr, so this call must come after the loop above.
        copyDatabase(database)
    }
}


// Refills the open database from the bundled asset and marks the saved favorites again
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase) {
    try {
        Log.i("MyDbTag", "Database copying")
        val myInput =
            BaseApplication.myApplicationContext.assets.open("gf-tr.db")
        val outData = BaseApplication.DB_PATH + "gf-tr-new"

        // A gf-tr-new left by an earlier run is removed first, so the copy starts empty.
        val file = File(outData)
        if (file.exists()) {
            file.delete()
        }
        val myOutput = FileOutputStream(outData)
        val buffer = ByteArray(1024)
        var length: Int
        while (myInput.read(buffer).also { length = it } > 0) {
            myOutput.write(buffer, 0, length)
        }
        myOutput.flush()
        myOutput.close()
        myInput.close()

        val sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(outData, null)

        for (i in favoriteMsgIdTr) {
            Log.i("MyDbTag", favoriteMsgIdTr.toString())
            // Each id gets its own UPDATE. An id missing from the asset matches no row and changes
            // nothing.
            sqLiteDatabase.execSQL("Update messages SET favorite = 1 Where msg_id = $i")
        }
        copyTables(sqLiteDatabase, roomDatabase)
        sqLiteDatabase.close()
        // The scratch database is removed once its rows have been handed to copyTables.
        SQLiteDatabase.deleteDatabase(File(outData))
    } catch (ex: Exception) {
        Log.i("MyDbTag", ex.message.toString())
        ex.printStackTrace()
        throw ex
    }
}
