/*
 * Checks the first screen of MainActivity: the splash with Continue and the six default tiles, the
 * exit panel that back opens with its No, Rate and Yes buttons, and the consent dialog, whose
 * confirmation is stored in the SP preferences. The local launch settles longer after setup, and
 * the consent test uses it, while the other two tests use Ui.launch.
 */
package com.evmerio.lovemessageforgf

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * The SP preferences file, read afresh on each access, is where the consent flags are stored.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("SP", Context.MODE_PRIVATE)

    /**
     * Settles for 1500 after setup so that the consent dialog is up before the test looks for it.
     */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Ui.settle(1500) }

    @Test
    fun startShowsSplashWithContinueAndTheSixDefaultTiles() {
        val activity = Ui.launch().get()
        assertEquals(R.id.splashFragment, activity.destination())
        // The action bar is hidden on the splash.
        assertFalse(activity.supportActionBar!!.isShowing)
        assertTrue(Ui.find(activity, "Continue")!!.isShown)
        val texts = Ui.texts(activity)
        listOf("Love Letters", "Love Poems for him & Her", "Romantic Gifs & Love Messages",
            "Love Messages For Wife & Poems", "Love Messages for Boyfriend", "Love Messages for Husband")
            .forEach { assertTrue("$it in $texts", it in texts) }
    }

    @Test
    fun backOpensTheExitPanelWhereNoReturnsRateOpensTheStoreAndYesQuits() {
        val activity = Ui.launch().get()
        Ui.tap(activity, "back")
        // While the exit panel is open, mainLayout is not found; after No, it is the other way
        // round.
        assertTrue(Ui.find(activity, "exitLayout")!!.isShown)
        assertNull(Ui.find(activity, "mainLayout"))

        Ui.tap(activity, "noBtn")
        assertTrue(Ui.find(activity, "mainLayout")!!.isShown)
        assertNull(Ui.find(activity, "exitLayout"))

        Ui.tap(activity, "back")
        Ui.tap(activity, "rateBtn")
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf", store.dataString)

        Ui.tap(activity, "yesBtn")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun consentDialogShowsUntilConfirmedAndConfirmStoresBothFlags() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        Ui.settle(300)
        assertFalse(dialog.isShowing)
        // Confirming sets both googleads_consent and has_user_consent; false is only the fallback
        // when a flag is missing.
        assertTrue(prefs.getBoolean("googleads_consent", false))
        assertTrue(prefs.getBoolean("has_user_consent", false))
        activity.finish()

        // With the flags stored, a second launch after ShadowDialog.reset must show no dialog, or
        // only one that is already closed.
        ShadowDialog.reset()
        launch()
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }
}
