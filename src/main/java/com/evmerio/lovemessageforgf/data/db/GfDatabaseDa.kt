/*
 * Declares a Room database over the category and message entities at schema version 2, with a
 * migration from version 1. The migration reads the ids of favorite messages into a top-level
 * list, then calls copyDatabase. copyDatabase copies a bundled asset to a temporary file, marks
 * those ids favorite there, and hands the file to copyTables with Room's open database before
 * deleting it.
 */
package com.evmerio.lovemessageforgf.data.db

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.data.model.CategoryModelDa
import com.evmerio.lovemessageforgf.data.model.MessageModelDa
import java.io.File
import java.io.FileOutputStream

@Database(entities = [CategoryModelDa::class, MessageModelDa::class], version = 2, exportSchema = false)
abstract class GfDatabaseDa : RoomDatabase() {
    abstract fun getAppDaoDa() : AppDaoDa
}

/**
 * The migration appends to this list and copyDatabase reads it, so collecting must finish first; a
 * duplicate id only repeats the same UPDATE.
 */
val favoriteMsgIdDa = mutableListOf<Int>()

val MIGRATION_1_2_Da = object : Migration(1,2){
    override fun migrate(database: SupportSQLiteDatabase) {
        run {
            // A failing read is only printed, so the copy still runs with whatever ids were
            // gathered, possibly none.
            try{
                val query = database.query("Select msg_id From messages where favorite = 1")
                while (query.moveToNext()){
                    val id = query.getInt(0)
                    favoriteMsgIdDa.add(id)
                }
                Log.i("MyDbTag",favoriteMsgIdDa.toString())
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
        val myInput = BaseApplication.myApplicationContext.assets.open("gf-da.db")
        val outFileName = BaseApplication.DB_PATH+"gf-da-new"
        val f = File(outFileName)
        if(f.exists()){
            f.delete()
        }
        val myOutput = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length : Int
        // read gives -1 at end of stream; writing just length bytes keeps a last partial chunk of,
        // say, 300 bytes from adding stale buffer bytes.
        while (myInput.read(buffer).also { length = it } > 0){
            myOutput.write(buffer, 0, length)
        }

        myOutput.flush()
        myOutput.close()
        myInput.close()

        // If the file is missing here, an empty database is created and the update below throws,
        // which the catch logs and rethrows.
        val db = SQLiteDatabase.openOrCreateDatabase(outFileName, null)

        favoriteMsgIdDa.forEach {
            Log.i("MyDbTag",favoriteMsgIdDa.toString())
            db.execSQL("Update messages SET favorite = 1 Where msg_id = $it")
        }

        copyTables(db, roomDatabase)
        db.close()
        SQLiteDatabase.deleteDatabase(File(outFileName))

    }catch (e: Exception){
        Log.i("MyDbTag",e.message.toString())
        e.printStackTrace()
        throw e
    }
}
