package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.moreappslibrary.MoreappsData
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts
import com.evmerio.lovemessageforgf.data.model.BgImage
import com.evmerio.lovemessageforgf.databinding.FragmentMessageBinding
import com.evmerio.lovemessageforgf.presentation.adapter.DrawerAdapter
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import com.evmerio.lovemessageforgf.presentation.ui.activity.rateAndReview
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageFragment : Fragment(), BackButtonCallback {

    private val viewModel: MessageFragmentViewModel by viewModels()

    private val myMessages = ArrayList<Any>()
    private val prefString = "SP"
    private var ran = 0
    private var cnt = 0
    private var isCalledOnce = true
    private var isPremiumCategory = false
    private var sPopupAds = false
    private lateinit var editor: SharedPreferences.Editor
    private var eventValue = 1


    private var myDialog: Dialog? = null
    private var dialogR: Dialog? = null

    private var startBoolMoreApps = false
    /**
     * The no-argument Handler binds to the Looper of the thread constructing the fragment.
     */
    private val mHandlerMoreApps = Handler()
    private lateinit var parser1: MoreappsData
    private var appLink = ArrayList<String>()
    private var moreAppsArray: IntArray? = null

    private var sdesc = ArrayList<String>()
    private var appName = ArrayList<String>()
    private var iconName = ArrayList<String>()
    private var btnText = ArrayList<String>()
    private var bigBanner1Name = ArrayList<String>()
    private var campaignName = ArrayList<String>()
    private var installBtncolor = ArrayList<String>()
    private var installTextColor = ArrayList<String>()
    private val source = "GF_Messages"
    private val mediumPopupBanner = "Moreapps_PopupBanner"
    private var showPopupAds = false

    // Polls until the more-apps data is ready, then loads it
    private val changeAdBoolMoreapps: Runnable = object : Runnable {
        override fun run() {
            // Re-posts itself every 200 ms while parser1.vAlBool is false, so parser1 must be
            // initialized before the first post or the lateinit access throws. showPopupAds stays
            // false until the data is ready.
            showPopupAds = if (!parser1.vAlBool) {
                mHandlerMoreApps.postDelayed(this, 200L)
                Log.e("Checking popup", "AAAAAAAAAAAAAAAA")
                false
            } else {
                // Stops polling before loading, so the load happens once per ready signal rather
                // than on every tick.
                stopRunnableMoreapps()
                loadMoreApps()
                true
            }
        }
    }

    private var isNativeCalledOnce = false
    private var adBannerAndNativeBanner: Ads_BannerAndNativeBanner? = null
    private var adNativeArray: IntArray? = null
    private var categoryName: String? = null
    private var categoryNameEn: String? = null
    private var categoryModel: Any? = null  // Can be any category type

    private var binding: FragmentMessageBinding? = null



    private var mNativeAds: ArrayList<NativeAd>? = null
    private var nativeLoader: AdLoader? = null

    private var drawerAdapter: DrawerAdapter? = null

    private var randomIndices = ArrayList<Int>()


    /**
     * These constants let the adapter tell messages, native ads, more-apps entries, names and
     * emojis apart.
     */
    companion object {
        const val MENU_ITEM_VIEW_TYPE = 0
        const val NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1
        const val MORE_APPS_VIEW_TYPE = 2
        const val MENU_ITEM_VIEW_TYPE_FOR_NAMES = 3
        const val MENU_ITEM_VIEW_TYPE_FOR_EMOJIS = 4

        lateinit var trans: String
        var messagePosition = 0
        lateinit var myBgList: List<BgImage>
        private var cid: Int? = null
        var bg: BgImage? = null
        lateinit var myTypefaceList: List<Typeface>
        var typeface: Typeface? = null
        private var screenHeight = 0
        private var screenWidth = 0
        private var handshakeKey = ""
        lateinit var sharedPreferences: SharedPreferences
        val myMessagesPgUrls = ArrayList<String>()
        private var messageAdapter: MessageAdapter? = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // sharedPreferences lives in the companion, so every instance shares it, and each onCreate
        // reassigns it.
        sharedPreferences = requireContext().getSharedPreferences(prefString, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()


        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed. It is created enabled, so it overrides the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // A missing "native_rate_count" reads as 0. Once it reaches 2, back always goes
                // straight to the interstitial.
                if (sharedPreferences.getInt("native_rate_count",0)<2) {
                    if (MainActivity.Companion.showNative) {
                        // The flag is cleared before the rating prompt, so the next back press
                        // takes the interstitial branch instead of prompting again.
                        MainActivity.Companion.showNative = false

                        rateAndReview()
                    } else {
                        Ads_Interstitial.displayInterstitial(requireActivity(), this@MessageFragment)
                        // Premium categories switch off popup more-apps ads after the
                        // interstitial, keeping sPopupAds and showPopupAds in step.
                        if(isPremiumCategory){
                            sPopupAds = false
                            showPopupAds = sPopupAds
                        }
                    }
                } else {
                    Ads_Interstitial.displayInterstitial(requireActivity(), this@MessageFragment)
                    if(isPremiumCategory){
                        sPopupAds = false
                        showPopupAds = sPopupAds
                    }
                }
            }
        })
        setHasOptionsMenu(true)
        // Initialize typeface list
        GetRandomImagesAndFonts.initTypeFaceList(requireContext())
    }

}
