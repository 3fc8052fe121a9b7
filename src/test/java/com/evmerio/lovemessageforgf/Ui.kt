package com.evmerio.lovemessageforgf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import com.evmerio.lovemessageforgf.presentation.ui.fragment.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The current destination of the app's navigation graph. */
fun MainActivity.destination() = findNavController(R.id.fragment).currentDestination?.id

/** The fragment of the current destination. */
fun MainActivity.screen(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Walks the app's screens as a user would: settle the looper, find views by text or id name, tap. */
object Ui {

    /** Runs the main looper (and the Room/IO threads a moment) until [cond] holds or time is up. */
    fun settle(timeoutMs: Long = 3000, cond: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (cond()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return cond()
    }

    /** Settles while drawing the window, since DrawerLayout slides only in draw passes. */
    fun settleDrawn(activity: Activity, cond: () -> Boolean): Boolean {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        return settle(3000) { root.draw(Canvas(bitmap)); cond() }
    }

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)

    private fun roots(activity: Activity): List<View> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return listOfNotNull(activity.window.decorView, dialog?.window?.decorView)
    }

    /** The texts on screen, dialogs included, in layout order. */
    fun texts(activity: Activity): List<String> =
        roots(activity).flatMap { views(it) }.filter { it is TextView && it.isShown }
            .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    /** The shown views whose text is [key], or whose id name is [key], dialogs first. */
    fun findAll(activity: Activity, key: String): List<View> =
        roots(activity).reversed().flatMap { views(it) }.filter {
            it.isShown && ((it is TextView && it.text.toString() == key) ||
                (it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == key))
        }

    /** The shown view whose text is [key], or whose id name is [key]. */
    fun find(activity: Activity, key: String): View? = findAll(activity, key).firstOrNull()

    /** A tap on [v] reaches the nearest clickable view, as a finger would. */
    fun click(v: View) {
        var t: View? = v
        while (t != null && !t.isClickable) t = t.parent as? View
        (t ?: v).performClick()
        settle(800)
    }

    fun tap(activity: Activity, key: String): Boolean {
        if (key == "back") {
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            settle(800)
        } else {
            click(find(activity, key) ?: return false)
        }
        return true
    }

    /**
     * What a new process starts with and one JVM's tests do not: FileProvider's cached roots (they name an
     * earlier test's files dir), no message details and no message category.
     */
    fun freshProcess() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        BaseApplication.myMessageDetails.clear()
        MessageFragment.cid = null
    }

    /** Starts the app as Android does, with the ads consent given, and lets the splash settle. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("SP", Context.MODE_PRIVATE)
            .edit().putBoolean("googleads_consent", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle(1500) }
    }

    /** The splash's Continue, as a user taps it, up to Home's filled grid. */
    fun home(): ActivityController<MainActivity> = launch().also {
        val a = it.get()
        assertTrue(tap(a, "Continue"))
        assertTrue("home", settle(5000) {
            a.destination() == R.id.homeFragment && (a.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0
        })
    }

    /** The item view at [pos] of [list], scrolled into view. */
    fun row(list: RecyclerView, pos: Int): View {
        list.scrollToPosition(pos)
        assertTrue("row $pos", settle(2000) { list.findViewHolderForAdapterPosition(pos)?.itemView?.isLaidOut == true })
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The texts of view [id] in every row of [list], scrolling through it. */
    fun rowTexts(list: RecyclerView, id: Int): List<String> =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(id).text.toString() }

    /** Taps the row of [list] that shows [text], scrolling down to it as a user would. */
    fun tapRow(list: RecyclerView, text: String) {
        fun textIn(v: View): View? = views(v).firstOrNull { it is TextView && it.text.toString() == text }
        click((0 until list.childCount).firstNotNullOfOrNull { textIn(list.getChildAt(it)) }
            ?: (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { textIn(row(list, it)) }
            ?: throw AssertionError("no \"$text\" in the list"))
    }

    /** Taps the Home tile named [name]. */
    fun openTile(activity: Activity, name: String) = tapRow(activity.findViewById(R.id.recyclerView), name)

    /** The intent inside the chooser [activity] started last, whose title is [title] when given. */
    fun shared(activity: Activity, title: String? = null): Intent {
        var chooser: Intent? = null
        assertTrue("a chooser", settle { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        if (title != null) assertEquals(title, chooser!!.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /** The stream [send] carries, a file of the app's FileProvider. */
    fun stream(send: Intent): Uri {
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.evmerio.lovemessageforgf.provider", "${stream.scheme}://${stream.authority}")
        return stream
    }

    /** The first column of the rows [sql] gives in the app's database file [file]. */
    fun column(file: String, sql: String): List<String> {
        val path = ApplicationProvider.getApplicationContext<Context>().getDatabasePath(file).path
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
        }
    }
}
