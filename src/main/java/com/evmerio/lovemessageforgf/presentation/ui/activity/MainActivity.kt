/*
 * Hosts the navigation graph and runs ad consent, review prompts and notification alarms. onCreate
 * starts a background restore of favorites and builds the graph with a start destination chosen
 * from the "category" intent extra. It gathers consent and initializes the ads SDK once, schedules
 * the daily and Valentine alarms when notifications are allowed, and prefetches review info.
 * Top-level functions do the alarm scheduling and the rating flow, sharing manager, reviewInfo and
 * sharedPreferences with the activity. Without a prefetched ReviewInfo, rateAndReview just
 * navigates up.
 */
package com.evmerio.lovemessageforgf.presentation.ui.activity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.notification.AlarmReceiver
import java.util.Calendar
import java.util.GregorianCalendar
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BannerAd
import com.evmerio.lovemessageforgf.ads.GoogleMobileAdsConsentManager
import com.evmerio.lovemessageforgf.ads.RewardLockAds
import com.evmerio.lovemessageforgf.common.Utils
import com.evmerio.lovemessageforgf.data.db.backupFavoritesFromCurrentDB
import com.evmerio.lovemessageforgf.data.db.backupFavoritesFromOldDb
import com.evmerio.lovemessageforgf.data.db.backupFavoritesFromWafGf
import com.evmerio.lovemessageforgf.data.db.favoriteMsgId
import com.evmerio.lovemessageforgf.data.db.newCatFavoriteList
import com.evmerio.lovemessageforgf.databinding.ActivityMainBinding
import com.evmerio.lovemessageforgf.domain.usecase.UpdateMessageUsingMsgIdUseCase
import com.evmerio.lovemessageforgf.domain.usecase.UpdateNewCatMessageUsingMsgIdUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Created in onCreate while fewer than two review flows have completed, and set back to null after
 * each completed flow.
 */
var manager: ReviewManager? = null
/**
 * Filled asynchronously once requestReviewFlow succeeds; null until then and again after a flow
 * completes.
 */
var reviewInfo: ReviewInfo? = null
/**
 * Assigned in onCreate. Until then, every safe-call use of it does nothing.
 */
var sharedPreferences: SharedPreferences? = null

/**
 * Sixteen February notices, one per day from the 6th to the 21st. Each entry's position plus one
 * becomes its alarm request code, so order matters and entries must stay distinct. indexOf would
 * return the first of two equal entries.
 */
val valentineNotList = listOf(
    ValentineNotification(6, "Next Upcoming: Valentine's Week!", "Celebrate love with beautiful romantic love messages this Valentine's!"),
    ValentineNotification(7, "Token of love ❤", "Express your love with Romantic Rose Day Messages."),
    ValentineNotification(8, "Unlock Next Level", "Take your relationship to the next level with Propose Day Messages!"),
    ValentineNotification(9, "Chocolate for Sweet tooth?", "Sweeten the romance with Chocolate day messages!"),
    ValentineNotification(10, "It's Teddy Time!", "Wish your loved ones a Happy Teddy Day with a cute teddy bear message!"),
    ValentineNotification(11, "We promise never to leave you!", "Make a promise of love with your partner on Promise Day."),
    ValentineNotification(12, "Hug it out", "Spread love and warmth with a hug on Hug Day!"),
    ValentineNotification(13, "Tap for a Kiss!", "Experience romance like never before. Send Kiss Day Messages to your partner."),
    ValentineNotification(14, "Happy Valentine's Day!", "Make this Valentine's Day extra special with Valentine's Day message."),
    ValentineNotification(15, "**SLAP DAY** \uD83D\uDC4B", "We would throw hands at anyone who hurts you! Let's start by sending a Slap Day message to them!"),
    ValentineNotification(16, "KICK THE NEGATIVITY OUT", "Tap to try these Kick day messages!"),
    ValentineNotification(17, "The fragrance of love!", "Tell them how much little things remind you of them with these Perfume day messages."),
    ValentineNotification(18, "Roses are red; Violets are blue; it's time to flirt; Where are you?", "Add a touch of playfulness to your relationship on Flirt Day."),
    ValentineNotification(19, "It's now or never!", "Confess your feelings to your partner this Confession Day!"),
    ValentineNotification(20, "MISS YOU!", "Bridge the distance with a message of love and longing on Missing Day."),
    ValentineNotification(21, "It's not you; it's me...", "Break up with toxicity. Choose your happiness and peace of mind with these messages!\n"),
)

