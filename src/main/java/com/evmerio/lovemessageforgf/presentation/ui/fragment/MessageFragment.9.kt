package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.moreappslibrary.MoreappsData
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import dagger.hilt.android.AndroidEntryPoint

// This part handles native ad loading, the storage permission check, and loading the more-apps data.
// Used here, declared in other parts:
//   private fun insertAdsInMenu()
//   private fun addMoreAppsToMessages()
//   private fun reqAdmob()
//   companion object
@AndroidEntryPoint
class MessageFragment : Fragment(), BackButtonCallback {

    private val myMessages: ArrayList<Any> = ArrayList()

    private lateinit var moreAppsArray: IntArray
    private lateinit var adNativeArray: IntArray

    private lateinit var mNativeAds: ArrayList<NativeAd>
    private var isNativeCalledOnce = false
    private var nativeLoader: AdLoader? = null

    private lateinit var appLink: java.util.ArrayList<String>
    private lateinit var sdesc: java.util.ArrayList<String>
    private lateinit var appName: java.util.ArrayList<String>
    private lateinit var iconName: java.util.ArrayList<String>
    private lateinit var btnText: java.util.ArrayList<String>
    private lateinit var bigBanner1Name: java.util.ArrayList<String>
    private lateinit var campaignName: java.util.ArrayList<String>
    private lateinit var installBtncolor: java.util.ArrayList<String>
    private lateinit var installTextColor: java.util.ArrayList<String>
    private lateinit var parser1: MoreappsData

    private var startBoolMoreApps: Boolean = false

    var r: ArrayList<Int> = ArrayList()

    private fun initNativeAndMoreApps() {
        // One block of 12 messages per capsule; 30 messages give 2 capsules, native slots [2, 12,
        // 24] and more-apps slots [5, 17].
        val noOfCapsules = myMessages.size / 12

        if (myMessages.size >= 10) {
            when {
                // More-apps slots are capped at three, whatever the list length.
                noOfCapsules > 2 && myMessages.size >= 24 -> {
                    moreAppsArray = IntArray(3)
                }

                noOfCapsules > 1 && myMessages.size >= 14 -> {
                    moreAppsArray = IntArray(2)
                }

                noOfCapsules == 1 -> {
                    moreAppsArray = IntArray(noOfCapsules)
                }
            }
        } else {
            moreAppsArray = IntArray(0)
        }

        adNativeArray = IntArray(noOfCapsules + 1)

        // Each native ad goes at 12 * i, except the first at 2; each more-apps entry sits 3 after
        // it at 5 + 12 * i.
        for (nativeAd in 0..noOfCapsules) {
            if (nativeAd == 0) {
                adNativeArray[nativeAd] = 2

                if (nativeAd < moreAppsArray.size)
                    moreAppsArray[nativeAd] = 5

            } else if (nativeAd == 1 || nativeAd == 2) {
                if (nativeAd < moreAppsArray.size)
                    moreAppsArray[nativeAd] = 5 + (nativeAd * 12)

                adNativeArray[nativeAd] = (nativeAd * 12)

            } else
                adNativeArray[nativeAd] = (nativeAd * 12)
        }

    }

    private fun loadNativeAds() {
        mNativeAds = ArrayList()
        nativeLoader = AdLoader.Builder(requireActivity(), BaseApplication.PLACEMENT_ID_NATIVE_AD)
            .forNativeAd { unifiedNativeAd ->
                mNativeAds.add(unifiedNativeAd)
                Log.i("MyTag212", mNativeAds.size.toString() + "")
                // Ads are inserted only once the loader has finished the whole batch, and
                // isNativeCalledOnce keeps them from being inserted twice.
                if (!nativeLoader!!.isLoading) {
                    Log.e("messageLL","The previous native ad failed to load. Attempting to load another." )
                    if (!isNativeCalledOnce) {
                        insertAdsInMenu()
                        isNativeCalledOnce = true
                    }
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("messageFF","The previous native ad failed to load. Attempting to load another." )

                    // On failure, whatever ads did load are still inserted once loading stops,
                    // under the same single-insert guard.
                    if (!isNativeCalledOnce) {
                        if (nativeLoader != null) {
                            if (!nativeLoader!!.isLoading) {
                                insertAdsInMenu()
                                isNativeCalledOnce = true
                            }
                        }
                    }
                }
            })
            .build()
        reqAdmob()
    }

    private fun checkStoragePermission(): Boolean {
        // A detached fragment has no context, so let yields null, which never equals
        // PERMISSION_GRANTED and gives false.
        return context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun startRunnableMoreapps() {
        // startBoolMoreApps limits the fetch and the polling loop to one start per fragment
        // instance.
        if (!startBoolMoreApps) {
            // Lifts all StrictMode thread checks for the calling thread before the fetch.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
            startBoolMoreApps = true
            val url = "https://assets.example/android/popupbanner_xml/app.xml"
            parser1.getXMLString(
                requireContext(),
                url,
                "popupbanner",
                1,
                0,
                1,
                0
            )
            changeAdBoolMoreapps.run()
            Log.e("AAAAA", "Moreapps getData startrunnable")
        }
    }

    private fun loadMoreApps() {
        // These lists are assigned before addMoreAppsToMessages() is called.
        sdesc = parser1.shortDescription
        appName = parser1.appName
        iconName = parser1.icon
        btnText = parser1.buttonText
        bigBanner1Name = parser1.bigBanner1
        appLink = parser1.appLink
        campaignName = parser1.campaignName
        installBtncolor = parser1.installButtonColor
        installTextColor = parser1.installTextColor

        Log.e("AAAAAA", "2222222222  " + bigBanner1Name + "\n" + campaignName)
        addMoreAppsToMessages()
    }

    // Polls until the more-apps data has been fetched, then shows it
    private val changeAdBoolMoreapps = Runnable {
        // A showing loadingDialog takes the default path, and getData is not checked.
        if (loadingDialog.isShowing) {
            showDafaultMoreApps()
        } else if (getData > 0) {
            // A getData of 1 loads the fetched apps; any other positive value falls back to the
            // defaults.
            if (getData == 1) {
                loadMoreApps()
            } else {
                showDafaultMoreApps()
            }
        } else {
            // Handler() binds to the current thread's looper, and a non-positive getData re-checks
            // every 1000 ms.
            val myHander = Handler()
            myHander.postDelayed(changeAdBoolMoreapps, 1000)
        }
    }

}
