package com.evmerio.lovemessageforgf.data.db

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Puts the rows of each table of [from], a fresh copy of a bundled asset, in place of those of the
 * same table in [into], the database that Room holds open during a migration. The open file is
 * filled in place because replacing it on disk would leave Room writing to the old one.
 */
fun copyTables(from: SQLiteDatabase, into: SupportSQLiteDatabase) {
    from.rawQuery(
        "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'" +
            " AND name NOT IN ('android_metadata', 'room_master_table')", null
    ).use { tables ->
        while (tables.moveToNext()) {
            val table = tables.getString(0)
            into.delete(table, null, null)
            from.query(table, null, null, null, null, null, null).use { rows ->
                while (rows.moveToNext()) {
                    val values = ContentValues()
                    DatabaseUtils.cursorRowToContentValues(rows, values)
                    into.insert(table, SQLiteDatabase.CONFLICT_NONE, values)
                }
            }
        }
    }
}
