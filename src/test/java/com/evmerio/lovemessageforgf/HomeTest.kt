/*
 * Drives MainActivity under Robolectric from launch, through the splash's Continue, to Home, and
 * checks routing, language, drawer, reminders, review prompts and badges. Every controller started
 * through launch or home is kept in controllers, so tearDown can wind it down. The same tearDown
 * restores the default Locale and the top-level review state, manager and reviewInfo, that the
 * tests overwrite. Cards are located by their index in BaseApplication.categoryList, found either
 * by label or by c_id. Started activities and alarms are read from Robolectric shadows.
 * startedActivities drains the queue, so a bare call before an action throws away older intents.
 */
package com.evmerio.lovemessageforgf

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.notification.AlarmReceiver
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import com.evmerio.lovemessageforgf.presentation.ui.activity.manager
import com.evmerio.lovemessageforgf.presentation.ui.activity.reviewInfo
import com.evmerio.lovemessageforgf.presentation.ui.activity.valentineNotList
import com.evmerio.lovemessageforgf.presentation.ui.fragment.HomeFragment
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Locale

/** Home and shell jobs, walked from MainActivity, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Fetched on each access, so it always names the current test's application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The "SP" file that Ui.launch writes the consent flag to. The tests use it to set
     * current_lang, rate_value and the reminder flag.
     */
    private val prefs get() = app.getSharedPreferences("SP", Context.MODE_PRIVATE)
    /**
     * Captured when the test instance is built, so tearDown can restore it after a language test
     * changes it.
     */
    private val locale = Locale.getDefault()
    /**
     * Every activity this test started, in start order.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    /**
     * runCatching keeps one controller that fails to pause, stop or destroy from halting cleanup
     * of the others. manager and reviewInfo are top-level vars, so they would otherwise carry into
     * the next test in the same JVM.
     */
    @After
    fun tearDown() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        Locale.setDefault(locale)
        manager = null
        reviewInfo = null
    }

    /**
     * Recorded in controllers so tearDown destroys it.
     */
    private fun launch(intent: Intent? = null): MainActivity = Ui.launch(intent).also { controllers += it }.get()

    private fun home(): MainActivity = Ui.home().also { controllers += it }.get()

    /**
     * The argument stored under key on the current back-stack entry, or null when there is no
     * entry or no such argument.
     */
    private fun MainActivity.argument(key: String) = findNavController(R.id.fragment).currentBackStackEntry?.arguments?.get(key)
    /**
     * Pops down to Home without removing Home itself. It then waits until the grid has items
     * again, so a following card lookup does not hit an empty adapter.
     */
    private fun MainActivity.backToHome() {
        findNavController(R.id.fragment).popBackStack(R.id.homeFragment, false)
        assertTrue(Ui.settle(3000) { (grid(this).adapter?.itemCount ?: 0) > 0 })
    }

    private fun grid(a: MainActivity): RecyclerView = a.findViewById(R.id.recyclerView)

    /**
     * categoryList mixes CategoryModel, plain String entries and per-language models. Those last
     * ones are read through a reflected getCatname call, which throws if an entry has no such
     * method.
     */
    private fun label(item: Any): String = when (item) {
        is CategoryModel -> item.category_name
        is String -> item
        else -> item.javaClass.getMethod("getCatname").invoke(item) as String
    }

    /**
     * Gives -1 when no entry has that label.
     */
    private fun position(name: String) = BaseApplication.categoryList.indexOfFirst { label(it) == name }
    /**
     * Matches only CategoryModel entries, so the Valentine entry and the per-language entries are
     * never found by id.
     */
    private fun position(cId: Int) = BaseApplication.categoryList.indexOfFirst { it is CategoryModel && it.c_id == cId }

    /** The grid's card at [pos], scrolled into view. */
    private fun card(a: MainActivity, pos: Int): View = Ui.row(grid(a), pos)

    /**
     * Taps the card's beginBtn when it has one, and the card itself otherwise. Ui.click climbs
     * from there to the nearest clickable view.
     */
    private fun tapCard(a: MainActivity, pos: Int) = card(a, pos).let { Ui.click(it.findViewById(R.id.beginBtn) ?: it) }

    private fun badge(a: MainActivity, pos: Int) = card(a, pos).findViewById<View>(R.id.new_icon).visibility == View.VISIBLE

    /**
     * single() requires exactly one ImageButton in the toolbar and throws otherwise.
     */
    private fun tapToolbarButton(a: MainActivity) {
        Ui.views(a.findViewById<Toolbar>(R.id.toolbar)).filterIsInstance<ImageButton>().single().performClick()
    }

    private fun drawerRow(a: MainActivity, text: String): View =
        Ui.views(a.findViewById(R.id.drawerRecycler)).first { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * generateSequence stops at the first null, so this empties Robolectric's queue of started
     * intents.
     */
    private fun startedActivities(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun notificationManager() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The alarms the activity set (Robolectric keeps them per AlarmManager, one per context). */
    private fun alarms(a: MainActivity) = shadowOf(a.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * The request code of the alarm's PendingIntent, which tells the daily alarm (0) apart from
     * the Valentine ones.
     */
    private fun requestCode(alarm: org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm) = shadowOf(alarm.operation).requestCode

    /** Request codes (list index + 1) of the Valentine days not yet past this year. */
    private fun valentineCodesAhead(): Set<Int> {
        val now = Calendar.getInstance()
        return valentineNotList.indices.filter {
            now[Calendar.MONTH] < Calendar.FEBRUARY ||
                (now[Calendar.MONTH] == Calendar.FEBRUARY && now[Calendar.DAY_OF_MONTH] <= valentineNotList[it].date)
        }.map { it + 1 }.toSet()
    }

    @Test
    fun continueReachesTheEnglishHomeGridWithValentineSurpriseAndNewBadgesAndACategoryOpensItsMessages() {
        val a = home()
        assertTrue(a.supportActionBar!!.isShowing)
        val texts = Ui.texts(a)
        listOf("Valentine's Week", "Begin", "Surprise Me", "Long Distance Love Messages", "Romantic Love Messages")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // The list starts with Valentine, then Surprise Me, so grid position 0 is the Valentine
        // card.
        assertEquals(listOf("Valentine", "Surprise Me"), BaseApplication.categoryList.take(2).map { label(it) })
        assertTrue(badge(a, position("Love Emojis")))

        tapCard(a, position("Romantic Love Messages"))
        assertEquals(R.id.messageFragment, a.destination())
        // The card's CategoryModel is passed as the "category" argument, and Romantic Love
        // Messages carries c_id 2.
        assertEquals(2, (a.argument("category") as CategoryModel).c_id)
    }

    @Test
    fun homeShowsTheCategoriesOfTheStoredLanguageLeftToRightOrRightToLeft() {
        val expected = mapOf(
            "fr" to listOf("Messages d'amour", "Bonjour", "Tu me manques"),
            "ar" to listOf("رسائل حب", "صباح الخير", "اشتقت إليك"),
            "iw" to listOf("הודעות אהבה", "בוקר טוב", "מתגעגע אלייך"),
        )
        expected.forEach { (lang, names) ->
            prefs.edit().putString("current_lang", lang).commit()
            val a = home()
            assertEquals(lang, names, (0 until 3).map { card(a, it).findViewById<TextView>(R.id.category_name).text.toString() })
            // French lays out left to right; Arabic and Hebrew lay out right to left.
            assertEquals(lang, if (lang == "fr") View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL,
                a.resources.configuration.layoutDirection)

            tapCard(a, 0)
            assertEquals(R.id.messageFragment, a.destination())
            // The argument's class name is built from the language, for example "fr" gives
            // CategoryModelFr.
            assertEquals("CategoryModel" + lang.replaceFirstChar { it.uppercase() }, a.argument("category")!!.javaClass.simpleName)
            // Destroys this iteration's activity at once and drops it from controllers, so the
            // next language starts alone and tearDown does not touch it again.
            controllers.removeAt(controllers.size - 1).pause().stop().destroy()
        }
    }

    @Test
    fun theToolbarButtonOpensTheDrawerOfCategoriesWhoseRowsRouteLikeTheGridAndCloseClosesIt() {
        val a = home()
        val drawer = a.findViewById<DrawerLayout>(R.id.drawerLayout)
        tapToolbarButton(a)
        // settleDrawn draws the window on each poll, because the drawer only advances its slide
        // during drawing.
        assertTrue(Ui.settleDrawn(a) { drawer.isDrawerOpen(GravityCompat.START) })
        val rows = Ui.views(a.findViewById(R.id.drawerRecycler)).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        // The drawer lists categoryList without its first entry, Valentine, so its first four rows
        // are entries 1 to 4.
        assertEquals(BaseApplication.categoryList.drop(1).take(4).map { label(it) }, rows.take(4))

        Ui.tap(a, "close")
        assertTrue(Ui.settleDrawn(a) { !drawer.isDrawerOpen(GravityCompat.START) })

        tapToolbarButton(a)
        assertTrue(Ui.settleDrawn(a) { drawer.isDrawerOpen(GravityCompat.START) })
        Ui.click(drawerRow(a, "Romantic Love Messages"))
        assertEquals(R.id.messageFragment, a.destination())
        assertEquals(2, (a.argument("category") as CategoryModel).c_id)
    }

    @Test
    fun theLanguageMenuListsThirtyTwoWithTheCurrentCheckedAndAChoiceRestartsTheAppInIt() {
        val a = home()
        assertTrue(Ui.tap(a, "bt_lang"))
        assertEquals(R.id.languageChangeFragment, a.destination())
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // The language list has 32 entries, and only English is checked at first.
        assertEquals(32, list.adapter!!.itemCount)
        val checked = Ui.views(list).filter { it.id == R.id.checkMark && it.isShown }.map {
            ((it.parent as View).findViewById<TextView>(R.id.name)).text.toString()
        }
        assertEquals(listOf("English"), checked)

        // Drains earlier intents, so the restart below is the only one left.
        startedActivities()
        // Scrolls far enough that the French row is bound and can be found by its text.
        list.scrollToPosition(10)
        assertTrue(Ui.settle(2000) { Ui.find(a, "French") != null })
        Ui.tap(a, "French")
        assertEquals("fr", prefs.getString("current_lang", null))
        val restart = startedActivities().single()
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Masks with the two flags, so the intent may carry other flags too.
        assertEquals(flags, restart.flags and flags)

        // Relaunches with the restart intent to confirm that the app comes up in French.
        val b = launch(restart)
        assertEquals("fr", b.resources.configuration.locales[0].language)
    }

    @Test
    fun aLaunchNamingACategoryStartsOnHomeAndOpensThatCategorysMessages() {
        // The name carries a leading space and lowercase letters, yet it still resolves to
        // Romantic Love Messages (c_id 2).
        val a = launch(Intent(app, MainActivity::class.java).putExtra("category", " romantic love messages"))
        assertTrue(Ui.settle(5000) { a.destination() == R.id.messageFragment })
        assertEquals(2, (a.argument("category") as CategoryModel).c_id)
        val nav = a.findNavController(R.id.fragment)
        // Home stays the graph's start and sits below the message list, so back returns to Home.
        assertEquals(R.id.homeFragment, nav.previousBackStackEntry!!.destination.id)
        assertEquals(R.id.homeFragment, nav.graph.startDestinationId)
    }

    @Test
    fun bothRemindersAreSetAtStartAndTheDailyOnePostsANotificationThatOpensTheApp() {
        // Granted before launch, so both reminders are scheduled at start and no permission
        // request intervenes.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val a = launch()
        // Code 0 marks the daily reminder, which repeats every INTERVAL_DAY. Every other code
        // belongs to a Valentine day still ahead.
        val daily = alarms(a).single { requestCode(it) == 0 }
        assertEquals(AlarmManager.INTERVAL_DAY, daily.intervalMs)
        assertEquals(valentineCodesAhead(), alarms(a).map { requestCode(it) }.filter { it != 0 }.toSet())

        // Firing the alarm delivers its broadcast, and the receiver posts the notification.
        shadowOf(a.getSystemService(AlarmManager::class.java)).fireAlarm(daily)
        Ui.settle(300)
        val notification = notificationManager().allNotifications.single()
        assertEquals("Love Messages", notification.extras.getString(Notification.EXTRA_TITLE))

        startedActivities()
        notification.contentIntent.send()
        Ui.settle(300)
        assertEquals(MainActivity::class.java.name, startedActivities().single().component!!.className)
    }

    @Test
    fun leavingAMessageListRunsTheReviewFlowOnceAndTheRatingDialogOpensTheStoreOrWaits() {
        val a = home()
        tapCard(a, position("Romantic Love Messages"))
        val fake = FakeReviewManager(a)
        // Installs a fake manager and review info in the top-level vars that the back handler
        // reads.
        manager = fake
        reviewInfo = fake.requestReviewFlow().result
        Ui.tap(a, "back")
        // native_rate_count reaches 1, and reviewInfo is cleared after use, so the flow does not
        // run a second time.
        assertTrue(Ui.settle(2000) { prefs.getInt("native_rate_count", 0) == 1 })
        assertEquals(R.id.homeFragment, a.destination())
        assertNull(reviewInfo)

        // every 4th copy asks for a rating with the app's own dialog
        prefs.edit().putInt("rate_value", 3).commit()
        tapCard(a, position("Romantic Love Messages"))
        startedActivities()
        assertTrue(Ui.tap(a, "copy"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        assertFalse(dialog.isShowing)
        // Yes opens the store listing through ACTION_VIEW.
        val store = startedActivities().single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf", store.dataString)

        // Set back to 3, because the previous copy advanced the count.
        prefs.edit().putInt("rate_value", 3).commit()
        assertTrue(Ui.tap(a, "copy"))
        val later = ShadowDialog.getLatestDialog()
        assertTrue(later !== dialog && later.isShowing)
        later.findViewById<View>(R.id.btn_later).performClick()
        assertFalse(later.isShowing)
        // Later closes the dialog and starts nothing.
        assertTrue(startedActivities().isEmpty())
    }

    @Test
    fun aFailedReviewFlowGoesBackOneScreenOnly() {
        val a = home()
        tapCard(a, position("Romantic Love Messages"))
        manager = FakeReviewManager(a)
        // manager and reviewInfo come from two different fake instances, yet back still leaves
        // only the message list and lands on Home.
        reviewInfo = FakeReviewManager(a).requestReviewFlow().result
        Ui.tap(a, "back")
        assertTrue(Ui.settle(2000) { prefs.getInt("native_rate_count", 0) == 1 })
        assertEquals(R.id.homeFragment, a.destination())
    }

    @Test
    fun offlineMoreAppsFallBackToTheDefaultsAndEveryFlowGoesOnWithoutAds() {
        val a = launch()
        startedActivities()
        // img1 opens a store listing taken from the built-in default app list.
        assertTrue(Ui.tap(a, "img1"))
        assertTrue(startedActivities().single().dataString!!
            .startsWith("https://play.google.com/store/apps/details?id=com.romantic.boyfriend.girlfriend.love.letters"))

        assertTrue(Ui.tap(a, "Continue"))
        assertTrue(Ui.settle(5000) { (grid(a).adapter?.itemCount ?: 0) > 0 })
        Ui.settle(2500)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        // appName stays empty, and both ad containers have no children.
        assertTrue(HomeFragment.appName.isEmpty())
        val homeView = grid(a).rootView.findViewById<View>(R.id.drawerLayout)
        assertEquals(0, homeView.findViewById<android.view.ViewGroup>(R.id.adsLayout).childCount)
        assertEquals(0, homeView.findViewById<android.view.ViewGroup>(R.id.fl_adplaceholder).childCount)

        // back from a message list: first the rating prompt (no review info), then the interstitial (no ad)
        repeat(2) {
            tapCard(a, position("Sweet Love Messages"))
            assertEquals(R.id.messageFragment, a.destination())
            Ui.tap(a, "back")
            assertEquals(R.id.homeFragment, a.destination())
        }
    }

    // Rules: routing by c_id (HomeFragment.categoryItemClicked)
    @Test
    fun eachCategoryIdRoutesToItsScreen() {
        val a = home()
        // Each c_id with the screen it must open inside the app.
        val fragments = mapOf(
            1 to R.id.storiesSubCategoryFragment, 21 to R.id.storiesSubCategoryFragment, 3 to R.id.gifCategoryFragment,
            16 to R.id.messageFragment, 25 to R.id.messageFragment, 34 to R.id.surpriseMeHomeFragment,
            30 to R.id.textRepeaterFragment, 31 to R.id.upsideDownTextFragment, 32 to R.id.letterGeneratorCatFragment,
        )
        fragments.forEach { (cId, destination) ->
            tapCard(a, position(cId))
            assertEquals("c_id $cId", destination, a.destination())
            when (destination) {
                R.id.messageFragment -> assertEquals(cId, (a.argument("category") as CategoryModel).c_id)
                // sub_cat is true for c_id 1 and absent for c_id 21.
                R.id.storiesSubCategoryFragment -> assertEquals(if (cId == 1) true else null, a.argument("sub_cat"))
            }
            a.backToHome()
        }
        // Valentine is not a CategoryModel, so it is found by its label.
        tapCard(a, position("Valentine"))
        assertEquals(R.id.valentineHomeFragment, a.destination())
        a.backToHome()

        // These c_ids start other activities instead, so Home stays the current destination.
        val activities = mapOf(
            5 to "other_sections.birthday_cake.NameCakeActivity",
            17 to "com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity_Sticker",
            18 to "com.tz.photo.collage.filter.editor.StartActivity",
            19 to "other_sections.namepoem.NamePoemSecondActivity",
            20 to "com.tz.photo.collage.filter.editor.Activities.ThumbListActivity",
        )
        // Drains the queue, so each loop pass sees only the intent from its own tap.
        startedActivities()
        activities.forEach { (cId, name) ->
            tapCard(a, position(cId))
            assertTrue("c_id $cId", startedActivities().single().component!!.className.endsWith(name))
            assertEquals(R.id.homeFragment, a.destination())
        }
    }

    // Rules: "new" badges (CategoryAdapter) until tapped; the Valentine card spans the grid
    @Test
    fun newBadgesShowOnTheNewCategoriesUntilTappedAndTheValentineCardSpansBothColumns() {
        val a = home()
        // Only CategoryModel entries are checked. The badged ids must be exactly 16, 21 and 23 to
        // 32.
        val badged = BaseApplication.categoryList.indices.filter { BaseApplication.categoryList[it] is CategoryModel }
            .filter { badge(a, it) }.map { (BaseApplication.categoryList[it] as CategoryModel).c_id }.toSet()
        assertEquals(setOf(16, 21) + (23..32), badged)

        tapCard(a, position(23))
        assertEquals(R.id.messageFragment, a.destination())
        a.backToHome()
        // Tapping c_id 23 clears its own badge only; c_id 24 keeps its badge.
        assertFalse(badge(a, position(23)))
        assertTrue(badge(a, position(24)))

        val grid = grid(a)
        val valentine = card(a, 0)
        val tile = card(a, 1)
        // The Valentine card takes more than three quarters of the grid width, while an ordinary
        // tile takes less than half.
        assertTrue(valentine.width > grid.width * 3 / 4)
        assertTrue(tile.width < grid.width / 2)
    }

    // Rules: alarm times and request codes; on SDK 33+ they wait for the notification permission
    @Test
    fun remindersWaitForThePermissionThenRunDailyAt18WithCode0AndOnValentineDaysAheadWithTheirOwnCodes() {
        val a = home()
        // Without the notification permission no alarm is set; the activity asks for it with
        // request code 101 instead.
        assertTrue(alarms(a).isEmpty())
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(101, request.requestCode)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Taken before the grant, so the first trigger must come after it.
        val now = System.currentTimeMillis()
        // Calls the result callback directly, as the system would after the user grants.
        a.onRequestPermissionsResult(101, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val daily = alarms(a).single { requestCode(it) == 0 }
        assertEquals(AlarmManager.RTC_WAKEUP, daily.type)
        val at = Calendar.getInstance().apply { timeInMillis = daily.triggerAtMs }
        // The daily alarm fires at 18:00:00.000 local time.
        assertEquals(listOf(18, 0, 0, 0), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE], at[Calendar.SECOND], at[Calendar.MILLISECOND]))
        // The next 18:00 falls within one day of now; the extra hour leaves room for a clock
        // change.
        assertTrue(daily.triggerAtMs > now && daily.triggerAtMs <= now + AlarmManager.INTERVAL_DAY + AlarmManager.INTERVAL_HOUR)

        val valentine = alarms(a).filter { requestCode(it) != 0 }
        assertEquals(valentineCodesAhead(), valentine.map { requestCode(it) }.toSet())
        // Each Valentine alarm fires at 09:00 on its entry's February date, with index
        // requestCode-1, and carries that entry's title.
        valentine.forEach {
            val entry = valentineNotList[requestCode(it) - 1]
            val day = Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }
            assertEquals(listOf(Calendar.FEBRUARY, entry.date, 9), listOf(day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH], day[Calendar.HOUR_OF_DAY]))
            assertEquals(entry.title, shadowOf(it.operation).savedIntent.getStringExtra("title"))
        }
        // The flag is set only when at least one Valentine day is still ahead.
        assertEquals(valentineCodesAhead().isNotEmpty(), prefs.getBoolean("is_valentine_not_set", false))

        // a Valentine alarm's intent (extras as schedulePushNotificationsForValentine sets them) posts that day's text
        val entry = valentineNotList[8]
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("for_valentine_not", true)
            .putExtra("date", entry.date).putExtra("title", entry.title).putExtra("body1", entry.body))
        Ui.settle(300)
        // The notification is posted under the entry's date as its id, with that entry's title and
        // body.
        val posted = notificationManager().getNotification(entry.date)
        assertNotNull(posted)
        assertEquals(entry.title, posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(entry.body, posted.extras.getString(Notification.EXTRA_TEXT))
    }

}
