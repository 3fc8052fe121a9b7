/*
 * Moves a gf-zh Room database from version 1 to 2 while keeping the user's favorites. The
 * migration reads favorite msg_id values into the shared favoriteMsgIdZh list. copyDatabase then
 * writes the bundled gf-zh.db asset to a scratch file, marks those ids as favorites there, and
 * passes the scratch database with Room's open one to copyTables. The list must be filled before
 * copyDatabase runs, since that is where the favorites are applied.
 */
package com.evmerio.lovemessageforgf.data.db

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Migration 1 to 2 for the gf-zh database: favorite msg_id values are read into favoriteMsgIdZh,
 * then copyDatabase refills the database from the bundled asset and re-applies them.
 */
val MIGRATION_1_2_Zh: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        run {
            try {
                // Runs on Room's open version-1 database, so it sees the favorites as they stand
                // before the refill.
                val cur = database.query("Select msg_id From messages where favorite = 1")
                while (cur.moveToNext()) {
                    val msg_id = cur.getInt(0)
                    favoriteMsgIdZh.add(msg_id)
                }
                Log.i("MyDbTag", favoriteMsgIdZh.toString())
                cur.close()
            } catch (ex: Exception) {
                // A failed read is only printed, and the migration still goes on to copyDatabase
                // with whatever ids were gathered, possibly none.
                ex.printStackTrace()
            }
        }
        Log.i("MyDbTag", database.path)
        copyDatabase(database)
    }
}

/**
 * Filled by the migration and read by copyDatabase. Nothing in this file clears it, so ids from
 * any earlier run stay in it.
 */
val favoriteMsgIdZh: MutableList<Int> = ArrayList()


/** Refills the open database from the bundled asset and re-applies the saved favorites. */
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase) {
    try {
        Log.i("MyDbTag", "Database copying")
        val myInput: InputStream = BaseApplication.myApplicationContext.assets.open("gf-zh.db")
        val outFileName: String = BaseApplication.DB_PATH + "gf-zh-new"
        val file = File(outFileName)
        // A leftover scratch file is removed so the copy starts from the asset bytes alone.
        if (file.exists()) {
            file.delete()
        }
        val myOutput: OutputStream = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length: Int
        // read returns -1 at end of stream, which ends the loop; each pass writes just the bytes
        // read, for example 1024, then a final shorter chunk.
        while (myInput.read(buffer).also { length = it } > 0) {
            myOutput.write(buffer, 0, length)
        }
        myOutput.flush()
        myOutput.close()
        myInput.close()
        val database = SQLiteDatabase.openOrCreateDatabase(outFileName, null)
        for (msg_id in favoriteMsgIdZh) {
            Log.i("MyDbTag", favoriteMsgIdZh.toString())
            // An id with no matching row updates nothing and raises no error.
            database.execSQL("Update messages SET favorite = 1 Where msg_id = $msg_id")
        }
        copyTables(database, roomDatabase)
        database.close()
        // The scratch file is removed once its content has been handed to copyTables.
        SQLiteDatabase.deleteDatabase(File(outFileName))
    } catch (ex: Exception) {
        Log.i("MyDbTag", ex.message.toString())
        ex.printStackTrace()
        // Rethrown so the failure reaches Room and the migration does not count as done.
        throw ex
    }
}
