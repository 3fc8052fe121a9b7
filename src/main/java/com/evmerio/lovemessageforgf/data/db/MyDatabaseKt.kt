/*
 * Gathers favorite message ids from older database files before they are replaced. Each function
 * opens a file in DB_PATH directly with SQLiteDatabase and reads favorite ids from message into
 * favoriteMsgId. For the wafgf files it also reads ids from newcat_messages into
 * newCatFavoriteList. The lists are shared and only appended to, so calling several functions
 * merges their ids, duplicates included. The waf and wafgf files are deleted after reading, while
 * wafgf-1 is left in place.
 */
package com.evmerio.lovemessageforgf.data.db

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.evmerio.lovemessageforgf.BaseApplication
import java.io.File

/**
 * msg_id values of favorite rows from message tables.
 */
val favoriteMsgId: MutableList<Int> = ArrayList()
val newCatFavoriteList: MutableList<Int> = ArrayList()

/** Collects favorites from the "waf" database file, then deletes that file. */
fun backupFavoritesFromOldDb() {
    try {
        val outFileName: String = BaseApplication.DB_PATH + "waf"
        if (File(outFileName).exists()) {
            val database = SQLiteDatabase.openOrCreateDatabase(outFileName, null)
            val cur = database.rawQuery("Select msg_id From message where favorite = 1", null)
            while (cur.moveToNext()) {
                // msg_id is read as text and parsed. A non-numeric value throws, and the catch
                // below keeps the ids already added.
                val msgId = cur.getString(0)
                favoriteMsgId.add(msgId.toInt())
            }
            Log.i("MyDbTag", favoriteMsgId.toString())
            cur.close()
            database.close()
            val isDeleted = File(outFileName).delete()
            Log.i("MyDbTag", isDeleted.toString())
        }
    } catch (ex: Exception) {
        // Errors are only printed, so a bad file or missing table never stops the caller.
        ex.printStackTrace()
    }
}

/** Collects message and new-category favorites from the "wafgf" database file, then deletes that file. */
fun backupFavoritesFromWafGf() {
    try {
        val outFileName: String = BaseApplication.DB_PATH + "wafgf"
        if (File(outFileName).exists()) {
            val database = SQLiteDatabase.openOrCreateDatabase(outFileName, null)
            val cur = database.rawQuery("Select msg_id From message where favorite = 1", null)
            while (cur.moveToNext()) {
                val msgId = cur.getString(0)
                favoriteMsgId.add(msgId.toInt())
            }
            Log.i("MyDbTag", favoriteMsgId.toString())
            cur.close()

            val cur2 =
                database.rawQuery("Select msgid from newcat_messages where favorite = 1", null)
            while (cur2.moveToNext()) {
                val messageId = cur2.getInt(0)
                newCatFavoriteList.add(messageId)
            }
            Log.i("MyDbTag", newCatFavoriteList.toString())
            cur2.close()
            database.close()
            val isDeleted = File(outFileName).delete()
            Log.i("MyDbTag", isDeleted.toString())
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Reads the same tables as backupFavoritesFromWafGf but from wafgf-1, and does not delete the
 * file.
 */
fun backupFavoritesFromCurrentDB() {
    try {
        val outFileName: String = BaseApplication.DB_PATH + "wafgf-1"
        if (File(outFileName).exists()) {
            val database = SQLiteDatabase.openOrCreateDatabase(outFileName, null)
            val cur = database.rawQuery("Select msg_id From message where favorite = 1", null)
            while (cur.moveToNext()) {
                val msgId = cur.getString(0)
                favoriteMsgId.add(msgId.toInt())
            }
            Log.i("MyDbTag", favoriteMsgId.toString())
            cur.close()

            val cur2 =
                database.rawQuery("Select msgid from newcat_messages where favorite = 1", null)
            while (cur2.moveToNext()) {
                val messageId = cur2.getInt(0)
                newCatFavoriteList.add(messageId)
            }
            Log.i("MyDbTag", newCatFavoriteList.toString())
            cur2.close()
            // The file stays on disk, so calling again adds the same ids a second time.
            database.close()
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
