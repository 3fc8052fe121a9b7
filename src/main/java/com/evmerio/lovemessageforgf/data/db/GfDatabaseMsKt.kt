@file:JvmName("GfDatabaseMsKt")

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
 * Filled by MIGRATION_1_2_Ms and read by copyDatabase. Nothing here clears it, so a repeated run
 * appends and an id is just updated twice.
 */
val favoriteMsgIdMs = mutableListOf<Int>()


// Collects the favorite message ids, then refills the database from the bundled asset copy
val MIGRATION_1_2_Ms = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // The favorites are read before copyDatabase is called.
        run {

            try {
                val query = database.query("Select msg_id From messages where favorite = 1")
                while (query.moveToNext()){
                    val msgId = query.getInt(0)
                    favoriteMsgIdMs.add(msgId)
                }

                Log.i("MyDbTag",favoriteMsgIdMs.toString())
                query.close()

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        Log.i("MyDbTag", database.path)
        copyDatabase(database)
    }
}

/**
 * Private to this file, so it uses only favoriteMsgIdMs and the gf-ms.db asset.
 */
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase) {
    try {
        Log.i("MyDbTag", "Database copying")
        val myInput: InputStream =
            BaseApplication.myApplicationContext.getAssets().open("gf-ms.db")
        // The copy has no extension: asset gf-ms.db is written to DB_PATH + "gf-ms-new".
        val outFileName: String = BaseApplication.DB_PATH + "gf-ms-new"

        val file = File(outFileName)
        if (file.exists()) {
            file.delete()
        }
        //Open the empty db as the output stream
        val myOutput: OutputStream = FileOutputStream(outFileName)
        //transfer bytes from the input file to the output file
        val buffer = ByteArray(1024)
        var length: Int
        // read returns -1 at end of stream. For example, a 2500-byte asset is written as 1024,
        // 1024 and 452 bytes.
        while (myInput.read(buffer).also { length = it } > 0) {
            myOutput.write(buffer, 0, length)
        }
        //Close the streams
        myOutput.flush()
        myOutput.close()
        myInput.close()

        val myDb = SQLiteDatabase.openOrCreateDatabase(outFileName, null)

        // restore favorite messages

        for (id in favoriteMsgIdMs){
            Log.i("MyDbTag", favoriteMsgIdMs.toString())
            // An id that is not in the new copy matches no row.
            myDb.execSQL("Update messages SET favorite = 1 Where msg_id = " + id)
        }
        copyTables(myDb, roomDatabase)
        myDb.close()
        SQLiteDatabase.deleteDatabase(File(outFileName))

    } catch (ex: Exception) {
        Log.i("MyDbTag", ex.message.toString())
        ex.printStackTrace()
        throw ex
    }
}
