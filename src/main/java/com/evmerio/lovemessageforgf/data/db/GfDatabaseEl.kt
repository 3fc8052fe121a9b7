/*
 * Declares a Room database over the category and message entities at version 2, with a migration
 * from version 1 that keeps favorites across a data refresh. migrate gathers favorite message ids;
 * copyDatabase then writes the bundled asset to a temporary file, flags those ids there and gives
 * the file to copyTables alongside Room's open database.
 */
package com.evmerio.lovemessageforgf.data.db

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.data.model.CategoryModelEl
import com.evmerio.lovemessageforgf.data.model.MessageModelEl
import java.io.File
import java.io.FileOutputStream

@Database(entities = [CategoryModelEl::class, MessageModelEl::class], version = 2, exportSchema = false)
abstract class GfDatabaseEl : RoomDatabase() {
    abstract fun getAppDaoEl() : AppDaoEl
}

val favoriteMsgIdEl = mutableListOf<Int>()

val MIGRATION_1_2_El = object : Migration(1,2){
    override fun migrate(database: SupportSQLiteDatabase) {
        run {
            try{
                // Runs on the version 1 data before anything is replaced, which is why the ids are
                // read first.
                val query = database.query("Select msg_id From messages where favorite = 1")
                while (query.moveToNext()){
                    val id = query.getInt(0)
                    favoriteMsgIdEl.add(id)
                }
                Log.i("MyDbTag",favoriteMsgIdEl.toString())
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
        val myInput = BaseApplication.myApplicationContext.assets.open("gf-el.db")
        val outFileName = BaseApplication.DB_PATH+"gf-el-new"
        val f = File(outFileName)
        // Clears a copy left from an earlier run so the asset is written to a fresh file.
        if(f.exists()){
            f.delete()
        }
        val myOutput = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length : Int
        while (myInput.read(buffer).also { length = it } > 0){
            myOutput.write(buffer, 0, length)
        }

        myOutput.flush()
        myOutput.close()
        myInput.close()

        val db = SQLiteDatabase.openOrCreateDatabase(outFileName, null)

        // Each Int id becomes a numeric literal in the statement, e.g. msg_id = 12.
        favoriteMsgIdEl.forEach {
            Log.i("MyDbTag",favoriteMsgIdEl.toString())
            db.execSQL("Update messages SET favorite = 1 Where msg_id = $it")
        }

        copyTables(db, roomDatabase)
        // The copy must be closed before deleteDatabase removes it and its journal files.
        db.close()
        SQLiteDatabase.deleteDatabase(File(outFileName))

    }catch (e: Exception){
        Log.i("MyDbTag",e.message.toString())
        e.printStackTrace()
        throw e
    }
}
