/*
 * During Room's step from schema version 1 to 2, saves the ids of messages flagged favorite into a
 * top-level list and then rebuilds the data from the bundled asset gf-sk.db. migrate must fill the
 * list before copyDatabase reads it. copyDatabase copies the asset to a scratch file under
 * BaseApplication.DB_PATH and sets favorite = 1 there for each saved id. It then hands the scratch
 * database and Room's database to copyTables, closes the scratch database and deletes its file.
 */
@file:JvmName("GfDatabaseSkKt")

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
 * Nothing in this file clears it, so the ids it gathers stay for the life of the process.
 */
val favoriteMsgIdSk = mutableListOf<Int>()


/**
 * Moves version 1 to 2 by refilling the tables from the bundled copy rather than altering them.
 */
val MIGRATION_1_2_Sk: Migration = object : Migration(1,2){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Collect the ids of favourite messages so they can be re-applied to the fresh copy
        run {
            // If the query throws, the error is only printed, so the rebuild still runs with
            // whatever ids were read before the failure.
            try {
                val cursor = database.query("Select msg_id From messages where favorite = 1")
                while (cursor.moveToNext()){
                    val id = cursor.getInt(0)
                    favoriteMsgIdSk.add(id)
                }
                Log.i("MyDbTag", favoriteMsgIdSk.toString())
                cursor.close()
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
        Log.i("MyDbTag", database.path)

        copyDatabase(database)
    }

}


// Refills the open database from the bundled asset and restores the favourite flags
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase) {
    try {
        Log.i("MyDbTag", "Database copying")
        val inputStream: InputStream = BaseApplication.myApplicationContext.assets.open("gf-sk.db")
        val outputFile = BaseApplication.DB_PATH + "gf-sk-new"

        val databaseFile = File(outputFile)
        if (databaseFile.exists()) databaseFile.delete()

        val outputStream: OutputStream = FileOutputStream(outputFile)

        val buffer = ByteArray(1024)
        var length: Int
        // Each read yields at most 1024 bytes and the loop ends when read returns -1 at end of
        // stream; for example, reads of 1024, 1024 and 452 copy a 2500-byte asset.
        while ((inputStream.read(buffer).also { length = it }) > 0) {
            outputStream.write(buffer, 0, length)
        }
        outputStream.flush()
        outputStream.close()

        inputStream.close()
        val sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(outputFile, null)

        for (i in favoriteMsgIdSk){

            Log.i("MyDbTag", favoriteMsgIdSk.toString())
            sqLiteDatabase.execSQL("Update messages SET favorite = 1 Where msg_id = $i")
        }
        // The favourite flags are set on the scratch copy before this call, so its rows already
        // carry them when they reach copyTables.
        copyTables(sqLiteDatabase, roomDatabase)
        sqLiteDatabase.close()
        SQLiteDatabase.deleteDatabase(File(outputFile))
    }
    catch (exc:Exception){
        Log.i("MyDbTag", exc.message.toString())
        exc.printStackTrace()
        // Rethrown after logging, so the failure propagates out of migrate to Room.
        throw exc
    }
}
