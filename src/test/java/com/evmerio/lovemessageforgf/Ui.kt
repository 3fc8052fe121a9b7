package com.evmerio.lovemessageforgf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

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

    fun shown(v: View): Boolean = v.isShown

    /** The texts on screen, dialogs included, in layout order. */
    fun texts(activity: Activity): List<String> =
        roots(activity).flatMap { views(it) }.filter { it is TextView && shown(it) }
            .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    /** The shown view whose text is [key], or whose id name is [key]. */
    fun find(activity: Activity, key: String): View? =
        roots(activity).reversed().flatMap { views(it) }.firstOrNull {
            shown(it) && ((it is TextView && it.text.toString() == key) ||
                (it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == key))
        }

    fun tap(activity: Activity, key: String): Boolean {
        if (key == "back") {
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        } else {
            val v = find(activity, key) ?: return false
            // a tap reaches the nearest clickable view, as a finger would
            var t: View? = v
            while (t != null && !t.isClickable) t = t.parent as? View
            (t ?: v).performClick()
        }
        settle(800)
        return true
    }
}
