/*
 * Drives MainActivity under Robolectric through the message screens: opening category tiles,
 * copying, sharing and saving a card, toggling favourites, restyling cards, unlocking a locked row
 * with a rewarded ad, and following drawer routes. Each test starts from home(), which may first
 * store a language in the "SP" preferences. Tests then move between screens with open, back,
 * fromDrawer and favourites, and each of these asserts that the expected destination was reached.
 * The tests read and write shared state directly: the "SP" preferences, the database files queried
 * through flag, the content resolver shadow, and the static RewardLockAds and RewardedAd fields.
 * freshProcess and noReward reset that state around every test. Row texts are compared against the
 * companion lists in order, so those lists must change along with the shown messages.
 */
package com.evmerio.lovemessageforgf

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evmerio.lovemessageforgf.ads.RewardLockAds
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** The Messages jobs, walked from MainActivity, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    /**
     * A getter, so each access asks ApplicationProvider again instead of keeping one Context
     * across tests.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * The tests seed and inspect this file: "current_lang", "old_layout", "rate_value" and the
     * lock keys all live here. Writes use commit(), so a value is stored before the next UI step
     * reads it.
     */
    private val prefs get() = context.getSharedPreferences("SP", Context.MODE_PRIVATE)

    @Before
    fun freshProcess() {
        // Ui.freshProcess runs first, then the static rewarded ad and its reward limit are
        // cleared, so state left in those fields by an earlier test cannot decide which rows are
        // locked here.
        Ui.freshProcess()
        RewardLockAds.mRewardedAd = null
        RewardLockAds.resetRewardLimit()
    }

    @After
    fun noReward() {
        // testFillAndReward is static. Turning it off after every test stops the lock test, which
        // sets it true, from granting rewards in tests that run later.
        RewardedAd.testFillAndReward = false
    }

    @Test
    fun eachKindOfCategoryOpensItsOwnMessages() {
        val a = home().get()
        open(a, "Sweet Love Messages")
        assertEquals("Sweet Love Messages", a.supportActionBar!!.title)
        // Compared as a set, so the order of the three Sweet rows does not matter, while the first
        // row must still show its personalized view.
        assertEquals(setOf(SWEET_5734, "You are my sunshine on a cloudy day.", "You make my world sweeter."), texts(a).toSet())
        assertTrue(Ui.row(a.list(), 0).findViewById<View>(R.id.personalized).isShown)

        back(a, R.id.homeFragment)
        open(a, "100 Cute Ways To Say I Love You")
        assertEquals(NEW_CAT, texts(a))

        back(a, R.id.homeFragment)
        open(a, "10 Second Text To Make Her Smile")
        // The ten-second category shows the last ten of the twelve new-category messages in
        // reverse: the twelfth comes first, down to the third.
        assertEquals(NEW_CAT.reversed().take(10), texts(a))

        back(a, R.id.homeFragment)
        open(a, "Flirty Messages")
        // Only the count and membership are checked, so any three FLIRTY entries in any order
        // pass.
        assertEquals(3, texts(a).size)
        assertTrue(texts(a).all { it in FLIRTY })

        back(a, R.id.homeFragment)
        open(a, "Love Emojis")
        assertEquals(EMOJIS, texts(a))
        // Each category kind is told apart by a view id looked up in its row: edit_bt for emoji
        // rows and borderLine for name rows.
        assertNotNull("emoji rows", Ui.row(a.list(), 0).findViewById(R.id.edit_bt))

        back(a, R.id.homeFragment)
        open(a, "Cute Names For Her")
        assertEquals(listOf("Sweetheart", "Honey", "Babe", "Cupcake", "Sunshine", "Angel"), texts(a))
        assertNotNull("name rows", Ui.row(a.list(), 0).findViewById(R.id.borderLine))
    }

    @Test
    fun aCategoryInAnotherLanguageOpensItsMessages() {
        // Storing "fr" before the activity starts means the French tile named below must be in the
        // home list.
        val a = home("fr").get()
        open(a, "Tu me manques")
        assertEquals("Tu me manques", a.supportActionBar!!.title)
        assertEquals(listOf("Tu me manques tellement.", "Chaque jour sans toi me semble long."), texts(a))
    }

    @Test
    fun copyShareSaveAndShareTextOnAMessageCard() {
        val a = home().get()
        open(a, "Sweet Love Messages")
        val card = Ui.row(a.list(), 0)
        val text = card.findViewById<TextView>(R.id.msg_textView).text.toString()

        card.tap(R.id.copy)
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard holds the card text plus a trailing newline, so the expected value appends
        // \n.
        assertEquals("$text\n", clip.getItemAt(0).text.toString())
        assertEquals(a.getString(R.string.copied), ShadowToast.getTextOfLatestToast())

        // Share writes the card picture to this fixed file before sending the intent. A length
        // above zero after the tap proves the write happened.
        val image = File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImage.jpg")
        card.tap(R.id.share)
        assertTrue("image written before sharing", image.length() > 0)
        val share = Ui.shared(a, "Share Image")
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        Ui.stream(share)

        card.tap(R.id.share_text)
        val shareText = Ui.shared(a, "Share Text")
        assertEquals("text/plain", shareText.type)
        assertEquals(text, shareText.getStringExtra(Intent.EXTRA_TEXT))

        val saved = ByteArrayOutputStream()
        // the resolver numbers its inserts 1, 2, ...: the stream of the next one
        val next = shadowOf(a.contentResolver).insertStatements.size + 1
        // Worked example: with two inserts already recorded, next is 3, so the stream is
        // registered for the images URI ending in /3, and the bytes that save writes land in
        // saved.
        shadowOf(a.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$next"), saved)
        card.tap(R.id.save)
        awaitToast(R.string.imagesaved)
        assertTrue("picture written", saved.size() > 0)
        // The newest insert is the one save made, so its ContentValues carry the type and folder
        // checked below.
        val insert = shadowOf(a.contentResolver).insertStatements.last().contentValues
        assertEquals("image/jpeg", insert.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures/" + a.getString(R.string.app_name), insert.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))

        // WhatsApp sharing sits on the newer card only, which the app shows when "old_layout" is off
        // (BaseApplication turns it on at every start).
        prefs.edit().putBoolean("old_layout", false).commit()
        // Closes any dialog left open by the earlier taps, so it does not stand over the back
        // navigation.
        dismissDialogs()
        back(a, R.id.homeFragment)
        open(a, "Sweet Love Messages")
        // Deleted first, so the length check below can pass only if this tap wrote the file again.
        image.delete()
        Ui.row(a.list(), 0).tap(R.id.shareWhatsApp)
        assertTrue(image.length() > 0)
        val whatsApp = Ui.shared(a, "Share Image")
        assertEquals("com.whatsapp", whatsApp.`package`)
        Ui.stream(whatsApp)
    }

    @Test
    fun theHeartMarksAndUnmarksAndHomeFavouritesListIt() {
        val a = home().get()
        open(a, "Sweet Love Messages")
        val card = Ui.row(a.list(), 0)
        val text = card.findViewById<TextView>(R.id.msg_textView).text.toString()
        // Maps the shown text to its msg_id, so the query does not depend on which Sweet message
        // is drawn first.
        val id = SWEET_IDS.getValue(text)
        card.tap(R.id.fav)
        awaitToast(R.string.fav_mark)
        // The query sits inside the settle predicate, so it is evaluated again rather than read
        // once. flag gives null while reading fails, and null never equals 1.
        assertTrue(Ui.settle(3000) { flag("wafgf-1", "SELECT favorite FROM msgs WHERE msg_id = $id") == 1 })
        assertTrue(shows(card.findViewById(R.id.fav), R.drawable.ic_baseline_favorite_24))

        back(a, R.id.homeFragment)
        assertTrue(Ui.tap(a, "favBt"))
        // Both conditions are needed, because the destination can be reached before the list holds
        // its single row.
        assertTrue(Ui.settle(3000) { a.destination() == R.id.favoriteFragment && a.list().adapter!!.itemCount == 1 })
        assertEquals(listOf(text), texts(a))
        assertFalse(a.screen().requireView().findViewById<View>(R.id.noFavTV).isShown)

        // Clears earlier toasts, so the toast read next comes from the unmark tap.
        ShadowToast.reset()
        Ui.row(a.list(), 0).tap(R.id.fav)
        awaitToast(R.string.fav_unmark)
        assertTrue(Ui.settle(3000) { flag("wafgf-1", "SELECT favorite FROM msgs WHERE msg_id = $id") == 0 })
        // Unmarking on the favourites screen removes the row, so the count falls to zero and the
        // empty-state text appears.
        assertTrue(Ui.settle(3000) { a.list().adapter!!.itemCount == 0 })
        assertTrue(a.screen().requireView().findViewById<View>(R.id.noFavTV).isShown)
    }

    @Test
    fun favouritesOfStoriesEmojisAndValentineShowTheirOwnLists() {
        val a = home().get()
        // Stories open a grid of tiles first, so the expected destination is
        // storiesSubCategoryFragment. The tile tapped next opens messageFragment.
        open(a, "Little Love Stories", R.id.storiesSubCategoryFragment)
        open(a, "First Love Stories")
        val story = Ui.row(a.list(), 0)
        val storyText = story.findViewById<TextView>(R.id.msg_textView).text.toString()
        story.tap(R.id.fav)
        // Stories are kept in their own database file and table, keyed by storyId, and the first
        // story row is expected to be storyId 1.
        assertTrue(Ui.settle(3000) { flag("waf-lovestories", "SELECT favorite FROM loveStories WHERE storyId = 1") == 1 })
        favourites(a, "Favorite Stories")
        assertEquals(listOf(storyText), texts(a))

        back(a, R.id.homeFragment)
        open(a, "Love Emojis")
        // Emoji rows use fav_bt instead of fav. Row 1 is the second emoji, stored as msg_id 21,
        // and that is why EMOJIS[1] is expected below.
        Ui.row(a.list(), 1).tap(R.id.fav_bt)
        assertTrue(Ui.settle(3000) { flag("wafgf-1", "SELECT favorite FROM msgs WHERE msg_id = 21") == 1 })
        favourites(a, "Favorite Emoji Messages")
        assertEquals(listOf(EMOJIS[1]), texts(a))

        back(a, R.id.homeFragment)
        // The Valentine list is reached through the Begin tile and then Rose Day. Nothing is
        // marked there, so its favourites screen opens empty.
        Ui.tapRow(a.list(), "Begin")
        assertTrue(Ui.tap(a, "Rose Day"))
        assertTrue(Ui.settle(3000) { a.destination() == R.id.valentineMessageFragment })
        favourites(a, "Favorite Valentine Messages")
        assertEquals(0, a.list().adapter!!.itemCount)
        assertTrue(a.screen().requireView().findViewById<View>(R.id.noFavTV).isShown)
    }

    @Test
    fun textFontAndBackgroundButtonsRestyleTheCardAndTheStyleStaysOnScroll() {
        val a = home().get()
        open(a, "100 Cute Ways To Say I Love You")
        val rv = a.list()
        val text = Ui.row(rv, 0).findViewById<TextView>(R.id.msg_textView)
        val (font0, bg0) = text.typeface to bitmap(text)
        // the new style is drawn at random and may repeat the old one: tap until both changed
        repeat(30) { if (text.typeface === font0 || bitmap(text) === bg0) text.performClick() }
        // assertNotSame compares identity, so a new Typeface and Bitmap object is required, not
        // just an equal one.
        assertNotSame(font0, text.typeface)
        assertNotSame(bg0, bitmap(text))
        val (font1, bg1) = text.typeface to bitmap(text)
        // Visiting every row and then coming back down to 0 makes row 0 be bound again. Seeing the
        // same font and bitmap instances afterwards shows the chosen style is kept for that
        // position rather than drawn anew.
        for (p in 1 until NEW_CAT.size) Ui.row(rv, p)
        for (p in NEW_CAT.size - 2 downTo 0) Ui.row(rv, p)
        val again = Ui.row(rv, 0).findViewById<TextView>(R.id.msg_textView)
        assertSame(font1, again.typeface)
        assertSame(bg1, bitmap(again))

        back(a, R.id.homeFragment)
        open(a, "Love Emojis")
        val emoji = Ui.row(a.list(), 0)
        val before = emoji.findViewById<TextView>(R.id.msg_textView).typeface
        // Emoji rows change only the font, through their own button instead of a tap on the text.
        emoji.tap(R.id.bt_font_change)
        assertNotSame(before, emoji.findViewById<TextView>(R.id.msg_textView).typeface)

        // the font and background buttons of the newer card ("old_layout" off)
        prefs.edit().putBoolean("old_layout", false).commit()
        back(a, R.id.homeFragment)
        open(a, "Sweet Love Messages")
        val card = Ui.row(a.list(), 0)
        val cardText = card.findViewById<TextView>(R.id.msg_textView)
        val (font2, bg2) = cardText.typeface to bitmap(cardText)
        card.tap(R.id.bt_font_change)
        assertNotSame(font2, cardText.typeface)
        card.tap(R.id.bt_img_change)
        assertNotSame(bg2, bitmap(cardText))
    }

    @Test
    fun everyFourthPremiumMessageIsLockedAndARewardedAdUnlocksIt() {
        val controller = home()
        val a = controller.get()
        open(a, "Romantic Love Messages")
        // Romantic Love Messages has exactly one locked row, index 3, and opening the list stores
        // the "2-12" flag as true.
        assertEquals(listOf(3), lockedRows(a))
        assertTrue(prefs.getBoolean("2-12", false))

        Ui.row(a.list(), 3).tap(R.id.myImage_lock)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // With testFillAndReward still false, the expected result is the try-again toast and the
        // lock left as it was.
        dialog.findViewById<View>(R.id.watchAd).performClick()
        Ui.settle(500)
        assertEquals(a.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(3), lockedRows(a))
        dialog.findViewById<View>(R.id.cross).performClick()
        Ui.settle(300)
        assertFalse(dialog.isShowing)

        // From here the ad should fill and reward. The list is reopened, so the lock tap starts
        // from a new screen.
        RewardedAd.testFillAndReward = true
        back(a, R.id.homeFragment)
        open(a, "Romantic Love Messages")
        Ui.row(a.list(), 3).tap(R.id.myImage_lock)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watchAd).performClick()
        Ui.settle(500)
        // Reading with a default of true and getting false shows the key is stored as false, not
        // missing.
        assertFalse(prefs.getBoolean("2-12", true))
        // Right after the reward, the flag is cleared but the row on screen has not been bound
        // again, so its lock is still VISIBLE.
        val lock = a.list().findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.myImage_lock)
        assertEquals(View.VISIBLE, lock.visibility)
        controller.pause().resume() // back from the ad's screen: the row is drawn again
        Ui.settle(500)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // After the redraw, an unlocked row hides its lock as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, a.list().findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.myImage_lock).visibility)
        assertEquals(emptyList<Int>(), lockedRows(a))

        // A new list reads the cleared flag, so the row stays unlocked after reopening.
        back(a, R.id.homeFragment)
        open(a, "Romantic Love Messages")
        assertEquals(emptyList<Int>(), lockedRows(a))
    }

    @Test
    fun storiesAndLongDistanceOpenTheirSubCategoryGridsAndATileItsMessages() {
        val a = home().get()
        open(a, "Little Love Stories", R.id.storiesSubCategoryFragment)
        assertEquals(listOf("First Love Stories", "Sweet Love Stories", "Romantic Love Stories"), tiles(a))
        open(a, "Sweet Love Stories")
        assertEquals("Sweet Love Stories", a.supportActionBar!!.title)
        assertEquals(2, texts(a).size)
        assertTrue(texts(a)[0].startsWith("Every morning he made her tea"))

        // Two backs are needed: from the message list to the stories grid, then from the grid to
        // home.
        back(a, R.id.storiesSubCategoryFragment)
        back(a, R.id.homeFragment)
        open(a, "Long Distance Love Messages", R.id.storiesSubCategoryFragment)
        assertEquals("Long Distance Love Messages", a.supportActionBar!!.title)
        assertEquals(listOf("Heartwarming Long distance Messages", "Romantic Long Distance Love Messages", "Long Distance Love Quotes"), tiles(a))
        open(a, "Long Distance Love Quotes")
        assertEquals(listOf("Love knows no distance.", "Absence makes the heart grow fonder."), texts(a))
    }

    // ---- rules ----

    /** The drawer of a message list routes by c_id: Top (7) lists the favourites newest first, 1 and 21 open grids. */
    @Test
    fun drawerRoutesEachCidToItsList() {
        val a = home().get()
        // Marks two msgs rows as favourites straight in the database before any list opens, so the
        // Top list should hold exactly these two.
        SQLiteDatabase.openDatabase(context.getDatabasePath("wafgf-1").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("UPDATE msgs SET favorite = 1 WHERE msg_id IN (9, 24)")
        }
        open(a, "Sweet Love Messages")

        fromDrawer(a, "Top 50 Messages")
        assertTrue(Ui.settle(3000) { a.supportActionBar!!.title == "Top 50 Messages" && a.list().adapter!!.itemCount == 2 })
        assertEquals(listOf(FLIRTY[0], "You are the reason my heart beats faster."), texts(a))

        fromDrawer(a, "Long Distance Love Messages")
        assertTrue(Ui.settle(3000) { a.destination() == R.id.storiesSubCategoryFragment })
        assertEquals("Long Distance Love Messages", a.supportActionBar!!.title)
        assertEquals(3, tiles(a).size)

        // Returns to messageFragment, the list the drawer was opened from, so the drawer can be
        // opened again.
        back(a, R.id.messageFragment)
        fromDrawer(a, "Little Love Stories")
        assertTrue(Ui.settle(3000) { a.destination() == R.id.storiesSubCategoryFragment })
        assertEquals(listOf("First Love Stories", "Sweet Love Stories", "Romantic Love Stories"), tiles(a))
    }

    /** Every 4th row of a premium list is locked, for new-category messages and for the one premium language category. */
    @Test
    fun lockPositionsPerListKind() {
        val controller = home()
        val a = controller.get()
        open(a, "100 Cute Ways To Say I Love You")
        // Twelve messages give locked indices 3, 7 and 11, that is, each index i where i % 4 == 3.
        assertEquals(listOf(3, 7, 11), lockedRows(a))
        assertTrue(listOf("14-4", "14-8", "14-12").all { prefs.getBoolean(it, false) })
        assertFalse(prefs.contains("14-3"))

        back(a, R.id.homeFragment)
        open(a, "Flirty Messages")
        // Flirty Messages is not a premium list, so none of its rows are locked.
        assertEquals(emptyList<Int>(), lockedRows(a))
        // Tears the activity down so that home("fr") below starts a new one with the French
        // category list.
        restart(controller)

        val fr = home("fr").get()
        open(fr, "Messages d'amour")
        // The French premium list also locks index 3.
        assertEquals(listOf(3), lockedRows(fr))
        assertTrue(prefs.getBoolean("fr-1-6", false))
        assertFalse(prefs.contains("fr-1-4"))
    }

    /** The heart toggles new-category and language messages in their own tables, without reloading the list twice. */
    @Test
    fun favouriteTogglesPerModelType() {
        val controller = home()
        val a = controller.get()
        open(a, "100 Cute Ways To Say I Love You")
        val card = Ui.row(a.list(), 0)
        card.tap(R.id.fav)
        awaitToast(R.string.fav_mark)
        assertTrue(Ui.settle(3000) { flag("wafgf-1", "SELECT favorite FROM messages WHERE msg_id = 1") == 1 })
        assertTrue(shows(card.findViewById(R.id.fav), R.drawable.ic_baseline_favorite_24))
        card.tap(R.id.fav)
        awaitToast(R.string.fav_unmark)
        assertTrue(Ui.settle(3000) { flag("wafgf-1", "SELECT favorite FROM messages WHERE msg_id = 1") == 0 })
        assertTrue(shows(card.findViewById(R.id.fav), R.drawable.ic_fav_border))
        // The row count is unchanged after marking and unmarking, so toggling updates rows in
        // place without dropping or duplicating any.
        assertEquals(NEW_CAT.size, a.list().adapter!!.itemCount)
        restart(controller)

        val fr = home("fr").get()
        open(fr, "Messages d'amour")
        Ui.row(fr.list(), 1).tap(R.id.fav)
        awaitToast(R.string.fav_mark)
        // Language messages use their own file and table, and row 1 of the French list is msg_id
        // 4.
        assertTrue(Ui.settle(3000) { flag("gf-fr", "SELECT favorite FROM msgs_fr WHERE msg_id = 4") == 1 })
        assertEquals(4, fr.list().adapter!!.itemCount)
    }

    /** Copy, share and save count towards the rate prompt, marking a favourite too; the 4th shows it and starts again. */
    @Test
    fun theFourthCountedActionShowsTheRateDialog() {
        val a = home().get()
        open(a, "Sweet Love Messages")
        val card = Ui.row(a.list(), 0)
        // Three copies raise rate_value to 3 without showing the prompt.
        repeat(3) { card.tap(R.id.copy) }
        assertEquals(3, prefs.getInt("rate_value", 0))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        // Marking a favourite is the fourth counted action: the rate dialog appears and the
        // counter goes back to 0.
        card.tap(R.id.fav)
        assertTrue(Ui.settle(3000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val rate = ShadowDialog.getLatestDialog()
        assertEquals(a.getString(R.string.rate_us), rate.findViewById<TextView>(R.id.ratedailog_text).text.toString())
        // A default of -1 lets the check tell a stored 0 apart from a missing key.
        assertEquals(0, prefs.getInt("rate_value", -1))
        rate.findViewById<View>(R.id.btn_later).performClick()
        assertFalse(rate.isShowing)

        card.tap(R.id.fav) // unmarking does not count
        awaitToast(R.string.fav_unmark)
        assertEquals(0, prefs.getInt("rate_value", -1))
    }

    // ---- helpers ----

    private fun home(lang: String? = null): ActivityController<MainActivity> {
        // commit() rather than apply(), so the language is stored before Ui.home starts the
        // activity.
        if (lang != null) prefs.edit().putString("current_lang", lang).commit()
        return Ui.home()
    }

    /** Ends the activity and starts the app again, as a language change does (the category list is rebuilt). */
    private fun restart(controller: ActivityController<MainActivity>) {
        // Open dialogs are dismissed before the lifecycle steps down. The controller is not used
        // again after destroy.
        dismissDialogs()
        controller.pause().stop().destroy()
    }

    /**
     * The expected toast text is also the failure message, so a timeout names the toast that never
     * appeared.
     */
    private fun awaitToast(text: Int) =
        assertTrue(context.getString(text), Ui.settle(3000) { ShadowToast.getTextOfLatestToast() == context.getString(text) })

    private fun MainActivity.list(): RecyclerView = screen().requireView().findViewById(R.id.recyclerView)

    /** Taps the tile named [name] in the current screen's list and waits for [destination] with its rows. */
    private fun open(a: MainActivity, name: String, destination: Int = R.id.messageFragment) {
        Ui.tapRow(a.list(), name)
        // runCatching covers the moment when the new screen has no view or adapter yet. That
        // moment counts as zero rows, so the condition stays false.
        assertTrue("$name opens", Ui.settle(5000) {
            a.destination() == destination && (runCatching { a.list().adapter!!.itemCount }.getOrNull() ?: 0) > 0
        })
        Ui.settle(300)
    }

    private fun fromDrawer(a: MainActivity, name: String) {
        // The action bar's home item opens the drawer, and clickMenuItem delivers
        // android.R.id.home as a menu click.
        shadowOf(a).clickMenuItem(android.R.id.home)
        val drawer = a.screen().requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
        assertTrue("drawer opens", Ui.settleDrawn(a) { drawer.isDrawerOpen(GravityCompat.START) })
        Ui.tapRow(drawer.findViewById(R.id.drawer_recycler), name)
        Ui.settle(500)
    }

    private fun favourites(a: MainActivity, title: String) {
        // The favourites button on a message list leads to favoriteFragment, and the expected
        // title names the kind of list.
        assertTrue(Ui.tap(a, "bt_fav"))
        assertTrue(title, Ui.settle(3000) { a.destination() == R.id.favoriteFragment && a.supportActionBar!!.title == title })
        Ui.settle(500)
    }

    private fun back(a: MainActivity, destination: Int) {
        // Up to three back taps, skipped once the destination matches, so one helper can go back
        // one or several screens. A deeper stack fails the wait below.
        repeat(3) { if (a.destination() != destination) Ui.tap(a, "back") }
        assertTrue("back", Ui.settle(2000) { a.destination() == destination })
    }

    private fun dismissDialogs() = ShadowDialog.getShownDialogs().forEach { it.dismiss() }

    /**
     * Every tap is followed by settling, so work posted by the click runs before the caller
     * asserts.
     */
    private fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        Ui.settle(800)
    }

    private fun texts(a: MainActivity): List<String> = Ui.rowTexts(a.list(), R.id.msg_textView)

    private fun tiles(a: MainActivity): List<String> = Ui.rowTexts(a.list(), R.id.category_name)

    private fun lockedRows(a: MainActivity): List<Int> {
        val rv = a.list()
        // Returns indices, not texts, of rows whose lock is VISIBLE. INVISIBLE or GONE counts as
        // unlocked.
        return (0 until rv.adapter!!.itemCount).filter { Ui.row(rv, it).findViewById<View>(R.id.myImage_lock).visibility == View.VISIBLE }
    }

    /**
     * The cast throws if the background is not a BitmapDrawable, which fails the test instead of
     * comparing other kinds of drawable.
     */
    private fun bitmap(v: TextView) = (v.background as BitmapDrawable).bitmap

    /**
     * Compares bitmap identity with a newly loaded drawable, so the check holds only when both
     * share one Bitmap instance for the resource.
     */
    private fun shows(v: ImageView, drawable: Int) =
        (v.drawable as BitmapDrawable).bitmap === (v.context.getDrawable(drawable) as BitmapDrawable).bitmap

    /**
     * Any failure while reading, such as a missing table or a non-numeric value, becomes null,
     * which never equals 0 or 1.
     */
    private fun flag(file: String, sql: String): Int? = runCatching { Ui.column(file, sql).firstOrNull()?.toInt() }.getOrNull()

    private companion object {
        // The Sweet message expected in the first row, the one whose personalized view must show.
        const val SWEET_5734 = "My favourite place is next to you."
        // Text to msg_id for the three Sweet messages, used to query the row that a tapped card
        // updated.
        val SWEET_IDS = mapOf(SWEET_5734 to 5734, "You are my sunshine on a cloudy day." to 5735, "You make my world sweeter." to 29852)
        // Twelve messages in the order the new category shows them. The ten-second expectation and
        // the lock indices come from this list.
        val NEW_CAT = listOf(
            "I love you more than pizza.", "You are my favourite person.", "I like you a latte.", "You make my heart smile.",
            "I love you to the moon and back.", "You are my happy place.", "Hey you, I love you.", "You complete me.",
            "Thinking of you makes me smile.", "I am all yours.", "You are my best friend and my love.", "Can I keep you forever?"
        )
        val FLIRTY = listOf(
            "Are you a magician? Whenever I look at you, everyone else disappears.",
            "Is it hot in here, or is it just you?", "I must be a snowflake, because I have fallen for you."
        )
        // Index 1 is the emoji stored as msg_id 21 in the emoji favourite check.
        val EMOJIS = listOf("❤️😘💕", "🌹💖😍", "🥰💞💋", "💑❤️🌙")
    }
}
