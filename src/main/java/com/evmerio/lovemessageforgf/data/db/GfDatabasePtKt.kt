/*
 * Defines the Room 1-to-2 migration for the Pt database and keeps the user's favourites across it.
 * migrate reads the msg_id of each row flagged favorite = 1 into favoriteMsgIdPt and then calls
 * copyDatabase. copyDatabase writes the bundled asset to a scratch file and sets favorite = 1
 * there for each collected id. It then hands that file and the open Room database to copyTables
 * and deletes the scratch file.
 */
@file:JvmName("GfDatabasePtKt")

package com.evmerio.lovemessageforgf.data.db

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import java.io.File
import java.io.FileOutputStream

/**
 * Shared state: migrate must fill this list before copyDatabase reads it.
 */
val favoriteMsgIdPt = mutableListOf<Int>()

val MIGRATION_1_2_Pt = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Collect the ids of favourite messages from the old database
        run {
            try {
                // If this query throws, the error is only printed and the migration goes on with
                // the ids gathered so far; with none, no rows are re-flagged.
                val cursor = database.query("Select msg_id From messages where favorite = 1")
                while (cursor.moveToNext()) {
                    val columnData = cursor.getInt(0)
                    favoriteMsgIdPt.add(columnData)
                }
                Log.i("MyDbTag", favoriteMsgIdPt.toString())
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.i("MyDbTag", database.path)
        copyDatabase(database)
    }
}

// Refills the open database from the bundled asset and marks the collected favourites again
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase) {
    try {
        Log.i("MyDbTag", "Database copying")
        val inputStream = BaseApplication.myApplicationContext.assets.open("gf-pt.db")
        // DB_PATH is joined without a separator, so it must already end with one.
        val outFileName = "${BaseApplication.DB_PATH}gf-pt-new"
        val f = File(outFileName)
        if (f.exists()) {
            f.delete()
        }
        val outputStream = FileOutputStream(outFileName)

        val buff = ByteArray(1024)
        var length: Int
        // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written as
        // 1024, 1024 and 452 bytes.
        while (inputStream.read(buff).also { length = it } > 0) {
            outputStream.write(buff, 0, length)
        }

        outputStream.flush()
        outputStream.close()
        inputStream.close()
        val database = SQLiteDatabase.openOrCreateDatabase(outFileName, null)
        for (item in favoriteMsgIdPt) {
            Log.i("MyDbTag", favoriteMsgIdPt.toString())
            database.execSQL("Update messages SET favorite = 1 Where msg_id = $item")
        }
        copyTables(database, roomDatabase)
        database.close()
        // deleteDatabase also removes the scratch file's journal and side files.
        SQLiteDatabase.deleteDatabase(File(outFileName))
    } catch (e: Exception) {
        // Errors are logged and rethrown, so the migration fails.
        Log.i("MyDbTag", e.message.toString())
        e.printStackTrace()
        throw e
    }
}
