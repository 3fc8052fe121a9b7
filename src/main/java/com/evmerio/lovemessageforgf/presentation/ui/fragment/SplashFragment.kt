/*
 * Runs the splash screen: a start button gated on the ad-consent status, a grid of six
 * cross-promotion icons, and an exit screen with a native ad that back press switches to. onResume
 * starts a download through MoreappsData, changeAdBool polls the parser every 200 ms on mHandler,
 * and once it is ready moreAppsLoad reads the lists on an IO coroutine and calls displayMoreApps
 * on Main. displayMoreApps checks that every icon file decodes and otherwise falls back to the six
 * bundled entries of displayDefaultMoreApps. The shuffled index list moreApps maps each slot to a
 * row of the parallel lists, and onClick uses the same mapping. The "SP" preferences hold the
 * "loadDefaultMore" flag, the launch count and the consent flag.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.flurry.android.FlurryAgent
import com.moreappslibrary.MoreappsData
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.GoogleMobileAdsConsentManager
import com.evmerio.lovemessageforgf.ads.NativeAd
import com.evmerio.lovemessageforgf.ads.RewardLockAds
import com.evmerio.lovemessageforgf.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Collections

/**
 * Receives its own clicks through onClick for the six icons and for the yes, no, rate and
 * privacy-settings buttons.
 */
