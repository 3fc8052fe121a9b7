package com.evmerio.lovemessageforgf

import android.graphics.Bitmap
import android.graphics.Canvas
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: `mvn -B test -Dtest=AppStart [-Dtaps="Continue,back"]`.
 * Creates BaseApplication, launches the launcher activity as Android does, lets the main looper
 * settle, then applies each tap (a view's text or id name, or "back"), printing the texts on screen
 * and writing target/screen-N.png after each step. surefire leaves it out of `mvn -B test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Ui.settle(3000)
        val taps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        show(activity, 0)
        taps.forEachIndexed { i, tap ->
            println(if (Ui.tap(activity, tap)) "> tap \"$tap\"" else "> no view \"$tap\" on screen")
            Ui.settle(2000)
            show(activity, i + 1)
        }
    }

    private fun show(activity: MainActivity, step: Int) {
        val top = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(top.width.coerceAtLeast(1), top.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        top.draw(Canvas(bitmap))
        val out = File("target/screen-$step.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen $step (${out.path}) ==")
        Ui.texts(activity).forEach { println("  $it") }
    }
}
