/*
 * Drives the personalise card editor, the birthday-cake and name-poem grids, and the entry screens
 * of the three embedded modules under Robolectric with native graphics, so bitmaps hold real
 * pixels that can be compared. Every test starts from Ui.freshProcess, and the rewarded-ad
 * switches are put back off afterwards. Most flows start on Home, tap a tile, take the intent that
 * tap started, and build the target screen from that same intent through start, so the screen sees
 * the extras Home sent. A save is checked through the latest MediaStore insert, and a share
 * through the stream of the shared intent.
 */
package com.evmerio.lovemessageforgf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evmerio.lovemessageforgf.ads.RewardLockAds
import com.evmerio.lovemessageforgf.other_sections.birthday_cake.NameCakeActivity
import com.evmerio.lovemessageforgf.other_sections.birthday_cake.SecondActivity
import com.evmerio.lovemessageforgf.other_sections.namepoem.NamePoemSecondActivity
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_FinalActivity
import com.evmerio.lovemessageforgf.other_sections.personalize.cm_CustomFeature
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import com.google.android.gms.ads.rewarded.RewardedAd
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity_Sticker
import com.tz.photo.collage.filter.editor.StartActivity
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Personalise, name on a birthday cake, name poem, the embedded modules' entry screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SectionsTest {
    /**
     * Read on each access rather than stored, so it always gives the application context of the
     * current run.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun freshProcess() = Ui.freshProcess()

    /**
     * Both fields are static, so a test that switches rewarded ads on would leave them on for the
     * next test. They are reset to false and null after every test.
     */
    @After
    fun noRewards() {
        RewardedAd.testFillAndReward = false
        RewardLockAds.mRewardedAd = null
    }

    private fun home(): MainActivity = Ui.home().get()

    /** Taps the Home tile named [name]; returns the screen it starts. */
    private fun openTile(activity: MainActivity, name: String): Intent? = Ui.openTile(activity, name).let { shadowOf(activity).nextStartedActivity }

    /**
     * Fails unless the intent names screen as its component. It then creates, starts and resumes
     * that screen with the very same intent, so Home's extras reach it. A null intent or component
     * fails at the !! instead of building the wrong screen.
     */
    private fun <T : Activity> start(intent: Intent?, screen: Class<T>): T {
        assertEquals(screen.name, intent!!.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get().also { Ui.settle(300) }
    }

    /**
     * The cast throws if the view shows anything other than a BitmapDrawable, so a missing or
     * non-bitmap image fails the test.
     */
    private fun shownBitmap(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    /**
     * Checks both the toast and the most recent insert. A toast without a write fails, and so does
     * a write to another collection or with another type.
     */
    private fun assertSavedJpeg() {
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(context.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    /**
     * Clicks the icon in the tab row at pos. The tests rely on positions 0 Templates, 1 Text, 2
     * Alignment, 3 Color, 4 Effects and 5 Filter.
     */
    private fun openTab(card: cm_CustomActivity, pos: Int) {
        Ui.row(card.findViewById(R.id.recycler), pos).findViewById<View>(R.id.tab_icon).performClick()
        Ui.settle(300)
    }

    /**
     * Lists the children of optionsLayout in order. It is called after openTab, so it reflects the
     * options of the open tab.
     */
    private fun options(card: cm_CustomActivity): List<View> =
        card.findViewById<ViewGroup>(R.id.optionsLayout).let { o -> (0 until o.childCount).map { o.getChildAt(it) } }

    /**
     * Clicks the thumbnail of the filter row at pos. The tests rely on 0 being Normal, 4 Mars and
     * 6 the grey-scale filter.
     */
    private fun tapFilter(card: cm_CustomActivity, pos: Int) {
        Ui.row(card.findViewById(R.id.filterRecycler), pos).findViewById<View>(R.id.thumbnail).performClick()
        Ui.settle(300)
    }

    @Test
    fun personaliseOpensTheCardWhoseSixTabsChangeItAndDoneSavesAndSharesIt() {
        val home = home()
        openTile(home, "Romantic Love Messages")
        // The Personalise entry appears only once the message screen has loaded, so the test waits
        // for it before tapping.
        assertTrue(Ui.settle { Ui.find(home, "Personalise") != null })
        Ui.tap(home, "Personalise")
        val intent = shadowOf(home).nextStartedActivity
        val card = start(intent, cm_CustomActivity::class.java)
        // The text and background views are read from static fields of cm_CustomActivity, not
        // looked up in the layout.
        val text = cm_CustomActivity.messageTextView
        val background = cm_CustomActivity.messageBgImageView
        // The background may not be set when setup returns, so its drawable is awaited before any
        // pixel is read.
        assertTrue(Ui.settle { background.drawable != null })
        // The card must open with the message and font colour that Home put in the msg and
        // fontColor extras.
        assertEquals(intent.getStringExtra("msg"), text.text.toString())
        assertEquals(intent.getIntExtra("fontColor", 0), text.currentTextColor)

        openTab(card, 1) // Text
        options(card)[2].performClick()
        // assertSame checks that the third option applies typefaceList[2] itself, not just an
        // equal font.
        assertSame(card.typefaceList[2], text.typeface)
        openTab(card, 2) // Alignment
        Ui.tap(card, "Right")
        // Right means end alignment while keeping vertical centring.
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, text.gravity)
        openTab(card, 3) // Color
        options(card).single { it.contentDescription == "#E53935" }.performClick()
        assertEquals(Color.parseColor("#E53935"), text.currentTextColor)
        openTab(card, 4) // Effects
        // The background before blurring is kept, so assertNotSame can prove the blur replaced the
        // bitmap.
        val sharp = shownBitmap(background)
        // Setting progress fires the change listener, and the value 4 must land in
        // cm_CustomFeature.selectedBlur.
        card.findViewById<SeekBar>(R.id.blurSeekBar).progress = 4
        assertEquals(4, cm_CustomFeature.selectedBlur)
        assertNotSame(sharp, shownBitmap(background))
        openTab(card, 5) // Filter: April is grey scale
        tapFilter(card, 6)
        // A grey pixel has equal red, green and blue, checked here on the centre pixel.
        shownBitmap(background).let { val c = it.getPixel(it.width / 2, it.height / 2); assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c)) }
        openTab(card, 0) // Templates
        // Template row 0 is stored as selectedBgImageIndex 1, as the assertion below requires.
        Ui.row(card.findViewById(R.id.bgRecycler), 0).performClick()
        // The shown bitmap must be the very selectedbgimg object, so a template is shown as it is,
        // with no earlier filter or blur.
        assertSame(cm_CustomFeature.selectedbgimg, shownBitmap(background))
        assertEquals(1, cm_CustomFeature.selectedBgImageIndex)

        Ui.tap(card, "doneButton")
        // Done starts cm_FinalActivity. The composed picture there must have exactly the width and
        // height of InnerRelative.
        val final = start(shadowOf(card).nextStartedActivity, cm_FinalActivity::class.java)
        val composed = shownBitmap(final.findViewById(R.id.finalImage))
        val inner = cm_CustomActivity.InnerRelative
        assertEquals(inner.width to inner.height, composed.width to composed.height)
        Ui.tap(final, "saveBtn")
        assertSavedJpeg()
        Ui.tap(final, "shareBtn")
        Ui.stream(Ui.shared(final))
    }

    @Test
    fun aFilterAndTheBlurWorkOnThePickedPictureWithoutStackingAndANewBackgroundClearsBoth() {
        // A 40 by 20 picture with its left half rgb(200, 40, 40) and its right half rgb(40, 40,
        // 200). A filter or blur then gives known numbers in each half, and a mix only near the
        // border at x 19 and 20.
        val picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.rgb(200, 40, 40))
        for (x in 20 until 40) for (y in 0 until 20) picture.setPixel(x, y, Color.rgb(40, 40, 200))
        // The same picture is written as a lossless PNG, to come back later as the gallery pick,
        // and it is also sent as the image extra the card opens with.
        val file = File(context.cacheDir, "picked.png").also { f -> f.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val intent = Intent(context, cm_CustomActivity::class.java)
            .putExtra("msg", "Hello").putExtra("image", java.io.ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        val card = Robolectric.buildActivity(cm_CustomActivity::class.java, intent).setup().get()
        val background = cm_CustomActivity.messageBgImageView
        assertTrue(Ui.settle { background.drawable != null })

        Ui.tap(card, "galleryBtn")
        // Answers the gallery request with the file's URI as if the user had picked it. The card
        // must then flag the image as coming from the device and show exactly the picked pixels.
        shadowOf(card).receiveResult(shadowOf(card).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(Ui.settle { cm_CustomFeature.isBgImgFromDevice && shownBitmap(background).sameAs(picture) })

        openTab(card, 5)
        tapFilter(card, 4) // Mars: r' = 1.2r + 40, g' = 0.9g, b' = 0.8b
        // Left half: 1.2 × 200 + 40 = 280, which clamps to 255; 0.9 × 40 = 36; 0.8 × 40 = 32,
        // giving rgb(255, 36, 32).
        assertEquals(Color.rgb(255, 36, 32), shownBitmap(background).getPixel(0, 0))
        // Right half: 1.2 × 40 + 40 = 88; 0.9 × 40 = 36; 0.8 × 200 = 160, giving rgb(88, 36, 160).
        assertEquals(Color.rgb(88, 36, 160), shownBitmap(background).getPixel(39, 0))
        openTab(card, 4)
        val seekBar = card.findViewById<SeekBar>(R.id.blurSeekBar)
        // The blur must act on the filtered picture, so the unfiltered values would fail the
        // checks below.
        seekBar.progress = 3
        shownBitmap(background).let { blurred ->
            assertEquals(Color.rgb(255, 36, 32), blurred.getPixel(0, 10)) // far from the edge: filtered, unchanged
            // The ranges lie strictly between the two filtered halves, 88 and 255 for red and 32
            // and 160 for blue, so only a real mix passes.
            val edge = blurred.getPixel(19, 10)
            assertTrue(Color.red(edge) in 89..254 && Color.blue(edge) in 33..159) // at the edge: the two halves mix
        }
        // Progress 0 removes the blur, and the border pixel must go back to the filtered red.
        seekBar.progress = 0
        assertEquals(Color.rgb(255, 36, 32), shownBitmap(background).getPixel(19, 10))
        openTab(card, 5)
        tapFilter(card, 0) // Normal: back to the picture, not filtered twice
        // sameAs compares pixels, so Normal must give back the picked picture, not Mars applied
        // over Mars.
        assertTrue(shownBitmap(background).sameAs(picture))

        // Filter and blur are set again so that the template tap below has something to clear.
        tapFilter(card, 4)
        openTab(card, 4)
        card.findViewById<SeekBar>(R.id.blurSeekBar).progress = 5
        openTab(card, 0)
        Ui.row(card.findViewById(R.id.bgRecycler), 0).performClick()
        // Picking a template resets selectedfilter to null and selectedBlur to 0.
        assertNull(cm_CustomFeature.selectedfilter)
        assertEquals(0, cm_CustomFeature.selectedBlur)
        assertSame(cm_CustomFeature.selectedbgimg, shownBitmap(background))
    }

    @Test
    fun cakeGridOpensAnUnlockedCakeWhereATypedNameIsWrittenSavedAndSharedAndALockedOneAsksForAnAd() {
        val home = home()
        val grid = start(openTile(home, "Name On Birthday Cake"), NameCakeActivity::class.java)
        val tiles = grid.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(18, tiles.adapter!!.itemCount)

        // Tile 2 is locked. Its lock overlay must be visible, and tapping it opens the unlock
        // prompt instead of the cake.
        Ui.row(tiles, 2).findViewById<View>(R.id.locklayout).also { assertTrue(it.isShown) }.performClick()
        assertTrue(Ui.settle { "To Unlock this template" in Ui.texts(grid) })
        Ui.tap(grid, "cross")

        // Tile 0 is unlocked, so tapping its picture starts SecondActivity with the cake's image
        // address and index 0 as extras.
        Ui.row(tiles, 0).findViewById<View>(R.id.gridicon).performClick()
        val intent = shadowOf(grid).nextStartedActivity
        assertEquals("https://images.example/nameoncake/cake1.jpg", intent.getStringExtra("image"))
        assertEquals(0, intent.getIntExtra("index", -1))
        val cake = start(intent, SecondActivity::class.java)
        val picture = cake.findViewById<ImageView>(R.id.cakeImage)
        // The cake image is loaded from its address, so up to 5000 is allowed for it to appear.
        assertTrue(Ui.settle(5000) { picture.drawable != null })

        Ui.tap(cake, "cakeWrite")
        // An empty name writes nothing: a toast asks for a name and cakeWithName stays null.
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast())
        assertNull(cake.cakeWithName)
        cake.findViewById<EditText>(R.id.cakeName).setText("Anna")
        Ui.tap(cake, "cakeWrite")
        assertNotNull(cake.cakeWithName)
        // With a name, the written bitmap is kept in cakeWithName and is the very bitmap shown.
        assertSame(cake.cakeWithName, shownBitmap(picture))

        Ui.tap(cake, "cakeSave")
        assertSavedJpeg()
        Ui.tap(cake, "cakeShare")
        Ui.stream(Ui.shared(cake))
    }

    @Test
    fun theNameIsDrawnInsideTheCakeAndALongNameIsShrunkToFit() {
        // The cake is opened straight from an intent with index 2, without going through the grid.
        val cake = Robolectric.buildActivity(SecondActivity::class.java, Intent(context, SecondActivity::class.java)
            .putExtra("image", "https://images.example/nameoncake/cake3.jpg").putExtra("index", 2)).setup().get()
        val picture = cake.findViewById<ImageView>(R.id.cakeImage)
        assertTrue(Ui.settle(5000) { picture.drawable != null })
        // The cake before any name is written is kept as the reference for finding changed pixels.
        val blank = shownBitmap(picture)

        // Writes name and returns the box around the pixels that differ from the blank cake. It
        // fails unless at least one pixel has the name colour exactly.
        fun written(name: String): Rect {
            cake.findViewById<EditText>(R.id.cakeName).setText(name)
            Ui.tap(cake, "cakeWrite")
            val out = cake.cakeWithName!!
            // Starts with left past right and top past bottom, so the box comes only from the
            // changed pixels the scan adds to it.
            val box = Rect(out.width, out.height, -1, -1)
            var namePink = false
            for (x in 0 until out.width) for (y in 0 until out.height) {
                val c = out.getPixel(x, y)
                if (c != blank.getPixel(x, y)) box.union(x, y)
                if (c == Color.parseColor("#C2185B")) namePink = true
            }
            assertTrue(namePink)
            return box
        }

        val short = written("Al")
        val long = written("Maximiliana Alexandrovna Konstantinopoulou")
        val w = blank.width
        val h = blank.height
        // The long name must stay between 3 % and 97 % of the width; on a 1000-pixel-wide cake
        // that is x from 30 to 970.
        assertTrue("$long in $w", long.left >= w * 0.03 && long.right <= w * 0.97)
        // A shorter box for the long name shows that the text was made smaller rather than left
        // running off the cake.
        assertTrue("$short, $long", long.height() < short.height())
        // Each box must be centred within a twentieth of the width: for w = 1000, centerX must lie
        // between 450 and 550.
        listOf(short, long).forEach { box ->
            assertTrue("$box centred", Math.abs(box.centerX() - w / 2) <= w / 20)
            // For h = 1000, the top must lie above 333 and below 550, and the bottom between 500
            // and 700.
            assertTrue("$box at 55% height", box.top > h / 3 && box.top < h * 0.55 && box.bottom > h * 0.5 && box.bottom < h * 0.7)
        }
    }

    @Test
    fun namePoemGridShowsSixCardsWithTheThirdAndSixthLocked() {
        val home = home()
        val poem = start(openTile(home, "Name Poem"), NamePoemSecondActivity::class.java)
        val cards = poem.findViewById<RecyclerView>(R.id.namePoemGrid)
        assertEquals(6, cards.adapter!!.itemCount)
        // Locked positions are read from the visible lock overlays of the six rows.
        val locked = (0 until 6).filter { Ui.row(cards, it).findViewById<View>(R.id.locklayout).visibility == View.VISIBLE }
        assertEquals(listOf(2, 5), locked)
        // Tapping the lock of the sixth card opens the poem's unlock prompt.
        Ui.row(cards, 5).findViewById<View>(R.id.locklayout).performClick()
        assertTrue(Ui.settle { "To Unlock this Name Poem" in Ui.texts(poem) })
    }

    @Test
    fun cakesAndPoemsAreLockedByPositionAndAWatchedAdUnlocksOnlyItsOwn() {
        // With testFillAndReward on, watchAd grants the reward, as the unlocked tile below shows;
        // noRewards turns it off again.
        RewardedAd.testFillAndReward = true
        RewardLockAds.resetRewardLimit()
        val gridController = Robolectric.buildActivity(NameCakeActivity::class.java).setup()
        val tiles = gridController.get().findViewById<RecyclerView>(R.id.recycler_view)
        fun lockedCakes() = (0 until 18).filter { Ui.row(tiles, it).findViewById<View>(R.id.locklayout).visibility == View.VISIBLE }
        // Seven cakes start unlocked (0, 1, 3, 5, 10, 13 and 17), which leaves 11 locked.
        assertEquals((0 until 18).toList() - listOf(0, 1, 3, 5, 10, 13, 17), lockedCakes())
        // The ad is watched for cake 4, and it must be the only one unlocked, leaving the 10
        // listed.
        Ui.row(tiles, 4).findViewById<View>(R.id.locklayout).performClick()
        Ui.tap(gridController.get(), "watchAd")
        // The lock states are read after the grid has been paused and resumed.
        gridController.pause().resume()
        Ui.settle(300)
        assertEquals(listOf(2, 6, 7, 8, 9, 11, 12, 14, 15, 16), lockedCakes())

        RewardLockAds.resetRewardLimit()
        val poemController = Robolectric.buildActivity(NamePoemSecondActivity::class.java).setup()
        Ui.settle(300)
        val cards = poemController.get().findViewById<RecyclerView>(R.id.namePoemGrid)
        Ui.row(cards, 2).findViewById<View>(R.id.locklayout).performClick()
        Ui.tap(poemController.get(), "watchAd")
        poemController.pause().resume()
        Ui.settle(300)
        // Of the two locked poems, 2 and 5, only poem 2 is unlocked by the ad.
        assertEquals(listOf(5), (0 until 6).filter { Ui.row(cards, it).findViewById<View>(R.id.locklayout).visibility == View.VISIBLE })
    }

    @Test
    fun stickersCollageAndThumbsOpenTheirModulesAndBackReturnsHome() {
        val home = home()
        listOf(
            "Love Stickers" to CategoryActivity_Sticker::class.java,
            "Photo Collage" to StartActivity::class.java,
            "Love Thumbs" to ThumbListActivity::class.java
        ).forEach { (tile, screen) ->
            val module = start(openTile(home, tile), screen)
            // Each module's back button must finish that screen while Home stays on homeFragment.
            Ui.tap(module, "back")
            // The tile name is the failure message, so a failure names the module.
            assertTrue(tile, module.isFinishing)
            assertEquals(R.id.homeFragment, home.destination())
        }
    }
}