@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so a callback
     * that arrives after the view is gone changes nothing.
     */
    private var binding: FragmentSplashBinding?=null
    /**
     * Set true by changeAdBool once the parser is ready; onResume combines it with a non-empty
     * moreApps to redisplay the downloaded icons instead of starting another download.
     */
    private var showIconAds = false

    /**
     * Carries the 200 ms reposts of changeAdBool; stopRunnable removes any pending one.
     */
    private val mHandler = Handler()
    /**
     * appName, iconName, appLink and campaignName are parallel: index i names the same app in all
     * four.
     */
    private var appName = ArrayList<String>()
    private var iconName = ArrayList<String>()
    private var appLink = ArrayList<String>()
    /**
     * Holds indices into the parallel lists; after shuffling, slot k shows app moreApps[k], so
     * with 8 apps a shuffle like [5,0,7,...] puts app 5 in the first slot.
     */
    private var moreApps = ArrayList<Int>()
    private var campaignName = ArrayList<String>()
    /**
     * Filled in onCreateView with img1..img6 and text1..text6; position i in both arrays is one
     * slot and matches defaultMoreApps[i] and the img(i+1) branch of onClick.
     */
    private var imageView: Array<ImageView?> = arrayOfNulls(6)
    private var textView: Array<TextView?> = arrayOfNulls(6)
    private var screenWidth = 0
    /**
     * source and mediumIcon are written into the referrer suffix that displayMoreApps appends to
     * downloaded links.
     */
    private val source = "GF_Messages"
    private val mediumIcon = "Moreapps_AppIcons"
    /**
     * Guards startRunnable and stopRunnable so a second start while polling launches no second
     * download or poll loop.
     */
    private var startbool = false
    /**
     * Created in onCreate and shared by every preference write in this class.
     */
    var editor: SharedPreferences.Editor? = null

    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var dialogD: Dialog
    private lateinit var defaultMoreApps: ArrayList<DefaultMoreApp>
    /**
     * True while the bundled list is on screen; onClick picks defaultMoreApps links when true and
     * the downloaded links when false.
     */
    var loadDefaultMoreApps = true
    /**
     * Records which API path hid the status bar so onDestroyView undoes that same one.
     */
    private var is30AndUp = false
    private lateinit var parser: MoreappsData
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    private lateinit var nativeAd: NativeAd
    /**
     * These flags live for the process, not the fragment: applaunched lets interstitialAppLaunch
     * count once per process, and isBackFromHome, when true, opens the view straight on the exit
     * screen until onResume clears it.
     */
    companion object {
        var applaunched = false
        var isBackFromHome = false
        const val appUrlLink =
            "https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"
    }

    /**
     * Sets up everything that needs no view: the consent manager, the "SP" preferences and editor,
     * the back handler and the bundled app list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(requireContext())
        sharedPreferences = requireActivity().getSharedPreferences("SP",Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()


        // Back press does not leave the screen; it hides the main layout and icon grid and shows
        // the exit layout with the native ad, and noBtn in onClick reverses exactly these four
        // changes.
        val callback   = object :
            OnBackPressedCallback(true )  {
            override fun handleOnBackPressed() {
                binding?.mainLayout?.visibility = View.GONE
                binding?.exitLayout?.visibility = View.VISIBLE
                binding?.moreappsview?.visibility = View.GONE
                binding?.layoutNative?.visibility = View.VISIBLE
            }
        }

        // Tied to this fragment as lifecycle owner, so the handler only intercepts back presses
        // while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)


        // Exactly six entries, one per slot; displayDefaultMoreApps and onClick index 0..5, so the
        // list must keep at least six.
        defaultMoreApps = ArrayList()
        defaultMoreApps.add(DefaultMoreApp("Love Letters",
            R.drawable.moreapp_loveletter, "https://play.google.com/store/apps/details?id=com.romantic.boyfriend.girlfriend.love.letters&referrer=" +
                    "utm_source%3DGFDefaultmoreappsHMS%26utm_campaign%3DGFappdefaultmoreapps"
        ))

        defaultMoreApps.add(DefaultMoreApp("Love Poems for him & Her",
            R.drawable.moreapp_lovepoems, "https://play.google.com/store/apps/details?id=com.evmerio.lovepoems&referrer=" +
                    "utm_source%3DGFDefaultmoreappsHMS%26utm_campaign%3DGFappdefaultmoreapps"))

        defaultMoreApps.add(DefaultMoreApp("Romantic Gifs & Love Messages",
            R.drawable.moreapp_lovegifs, "https://play.google.com/store/apps/details?id=com.tz.love.gifs.images.romantic.video&referrer=" +
                    "utm_source%3DGFDefaultmoreappsHMS%26utm_campaign%3DGFappdefaultmoreapps"))

        defaultMoreApps.add(DefaultMoreApp("Love Messages For Wife & Poems",
            R.drawable.moreapp_wife, "https://play.google.com/store/apps/details?id=com.evmerio.wifemessages&referrer=" +
                    "utm_source%3DGFDefaultmoreappsHMS%26utm_campaign%3DGFappdefaultmoreapps"))

        defaultMoreApps.add(DefaultMoreApp("Love Messages for Boyfriend",
            R.drawable.moreapp_boyfriend, "https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforbf&referrer=" +
                    "utm_source%3DGFDefaultmoreappsHMS%26utm_campaign%3DGFappdefaultmoreapps"))

        defaultMoreApps.add(DefaultMoreApp("Love Messages for Husband",
            R.drawable.moreapp_husband, "https://play.google.com/store/apps/details?id=com.evmerio.husbandmessages&referrer=" +
                    "utm_source%3DGFDefaultmoreappsHMS%26utm_campaign%3DGFappdefaultmoreapps"))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The native ad layout starts hidden; it is only shown for the exit screen.
        binding = FragmentSplashBinding.inflate(inflater,container,false)
        binding?.layoutNative?.visibility = View.GONE

        // Returning from the home screen opens directly on the exit screen, mirroring the
        // back-press handler.
        if(isBackFromHome){
            binding?.mainLayout?.visibility = View.GONE
            binding?.exitLayout?.visibility = View.VISIBLE
            binding?.moreappsview?.visibility = View.GONE
            binding?.layoutNative?.visibility = View.VISIBLE
        }

        // Restores which set was last shown so onClick opens the right links before the downloaded
        // data is read again.
        loadDefaultMoreApps = sharedPreferences.getBoolean("loadDefaultMore",true)

        interstitialAppLaunch()

        // API 30 and above hide the status bar through the insets controller; older versions use
        // FLAG_FULLSCREEN, and is30AndUp tells onDestroyView which one to undo.
        if(Build.VERSION.SDK_INT >= 30){
            activity?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
            is30AndUp = true
        }else{
            @Suppress("DEPRECATION")
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // A new parser per view; onStop closes it and stops polling.
        parser = MoreappsData(requireContext())

        // Exceptions from navigate are caught and dropped, so a tap when the current destination
        // cannot take this action does not crash.
        binding?.button?.setOnClickListener {
            try {
                findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
            }catch (e:Exception) {
            }
        }

        // Rebuilt from the current binding each time the view is created, so the slots never point
        // at views of a destroyed layout.
        imageView = arrayOf(binding?.img1, binding?.img2, binding?.img3,binding?.img4, binding?.img5, binding?.img6)
        textView = arrayOf(binding?.text1, binding?.text2, binding?.text3,binding?.text4, binding?.text5, binding?.text6)

        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels


        // Only the icons are clickable; the texts below them are not.
        for (i in 0..5) {
            imageView[i]?.setOnClickListener(this)

        }

        binding?.noBtn?.setOnClickListener(this)
        binding?.rateBtn?.setOnClickListener(this)
        binding?.yesBtn?.setOnClickListener(this)
        binding?.settingBtn?.setOnClickListener(this)

        binding?.moreappsview?.visibility = View.GONE

        // A fresh NativeAd per view, released in onDestroyView.
        nativeAd = NativeAd()
        binding?.let { nativeAd.refreshAd(requireActivity(), it) }

        // Observe the consentStatus LiveData.
        googleMobileAdsConsentManager.consentStatus.observe(viewLifecycleOwner) { consentStatus ->
            val isConsentEnableVisible =
                consentStatus == 1 || consentStatus == 3 || consentStatus == 111
            // The start button replaces the progress bar only for statuses 1, 3 and 111; any other
            // status keeps the spinner and hides the button.
            binding?.button?.visibility = if (isConsentEnableVisible) View.VISIBLE else View.GONE
            binding?.progressBar?.visibility = if (isConsentEnableVisible) View.GONE else View.VISIBLE


            // Status 1 additionally shows the local consent dialog, which returns at once if it
            // was already confirmed.
            if (consentStatus == 1) {
                EUCONSENT_DEMO()
            }

        }
        // Observe the isPrivacyOptionRequiredLiveData.
        googleMobileAdsConsentManager.isPrivacyOptionRequiredLiveData.observe(viewLifecycleOwner) { isPrivacyOptionRequired ->
            binding?.settingBtn?.visibility =
                if (isPrivacyOptionRequired) View.VISIBLE else View.GONE
        }

        return binding?.root
    }



    /**
     * Reads the downloaded MoreApps data and shows it, or the default MoreApps if there is none
     * @Moreapps
     */

    private suspend fun moreAppsLoad() {
        Log.i("MyTag", Thread.currentThread().name)
        // Runs on an IO coroutine from changeAdBool; if any parser call throws, the lists keep
        // their earlier contents and moreApps is not extended.
        try {

            appName = parser.getAppName()
            iconName = parser.getIcon()
            appLink = parser.getAppLink()
            campaignName = parser.getCampaignName()

            Log.i("MyTag", iconName.toString())
            Log.e("MyTag", "app name = $appName")
            // One index per app name, e.g. 8 names add 0..7 to moreApps.
            for (i in appName.indices) {
                moreApps.add(i)
            }
            Log.e("MyTag", "app name = " + appName.size + "     moreapps = " + moreApps.size)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        try {
            // View work is switched to Main; with no apps read, the bundled set is shown and the
            // flag persisted so the next resume shows it too.
            if (moreApps.size > 0) {

                withContext(Dispatchers.Main) {

                    displayMoreApps()
                }
            } else {
                editor?.putBoolean("loadDefaultMore",true)?.apply()
                withContext(Dispatchers.Main) { displayDefaultMoreApps() }
                loadDefaultMoreApps = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread and validates before showing: a first pass decodes every icon, and
     * only if all of them decode are the six slots filled from the shuffled list.
     */
    private fun displayMoreApps() {

        Log.i("MyTag", Thread.currentThread().name)
        //if app data is complete
        var countErrors = 0
        var countAppData = 0
        for (i in appName.indices) {
            val image: Bitmap?
            try {
                var imagePathFile: File? = null
                try {
                    // An iconName list shorter than appName throws here; that case shows the
                    // bundled set and stops.
                    imagePathFile = File(requireActivity().filesDir.absolutePath, iconName[i])
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    editor?.putBoolean("loadDefaultMore",true)?.apply()
                    displayDefaultMoreApps()
                    loadDefaultMoreApps = true
                    return
                }
                // decodeStream returns null for an undecodable file, so such an icon is neither
                // counted as data nor as an error; use closes the stream.
                image = FileInputStream(imagePathFile).use { BitmapFactory.decodeStream(it) }
                if (image != null) {
                    countAppData++
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                countErrors++
            }
        }


        // Any missing file asks the parser to download the icons again, e.g. 2 missing of 8 gives
        // countErrors 2 and one re-download request.
        if (countErrors <= appName.size && countErrors > 0) {
            parser.DownloadImageAgain("icon")
            Log.e("MyTag", "download image again")
        }

        // Every icon must decode: with 8 names and 7 decoded icons the bundled set is shown and
        // the flag stays on defaults.
        if (countAppData != appName.size) {
            Log.e("MyTag", "Data incomplete")
            editor?.putBoolean("loadDefaultMore",true)?.apply()
            displayDefaultMoreApps()
            loadDefaultMoreApps = true
            return
        } else {

            try {
                // Reshuffled on every display, so each redisplay from onResume can put different
                // apps in the slots.
                Collections.shuffle(moreApps)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e("MyTag", "moreapps $moreApps")


            //setting icons one by one
            for (i in 0..5) {
                var bitmap: Bitmap?
                try {
                    val imagePathFile = File(
                        requireActivity().filesDir.absolutePath,
                        iconName[moreApps[i]]
                    )
                    bitmap = FileInputStream(imagePathFile).use { BitmapFactory.decodeStream(it) }
                    Glide.with(requireContext())
                        .load(bitmap)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView[i]!!)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Reached after a successful load or a missing file, so the name is set even when
                // its icon could not be read.
                textView[i]?.text = appName[moreApps[i]]

                // For campaignName "X" this yields
                // "&referrer=utm_source%3DGF_Messages%26utm_medium%3DMoreapps_AppIcons%26utm_content%3DX_Icon%26utm_campaign%3DX_Icon",
                // with %3D and %26 being URL-encoded = and &.
                val referrer = "&referrer=utm_source%3D" + source +
                        "%26utm_medium%3D" + mediumIcon + "%26utm_content%3D" + campaignName[moreApps[i]] + "_Icon" +
                        "%26utm_campaign%3D" + campaignName[moreApps[i]] + "_Icon"
                // The endsWith check keeps repeated displays from appending the suffix a second
                // time.
                if (!appLink[moreApps[i]].endsWith(referrer))
                    appLink[moreApps[i]] = appLink[moreApps[i]] + referrer
            }
        }

        // Marks the downloaded set as shown, so onClick uses appLink and the next launch does not
        // start on defaults.
        editor?.putBoolean("loadDefaultMore",false)?.apply()
        loadDefaultMoreApps = false
        // The grid is shown only when not returning from home and the native ad layout is hidden,
        // i.e. when the exit screen is not up.
        if (!isBackFromHome) {
            val view = binding?.layoutNative

            if (view != null && view.isVisible) {
                binding?.moreappsview?.visibility = View.GONE
            } else {
                binding?.moreappsview?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Default moreApps shown when the downloaded data isn't available
     * @Moreapps
     */
    private fun displayDefaultMoreApps() {

        // Loads drawable resource ids through Glide into the six slots in list order, with no
        // shuffle.
        for (i in 0..5) {
            Glide.with(requireContext())
                .load(defaultMoreApps[i].icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView[i]!!)

            textView[i]?.text = defaultMoreApps[i].name

        }
        // After returning from home the exit screen is up, so the grid stays hidden.
        if (isBackFromHome) {
            binding?.moreappsview?.visibility = View.GONE
        } else {
            val view = binding?.layoutNative

            if (view != null && view.isVisible) {
                binding?.moreappsview?.visibility = View.GONE
            } else {
                binding?.moreappsview?.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Below functions control the stop and start of runnable which gets the data from internet i.e downloading url's
     * @Moreapps
     */
    private fun stopRunnable() {
        // Removing the pending post ends the poll loop; resetting startbool lets a later
        // startRunnable begin a new download.
        if (startbool) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable   SA")
            mHandler.removeCallbacks(changeAdBool)
            startbool = false
        }
    }

    private fun startRunnable() {

        if (!startbool) {
            // Relaxes the StrictMode thread policy for the calling thread, which is the IO
            // coroutine launched in onResume, before the parser fetch starts.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
            /*
             true while the xml data is being fetched
             */
            startbool = true
            // Asks the parser to fetch the icon XML; the numeric arguments are passed through as
            // given.
            parser.getXMLString(
                requireContext(),
                "https://moreapps.example/android/icon_xml/gfmessages.xml",
                "icon", 1, 0, 0, 0
            )

            /*
              checks every 200 milliseconds whether the data is ready, and stops once it is
              */
            changeAdBool.run()
            Log.e("MyTag", "Moreapps getData startrunnable   SA")
            Log.i("MyTag", Thread.currentThread().name)
        }
    }

    /* polls the parser until its data is ready, then loads the more-apps data in the background */
    private val changeAdBool: Runnable = object : Runnable {
        // Not ready: repost in 200 ms and keep showIconAds false; ready: stop polling and read the
        // data on IO, where lifecycleScope cancels the work if the fragment is destroyed.
        override fun run() {

            if (!parser.getVAlBool()) {
                mHandler.postDelayed(this, 200)
                showIconAds = false
            } else {
                stopRunnable()
                lifecycleScope.launch(Dispatchers.IO) {
                    moreAppsLoad()
                }

                showIconAds = true
            }
        }
    }


    /**
     * Releases the native ad, restores the status bar by the same API path that hid it, and drops
     * the binding so the views can be collected.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        nativeAd.destroyNativeAd()
        if (is30AndUp){
            activity?.window?.insetsController?.show(WindowInsets.Type.statusBars())
        }else{
            @Suppress("DEPRECATION")
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        binding = null
    }


    /**
     * Three cases: downloaded data ready, so redisplay and reshuffle; no links yet, so show
     * defaults if the flag says so and start the download; links read but showIconAds false, so
     * nothing is done.
     */
    override fun onResume() {
        super.onResume()

        Log.i("MyTag1",isBackFromHome.toString())
        if (showIconAds && moreApps.size > 0) {
            displayMoreApps()
        } else if(appLink.size <= 0) {
            if (sharedPreferences.getBoolean("loadDefaultMore",true))
                displayDefaultMoreApps()

            lifecycleScope.launch(Dispatchers.IO) {
                startRunnable()
            }
        }

        // Cleared after the first resume, so the next view creation opens on the main screen
        // rather than the exit screen.
        if(isBackFromHome){
            isBackFromHome = false
        }
    }



    /**
     * @Moreapps it will open the app when clicked on icons
     * @param v current view
     */
    override fun onClick(v: View?) {
        // Each img branch k works the same way: with the downloaded set it logs analytics and
        // opens appLink[moreApps[k]] only if slot k exists and its index is within appName,
        // otherwise it does nothing; with the bundled set it opens defaultMoreApps[k].
        when (v?.id) {
            R.id.img1 ->
                if (!loadDefaultMoreApps) {
                    FlurryAgent.logEvent("MoreApps Clicked")
                    val articleParams: MutableMap<String, String?> = HashMap()
                    if (moreApps.size > 0 && moreApps[0] < appName.size) {
                        articleParams["moreapps"] = appName[moreApps[0]]
                        FlurryAgent.logEvent("MoreApps", articleParams)
                        BaseApplication.eventAnalytics.trackEvent(
                            "MoreApps",
                            "icon",
                            appName[moreApps[0]],
                            false,
                            false
                        )
                        openUrlLink(Uri.parse(appLink[moreApps[0]]))
                    }
                } else {
                    openUrlLink(Uri.parse(defaultMoreApps[0].appLink))
                }

            R.id.img2 ->
                if (!loadDefaultMoreApps) {
                    FlurryAgent.logEvent("MoreApps Clicked")
                    val articleParams: MutableMap<String, String?> = HashMap()
                    if (moreApps.size > 1 && moreApps[1] < appName.size) {
                        articleParams["moreapps"] = appName[moreApps[1]]
                        FlurryAgent.logEvent("MoreApps Icon Clicked", articleParams)
                        BaseApplication.eventAnalytics.trackEvent(
                            "MoreApps",
                            "icon",
                            appName[moreApps[1]],
                            false,
                            false
                        )
                        openUrlLink(Uri.parse(appLink[moreApps[1]]))
                    }
                } else {
                    openUrlLink(Uri.parse(defaultMoreApps[1].appLink))

                }

            R.id.img3 ->
                if (!loadDefaultMoreApps) {
                    FlurryAgent.logEvent("MoreApps Clicked")
                    val articleParams: MutableMap<String, String?> = HashMap()
                    if (moreApps.size > 2 && moreApps[2] < appName.size) {
                        articleParams["moreapps"] = appName[moreApps[2]]
                        FlurryAgent.logEvent("MoreApps Icon Clicked", articleParams)
                        BaseApplication.eventAnalytics.trackEvent(
                            "MoreApps",
                            "icon",
                            appName[moreApps[2]],
                            false,
                            false
                        )
                        openUrlLink(Uri.parse(appLink[moreApps[2]]))
                    }
                } else {
                    openUrlLink(Uri.parse(defaultMoreApps[2].appLink))
                }


            R.id.img4 ->
                if (!loadDefaultMoreApps) {
                    FlurryAgent.logEvent("MoreApps Clicked")
                    val articleParams: MutableMap<String, String?> = HashMap()
                    if (moreApps.size > 3 && moreApps[3] < appName.size) {
                        articleParams["moreapps"] = appName[moreApps[3]]
                        FlurryAgent.logEvent("MoreApps Icon Clicked", articleParams)
                        BaseApplication.eventAnalytics.trackEvent(
                            "MoreApps",
                            "icon",
                            appName[moreApps[3]],
                            false,
                            false
                        )
                        openUrlLink(Uri.parse(appLink[moreApps[3]]))
                    }
                } else {
                    openUrlLink(Uri.parse(defaultMoreApps[3].appLink))
                }


            R.id.img5 ->
                if (!loadDefaultMoreApps) {
                    FlurryAgent.logEvent("MoreApps Clicked")
                    val articleParams: MutableMap<String, String?> = HashMap()
                    if (moreApps.size > 4 && moreApps[4] < appName.size) {
                        articleParams["moreapps"] = appName[moreApps[4]]
                        FlurryAgent.logEvent("MoreApps Icon Clicked", articleParams)
                        BaseApplication.eventAnalytics.trackEvent(
                            "MoreApps",
                            "icon",
                            appName[moreApps[4]],
                            false,
                            false
                        )
                        openUrlLink(Uri.parse(appLink[moreApps[4]]))
                    }
                } else {
                    openUrlLink(Uri.parse(defaultMoreApps[4].appLink))
                }


            R.id.img6 ->
                if (!loadDefaultMoreApps) {
                    FlurryAgent.logEvent("MoreApps Clicked")
                    val articleParams: MutableMap<String, String?> = HashMap()
                    if (moreApps.size > 5 && moreApps[5] < appName.size) {
                        articleParams["moreapps"] = appName[moreApps[5]]
                        FlurryAgent.logEvent("MoreApps Icon Clicked", articleParams)
                        BaseApplication.eventAnalytics.trackEvent(
                            "MoreApps",
                            "icon",
                            appName[moreApps[5]],
                            false,
                            false
                        )
                        openUrlLink(Uri.parse(appLink[moreApps[5]]))
                    }
                } else {
                    openUrlLink(Uri.parse(defaultMoreApps[5].appLink))
                }

            // finishAffinity closes this activity and those below it in the same task.
            R.id.yesBtn -> requireActivity().finishAffinity()

            // Returns from the exit screen to the main screen, undoing the back-press handler.
            R.id.noBtn -> {
                binding?.mainLayout?.visibility = View.VISIBLE
                binding?.exitLayout?.visibility = View.GONE
                binding?.moreappsview?.visibility = View.VISIBLE
                binding?.layoutNative?.visibility = View.GONE
            }

            // Logs the rate tap and opens this app's store listing from appUrlLink.
            R.id.rateBtn -> {
                FlurryAgent.logEvent("Rate the App Clicked")
                BaseApplication.eventAnalytics.trackEvent(
                    "Rate_Us", "rate", "Rate_Splash",
                    false, false
                )
                openUrlLink(Uri.parse(appUrlLink))
            }
            // Shows the privacy options form; an error is shown as a toast, while a clean
            // dismissal shows an app-open ad if available, resets the interstitial and reward
            // limits and loads both ad types again.
            R.id.settingBtn ->
                googleMobileAdsConsentManager.showPrivacyOptionsForm(requireActivity()) { formError ->
                    if (formError != null) {
                        Toast.makeText(activity, formError.message, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Log.i("UMP-SDK", "Consent Form Dismissed")
                        Log.i("UMP-SDK", "Ads Loading")
                        BaseApplication.appOpenManager?.showAdIfAvailable(true)
                        Ads_Interstitial.resetInterLimit()
                        RewardLockAds.resetRewardLimit()
                        Ads_Interstitial.loadInterstitial(requireActivity())
                        RewardLockAds.loadRewardedAd(requireActivity())
                    }
                }
        }
    }

    /**
     * Any exception from startActivity, such as no app able to view the URI, is printed and the
     * tap has no effect.
     */
    private fun openUrlLink(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        FlurryAgent.onStartSession(requireContext())
    }

    /**
     * Ends the analytics session, closes the parser and stops polling; onResume starts a new
     * download if no links were read yet.
     */
    override fun onStop() {

        FlurryAgent.onEndSession(requireContext())
        parser.CloseParserMA()
        stopRunnable()
        super.onStop()
    }

    // Counts the first few app launches in SharedPreferences
    private fun interstitialAppLaunch() {
        // Counts at most once per process and stops at 5: a stored 3 becomes 4, a stored 5 stays
        // 5; commit writes synchronously.
        if (!applaunched) {
            applaunched = true
            var applaunchedCount = sharedPreferences.getInt("applaunched", 0)
            if (applaunchedCount <= 4) {
                editor!!.putInt("applaunched", ++applaunchedCount)
                editor!!.commit()
            }
        }
    }

    /**
     * Shows the consent dialog until confirmed once; it cannot be cancelled, so only the confirm
     * button sets the flags and closes it, and the two texts open the privacy and terms pages.
     */
    private fun EUCONSENT_DEMO() {
        if (sharedPreferences.getBoolean("googleads_consent", false)) {
            return
        }
        dialogD = Dialog(requireContext())
        val dialogView: View = View.inflate(requireContext(), R.layout.consent_dialog, null)

        dialogD.setContentView(dialogView)
        dialogD.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogD.setCancelable(false)

        val btnConfirm = dialogD.findViewById<View>(R.id.btn_confirm) as Button
        val privacy = dialogD.findViewById<View>(R.id.privacyTv) as TextView
        val tos = dialogD.findViewById<View>(R.id.tosTv) as TextView

        btnConfirm.setOnClickListener {
            editor?.putBoolean("googleads_consent", true)?.apply()
            editor?.putBoolean("has_user_consent", true)?.apply()
            dialogD.cancel()

        }
        privacy.setOnClickListener { openUrlLink(Uri.parse("http://www.vendor.example/privacy/")) }
        tos.setOnClickListener { openUrlLink(Uri.parse("http://www.vendor.example/termsofservice/")) }

        dialogD.show()
    }

}