/**
 * Sets a daily repeating alarm at 18:00 that broadcasts to AlarmReceiver, using request code 0 and
 * no extras. Calling it again replaces the earlier alarm for the same PendingIntent.
 */
fun schedulePushNotifications(context: Context?) {
    // A null context makes this cast throw, so callers must pass a real context.
    val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, AlarmReceiver::class.java)

    // From Android 12 (S) a PendingIntent must state its mutability. Older releases use
    // FLAG_UPDATE_CURRENT.
    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    val calendar = GregorianCalendar.getInstance()
    // From 18:00 on, the first alarm moves to the next day. At 19:30 it is set for tomorrow at
    // 18:00; at 10:00 it is set for today at 18:00.
    if (calendar.get(Calendar.HOUR_OF_DAY) >= 18) {
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }
    calendar[Calendar.HOUR_OF_DAY] = 18
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0

    // RTC_WAKEUP wakes the device at the wall-clock time, and INTERVAL_DAY repeats the alarm once
    // a day after that.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
}

/**
 * Schedules a one-shot alarm at 09:00 on this notice's February day of the current year. The
 * notice's date, title and body travel as extras to AlarmReceiver.
 */
fun schedulePushNotificationsForValentine(context: Context?, valentineNotification: ValentineNotification) {
    val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, AlarmReceiver::class.java)
    intent.putExtra("for_valentine_not", true)
    intent.putExtra("date", valentineNotification.date)
    intent.putExtra("title", valentineNotification.title)
    intent.putExtra("body1", valentineNotification.body)

    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Request codes 1 to 16 keep each notice's PendingIntent apart from the others and from
        // the daily alarm's 0. Extras do not count when PendingIntents are matched.
        PendingIntent.getBroadcast(context, valentineNotList.indexOf(valentineNotification) + 1, intent, PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getBroadcast(context, valentineNotList.indexOf(valentineNotification) + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    val calendar = GregorianCalendar.getInstance()
    // Only day, month and time are set, so the year stays the current one.
    calendar[Calendar.DAY_OF_MONTH] = valentineNotification.date
    calendar[Calendar.MONTH] = Calendar.FEBRUARY
    calendar[Calendar.HOUR_OF_DAY] = 9
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0

    // The check compares today's date with the notice day, not with the alarm time. On the
    // notice's own day it still schedules after 09:00, and AlarmManager fires a past time at once.
    // With month February, today's day 10 and date 14, it schedules; in March it skips.
    val c = Calendar.getInstance()
    val day = c.get(Calendar.DAY_OF_MONTH)
    val month = c.get(Calendar.MONTH)

    // Only schedule while the February date has not passed yet
    if (month < Calendar.FEBRUARY || (month == Calendar.FEBRUARY && day <= valentineNotification.date)) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }
}


/**
 * Shows the custom dialog when asked. Otherwise it launches the in-app review flow prefetched in
 * MainActivity.onCreate and navigates up when the flow succeeds, fails or is unavailable.
 */
fun Fragment.rateAndReview(showCustomDialog: Boolean = false) {
    if (showCustomDialog) {
        showCustomRateDialog(requireContext())
    } else {
        val reviewInfoMain = reviewInfo
        // Both manager and reviewInfo must be set. Otherwise no flow starts and the fragment
        // navigates up straight away.
        val flow = if (reviewInfoMain != null && manager != null) {
            manager!!.launchReviewFlow(requireActivity(), reviewInfoMain)
        } else {
            null
        }
        if (reviewInfo == null || manager == null) {
            Log.i("MyTagRate", "reviewinfo & manager null")
            try {
                // Errors from navigateUp are swallowed, for example when the fragment has no
                // NavController.
                findNavController().navigateUp()
            } catch (e: Exception) {

            }
        } else {
            // The complete listener runs for success and failure alike. Each completion adds one
            // to native_rate_count and clears manager and reviewInfo, so one prefetched ReviewInfo
            // serves one flow. After two completions onCreate stops prefetching, and later calls
            // go straight to navigateUp.
            flow?.addOnCompleteListener {
                Log.i("MyTagRate", "flow completed")
                val count = (sharedPreferences?.getInt("native_rate_count", 0) ?: 0) + 1
                sharedPreferences?.edit()?.putInt("native_rate_count", count)?.apply()
                manager = null
                reviewInfo = null
                // A failed flow navigates back in the failure listener instead.
                if (it.isSuccessful) {
                    try {
                        findNavController().navigateUp()
                    } catch (e: Exception) {

                    }
                }
            }
            // A failed flow navigates up here; the complete listener skips navigation for a failed
            // task.
            flow?.addOnFailureListener {
                // Navigate back.
                try {
                    findNavController().navigateUp()
                } catch (e: Exception) {

                }
                Log.i("MyTagRate", "flow failed")
            }
        }
    }


}

