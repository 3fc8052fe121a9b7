/*
 * Declares the Room database for the category and message entities at version 2, plus its
 * migration from version 1 to 2. Favorite message ids are first read from the old database into a
 * top-level list. copyDatabase then writes a fresh copy of the bundled asset, sets favorite = 1 on
 * those ids and passes the copy to copyTables.
 */
package com.evmerio.lovemessageforgf.data.db

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.data.model.CategoryModelDe
import com.evmerio.lovemessageforgf.data.model.MessageModelDe
import java.io.File
import java.io.FileOutputStream

@Database(entities = [CategoryModelDe::class, MessageModelDe::class], version = 2, exportSchema = false)
abstract class GfDatabaseDe : RoomDatabase() {
    abstract fun getAppDaoDe() : AppDaoDe
}

/**
 * Written by the migration's query and read by copyDatabase within the same migrate call.
 */
val favoriteMsgIdDe = mutableListOf<Int>()

val MIGRATION_1_2_De = object : Migration(1,2){
    override fun migrate(database: SupportSQLiteDatabase) {
        run {
            try{
                val query = database.query("Select msg_id From messages where favorite = 1")
                while (query.moveToNext()){
                    val id = query.getInt(0)
                    favoriteMsgIdDe.add(id)
                }
                Log.i("MyDbTag",favoriteMsgIdDe.toString())
                query.close()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        Log.i("MyDbTag",database.path)
        copyDatabase(database)
    }
}

// Refills the open database from the bundled asset and marks the collected favorites again
private fun copyDatabase(roomDatabase: SupportSQLiteDatabase){
    try {
        Log.i("MyDbTag","Database copying")
        val myInput = BaseApplication.myApplicationContext.assets.open("gf-de.db")
        val outFileName = BaseApplication.DB_PATH+"gf-de-new"
        val f = File(outFileName)
        if(f.exists()){
            f.delete()
        }
        val myOutput = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length : Int
        while (myInput.read(buffer).also { length = it } > 0){
            myOutput.write(buffer, 0, length)
        }

        // The output is closed before SQLite opens the file, so every copied byte is on disk
        // first.
        myOutput.flush()
        myOutput.close()
        myInput.close()

        val db = SQLiteDatabase.openOrCreateDatabase(outFileName, null)

        favoriteMsgIdDe.forEach {
            Log.i("MyDbTag",favoriteMsgIdDe.toString())
            // With favorites [4, 9] this runs two updates, msg_id = 4 and msg_id = 9; with none,
            // the copy keeps the asset's flags.
            db.execSQL("Update messages SET favorite = 1 Where msg_id = $it")
        }

        // Room's open database takes the rows with the restored favorites, then the copy is dropped.
        copyTables(db, roomDatabase)
        db.close()
        // Removes the temporary copy along with its journal files once it is closed.
        SQLiteDatabase.deleteDatabase(File(outFileName))

    }catch (e: Exception){
        Log.i("MyDbTag",e.message.toString())
        e.printStackTrace()
        // Rethrowing makes the exception leave migrate, so Room does not finish the migration.
        throw e
    }
}
