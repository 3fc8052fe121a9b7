package com.evmerio.lovemessageforgf

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.evmerio.lovemessageforgf.di.AppModule
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun ids(file: String, sql: String): Set<Int> = Ui.column(file, sql).map { it.toInt() }.toSet()

    private fun oldFile(name: String, vararg sql: String) {
        context.getDatabasePath(name).parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null).use { db -> sql.forEach { db.execSQL(it) } }
    }

    @Test
    fun favouritesOfTheOlderDatabaseFilesReachRoomAtStart() {
        oldFile("waf", "CREATE TABLE message (msg_id TEXT, favorite INTEGER)", "INSERT INTO message VALUES ('2', 1), ('3', 0)")
        oldFile("wafgf", "CREATE TABLE message (msg_id INTEGER, favorite INTEGER)", "INSERT INTO message VALUES (4, 1)",
            "CREATE TABLE newcat_messages (msgid INTEGER, favorite INTEGER)", "INSERT INTO newcat_messages VALUES (2, 1)")

        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(Ui.settle(8000) {
            runCatching { ids("wafgf-1", "SELECT msg_id FROM msgs WHERE favorite = 1") == setOf(2, 4) &&
                ids("wafgf-1", "SELECT msg_id FROM messages WHERE favorite = 1") == setOf(2) }.getOrDefault(false)
        })
        assertFalse(context.getDatabasePath("waf").exists())
        assertFalse(context.getDatabasePath("wafgf").exists())
    }

    @Test
    fun everyAssetDatabaseOpensUnderRoom() {
        val module = AppModule()
        val providers = AppModule::class.java.methods.filter {
            RoomDatabase::class.java.isAssignableFrom(it.returnType) && it.parameterTypes.contentEquals(arrayOf(Context::class.java))
        }
        assertEquals(36, providers.size)
        providers.forEach { provider ->
            val db = provider.invoke(module, context) as RoomDatabase
            val version = db.openHelper.writableDatabase.version
            assertTrue("${provider.name} v$version", version >= 1)
            db.close()
        }
    }

    @Test
    fun aLanguageDatabaseOfVersionOneMigratesAndKeepsItsFavourites() {
        val file = context.getDatabasePath("gf-ar")
        file.parentFile!!.mkdirs()
        context.assets.open("gf-ar.db").use { input -> file.outputStream().use { input.copyTo(it) } }
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("UPDATE msgs_ar SET favorite = 1 WHERE msg_id = 2")
            it.execSQL("DELETE FROM msgs_ar WHERE msg_id = 8")
            for (id in 100..120) it.execSQL("INSERT INTO msgs_ar VALUES ($id, '${"x".repeat(500)}', 0, 1)")
            it.version = 1
        }

        val db = AppModule().provideGfDatabaseAr(context)
        db.openHelper.writableDatabase.execSQL("UPDATE msgs_ar SET favorite = 1 WHERE msg_id = 3")
        db.close()

        assertEquals(listOf("ok"), Ui.column("gf-ar", "PRAGMA integrity_check"))
        assertEquals((1..8).toSet(), ids("gf-ar", "SELECT msg_id FROM msgs_ar"))
        assertEquals(setOf(2, 3), ids("gf-ar", "SELECT msg_id FROM msgs_ar WHERE favorite = 1"))
        assertEquals(2, SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { it.version })
    }
}
