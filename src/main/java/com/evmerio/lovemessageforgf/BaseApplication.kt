/*
 * Sets up process-wide state when the app starts. It initializes the AppLovin SDK, fills the
 * companion object's ad IDs, database path, context and analytics, then configures Firebase Remote
 * Config. Fetched flags are copied into the "SP" SharedPreferences as show_banner_ad and
 * show_valentine, and a true native-vs-banner flag also tells BannerAd to load banners. Other code
 * reads these companion fields directly, so onCreate must finish assigning them before anything
 * reads them.
 */
package com.evmerio.lovemessageforgf

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.evmerio.lovemessageforgf.ads.AppOpenManager
import com.evmerio.lovemessageforgf.ads.BannerAd
import com.evmerio.lovemessageforgf.data.model.MessageDetailModel
import com.evmerio.lovemessageforgf.data.model.gif.GifMessages
import com.evmerio.lovemessageforgf.data.model.gif.NewGifs
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.MainScope

@HiltAndroidApp(Application::class)
class BaseApplication : Hilt_BaseApplication() {

    private lateinit var sp: SharedPreferences
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Passed to Remote Config as the minimum fetch interval: 7200 seconds is two hours, so a fetch
     * within that window returns cached values instead of reaching the network.
     */
    private var minimumFetchSeconds: Long = 7200

    // Remote config defaults used until a fetch succeeds
    private val remoteHashMap: HashMap<String, Any> = hashMapOf(
        "lovemsgforgf_gp_nativevsbanner" to false,
        "gf_gp_show_valentine" to true
    )


    override fun onCreate() {
        super.onCreate()
        AppLovinSdk.initializeSdk(this)
        // Must be assigned before EventAnalytics is built below, because its init block reads this
        // lateinit field and would throw UninitializedPropertyAccessException if it were still
        // unset.
        Flurry_APIKEY =  "YOUR_FLURRY_API_KEY";
        ADMOBADS_APP_ID = "YOUR_ADMOB_APP_ID"
        AD_UNIT_ID_INTER = "YOUR_AD_UNIT_ID_INTER"
        AD_UNIT_ID_INTER_EXIT = "YOUR_AD_UNIT_ID_INTER_EXIT"
        AD_UNIT_ID_BANNER = "YOUR_AD_UNIT_ID_BANNER"
        AD_UNIT_ID_BANNER_BACKUP = "YOUR_AD_UNIT_ID_BANNER_BACKUP"
        AD_UNIT_ID_NATIVEBANNER = "YOUR_AD_UNIT_ID_NATIVEBANNER"
        AD_UNIT_ID_REWARDS = "YOUR_AD_UNIT_ID_REWARDS"
        AD_UNIT_ID_OPEN_AD = "YOUR_AD_UNIT_ID_OPEN_AD"
        PLACEMENT_ID_NATIVE_AD = "YOUR_PLACEMENT_ID_NATIVE_AD"
        PLACEMENT_ID_NATIVE_AD_EXIT = "YOUR_PLACEMENT_ID_NATIVE_AD_EXIT"
        minimumFetchSeconds = 7200




        appOpenManager = AppOpenManager(this);
        eventAnalytics = EventAnalytics(applicationContext)
        // Ends with a slash so callers can append a file name; a dataDir of "/data/x" gives
        // "/data/x/databases/".
        DB_PATH =  applicationInfo.dataDir + "/databases/"
        myApplicationContext = applicationContext


        sp = getSharedPreferences("SP", Context.MODE_PRIVATE)
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = minimumFetchSeconds
        }

        // Both calls are asynchronous. Once the defaults apply, getBoolean returns the
        // remoteHashMap value for any key the fetch did not supply.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(remoteHashMap)

        // Both keys are overwritten on every launch, so any earlier value is replaced.
        sp.edit().putBoolean("old_layout", true).apply()
        sp.edit().putBoolean("appopen_on_launch", false).apply()

        // The listener runs after launch continues. Until it succeeds, show_banner_ad and
        // show_valentine keep the values saved on an earlier run, or are absent on a first run.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val nativeVsBannerValue =
                    remoteConfig.getBoolean("lovemsgforgf_gp_nativevsbanner")
                val valentineValue =
                    remoteConfig.getBoolean("gf_gp_show_valentine")
                sp.edit().putBoolean("show_banner_ad", nativeVsBannerValue).apply()
                sp.edit().putBoolean("show_valentine", valentineValue).apply()
                // Only true triggers a call, and a false flag leaves BannerAd untouched.
                if (nativeVsBannerValue) {
                    BannerAd.setLoadBannerAdValue(true)
                }
                Log.i("FirebaseRemoteConfig", "Fetch & Activated")
            } else {
                Log.i("FirebaseRemoteConfig", "Fetch Failed")
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so the secondary dex files are loaded before any startup code
        // needs their classes.
        MultiDex.install(base)
    }

    /**
     * Holds process-wide state. Reading any lateinit field here before onCreate assigns it throws.
     */
    companion object {
        var appOpenManager: AppOpenManager? = null;
        var isLangChanged =false
        lateinit var eventAnalytics: EventAnalytics
        lateinit var Flurry_APIKEY: String
        lateinit var ADMOBADS_APP_ID: String
        lateinit var AD_UNIT_ID_INTER: String
        lateinit var AD_UNIT_ID_INTER_EXIT: String
        lateinit var AD_UNIT_ID_BANNER_BACKUP: String
        lateinit var AD_UNIT_ID_BANNER: String
        lateinit var AD_UNIT_ID_NATIVEBANNER: String
        lateinit var AD_UNIT_ID_REWARDS: String
        lateinit var AD_UNIT_ID_OPEN_AD: String
        lateinit var PLACEMENT_ID_NATIVE_AD: String
        lateinit var PLACEMENT_ID_NATIVE_AD_EXIT: String

        const val appUrl =
            "https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"
        const val popup_URL2 = "https://cdn.example/android/popupbanner_xml/gfmessages.xml"
        const val storageRequestCode = 99
        const val notiRequestCode = 101
        lateinit var DB_PATH :String

        lateinit var myApplicationContext: Context
        /**
         * These lists live as long as the process and are shared by every reader. Nothing in this
         * class fills them.
         */
        val categoryList = ArrayList<Any>()
        val myMessageDetails = ArrayList<MessageDetailModel>()

        val newGifList = ArrayList<NewGifs>()
        val oldGifList = ArrayList<GifMessages>()

        val isAppOpenDismissedLiveData = MutableLiveData(false)

        /**
         * Coroutines launched here run on the main thread, and nothing in this class cancels the
         * scope.
         */
        @SuppressLint("StaticFieldLeak")
        val coroutineScope = MainScope()
    }
}
