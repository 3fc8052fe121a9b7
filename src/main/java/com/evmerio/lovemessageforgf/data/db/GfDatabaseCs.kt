/*
 * Room database of the CategoryModelCs and MessageModelCs tables at version 2, together with the
 * 1-to-2 migration that refills it from the bundled gf-cs.db asset. MIGRATION_1_2_Cs saves the old
 * favourite ids into favoriteMsgIdCs. copyDatabase then copies the asset to a temporary file,
 * marks those ids again, and hands the copy to copyTables.
 */
package com.evmerio.lovemessageforgf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmerio.lovemessageforgf.data.model.CategoryModelCs
import com.evmerio.lovemessageforgf.data.model.MessageModelCs
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evmerio.lovemessageforgf.BaseApplication
import java.io.File
import java.io.FileOutputStream

@Database(
    entities = [CategoryModelCs::class, MessageModelCs::class], version = 2
    , exportSchema = false
)
abstract class GfDatabaseCs : RoomDatabase() {

    abstract fun getAppDaoCs(): AppDaoCs

}

/**
 * Ids of messages marked favorite in the old database, kept in memory so they can be set again on
 * the fresh copy.
 */
val favoriteMsgIdCs = mutableListOf<Int>()

val MIGRATION_1_2_Cs = object : Migration(1,2){
    override fun migrate(database: SupportSQLiteDatabase) {
        run {
            try{
                // If this query fails, the error is only printed and copyDatabase still runs with
                // the ids gathered so far.
                val query = database.query("Select msg_id From messages where favorite = 1")
                while (query.moveToNext()){
                    val id = query.getInt(0)
                    favoriteMsgIdCs.add(id)
                }
                Log.i("MyDbTag",favoriteMsgIdCs.toString())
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
        val myInput = BaseApplication.myApplicationContext.assets.open("gf-cs.db")
        val outFileName = BaseApplication.DB_PATH+"gf-cs-new"
        val f = File(outFileName)
        if(f.exists()){
            f.delete()
        }
        val myOutput = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        var length : Int
        // Reads 1024-byte chunks until read returns -1 at the end of the stream.
        while (myInput.read(buffer).also { length = it } > 0){
            myOutput.write(buffer, 0, length)
        }

        myOutput.flush()
        myOutput.close()
        myInput.close()

        val db = SQLiteDatabase.openOrCreateDatabase(outFileName, null)

        favoriteMsgIdCs.forEach {
            Log.i("MyDbTag",favoriteMsgIdCs.toString())
            // For gathered ids [3, 7] this runs two UPDATEs on the temporary copy; an id missing
            // from the asset matches no row.
            db.execSQL("Update messages SET favorite = 1 Where msg_id = $it")
        }

        copyTables(db, roomDatabase)
        db.close()
        // This runs only after copyTables returns, when the temporary copy is no longer needed.
        // deleteDatabase also removes its journal files.
        SQLiteDatabase.deleteDatabase(File(outFileName))

    }catch (e: Exception){
        Log.i("MyDbTag",e.message.toString())
        e.printStackTrace()
        // Rethrown so the migration fails instead of finishing the upgrade.
        throw e
    }
}