/**
 * Builds a rating dialog from rateus_dialog with yes and later buttons, sizing text by screen
 * class. Any exception while building or showing it is swallowed, and nothing appears.
 */
private fun showCustomRateDialog(context: Context) {
    try {
        val dialog = Dialog(context)
        val summoningdialog = View.inflate(context, R.layout.rateus_dialog, null)
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
        }
        dialog.setContentView(summoningdialog)
        // A non-cancelable dialog ignores back presses and outside taps, so it closes only through
        // its buttons.
        dialog.setCancelable(false)
        val textView = dialog.findViewById<View>(R.id.ratedailog_text) as TextView
        textView.setTextColor(Color.BLACK)
        textView.text = context.resources.getString(R.string.rate_us)
        val btnYes = dialog.findViewById<View>(R.id.btn_yes) as Button
        val btnLater = dialog.findViewById<View>(R.id.btn_later) as Button
        // Yes opens the app's store page and shows a toast if no activity can open it. It then
        // logs Yes_I_will and dismisses; Later logs Ask_Me_Later and cancels.
        btnYes.setOnClickListener {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(goToMarket)
            } catch (e: java.lang.Exception) {
                Toast.makeText(context, "Your Device is Not Supporting Browser Visit Play Store to Rate it", Toast.LENGTH_LONG).show()
            }
            BaseApplication.eventAnalytics.trackEvent("Rate_Us", "rate", "Yes_I_will", false, false)
            dialog.dismiss()
        }
        btnLater.setOnClickListener {
            BaseApplication.eventAnalytics.trackEvent("Rate_Us", "rate", "Ask_Me_Later", false, false)
            dialog.cancel()
        }

        // Text sizes in sp: 32 and 30 on xlarge screens, 28 and 26 on large ones, otherwise 20 and
        // 18.
        if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            textView.textSize = 32f
            btnYes.textSize = 30f
            btnLater.textSize = 30f
        } else if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            textView.textSize = 28f
            btnYes.textSize = 26f
            btnLater.textSize = 26f
        } else {
            textView.textSize = 20f
            btnYes.textSize = 18f
            btnLater.textSize = 18f
        }
        dialog.show()
    } catch (b: Exception) {
    }
}

