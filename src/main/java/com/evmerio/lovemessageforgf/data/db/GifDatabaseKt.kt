/*
 * Keeps gif favorites across a refill of the gif database from the bundled "gifs" asset. Favorite
 * ids are gathered into newFavoriteGif and oldFavoriteGif, either by GIF_DB_MIGRATION_1_2 from
 * Room's open database or by backupGifsFavoritesFromOldDb from a "gifs" file left in DB_PATH.
 * copyDatabase then writes the asset to a scratch file, sets favorite = 1 on those ids, hands the
 * scratch database to copyTables with Room's database, and deletes it. The lists are shared
 * top-level state, so they must be filled before copyDatabase reads them.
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
 * gid values from newgifs rows marked favorite.
 */
val newFavoriteGif: MutableList<Int> = ArrayList()
/**
 * messageid values of favorite rows from the older gif table.
 */
val oldFavoriteGif: MutableList<Int> = ArrayList()

/** Refills the open gif database from the bundled asset and re-applies the saved favorites. */
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase) {
    try {
        Log.i("MyDbTag", "Database copying")
        val myInput: InputStream =
            BaseApplication.myApplicationContext.assets.open("gifs")
        val outFileName: String = BaseApplication.DB_PATH + "GifsDatabase-new"
        // delete returns false when no file exists, so no existence check is needed first.
        File(outFileName).delete()
        val myOutput: OutputStream = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length: Int
        while (myInput.read(buffer).also { length = it } > 0) {
            myOutput.write(buffer, 0, length)
        }
        myOutput.flush()
        myOutput.close()
        myInput.close()
        val database =
            SQLiteDatabase.openOrCreateDatabase(outFileName, null)
        // Ids are applied to the scratch copy, not to Room's database; they reach Room only
        // through copyTables.
        for (gid in newFavoriteGif) {
            Log.i("MyDbTag", gid.toString())
            database.execSQL("Update newgifs SET favorite = 1 Where gid = $gid")
        }
        for (messageid in oldFavoriteGif) {
            Log.i("MyDbTag", messageid.toString())
            database.execSQL("Update gif_messages SET favorite = 1 Where messageid = $messageid")
        }
        copyTables(database, roomDatabase)
        database.close()
        SQLiteDatabase.deleteDatabase(File(outFileName))
    } catch (ex: Exception) {
        Log.i("DBERROR", ex.message.toString())
        ex.printStackTrace()
        // Rethrown so Room sees the migration fail.
        throw ex
    }
}

/**
 * Migration 1 to 2 for the gif database: favorites from both tables are gathered, then the tables are
 * refilled from the bundled "gifs" asset.
 */
val GIF_DB_MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        run {
            try {
                // If this query throws, the gif_messages pass below is skipped too, as both sit in
                // one try.
                val cur = database.query("Select gid From newgifs where favorite = 1")
                while (cur.moveToNext()) {
                    val messageId = cur.getInt(0)
                    newFavoriteGif.add(messageId)
                }
                Log.i("MyDbTag", newFavoriteGif.toString())
                cur.close()
                val cur2 = database.query("Select messageid From gif_messages where favorite = 1")
                while (cur2.moveToNext()) {
                    val messageId = cur2.getInt(0)
                    oldFavoriteGif.add(messageId)
                }
                Log.i("MyDbTag", oldFavoriteGif.toString())
                cur2.close()
            } catch (ex: Exception) {
                // Failures are printed and the migration still refills the tables, so any
                // favorites not yet read are lost.
                ex.printStackTrace()
            }
        }
        Log.i("MyDbTag", database.path)
        copyDatabase(database)
    }
}
fun backupGifsFavoritesFromOldDb() {
    try {
        // Reads a database file named gifs directly, outside Room.
        val outFileName: String = BaseApplication.DB_PATH + "gifs"
        if (File(outFileName).exists()) {
            val database = SQLiteDatabase.openOrCreateDatabase(outFileName, null)

            val cur = database.rawQuery("Select gid From newgifs where favorite = 1", null)
            while (cur.moveToNext()) {
                val messageId = cur.getInt(0)
                newFavoriteGif.add(messageId)
            }
            Log.i("MyDbTag", newFavoriteGif.toString())
            cur.close()
            // The old file keeps gif favorites in a table named messages, not gif_messages.
            val cur2 = database.rawQuery("Select messageid From messages where favorite = 1", null)
            while (cur2.moveToNext()) {
                val messageId = cur2.getInt(0)
                oldFavoriteGif.add(messageId)
            }
            Log.i("MyDbTag", oldFavoriteGif.toString())
            cur2.close()
            database.close()
            // The file is deleted after reading, so a second call finds nothing and adds no ids.
            val isDeleted = File(outFileName).delete()
            Log.i("MyDbTag", isDeleted.toString())
        }
    } catch (ex: java.lang.Exception) {
        ex.printStackTrace()
        // Unlike the backups in MyDatabaseKt, errors here are rethrown to the caller.
        throw ex
    }
}
