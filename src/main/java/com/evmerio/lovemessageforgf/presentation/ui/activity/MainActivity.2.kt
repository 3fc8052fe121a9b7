package com.evmerio.lovemessageforgf.presentation.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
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

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    @Inject
    lateinit var updateMessageUsingMsgIdUseCase: UpdateMessageUsingMsgIdUseCase

    @Inject
    lateinit var updateNewCatMessageUsingMsgIdUseCase: UpdateNewCatMessageUsingMsgIdUseCase

    companion object {
        private const val TAG = "UMP-SDK"
        /**
         * Companion values live for the whole process, not just this activity, so onCreate resets
         * showNative and isFcmTriggered on every creation.
         */
        var isHomeFragmentParent = false
        var showNative = true
        var isFcmTriggered = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on the IO dispatcher alongside the UI setup below. The three backups run in
        // this order first, then favoriteMsgId and newCatFavoriteList are applied and cleared so
        // the same ids are not applied again. Any exception skips every remaining step and is only
        // printed.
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

        val category = intent.getStringExtra("category")
        // A non-null "category" extra skips the splash and starts at home. The same value goes to
        // the graph as "fcm_category", and it is null when the extra is absent.
        isHomeFragmentParent = category != null

        val addAllBundle = bundleOf("fcm_category" to category)


        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        val inflater: NavInflater = navController.navInflater
        val fragmentCreate = inflater.inflate(R.navigation.nav_graph)
        // The start destination must be set before setGraph, because setGraph navigates to it at
        // once.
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

        // Only the destinations listed here hide the action bar or change the ads layout. Any
        // other destination shows the bar again.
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
                // This uses null-safe calls because sharedPreferences is only assigned later in
                // onCreate.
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
            Log.i(
                TAG,
                "Previous session " + googleMobileAdsConsentManager.canRequestAds
            )
            initializeMobileAdsSdk()
        }


        // Below API 33, posting notifications needs no runtime permission. On 33 and above,
        // scheduling waits for the grant, which arrives through request code 101.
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
        showNative = true
        isFcmTriggered = false
        Log.i(
            "MyTagRateNative",
            (sharedPreferences?.getInt("native_rate_count", 0) ?: 0).toString()
        )
        try {
            // The review flow is fetched only while native_rate_count is below 2. If the request
            // fails, reviewInfo keeps its previous value.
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


        BannerAd.loadBannerAdLiveData.observe(this) { isLoadBanner ->
            if (isLoadBanner) {
                // "load_from_baseapp" defaults to true and is written false after the first load
                // signal, whether or not ads could be requested. It is kept in preferences, so it
                // stays false after restarts.
                if (sharedPreferences?.getBoolean("load_from_baseapp", true) == true) {

                    if (googleMobileAdsConsentManager.canRequestAds) {
                        BannerAd.loadBanner(this)
                    }
                    sharedPreferences?.edit()?.putBoolean("load_from_baseapp", false)
                        ?.apply()
                }
            }
        }

        // The banner view is added once it reports loaded. onResume adds it again whenever the
        // activity comes back.
        BannerAd.isBannerAdLoaded().observe(this) { banner ->
            if (banner) {
                // show banner ad
                BannerAd.addBannerAdViewToLayout(binding.adsLayout)

            }
        }
    }


    private fun initializeMobileAdsSdk() {
        // Both the consent callback and the previous-session check can call this. getAndSet makes
        // only the first caller run MobileAds.initialize; every later call returns here.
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
        BannerAd.addBannerAdViewToLayout(binding.adsLayout)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the nav stack has nothing to pop.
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
        // false default they are scheduled once, then the flag is written with commit so it is
        // saved before returning.
        val isNotSet = sharedPreferences.getBoolean("is_valentine_not_set", false)
        if (!isNotSet) {
            for (notification in valentineNotList) {
                schedulePushNotificationsForValentine(this, notification)
            }
            sharedPreferences.edit().putBoolean("is_valentine_not_set", true).commit()
        }
    }

    private fun checkNotificationPermission(): Boolean {
        // Only consulted on API 33 (TIRAMISU) and above
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun attachBaseContext(newBase: Context) {
        // The stored language, or the device language when none is saved, is applied before
        // super.attachBaseContext so resources resolve in that locale.
        val context = Utils.changeNewLang(
            newBase, newBase.applicationContext.getSharedPreferences(
                "SP", MODE_PRIVATE
            ).getString("current_lang", Locale.getDefault().language)
        )
        // categoryList is emptied on every attach, including each time the activity is recreated.
        BaseApplication.categoryList.clear()
        Log.i("MyTag3131", "AttachBaseContext")
        super.attachBaseContext(context)
    }

}
