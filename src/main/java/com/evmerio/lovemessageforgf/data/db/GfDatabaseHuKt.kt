/*
 * Upgrades a version 1 message database to version 2 using the bundled gf-hu.db asset while
 * keeping the user's favorites. migrate collects the msg_id of each favorite row into
 * favoriteMsgIdHu before calling copyDatabase, so the list is ready when that function needs it.
 * copyDatabase copies the asset to a temporary file under BaseApplication.DB_PATH and sets
 * favorite = 1 on those ids in the copy. It then passes the copy and Room's database to
 * copyTables, closes the copy and deletes it.
 */
package com.evmerio.lovemessageforgf.data.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

val favoriteMsgIdHu = mutableListOf<Int>()

/**
 * Room runs this only while opening a version 1 database that must become version 2.
 */
val MIGRATION_1_2_Hu = object : Migration(1,2) {
    override fun migrate(database: SupportSQLiteDatabase) {

        run {
            // Query errors are printed and swallowed, so copyDatabase still runs with whatever ids
            // were read.
            try {
                val cursor: Cursor = database.query("Select msg_id From messages where favorite = 1")
                while (cursor.moveToNext()){
                    val favMsg = cursor.getInt(0)
                    favoriteMsgIdHu.add(favMsg)
                }
                Log.i("MyDbTag", favoriteMsgIdHu.toString())
                cursor.close()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        Log.i("MyDbTag", database.path)
        copyDatabase(database)
    }
}

// Refills the open database from the bundled asset and re-applies the saved favorites
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase){
    // Failures are logged and rethrown, so the migration fails.
    try {
        Log.i("MyDbTag" , "Database copying")
        val inputStream: InputStream = BaseApplication.myApplicationContext.assets.open("gf-hu.db")
        val outFileName: String = BaseApplication.DB_PATH + "gf-hu-new"
        val file = File(outFileName)
        // A leftover temporary copy from an earlier run is removed before writing.
        if (file.exists()){
            file.delete()
        }
        val outputStream: OutputStream = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length: Int
        while (inputStream.read(buffer).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()

        val dbNew = SQLiteDatabase.openOrCreateDatabase(outFileName, null)

        for (msgId in favoriteMsgIdHu){
            Log.i("MyDbTag", favoriteMsgIdHu.toString())
            dbNew.execSQL("Update messages SET favorite = 1 Where msg_id = " + msgId)
        }
        copyTables(dbNew, roomDatabase)
        dbNew.close()
        SQLiteDatabase.deleteDatabase(File(outFileName))
    }catch (e: Exception){
        Log.i("MyDbTag", e.message.toString())
        e.printStackTrace()
        throw e
    }

}
