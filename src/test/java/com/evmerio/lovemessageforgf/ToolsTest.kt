/*
 * Walks the tool screens reached from Home: Surprise Me, the love letter generator, Valentine
 * week, the text repeater and upside-down text. It checks what copy, share, save and favourite do,
 * comparing messages with rows that Ui.column reads from the app's databases. The later tests pin
 * down the rules under those screens: question splitting and slot filling, the repeat bounds, the
 * character mapping, and which February days sit on which tab. Every MainActivity comes from home,
 * which records its controller so that tearDown can pause, stop and destroy each one.
 */
package com.evmerio.lovemessageforgf

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The tools jobs, each walked from MainActivity as a user would, then the rules they
 * rest on: the letter generator's `\x` split and `__n` filling, the repeat count bounds, the upside-down
 * character mapping and the valentine day paging.
 */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Holds the controller of every MainActivity made by home, kept only so tearDown can shut them
     * down.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        Ui.freshProcess()
    }

    @After
    fun tearDown() {
        // runCatching lets every controller be shut down even if an earlier one throws.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
    }

    // region helpers
    private fun home(): MainActivity = Ui.home().also { controllers += it }.get()

    /** Taps the Home tile named [name] and waits for its screen. */
    private fun openTile(a: MainActivity, name: String, destination: Int) {
        // Fails, with the tile name as the message, if the screen never becomes the current
        // destination.
        Ui.openTile(a, name)
        assertTrue(name, Ui.settle { a.destination() == destination })
    }

    /**
     * The cast fails if no view has that id name or the view is not a TextView.
     */
    private fun text(a: MainActivity, idName: String): String = (Ui.find(a, idName) as TextView).text.toString()

    private fun type(a: MainActivity, idName: String, value: String) = (Ui.find(a, idName) as EditText).setText(value)

    /**
     * Text of the first clipboard item, or null when the clipboard holds nothing.
     */
    private fun clip(): String? =
        context.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

    private fun assertSharedImage(a: MainActivity) {
        val send = Ui.shared(a)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        Ui.stream(send)
    }

    private fun assertSavedImage() {
        // The toast is awaited because the save may finish after the tap. The insert must target
        // external images.
        assertTrue(Ui.settle { ShadowToast.getTextOfLatestToast() == "Image saved" })
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(context.contentResolver).insertStatements.last().uri)
    }

    // endregion

    // region Surprise Me
    @Test
    fun surpriseMeGiftOpensARandomMessageThatCopySaveAndShareActOnAndAnotherGiftGivesAnother() {
        val a = home()
        openTile(a, "Surprise Me", R.id.surpriseMeHomeFragment)
        Ui.settle(500)
        // the loading GIF plays for three seconds first
        Ui.find(a, "s1")!!.performClick()
        // Two seconds after the tap, the screen must still be the Surprise Me home.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(R.id.surpriseMeHomeFragment, a.destination())
        // Up to 6000 is allowed for the message screen and its text to appear.
        assertTrue(Ui.settle(6000) { a.destination() == R.id.surpriseMeFragment && Ui.find(a, "msg_textView") != null })

        // The messages are stored as HTML, so each row is turned into plain text before comparing.
        val all = Ui.column("wafgf-1", "SELECT msg FROM msgs").map { Html.fromHtml(it).toString() }
        val first = text(a, "msg_textView")
        assertTrue("$first in the app's messages", first in all)

        Ui.tap(a, "copyBtn")
        // Copy puts the message on the clipboard with one trailing newline.
        assertEquals("$first\n", clip())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
        Ui.tap(a, "saveBtn")
        assertSavedImage()
        Ui.tap(a, "shareBtn")
        assertSharedImage(a)

        // another gift: the loading view, then a message of the data; within a few gifts another one
        val seen = mutableSetOf(first)
        // The choice is random and can repeat, so up to six more gifts are opened, stopping as
        // soon as a second distinct message has been seen.
        for (gift in listOf("s2", "s3", "s1", "s2", "s3", "s1")) {
            Ui.find(a, gift)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Right after the tap, the loading animation is shown and the message frame is gone.
            assertTrue(Ui.find(a, "animationLayout") != null && Ui.find(a, "frameLayout") == null)
            assertTrue(Ui.settle(6000) { Ui.find(a, "frameLayout") != null })
            Ui.settle(300)
            seen += text(a, "msg_textView").also { assertTrue(it in all) }
            if (seen.size > 1) break
        }
        assertTrue("another message after another gift: $seen", seen.size > 1)
    }
    // endregion

    // region letter generator
    @Test
    fun letterGeneratorRefusesAnEmptyFieldThenDrawsTheLetterThatRefreshCopyShareAndSaveActOn() {
        val a = home()
        openTile(a, "Love Letter Generator", R.id.letterGeneratorCatFragment)
        assertTrue(Ui.settle { Ui.texts(a).containsAll(listOf("Love Letter For Your Partner", "Apology Letter", "Birthday Love Letter")) })
        Ui.tap(a, "Birthday Love Letter")
        assertTrue(Ui.settle { a.destination() == R.id.letterGeneratorQuestion })
        assertEquals("What is your partner's name?", text(a, "questionTitle2"))

        // With every field empty, the first field of this category, editText2, gets the error and
        // the screen stays.
        Ui.tap(a, "generateBtn")
        assertEquals("Field is Empty", (Ui.find(a, "editText2") as EditText).error?.toString())
        assertEquals(R.id.letterGeneratorQuestion, a.destination())

        // The five answers go to editText2 through editText6 in order, matching question titles 2
        // to 6.
        listOf("Anna", "30", "a happy year", "dinner for two", "Tom").forEachIndexed { i, v -> type(a, "editText${i + 2}", v) }
        Ui.tap(a, "generateBtn")
        assertTrue(Ui.settle { a.destination() == R.id.generatedLoveLetterFragment })
        Ui.tap(a, "btnok")
        assertTrue((Ui.find(a, "imageView") as ImageView).drawable is BitmapDrawable)

        // The Birthday Love Letter category has these two templates, each filled with the same
        // answers.
        val letters = setOf(
            "Happy birthday, Anna!\n\nToday you turn 30, and I wish you a happy year. Get ready, because I have planned dinner for two just for you.\n\nLove,\nTom\n",
            "Dear Anna,\n\n30 looks wonderful on you! My wish for you this year is a happy year. Tonight: dinner for two.\n\nAll my love,\nTom\n"
        )
        Ui.tap(a, "copyBtn")
        val first = clip()
        assertTrue("$first", first in letters)
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        // refresh: another template of the category, with the same answers
        var refreshed = first
        // Refresh may land on the same template, so it is tried up to 20 times until the copied
        // letter changes.
        for (i in 1..20) {
            Ui.tap(a, "refreshBtn")
            Ui.tap(a, "copyBtn")
            refreshed = clip()
            if (refreshed != first) break
        }
        // letters - first leaves a single letter, so refresh must give exactly the other template.
        assertEquals(letters - first, setOf(refreshed))

        Ui.tap(a, "shareBtn")
        assertSharedImage(a)
        Ui.tap(a, "saveBtn")
        assertSavedImage()
    }
    // endregion

    // region Valentine
    @Test
    fun valentineCardOpensTheDayTabsWhoseDayListsItsMessagesThatAreCopiedSharedAndMarkedFavourite() {
        val a = home()
        // Ui.tap reports whether it found Begin, so a missing entry fails here.
        assertTrue(Ui.tap(a, "Begin"))
        assertTrue(Ui.settle { a.destination() == R.id.valentineHomeFragment && Ui.find(a, "Rose Day") != null })
        assertTrue(Ui.texts(a).containsAll(listOf("Valentine Week", "Anti-Valentine Week")))

        Ui.tap(a, "Rose Day")
        assertTrue(Ui.settle { a.destination() == R.id.valentineMessageFragment && Ui.find(a, "msg_textView") != null })
        val list = Ui.find(a, "recyclerView") as RecyclerView
        // Rose Day lists the rows with cid 1; comparing sets ignores their order.
        val roses = Ui.column("valentine", "SELECT msg FROM valentine_messages WHERE cid = 1")
        assertEquals(roses.toSet(), Ui.rowTexts(list, R.id.msg_textView).toSet())
        // Scrolling to the top makes the message read and acted on the one in the top row.
        list.scrollToPosition(0)
        Ui.settle(300)
        val msg = text(a, "msg_textView")

        Ui.tap(a, "copy")
        assertEquals("$msg\n", clip())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        Ui.tap(a, "share_text")
        val send = Ui.shared(a)
        assertEquals("text/plain", send.type)
        // The text share carries the message without the trailing newline that copy adds.
        assertEquals(msg, send.getStringExtra(Intent.EXTRA_TEXT))

        Ui.tap(a, "fav")
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        // The favourite is stored in the database: exactly one row, this message, has favorite =
        // 1.
        assertTrue(Ui.settle { Ui.column("valentine", "SELECT msg FROM valentine_messages WHERE favorite = 1") == listOf(msg) })

        assertTrue(Ui.tap(a, "bt_fav"))
        assertTrue(Ui.settle { a.destination() == R.id.favoriteFragment && Ui.find(a, "msg_textView") != null })
        // The favourites screen is opened with is_valentine true and lists only that message.
        assertEquals(true, a.findNavController(R.id.fragment).currentBackStackEntry?.arguments?.getBoolean("is_valentine"))
        assertEquals(listOf(msg), Ui.rowTexts(Ui.find(a, "recyclerView") as RecyclerView, R.id.msg_textView))
    }
    // endregion

    // region text repeater
    @Test
    fun textRepeaterRefusesAnEmptyTextOrCountThenRepeatsTheTextThatCopyAndShareActOn() {
        val a = home()
        openTile(a, "Text Repeater", R.id.textRepeaterFragment)

        Ui.tap(a, "bt_generate")
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast())
        type(a, "et_text", "hi")
        // The counter shows the text's length out of 500.
        assertEquals("2/500", text(a, "etSize"))
        Ui.tap(a, "bt_generate")
        assertEquals("Please enter how many times to repeat", ShadowToast.getTextOfLatestToast())
        // outputBox stays hidden while either field is refused.
        assertNull(Ui.find(a, "outputBox"))

        type(a, "et_times", "3")
        Ui.tap(a, "bt_generate")
        // Three repeats are joined with newlines and no trailing one, and copy keeps it that way.
        assertEquals("hi\nhi\nhi", text(a, "outputTv"))

        Ui.tap(a, "copyText")
        assertEquals("hi\nhi\nhi", clip())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        Ui.tap(a, "shareText")
        val send = Ui.shared(a)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("hi\nhi\nhi", send.getStringExtra(Intent.EXTRA_TEXT))
    }
    // endregion

    // region upside-down text
    @Test
    fun upsideDownTextTurnsTheTextAsTheInvertAndReverseBoxesSayAndCopyAndShareActOnIt() {
        val a = home()
        openTile(a, "Upside Down Text", R.id.upsideDownTextFragment)

        Ui.tap(a, "bt_generate")
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast())
        assertNull(Ui.find(a, "outputBox"))

        type(a, "et_text", "Hello, World!")
        Ui.tap(a, "bt_generate")
        // With both boxes as they start, the text is both mapped and reversed.
        assertEquals("¡plɹoM 'ollǝH", text(a, "outputTv"))
        Ui.tap(a, "checkBoxReverse")
        Ui.tap(a, "bt_generate")
        // After reverse is unticked, the mapped text stays in input order.
        assertEquals("Hǝllo' Moɹlp¡", text(a, "outputTv"))
        Ui.tap(a, "checkBoxReverse")
        Ui.tap(a, "checkBoxInvert")
        Ui.tap(a, "bt_generate")
        // With reverse ticked again and invert unticked, only the order is reversed.
        assertEquals("!dlroW ,olleH", text(a, "outputTv"))

        Ui.tap(a, "copyText")
        assertEquals("!dlroW ,olleH", clip())
        Ui.tap(a, "shareText")
        assertEquals("!dlroW ,olleH", Ui.shared(a).getStringExtra(Intent.EXTRA_TEXT))
    }
    // endregion

    // region rules
    /** The questions and hints are split at the two characters `\x`; answer N fills `__N`, the relation first. */
    @Test
    fun letterQuestionsSplitAtBackslashXAndTheAnswersFillTheirNumberedSlots() {
        val a = home()
        openTile(a, "Love Letter Generator", R.id.letterGeneratorCatFragment)
        assertTrue(Ui.settle { Ui.find(a, "Apology Letter") != null })

        // Apology Letter: six questions on titles 1-6, six hints on fields 1-6
        Ui.tap(a, "Apology Letter")
        assertTrue(Ui.settle { a.destination() == R.id.letterGeneratorQuestion })
        assertEquals(
            listOf("What is your partner's name?", "What happened?", "How do you feel about it?", "What will you do better?",
                "What do you promise?", "What is your name?"),
            (1..6).map { text(a, "questionTitle$it") })
        assertEquals(listOf("Name", "What went wrong", "Sorry and sad", "Listen more", "A promise (up to 100 letters)", "Your name"),
            (1..6).map { (Ui.find(a, "editText$it") as EditText).hint.toString() })
        assertTrue(Ui.tap(a, "back"))
        assertTrue(Ui.settle { a.destination() == R.id.letterGeneratorCatFragment && Ui.find(a, "Love Letter For Your Partner") != null })

        // Love Letter For Your Partner: the first question is the relation's, the others go to titles 2-6
        Ui.tap(a, "Love Letter For Your Partner")
        assertTrue(Ui.settle { a.destination() == R.id.letterGeneratorQuestion })
        // This category has no editText1. Its first question is a radio group for the relation.
        assertNull(Ui.find(a, "editText1"))
        assertEquals("Who is this letter for?", text(a, "radioQuestionTitle1"))
        assertEquals(
            listOf("What is your partner's name?", "Where did you first meet?", "What do you love most about your partner?",
                "What is your favourite memory together?", "What is your name?"),
            (2..6).map { text(a, "questionTitle$it") })
        assertEquals(listOf("Name", "Place", "Your partner's smile", "Our first trip", "Your name"),
            (2..6).map { (Ui.find(a, "editText$it") as EditText).hint.toString() })

        // the first empty field is the one refused
        listOf("  Anna ", "Paris", "", "our first trip", "Tom").forEachIndexed { i, v -> type(a, "editText${i + 2}", v) }
        // Wife picks the relation, which both templates put before the name.
        Ui.tap(a, "Wife")
        Ui.tap(a, "generateBtn")
        // editText4 is the first empty field, so it gets the error, while editText5, which has
        // text, gets none.
        assertEquals("Field is Empty", (Ui.find(a, "editText4") as EditText).error?.toString())
        assertNull((Ui.find(a, "editText5") as EditText).error)
        assertEquals(R.id.letterGeneratorQuestion, a.destination())

        type(a, "editText4", "kind heart")
        Ui.tap(a, "generateBtn")
        assertTrue(Ui.settle { a.destination() == R.id.generatedLoveLetterFragment })
        Ui.tap(a, "btnok")
        Ui.tap(a, "copyBtn")
        // The answers appear trimmed, so "  Anna " is written as Anna.
        assertTrue(clip(), clip() in setOf(
            "My dear Wife Anna,\n\nEver since we first met at Paris, my life has been brighter. What I love most about you is kind heart, " +
                "and I still smile when I think of our first trip.\n\nForever yours,\nTom\n",
            "To my wonderful Wife, Anna,\n\nI will never forget Paris, where it all began. Your kind heart makes every day better, " +
                "and our first trip is a memory I keep close to my heart.\n\nWith all my love,\nTom\n"))
    }

    /** A count from 1 to 1000 is repeated; 0 and anything above 1000 are refused; the field holds 4 digits. */
    @Test
    fun repeatCountIsBoundedFromOneToAThousand() {
        val a = home()
        openTile(a, "Text Repeater", R.id.textRepeaterFragment)
        type(a, "et_text", "ab")
        // The two bounds, 1 and 1000, give exactly that many lines.
        for ((count, lines) in listOf("1" to 1, "1000" to 1000)) {
            type(a, "et_times", count)
            Ui.tap(a, "bt_generate")
            assertEquals(List(lines) { "ab" }.joinToString("\n"), text(a, "outputTv"))
        }
        // 0 and 1001 lie just outside the bounds. 99999 is cut to 9999 by the four-digit field,
        // which is still above 1000.
        for (count in listOf("0", "1001", "99999")) {
            // Toasts are cleared so that the one read comes from this tap.
            ShadowToast.reset()
            type(a, "et_times", count)
            Ui.tap(a, "bt_generate")
            assertEquals(count, "Enter a number from 1 to 1000", ShadowToast.getTextOfLatestToast())
            // A refused count keeps the last output, the 1000 lines from the upper bound.
            assertEquals(List(1000) { "ab" }.joinToString("\n"), text(a, "outputTv"))
        }
        assertEquals("9999", text(a, "et_times"))
    }

    /** Each character turns to its upside-down form, pairs such as b/q, 6/9 and brackets swap; others pass. */
    @Test
    fun upsideDownMapsEveryLetterDigitAndSignAndLeavesOthersWhole() {
        val a = home()
        openTile(a, "Upside Down Text", R.id.upsideDownTextFragment)
        // Sets the text and both boxes directly, generates, and returns the output.
        fun turn(text: String, invert: Boolean, reverse: Boolean): String {
            type(a, "et_text", text)
            (Ui.find(a, "checkBoxInvert") as CheckBox).isChecked = invert
            (Ui.find(a, "checkBoxReverse") as CheckBox).isChecked = reverse
            Ui.tap(a, "bt_generate")
            return text(a, "outputTv")
        }
        // Letters are checked with invert only, so the output keeps input order and character i
        // maps from letter i.
        assertEquals("ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz", turn("abcdefghijklmnopqrstuvwxyz", true, false))
        assertEquals("∀ꓭƆᗡƎℲ⅁HIſꓘ˥WNOԀΌꓤS⊥∩ΛMX⅄Z", turn("ABCDEFGHIJKLMNOPQRSTUVWXYZ", true, false))
        // Reverse is on here as well, so the output starts with 9, whose form is 6, and the 6
        // appears as 9.
        assertEquals("68ㄥ9ϛㄣƐᄅƖ0", turn("0123456789", true, true))
        // Brackets turn into their partners, so after reversal the pairs still open and close the
        // right way: input ">" ends up as a leading "<".
        assertEquals("<p>{ɔ}[q](ɐ)", turn("(a)[b]{c}<d>", true, true))
        assertEquals("؛‾⅋¡¿„‚'˙", turn(".,'\"?!&_;", true, true))
        // unmapped characters pass unchanged, and a surrogate pair survives the reversal
        assertEquals("ᴉɥ \uD83D\uDE00 é", turn("é \uD83D\uDE00 hi", true, true))
        // With both boxes unticked, the text passes unchanged.
        assertEquals("Hello", turn("Hello", false, false))
    }

    /** Days up to the 14th of February are on the Valentine Week tab, days after it on the Anti-Valentine Week tab. */
    @Test
    fun valentineDaysUpToTheFourteenthAreOnTheFirstTabAndTheLaterOnesOnTheSecond() {
        val a = home()
        assertTrue(Ui.tap(a, "Begin"))
        assertTrue(Ui.settle { a.destination() == R.id.valentineHomeFragment && Ui.find(a, "Rose Day") != null })
        // The day tabs are fragments of the Valentine screen's child fragment manager, found by
        // the tags f0 and f1.
        val tabs = a.screen().childFragmentManager
        // Returns null until that tab's list has items, so it also serves as the wait condition.
        fun page(tag: String): RecyclerView? =
            tabs.findFragmentByTag(tag)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }

        val week = page("f0")!!
        assertEquals(listOf("Rose Day", "Propose Day", "Chocolate Day", "Teddy Day", "Promise Day", "Hug Day", "Kiss Day", "Valentine Day"),
            Ui.rowTexts(week, R.id.category_name))
        // The dates run from 7th to 14th February, one per day.
        assertEquals((7..14).map { "${it}th February" }, Ui.rowTexts(week, R.id.date))

        Ui.tap(a, "Anti-Valentine Week")
        // The second tab's list is filled only after the tab is opened, so it is awaited.
        assertTrue(Ui.settle { page("f1") != null && Ui.find(a, "Slap Day") != null })
        val anti = page("f1")!!
        assertEquals(listOf("Slap Day", "Kick Day", "Perfume Day", "Flirting Day", "Confession Day", "Missing Day", "Break Up"),
            Ui.rowTexts(anti, R.id.category_name))
        // Six days from 15th to 20th take th, and the last one, Break Up, is on 21st February.
        assertEquals((15..20).map { "${it}th February" } + "21st February", Ui.rowTexts(anti, R.id.date))
    }
    // endregion
}