/**
 * Single activity hosting the navigation graph. Hilt injects the two use cases that mark restored
 * favorites.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * Guards initializeMobileAdsSdk. Both the consent callback and the previous-session check can
     * reach it, and only the first call should initialize.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    @Inject
    lateinit var updateMessageUsingMsgIdUseCase: UpdateMessageUsingMsgIdUseCase

    @Inject
    lateinit var updateNewCatMessageUsingMsgIdUseCase: UpdateNewCatMessageUsingMsgIdUseCase

    /**
     * Static flags shared with other screens. onCreate sets isHomeFragmentParent from the category
     * extra and resets showNative and isFcmTriggered on every creation.
     */
    companion object {
        private const val TAG = "UMP-SDK"
        var isHomeFragmentParent = false
        var showNative = true
        var isFcmTriggered = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores favorites on the IO dispatcher while onCreate continues. The three backup steps
        // run in order, then every id in favoriteMsgId and newCatFavoriteList is applied through
        // its use case. Any exception stops the rest of the restore and is only logged.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                backupFavoritesFromOldDb()
                backupFavoritesFromWafGf()
                backupFavoritesFromCurrentDB()

                if (favoriteMsgId.isNotEmpty()) {
                    for (msgId in favoriteMsgId) {
                        Log.i("MyDbTag", "backupFavoritesFromOldDb")
                        updateMessageUsingMsgIdUseCase.execute(msgId)
                    }
                    // Emptied after use, so a later onCreate in the same process does not apply
                    // the same ids again.
                    favoriteMsgId.clear()
                }

                // Backup new cat bundle
                if (newCatFavoriteList.isNotEmpty()) {
                    for (id in newCatFavoriteList) {
                        updateNewCatMessageUsingMsgIdUseCase.execute(id)
                    }
                    newCatFavoriteList.clear()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A launch carrying a category extra starts on homeFragment and receives the category as
        // fcm_category. A launch without it starts on splashFragment with a null fcm_category.
        val category = intent.getStringExtra("category")
        isHomeFragmentParent = category != null

        val addAllBundle = bundleOf("fcm_category" to category)


        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        val inflater: NavInflater = navController.navInflater
        // The graph is inflated by hand so the start destination can be chosen before setGraph.
        // The bundle becomes the start destination's arguments.
        val fragmentCreate = inflater.inflate(R.navigation.nav_graph)
        fragmentCreate.setStartDestination(
            if (category == null) {
                R.id.splashFragment
            } else {
                R.id.homeFragment
            }
        )

        navController.setGraph(fragmentCreate, addAllBundle)


        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController)

        // Shows or hides the action bar and the ad container for each destination. adsLayout
        // changes only on splash, splashLoading and home, so other screens keep whatever the last
        // of those set.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.splashFragment -> {
                    supportActionBar?.hide()
                    binding.adsLayout.visibility = View.GONE
                }

                R.id.homeFragment -> {
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_menu_24)
                    binding.adsLayout.visibility = View.VISIBLE
                }

                R.id.messageFragment -> supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_menu_24)
                R.id.generatedLoveLetterFragment -> supportActionBar?.hide()
                R.id.splashLoadingFragment -> {
                    supportActionBar?.hide()
                    binding.adsLayout.visibility = View.GONE
                }

                else -> supportActionBar?.show()
            }
        }


        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(this)
        Log.d(
            TAG,
            "consent status before " + googleMobileAdsConsentManager.consentStatus.value
        )
        Log.d(
            TAG,
            "Can request Ads " + googleMobileAdsConsentManager.canRequestAds
        )
        // Shows the consent form if needed. On error it writes 111 into consentStatus and logs; on
        // OBTAINED it stores has_user_consent. In both cases it initializes the ads SDK when
        // requests are allowed and raises the privacy-options LiveData when required.
        googleMobileAdsConsentManager.gatherConsent(
            this
        ) { consentError: FormError?, consentStatus: Int? ->
            if (consentError != null) {

                // Consent not obtained in current session.
                googleMobileAdsConsentManager.consentStatus.value = 111
                Log.d(
                    TAG,
                    consentError.errorCode.toString() + ": " + consentError.message
                )
            } else if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                // This is the top-level sharedPreferences, assigned later in onCreate. If the
                // callback fires before that, the write is skipped.
                sharedPreferences?.edit()?.putBoolean("has_user_consent", true)?.apply()
            }
            Log.i(
                TAG,
                "Current session " + googleMobileAdsConsentManager.canRequestAds
            )
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                googleMobileAdsConsentManager.isPrivacyOptionRequiredLiveData.value = true
            }
        }

        // Attempts to load ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds) {
            // Uses consent stored in an earlier session, so ads can start before the form
            // finishes. The AtomicBoolean stops this path and the callback from initializing
            // twice.
            Log.i(
                TAG,
                "Previous session " + googleMobileAdsConsentManager.canRequestAds
            )
            initializeMobileAdsSdk()
        }


        // Below API 33 no runtime permission is needed. From 33 on, alarms are scheduled only when
        // POST_NOTIFICATIONS is already granted, or later when a grant arrives with request code
        // 101.
        if (Build.VERSION.SDK_INT < 33) {
            schedulePushNotifications(this)
            schedulePushValentine()
        } else {
            if (checkNotificationPermission()) {
                schedulePushNotifications(this)
                schedulePushValentine()
            }

        }

        // Show native ads
        sharedPreferences = getSharedPreferences("SP", Context.MODE_PRIVATE)
        // Reset on every activity creation, whatever the previous screen left.
        showNative = true
        isFcmTriggered = false
        Log.i(
            "MyTagRateNative",
            (sharedPreferences?.getInt("native_rate_count", 0) ?: 0).toString()
        )
        try {
            // Prefetches review info only while fewer than two flows have completed. A count of 2
            // skips it, so rateAndReview finds no flow and navigates up.
            if (sharedPreferences!!.getInt("native_rate_count", 0) < 2) {
                manager = ReviewManagerFactory.create(this)
                val request = manager?.requestReviewFlow()
                request?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We can get the ReviewInfo object
                        reviewInfo = task.result
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Loads a banner at most once while load_from_baseapp reads true. The flag is stored false
        // after the first signal, even when consent blocked the load.
        BannerAd.loadBannerAdLiveData.observe(this) { isLoadBanner ->
            if (isLoadBanner) {
                if (sharedPreferences?.getBoolean("load_from_baseapp", true) == true) {

                    if (googleMobileAdsConsentManager.canRequestAds) {
                        BannerAd.loadBanner(this)
                    }
                    sharedPreferences?.edit()?.putBoolean("load_from_baseapp", false)
                        ?.apply()
                }
            }
        }

        // Adds the banner view to adsLayout whenever it reports loaded; onResume adds it again
        // too.
        BannerAd.isBannerAdLoaded.observe(this) { banner ->
            if (banner) {
                // show banner ad
                BannerAd.addBannerAdViewToLayout(binding.adsLayout)

            }
        }
    }


    /**
     * getAndSet returns the previous value, so only the first call continues. Once MobileAds
     * finishes initializing, this shows an app-open ad if its manager exists, starts and loads
     * interstitials, loads a rewarded ad and loads the banner.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this) {
            Log.i(TAG, "Ads Loading")

            // Show Ads
            // App Open ads
            if (BaseApplication.appOpenManager != null) {
                BaseApplication.appOpenManager!!.showAdIfAvailable(true)
            }

            // interstitial
            Ads_Interstitial.startRunnable(this)
            Ads_Interstitial.loadInterstitial(this)

            RewardLockAds.loadRewardedAd(this)

            BannerAd.loadBanner(this)

        }

    }

    override fun onResume() {
        super.onResume()
        // Reattaches the banner to adsLayout each time the activity returns to the foreground.
        BannerAd.addBannerAdViewToLayout(binding.adsLayout)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The NavController handles up first; the default handling runs only when it cannot.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.options_menu, menu)
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 99 is the storage permission result, which only shows a toast when denied. 101 is the
        // notification permission, and a grant schedules the daily and Valentine alarms.
        when (requestCode) {
            99 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this,
                        "App need storage permission to save images",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            101 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    schedulePushNotifications(this)
                    // Valentine notification
                    schedulePushValentine()

                } else {
                    Toast.makeText(
                        this,
                        "Notification Permission not granted. Please allow from app settings",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun schedulePushValentine() {
        val sharedPreferences = getSharedPreferences("SP", MODE_PRIVATE)

        // A true value here means the valentine notifications were already scheduled. With the
        // false default they are scheduled once, then, if any February date was still ahead, the
        // flag is written with commit so it is saved before returning.
        val isNotSet = sharedPreferences.getBoolean("is_valentine_not_set", false)
        if (!isNotSet) {
            for (notification in valentineNotList) {
                schedulePushNotificationsForValentine(this, notification)
            }
            val c = Calendar.getInstance()
            val month = c.get(Calendar.MONTH)
            // maxOf gives 21, the last notice's day. In February on day 22 the flag is not
            // written, so a later launch tries again.
            if (month < Calendar.FEBRUARY || (month == Calendar.FEBRUARY && c.get(Calendar.DAY_OF_MONTH) <= valentineNotList.maxOf { it.date })) {
                sharedPreferences.edit().putBoolean("is_valentine_not_set", true).commit()
            }
        }
    }

    private fun checkNotificationPermission(): Boolean {
        // Only consulted on API 33 (TIRAMISU) and above
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Wraps the base context in the stored current_lang, defaulting to the device language, before
     * the activity attaches it. The preferences come from the application context because the
     * activity's own context is not attached yet.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = Utils.changeNewLang(
            newBase, newBase.applicationContext.getSharedPreferences(
                "SP", MODE_PRIVATE
            ).getString("current_lang", Locale.getDefault().language)
        )
        // BaseApplication.categoryList is emptied on each attach, before the language-wrapped
        // context takes effect.
        BaseApplication.categoryList.clear()
        Log.i("MyTag3131", "AttachBaseContext")
        super.attachBaseContext(context)
    }

}
