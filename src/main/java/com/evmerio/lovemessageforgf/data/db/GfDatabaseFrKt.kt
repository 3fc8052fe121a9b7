@file:JvmName("GfDatabaseFrKt")

package com.evmerio.lovemessageforgf.data.db

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Message ids that had favorite = 1 in the version 1 table. copyDatabase sets favorite = 1 on
 * these ids in the new copy. Nothing here clears the list, so a repeated migration appends the
 * same ids again and reruns identical updates.
 */
val favoriteMsgIdFr:MutableList<Int> = mutableListOf()

    /**
     * Schema step 1 to 2. It issues no schema statements on the open database. Instead it fills
     * its tables from the bundled asset, copied first to DB_PATH + "gf-fr-new".
     */
    val MIGRATION_1_2_Fr = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {

            run {
                try {
                    val cursor = database.query("Select msg_id From messages where favorite = 1")
                        while (cursor.moveToNext()) {
                            val msgId = cursor.getInt(0)
                            favoriteMsgIdFr.add(msgId)
                        }
                    Log.i("MyDbTag", favoriteMsgIdFr.toString())
                    cursor.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Log.i("MyDbTag", database.path)
            copyDatabase(database)
        }
    }

/**
 * Private top-level functions are file-scoped, so each language file can keep its own copyDatabase
 * in this package. Any exception is logged and rethrown, so the migration fails.
 */
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase){
    try {
        Log.i("MyDbTag", "Database copying")
        val myInput = BaseApplication.myApplicationContext.assets.open("gf-fr.db")
        val outFileName = BaseApplication.DB_PATH + "gf-fr-new"
        val file = File(outFileName)
        if (file.exists()) {
            file.delete()
        }
        val myOutput: OutputStream = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length: Int
        // read returns -1 at end of stream and at most 1024 bytes per call. Only the bytes read
        // are written, so a 2348-byte asset is copied as 1024 + 1024 + 300 bytes.
        while (myInput.read(buffer).also { length = it } > 0) {
            myOutput.write(buffer, 0, length)
        }
        myOutput.flush()
        myOutput.close()
        myInput.close()
        val db = SQLiteDatabase.openOrCreateDatabase(outFileName, null)
        // An id with no row in the asset matches nothing. An empty list leaves the shipped values
        // unchanged.
        for (msgId in favoriteMsgIdFr) {
            Log.i("MyDbTag", favoriteMsgIdFr.toString())
            db.execSQL("Update messages SET favorite = 1 Where msg_id = $msgId")
        }
        copyTables(db, roomDatabase)
        db.close()
        SQLiteDatabase.deleteDatabase(File(outFileName))
    } catch (e: Exception) {
        Log.i("MyDbTag", e.message.toString())
        e.printStackTrace()
        throw e
    }
}
