/*
 * Upgrades a version 1 database to version 2 by refilling it from the bundled gf-ar.db asset while
 * keeping favourite marks. migrate gathers the msg_id of each favourite row into the file-level
 * list favoriteMsgIdAr. copyDatabase then copies the asset to a temporary file under
 * BaseApplication.DB_PATH and sets favorite = 1 there for those ids. Finally it passes that copy
 * and the migrating database to copyTables and deletes the temporary file.
 */
@file:JvmName("GfDatabaseArKt")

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

val favoriteMsgIdAr: MutableList<Int> = ArrayList()
val MIGRATION_1_2_Ar: Migration = object : Migration(1,2){
    override fun migrate(database: SupportSQLiteDatabase) {

        // Collect the ids of favourite messages, then refill the database from the bundled asset
        run {
            try {
                // If this query fails, the error is only printed and the copy still runs with
                // whatever ids were gathered.
                val cursor = database.query("Select msg_id From messages where favorite = 1")
                while (cursor.moveToNext()){
                    val msgId = cursor.getInt(0)

                    favoriteMsgIdAr.add(msgId)
                }
                Log.i("MyDbTag", favoriteMsgIdAr.toString())
                cursor.close()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        Log.i("MyDbTag", database.path)

        copyDatabase(database)

    }

}

private fun copyDatabase(roomDatabase: SupportSQLiteDatabase) {

    try {
        Log.i("MyDbTag", "Database copying")

        var input: InputStream = BaseApplication.myApplicationContext.assets.open("gf-ar.db")
        val outFileName = BaseApplication.DB_PATH + "gf-ar-new"

        val file = File(outFileName)
        if (file.exists()) file.delete()

        val output: OutputStream = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length: Int
        // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
        while (input.read(buffer).also { length = it } > 0) {
            output.write(buffer, 0, length)
        }
        output.flush()
        output.close()
        input.close()

        // Mark the remembered favourites again in the fresh copy, then load it into the open database
        val db: SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(outFileName, null)
        for (msgId in favoriteMsgIdAr){
            Log.i("MyDbTag", favoriteMsgIdAr.toString())
            db.execSQL("Update messages SET favorite = 1 Where msg_id = $msgId")
        }
        copyTables(db, roomDatabase)
        db.close()
        SQLiteDatabase.deleteDatabase(File(outFileName))

    }catch (e: Exception){
        Log.i("MyDbTag", e.message.toString())
        e.printStackTrace()
        // Rethrown after logging, so migrate fails and Room does not complete the upgrade.
        throw e
    }

}
