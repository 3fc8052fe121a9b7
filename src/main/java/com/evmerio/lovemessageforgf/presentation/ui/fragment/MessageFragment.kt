package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.os.StrictMode
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.ads.RewardLockAds
import com.evmerio.lovemessageforgf.common.Event
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts
import com.evmerio.lovemessageforgf.data.model.BgImage
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.data.model.CategoryModelAr
import com.evmerio.lovemessageforgf.data.model.CategoryModelCa
import com.evmerio.lovemessageforgf.data.model.CategoryModelCs
import com.evmerio.lovemessageforgf.data.model.CategoryModelDa
import com.evmerio.lovemessageforgf.data.model.CategoryModelDe
import com.evmerio.lovemessageforgf.data.model.CategoryModelEl
import com.evmerio.lovemessageforgf.data.model.CategoryModelEs
import com.evmerio.lovemessageforgf.data.model.CategoryModelFa
import com.evmerio.lovemessageforgf.data.model.CategoryModelFi
import com.evmerio.lovemessageforgf.data.model.CategoryModelFr
import com.evmerio.lovemessageforgf.data.model.CategoryModelHr
import com.evmerio.lovemessageforgf.data.model.CategoryModelHu
import com.evmerio.lovemessageforgf.data.model.CategoryModelIn
import com.evmerio.lovemessageforgf.data.model.CategoryModelIt
import com.evmerio.lovemessageforgf.data.model.CategoryModelIw
import com.evmerio.lovemessageforgf.data.model.CategoryModelJa
import com.evmerio.lovemessageforgf.data.model.CategoryModelKo
import com.evmerio.lovemessageforgf.data.model.CategoryModelMs
import com.evmerio.lovemessageforgf.data.model.CategoryModelNl
import com.evmerio.lovemessageforgf.data.model.CategoryModelNo
import com.evmerio.lovemessageforgf.data.model.CategoryModelPl
import com.evmerio.lovemessageforgf.data.model.CategoryModelPt
import com.evmerio.lovemessageforgf.data.model.CategoryModelRo
import com.evmerio.lovemessageforgf.data.model.CategoryModelRu
import com.evmerio.lovemessageforgf.data.model.CategoryModelSk
import com.evmerio.lovemessageforgf.data.model.CategoryModelSv
import com.evmerio.lovemessageforgf.data.model.CategoryModelTh
import com.evmerio.lovemessageforgf.data.model.CategoryModelTr
import com.evmerio.lovemessageforgf.data.model.CategoryModelUk
import com.evmerio.lovemessageforgf.data.model.CategoryModelVi
import com.evmerio.lovemessageforgf.data.model.CategoryModelZh
import com.evmerio.lovemessageforgf.data.model.LoveStories
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.data.model.MessageModelAr
import com.evmerio.lovemessageforgf.data.model.MessageModelCa
import com.evmerio.lovemessageforgf.data.model.MessageModelCs
import com.evmerio.lovemessageforgf.data.model.MessageModelDa
import com.evmerio.lovemessageforgf.data.model.MessageModelDe
import com.evmerio.lovemessageforgf.data.model.MessageModelEl
import com.evmerio.lovemessageforgf.data.model.MessageModelEs
import com.evmerio.lovemessageforgf.data.model.MessageModelFa
import com.evmerio.lovemessageforgf.data.model.MessageModelFi
import com.evmerio.lovemessageforgf.data.model.MessageModelFr
import com.evmerio.lovemessageforgf.data.model.MessageModelHr
import com.evmerio.lovemessageforgf.data.model.MessageModelHu
import com.evmerio.lovemessageforgf.data.model.MessageModelIn
import com.evmerio.lovemessageforgf.data.model.MessageModelIt
import com.evmerio.lovemessageforgf.data.model.MessageModelIw
import com.evmerio.lovemessageforgf.data.model.MessageModelJa
import com.evmerio.lovemessageforgf.data.model.MessageModelKo
import com.evmerio.lovemessageforgf.data.model.MessageModelMs
import com.evmerio.lovemessageforgf.data.model.MessageModelNl
import com.evmerio.lovemessageforgf.data.model.MessageModelNo
import com.evmerio.lovemessageforgf.data.model.MessageModelPl
import com.evmerio.lovemessageforgf.data.model.MessageModelPt
import com.evmerio.lovemessageforgf.data.model.MessageModelRo
import com.evmerio.lovemessageforgf.data.model.MessageModelRu
import com.evmerio.lovemessageforgf.data.model.MessageModelSk
import com.evmerio.lovemessageforgf.data.model.MessageModelSv
import com.evmerio.lovemessageforgf.data.model.MessageModelTh
import com.evmerio.lovemessageforgf.data.model.MessageModelTr
import com.evmerio.lovemessageforgf.data.model.MessageModelUk
import com.evmerio.lovemessageforgf.data.model.MessageModelVi
import com.evmerio.lovemessageforgf.data.model.MessageModelZh
import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import com.evmerio.lovemessageforgf.databinding.FragmentMessageBinding
import com.evmerio.lovemessageforgf.other_sections.birthday_cake.NameCakeActivity
import com.evmerio.lovemessageforgf.other_sections.namepoem.NamePoemSecondActivity
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity
import com.evmerio.lovemessageforgf.presentation.adapter.DrawerAdapter
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import com.evmerio.lovemessageforgf.presentation.ui.activity.rateAndReview
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel
import com.flurry.android.FlurryAgent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.moreappslibrary.MoreappsData
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity_Sticker
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity
import com.tz.photo.collage.filter.editor.StartActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Screen for one category's messages or love stories. The category comes from the "category"
 * argument or from a pick in the drawer.
 */
@AndroidEntryPoint(Fragment::class)
class MessageFragment : Hilt_MessageFragment(), BackButtonCallback {

    /**
     * The view model is created lazily on first access and scoped to this fragment; every data
     * source observed below and every share, copy, save and update action goes through it.
     */
    private val viewModel: MessageFragmentViewModel by viewModels()

    /**
     * Mixed item list handed to MessageAdapter: message models of any language, LoveStories,
     * NewCatMessages, NativeAd objects and HashMap more-apps entries. Ads and more-apps entries
     * are inserted at positions computed from its size, and the same index is used in myBgList,
     * myTypefaceList and myMessagesPgUrls.
     */
    private val myMessages = ArrayList<Any>()
    /**
     * Name of the private SharedPreferences file opened in onCreate; lock flags, the rate counters
     * and the layout choice are all read from it.
     */
    private val prefString = "SP"
    private var ran = 0
    private var cnt = 0
    /**
     * Gate for every data observer: an emission is appended to myMessages only while this is true.
     * It is set true in onCreateView and false just before a favourite update, so emissions that
     * arrive after a favourite toggle leave the list as it is instead of appending a second copy.
     */
    private var isCalledOnce = false
    /**
     * Decided once in onCreateView from trans and cid. When true, lockMessages stores lock flags,
     * onStart logs the premium event, and leaving the screen clears the popup flags.
     */
    private var isPremiumCategory = false
    /**
     * Set true once randomIndices has been shuffled in addMoreAppsToMessages, and back to false
     * when a premium screen is left. Because randomIndices is cleared before either check there,
     * the list is rebuilt and reshuffled on each call whatever this holds.
     */
    private var sPopupAds = false
    /**
     * Shared editor taken from sharedPreferences in onCreate. lockMessages writes lock flags
     * through it and updateRateValueBy1 resets the rate counter with it. Each write is followed by
     * apply, which commits asynchronously.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Suffix for the NewCatMessages analytics events in imageButtonClicked2. It is 1 for cid 10,
     * 7, 14 or 15 and 2 for any other cid, so cid 7 produces "copytext_1" and cid 22 produces
     * "copytext_2".
     */
    private var eventValue = 0


    /**
     * Unlock dialog, created anew for each action code 6. It is lateinit, so onResume checks
     * isInitialized before touching it, and a dialog still open when the fragment resumes is
     * dismissed there.
     */
    private lateinit var myDialog: Dialog
    private lateinit var dialogR: Dialog

    /**
     * True while the more-apps poll is running. startRunnableMoreapps does nothing while it is
     * set, and stopRunnableMoreapps clears it after removing the pending callback, so only one
     * poll loop exists at a time.
     */
    private var startBoolMoreApps = false
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so the
     * 200 ms polling callbacks run on that thread.
     */
    private val mHandlerMoreApps = Handler()
    /**
     * Source of the more-apps data: created in onCreateView, polled through vAlBool, read by
     * loadMoreApps and closed in onStop.
     */
    private lateinit var parser1: MoreappsData
    /**
     * Links of the more-apps entries. An empty list tells insertAdsInMenu that the data has not
     * been taken yet and the poll must start; addMoreAppsToMessages appends the referrer query to
     * the chosen entries in place.
     */
    private var appLink = ArrayList<String>()
    /**
     * List positions for the more-apps entries. initNativeAndMoreApps computes them from the
     * message count, and they are shifted by one when native ads go in first.
     */
    private lateinit var moreAppsArray: IntArray

    /**
     * These lists come from parser1 in loadMoreApps and are read by index together: index i of
     * every list describes the same app, and randomIndices chooses which app fills each more-apps
     * slot.
     */
    private var sdesc = ArrayList<String>()
    private var appName = ArrayList<String>()
    private var iconName = ArrayList<String>()
    private var btnText = ArrayList<String>()
    private var bigBanner1Name = ArrayList<String>()
    private var campaignName = ArrayList<String>()
    private var installBtncolor = ArrayList<String>()
    private var installTextColor = ArrayList<String>()
    /**
     * source and mediumPopupBanner become the utm_source and utm_medium values of the referrer
     * appended to each more-apps link.
     */
    private val source = "GF_Messages"
    private val mediumPopupBanner = "Moreapps_PopupBanner"
    private var showPopupAds = false

    // Polls until the more-apps data is ready, then loads it
    private val changeAdBoolMoreapps: Runnable = object : Runnable {
        override fun run() {
            // First called synchronously from startRunnableMoreapps. While vAlBool is false it
            // re-posts itself 200 ms later and leaves showPopupAds false. Once it is true, it
            // removes any pending repost, copies the data and inserts the entries, so loadMoreApps
            // runs once per started poll.
            showPopupAds = if (!parser1.vAlBool) {
                mHandlerMoreApps.postDelayed(this, 200L)
                Log.e("Checking popup", "AAAAAAAAAAAAAAAA")
                false
            } else {
                stopRunnableMoreapps()
                loadMoreApps()
                true
            }
        }
    }

    /**
     * Makes the native-ad callbacks run insertAdsInMenu only once per view creation, even though
     * up to five ads arrive and failures also report. onCreateView resets it to false.
     */
    private var isNativeCalledOnce = false
    /**
     * Banner and native banner holder created in onCreateView. onResume, onPause and onDestroyView
     * forward to it, so those callbacks rely on onCreateView having run first, which the fragment
     * lifecycle ensures.
     */
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner
    /**
     * Positions where native ads are inserted, filled by initNativeAndMoreApps.
     */
    private lateinit var adNativeArray: IntArray
    /**
     * categoryName is the shown title and the prefix of English and story analytics labels;
     * categoryNameEn is set only from language categories and labels other-language events. Both
     * are nullable, and every label uses ?: "" so a null becomes an empty string.
     */
    private var categoryName: String? = ""
    private var categoryNameEn: String? = ""
    /**
     * The raw "category" argument. Its type alone decides between the stories and messages loaders
     * and whether the English premium rule applies.
     */
    private var categoryModel: Any? = null  // Can be any category type

    /**
     * View binding, non-null only between onCreateView and onDestroyView. Every access uses ?., so
     * a callback arriving after the view is gone does nothing instead of throwing.
     */
    private var binding: FragmentMessageBinding? = null



    /**
     * Ads delivered by the loader in loadNativeAds, which also assigns this list. insertAdsInMenu
     * reads it and is only reached from the loader callbacks, so the list is initialized by then;
     * when cid is 29 neither runs.
     */
    private lateinit var mNativeAds: ArrayList<NativeAd>
    /**
     * Built in loadNativeAds. The callbacks read isLoading on it to tell whether the batch request
     * has finished.
     */
    private var nativeLoader: AdLoader? = null

    /**
     * Drawer list adapter, nulled in onDestroyView together with the binding.
     */
    private var drawerAdapter: DrawerAdapter? = null

    /**
     * Shuffled app indices for the more-apps slots: slot i of moreAppsArray shows app
     * randomIndices[i].
     */
    private var randomIndices = ArrayList<Int>()
    private var show = 0
    var r: ArrayList<Int> = ArrayList()


    companion object {
        // View type ids for the list rows: message, native ad, more-apps entry, and two further
        // message layouts for names and emojis.
        const val MENU_ITEM_VIEW_TYPE = 0
        const val NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1
        const val MORE_APPS_VIEW_TYPE = 2
        const val MENU_ITEM_VIEW_TYPE_FOR_NAMES = 3
        const val MENU_ITEM_VIEW_TYPE_FOR_EMOJIS = 4
        // Request code for the write-storage permission asked for below API 29.
        // imageButtonClicked2 passes the literal 99, which is the same value.
        const val STORAGE_PERMISSION: Int = 99
        // Static category id, so it holds the value from the most recently created
        // MessageFragment. It is set in onCreateView and is 0 when the argument is missing or of
        // an unknown type. It is part of every lock and reward key; for example, cid 2 and message
        // 57 give "2-57".
        var cid: Int? = null
        // Static list of pg_url strings, filled by matching msg_id against
        // BaseApplication.myMessageDetails. getMessages clears it, and ad or more-apps insertions
        // put "" at their index when the list is long enough.
        val myMessagesPgUrls = ArrayList<String>()
        // Static adapter shared through the companion. onCreateView replaces it on each view
        // creation, and onResume re-binds one row of it.
        var messageAdapter: MessageAdapter? = null
        // Assigned in onCreate. It is lateinit, so it must not be read before the first
        // MessageFragment has been created.
        lateinit var sharedPreferences: SharedPreferences
        // Language code that selects the data source and the premium rule. It is taken from
        // HomeFragment.trans, or else from the stored "current_lang" with the device language as
        // default; for example, a device set to German with nothing stored gives "de".
        lateinit var trans: String
        // Typeface of the card text, stored here before the personalize screen opens because a
        // Typeface cannot be put into an Intent extra.
        var typeface: Typeface? = null
        var bg: BgImage? = null
        // Display width and height in pixels, written in onCreateView from the default display
        // metrics.
        var sw: Int = 0
        var sh: Int = 0
        // Adapter position re-bound in onResume; this class only reads it.
        var messagePosition: Int = 0
        // Static lists reassigned to new empty lists in every onCreateView before loading starts.
        // They have to stay aligned by index with myMessages, since the adapter receives them
        // together.
        lateinit var myBgList: MutableList<BgImage>
        lateinit var myTypefaceList: MutableList<Typeface>

        var handshakeKey = ""
        private var screenHeight = 0
        private var screenWidth = 0
    }
    /**
     * Opens preferences, registers the back handling and turns on the options menu; onCreateView
     * depends on sharedPreferences and editor being set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = requireContext().getSharedPreferences(prefString, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()


        // Registered with this fragment as lifecycle owner, so the dispatcher routes back presses
        // to it only while the fragment is started and drops it once the fragment is destroyed. It
        // replaces the default back navigation: leaving happens through callBackPress.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // While fewer than two native rate prompts are counted and MainActivity.showNative
                // is set, a back press shows the rate prompt and clears the flag, without leaving.
                // Every other press shows an interstitial and passes this fragment as the
                // BackButtonCallback whose callBackPress navigates up.
                if (sharedPreferences.getInt("native_rate_count",0)<2) {
                    if (MainActivity.Companion.showNative) {
                        MainActivity.Companion.showNative = false

                        rateAndReview()
                    } else {
                        Ads_Interstitial.displayInterstitial(requireActivity(), this@MessageFragment)
                        // Clearing both flags in premium categories means addMoreAppsToMessages
                        // treats the popup data as unshuffled on its next run.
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
        // Without this, the options callbacks below, which handle the drawer toggle and
        // favourites, are not called for this fragment.
        setHasOptionsMenu(true)
        // Initialize typeface list
        GetRandomImagesAndFonts.initTypeFaceList(requireContext())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root itself.
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        // Any Parcelable may arrive here. The when below accepts the English model, the 31
        // language models and the stories model, and a missing argument lands in else.
        val parcelable = arguments?.getParcelable<Parcelable>("category")
        categoryModel = parcelable
        // Language models expose cat_id, catname and catname_en. The English CategoryModel and
        // CategoryLoveStories set no English name, so categoryNameEn keeps its previous value,
        // which is "" on a new fragment.
        when (parcelable) {
            is CategoryModel -> {
                cid = parcelable.c_id
                categoryName = parcelable.category_name
            }
            is CategoryModelAr -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelCa -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelFa -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelCs -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelDa -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelDe -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelEl -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelFi -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelFr -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelHr -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelHu -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelIn -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelIt -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelIw -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelJa -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelMs -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelNl -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelNo -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelPl -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelRo -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelRu -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelSk -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelTh -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelVi -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelEs -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelKo -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelPt -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelSv -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelTr -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelUk -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryModelZh -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
                categoryNameEn = parcelable.catname_en
            }
            is CategoryLoveStories -> {
                cid = parcelable.cat_id
                categoryName = parcelable.catname
            }
            else -> {
                // A missing or unknown argument gives cid 0 and an empty title; in the English
                // branch below, cid 0 counts as premium.
                cid = 0
                categoryName = ""
            }
        }
        // trans is static, so the value set here also changes what later loaders and reward keys
        // use in every instance.
        trans = HomeFragment.trans
        if (trans == "") {
            trans = HomeFragment.sharedPreferences.getString("current_lang", Locale.getDefault().language).toString()
        }
        // For these 31 language codes only cid 1 is premium, stories included. Any other code,
        // English included, uses the cid list below, where stories are never premium: trans "en"
        // with cid 7 is premium, while trans "fr" with cid 7 is not.
        if (trans == "ar" || trans == "ca" || trans == "fa"
            || trans == "cs" || trans == "da" || trans == "de"
            || trans == "el" || trans == "es" || trans == "fi"
            || trans == "fr" || trans == "hr" || trans == "hu"
            || trans == "in" || trans == "it" || trans == "iw"
            || trans == "ja" || trans == "ko" || trans == "ms"
            || trans == "nl" || trans == "no" || trans == "pl"
            || trans == "pt" || trans == "ro" || trans == "ru"
            || trans == "sk" || trans == "sv" || trans == "th"
            || trans == "tr" || trans == "uk" || trans == "vi" || trans == "zh") {
            if (cid == 1) {
                isPremiumCategory = true
            }
        }  else if (cid == 0 || cid == 1 || cid == 2 || cid == 6 || cid == 7
            || cid == 8 || cid == 9 || cid == 11 || cid == 14 || cid == 15) {
            if (categoryModel !is CategoryLoveStories) {
                isPremiumCategory = true
            }
        }
        // cid 10 gives 1 and cid 22 gives 2; only imageButtonClicked2 reads the value.
        eventValue = when (cid) {
            10, 7, 14, 15 -> 1
            else -> 2
        }
        // Both flags are reset per view creation: native ad insertion may run once more, and
        // observers accept data again after a favourite toggle on the old view.
        isNativeCalledOnce = false
        isCalledOnce = true
        (requireActivity() as AppCompatActivity).supportActionBar?.title = categoryName
        // The rewarded ad is requested up front so that an unlock tap (action code 6) has one to
        // show.
        requireActivity().also { RewardLockAds.loadRewardedAd(it) }
        dialogR = Dialog(requireContext())

        // Positions start empty and ad insertion fills them. The typeface and background lists are
        // companion fields, so reassigning them here discards the lists of any earlier instance.
        moreAppsArray = intArrayOf()
        adNativeArray = intArrayOf()
        myTypefaceList = ArrayList()
        myBgList = ArrayList()

        // Two handlers go in: imageButtonClicked takes any model together with an action code,
        // while imageButtonClicked2 takes NewCatMessages only. The "old_layout" preference chooses
        // the card layout and is false by default.
        messageAdapter = MessageAdapter(
            ::imageButtonClicked,
            ::imageButtonClicked2,
            isFromMessage = true,
            isPremiumCategory = isPremiumCategory,
            isOldLayout = sharedPreferences.getBoolean("old_layout", false)
        ).apply {
            // The RecyclerView restores a saved scroll position only once this adapter has items,
            // so a position saved before a reload is not lost on the empty list.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // The loaders only register LiveData observers tied to viewLifecycleOwner. Stories use the
        // stories source; everything else uses the per-language message sources.
        lifecycleScope.launch {
            if (categoryModel !is CategoryLoveStories) {
                getMessages()
            }else {
                getStories()
            }
        }

        // Drawer taps go to categoryItemClicked; the list comes from BaseApplication.categoryList.
        drawerAdapter = DrawerAdapter(::categoryItemClicked)
        with(binding?.drawerRecycler) {
            this?.layoutManager = LinearLayoutManager(requireContext())
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size, so it can skip a full layout pass when items change.
            this?.setHasFixedSize(true)
            this?.adapter = drawerAdapter
        }

        drawerAdapter?.setList(BaseApplication.categoryList)
        // Toasts from the view model are observed with viewLifecycleOwner, so the observer stops
        // together with the view.
        viewModel.mToastMessage.observe(viewLifecycleOwner, ::onEventReceived)
        with(binding?.recyclerView) {
            this?.layoutManager = LinearLayoutManager(requireContext())
            this?.setHasFixedSize(true)
            this?.adapter = messageAdapter
        }
        // Native and banner ads are rendered into adsLayout and flAdplaceholder.
        adBannerAndNativeBanner = Ads_BannerAndNativeBanner().apply {
            LoadNativeANDBannerAds(requireActivity(), binding?.adsLayout, binding?.flAdplaceholder)
        }
        // Created before loadNativeAds because the ad callbacks end in insertAdsInMenu, which may
        // start polling this parser.
        parser1 = MoreappsData(requireContext())
        // cid 29 gets no native ads. More-apps insertion is only reached from the ad callbacks, so
        // it gets no more-apps entries either.
        if (cid != 29) {
            loadNativeAds()
        }

        // getMetrics on the default display reports the size available to the app window; sw and
        // sh keep that size.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        sw = metrics.widthPixels
        sh = metrics.heightPixels


        // The close button only acts when the drawer is open. The back button applies the same
        // rate-or-interstitial choice as the system back press.
        binding?.close?.setOnClickListener(::onDrawerButtonClicked)
        binding?.backBtn?.setOnClickListener(::onRateOrAdClicked)

        // INVISIBLE hides the ad while the drawer is open but keeps its space, so the list does
        // not shift when the drawer closes.
        binding?.drawerLayout?.addDrawerListener(
            object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    binding?.ads?.visibility = View.INVISIBLE
                }

                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                    binding?.ads?.visibility = View.VISIBLE
                }
            },
        )


        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home button toggles the drawer from the start edge instead of navigating up.
        if (item.itemId == android.R.id.home) {

            val isDrawerOpen = binding?.drawerLayout?.isDrawerOpen(Gravity.START)?:false
            if (isDrawerOpen) {
                binding?.drawerLayout?.closeDrawers()
            } else {
                binding?.drawerLayout?.openDrawer(Gravity.START)
            }
            // Returning true marks the item as handled, so no other handler sees it.
            return true
        }
        // Favourites open with is_stories for a stories category, with is_emojis for cid 16, and
        // otherwise with an empty bundle. An exception from navigate, such as one for an action
        // the current destination does not have, is ignored.
        if (item.itemId == R.id.bt_fav) {
            val bundle = Bundle()
            if(categoryModel is CategoryLoveStories)
                bundle.putBoolean("is_stories", true)
            else if(cid == 16)
                    bundle.putBoolean("is_emojis", true)
            try {
                findNavController().navigate(R.id.action_messageFragment_to_favoriteFragment,bundle)
            }catch (e:Exception){}
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Interstitial and banner ads are told the screen is back before the row at
        // messagePosition is re-bound.
        Ads_Interstitial.adsOnResume(requireActivity())
        adBannerAndNativeBanner.adsOnResume()
        messageAdapter?.notifyItemChanged(messagePosition)

        // myDialog only exists after an unlock tap, hence the isInitialized check; any dialog
        // still showing when the screen returns is closed.
        try {
            if(this::myDialog.isInitialized && myDialog.isShowing){
                myDialog.dismiss()
            }
        }catch (e:Exception){}
    }

    /**
     * Ads pause before super.onPause is called.
     */
    override fun onPause() {
        Ads_Interstitial.adsOnPause(requireActivity())
        adBannerAndNativeBanner.adsOnPause()

        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The Flurry session spans onStart to onStop, and premium categories also log one event
        // per start.
        FlurryAgent.onStartSession(requireContext())
        if(isPremiumCategory){
            FlurryAgent.logEvent("Premium Activity launched")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("MyTagDes", "DestroyView")
        // dialogR is created in onCreateView and closed here if it is showing, so no dialog window
        // outlives the view.
        if(dialogR.isShowing)
            dialogR.dismiss()
        adBannerAndNativeBanner.adsOnDestroy()

        // Detaching the adapter releases the RecyclerView's views. messageAdapter itself stays in
        // the companion until the next onCreateView replaces it.
        binding?.recyclerView?.adapter = null
        drawerAdapter=null
        binding=null
    }

    override fun onStop() {
        Log.i("STOPCALLED", "yes")
        // Stopping the poll here means no handler callback touches parser1 after CloseParserMA has
        // closed it; the poll starts again only through insertAdsInMenu.
        FlurryAgent.onEndSession(requireContext())
        parser1.CloseParserMA()
        stopRunnableMoreapps()
        super.onStop()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem expects the menu to contain bt_lang; for a menu without it, findItem returns
        // null and setting isVisible throws a NullPointerException.
        menu.findItem(R.id.bt_lang).isVisible = false
    }

    /**
     * Implementation of BackButtonCallback handed to Ads_Interstitial.displayInterstitial.
     * navigateUp leaves this screen, and any exception it throws is ignored.
     */
    override fun callBackPress() {
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
        }
    }

    /**
     * getContentIfNotHandled returns null when there is nothing to show, and then no toast
     * appears. The two favourite strings are swapped for localized text, and marking a favourite
     * also counts towards the rate prompt; any other text is shown as received.
     */
    private fun onEventReceived(event: Event<*>) {

        var eventContent = event.getContentIfNotHandled() as String?
        eventContent?.let {
            if(eventContent.equals("Favorite Marked")){
                eventContent = requireContext().getString(R.string.fav_mark)
                updateRateValueBy1()

            }else if(eventContent.equals("Favorite Unmarked")){
                eventContent =requireContext().getString(R.string.fav_unmark)

            }
            Toast.makeText(requireContext(), eventContent, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Bound to the close button in the drawer; it does nothing when the drawer is already closed.
     */
    private fun onDrawerButtonClicked(view: View) {
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
             binding?.drawerLayout?.closeDrawers()
        }
    }

    // Asks for a rating while the stored rate count is low, otherwise shows an interstitial.
    private fun onRateOrAdClicked(view: View) {

        // The same choice as the system back handler in onCreate, written as one condition: fewer
        // than two rate prompts and showNative set.
        if (sharedPreferences.getInt("native_rate_count", 0) < 2 && MainActivity.showNative) {
            MainActivity.showNative = false
            this.rateAndReview()
        } else {
            Ads_Interstitial.displayInterstitial(requireActivity(),this)
            if (isPremiumCategory) {
                sPopupAds = false
                showPopupAds = false
            }

        }

    }

    // Tracks the clicked category, then opens its screen, or the linked app for more-apps entries.
    private fun categoryItemClicked(selectedCategory: Any, drawerClicked: Boolean) {
        // The analytics tag is "category" or "category_otherlang" for a list tap and
        // "drawer_category" or "drawer_otherlang" for a drawer tap. A more-apps HashMap also gets
        // an otherlang tag, though its branch tracks its own event.
        var isModel: Boolean = selectedCategory is CategoryModel
        var analyticTag: String
        analyticTag = if (isModel) {
            "category"
        } else
            "category_otherlang"

        if (drawerClicked) analyticTag = if (isModel) "drawer_category" else "drawer_otherlang"

        if (isModel) {

            val category = selectedCategory as CategoryModel
            FlurryAgent.logEvent("Category - " + category.category_name)
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category", analyticTag,
                category.category_name, false,
                false
            )
            Log.i("MyTagCategory", analyticTag)

            // English ids route to their own destinations: 34 to surprise, 21 and 1 to story
            // sub-categories (1 with sub_cat true), 3 to GIF categories, 30, 31 and 32 to the text
            // tools, and 20, 18, 5, 17 and 19 start activities. Any other id reopens this fragment
            // through the self action with the category as "category", which onCreateView then
            // reads again.
            when(category.c_id) {
                34 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_surpriseMeHomeFragment)
                    } catch (e: Exception) {
                    }
                }
                21 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_storiesSubCategoryFragment)
                    } catch (e: Exception) {
                    }
                }
                1 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_storiesSubCategoryFragment,bundleOf("sub_cat" to true))
                    } catch (e: Exception) {
                    }
                }

                20 -> {
                    startActivity(Intent(requireContext(), ThumbListActivity::class.java))
                }
                18 -> {
                    startActivity(Intent(requireContext(), StartActivity::class.java))
                }
                5 -> {
                    startActivity(Intent(requireContext(), NameCakeActivity::class.java))
                }
                17 -> {
                    startActivity(Intent(requireContext(), CategoryActivity_Sticker::class.java))
                }
                19 -> {
                    startActivity(Intent(requireContext(), NamePoemSecondActivity::class.java))
                }
                3 -> {
                    // The GIF screen uses directions from the generated MessageFragmentDirections
                    // class; the other routes use raw action ids.
                    val directions = MessageFragmentDirections.actionMessageFragmentToGifCategoryFragment()
                    try {
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                    }
                }
                30 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_textRepeaterFragment)
                    } catch (e: Exception) {
                    }
                }
                31 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_upsideDownTextFragment)
                    } catch (e: Exception) {
                    }
                }
                32 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_letterGeneratorCatFragment)
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    try {
                        findNavController().navigate(
                            R.id.action_messageFragment_self,
                            bundleOf("category" to selectedCategory)
                        )
                    } catch (e: Exception) {
                    }
                }
            }

        } else if (selectedCategory is CategoryModelAr) {
            // Each language branch logs the local name to Flurry, tracks the English name prefixed
            // with HomeFragment.trans (for example "de_" followed by catname_en), and reopens this
            // fragment with the category. When HomeFragment.trans is empty, the label starts with
            // the underscore.
            val Ar_Category = selectedCategory as CategoryModelAr
            FlurryAgent.logEvent("Category - " + Ar_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ar_Category.catname_en, false,
                false
            )
            Log.i("MyTagCategory",analyticTag)
            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelCa) {
            val Ca_Category = selectedCategory as CategoryModelCa
            FlurryAgent.logEvent("Category - " + Ca_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ca_Category.catname_en, false,
                false
            )
            Log.i("MyTagCategory",analyticTag)
            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelFa) {
            val Fa_Category = selectedCategory as CategoryModelFa
            FlurryAgent.logEvent("Category - " + Fa_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Fa_Category.catname_en, false,
                false
            )
            Log.i("MyTagCategory",analyticTag)
            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }
        } else if (selectedCategory is CategoryModelCs) {
            val Cs_Category = selectedCategory as CategoryModelCs
            FlurryAgent.logEvent("Category - " + Cs_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Cs_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelDa) {
            val Da_Category = selectedCategory as CategoryModelDa
            FlurryAgent.logEvent("Category - " + Da_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Da_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelDe) {
            val De_Category = selectedCategory as CategoryModelDe
            FlurryAgent.logEvent("Category - " + De_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+De_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelEl) {
            val El_Category = selectedCategory as CategoryModelEl
            FlurryAgent.logEvent("Category - " + El_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+El_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelFi) {
            val Fi_Category = selectedCategory as CategoryModelFi
            FlurryAgent.logEvent("Category - " + Fi_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Fi_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelFr) {
            val Fr_Category = selectedCategory as CategoryModelFr
            FlurryAgent.logEvent("Category - " + Fr_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Fr_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelHr) {
            val Hr_Category = selectedCategory as CategoryModelHr
            FlurryAgent.logEvent("Category - " + Hr_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Hr_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelHu) {
            val Hu_Category = selectedCategory as CategoryModelHu
            FlurryAgent.logEvent("Category - " + Hu_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Hu_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelIn) {
            val In_Category = selectedCategory as CategoryModelIn
            FlurryAgent.logEvent("Category - " + In_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+In_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelIt) {
            val It_Category = selectedCategory as CategoryModelIt
            FlurryAgent.logEvent("Category - " + It_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+It_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelIw) {
            val Iw_Category = selectedCategory as CategoryModelIw
            FlurryAgent.logEvent("Category - " + Iw_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Iw_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelJa) {
            val Ja_Category = selectedCategory as CategoryModelJa
            FlurryAgent.logEvent("Category - " + Ja_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ja_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelMs) {
            val Ms_Category = selectedCategory as CategoryModelMs
            FlurryAgent.logEvent("Category - " + Ms_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ms_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelNl) {
            val Nl_Category = selectedCategory as CategoryModelNl
            FlurryAgent.logEvent("Category - " + Nl_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Nl_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelNo) {
            val No_Category = selectedCategory as CategoryModelNo
            FlurryAgent.logEvent("Category - " + No_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+No_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelPl) {
            val Pl_Category = selectedCategory as CategoryModelPl
            FlurryAgent.logEvent("Category - " + Pl_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Pl_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelRo) {
            val Ro_Category = selectedCategory as CategoryModelRo
            FlurryAgent.logEvent("Category - " + Ro_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ro_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelRu) {
            val Ru_Category = selectedCategory as CategoryModelRu
            FlurryAgent.logEvent("Category - " + Ru_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ru_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelSk) {
            val Sk_Category = selectedCategory as CategoryModelSk
            FlurryAgent.logEvent("Category - " + Sk_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Sk_Category.catname_en, false,
                false
            )


            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelTh) {
            val Th_Category = selectedCategory as CategoryModelTh
            FlurryAgent.logEvent("Category - " + Th_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Th_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelVi) {
            val Vi_Category = selectedCategory as CategoryModelVi
            FlurryAgent.logEvent("Category - " + Vi_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Vi_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelEs) {
            val Es_Category = selectedCategory as CategoryModelEs
            FlurryAgent.logEvent("Category - " + Es_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Es_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelKo) {
            val Ko_Category = selectedCategory as CategoryModelKo
            FlurryAgent.logEvent("Category - " + Ko_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ko_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelPt) {
            val Pt_Category = selectedCategory as CategoryModelPt
            FlurryAgent.logEvent("Category - " + Pt_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Pt_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelSv) {
            val Sv_Category = selectedCategory as CategoryModelSv
            FlurryAgent.logEvent("Category - " + Sv_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Sv_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelTr) {
            val Tr_Category = selectedCategory as CategoryModelTr
            FlurryAgent.logEvent("Category - " + Tr_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Tr_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelUk) {
            val Uk_Category = selectedCategory as CategoryModelUk
            FlurryAgent.logEvent("Category - " + Uk_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Uk_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelZh) {
            val Zh_Category = selectedCategory as CategoryModelZh
            FlurryAgent.logEvent("Category - " + Zh_Category.catname)

            BaseApplication.eventAnalytics.trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Zh_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is HashMap<*, *>) {
            // More-apps entries are the HashMaps built in addMoreAppsToMessages. AppName goes to
            // analytics, and AppLink, which already carries the referrer query, opens through
            // ACTION_VIEW. Any exception, such as no app handling the link or a missing link, is
            // printed and ignored.
            try {
                val Appdetail = selectedCategory as HashMap<String, Any>
                BaseApplication.eventAnalytics.trackEvent("MoreApps",
                    "between_category",
                    Appdetail["AppName"].toString(), false,
                    false
                )
                Log.e(
                    "aa",
                    "tracker -  launched"
                )
                val uri = Uri.parse(Appdetail["AppLink"] as String?)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Uses the root view's context, so nothing starts if the binding is already null.
                binding?.root?.context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The drawer closes after every path, including navigation away from this screen.
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Love stories only use cid; a null cid registers no observer, and the list stays empty.
     */
    private fun getStories() {
        myMessages.clear()
        cid?.let {
            // Each emission is appended while isCalledOnce is true; then locks, typefaces and
            // backgrounds are added, and the adapter receives the three lists.
            viewModel.getLoveStories(it).observe(viewLifecycleOwner) {
                if (isCalledOnce) {
                    myMessages.addAll(it)  //received data from view model
                    lockMessages()
                    addTypeFaceAndBgToList()
                    messageAdapter?.run {
                        setList(myMessages, myBgList, myTypefaceList)
                    }
                }
            }
        }

    }

    /**
     * Clears both lists, then registers one observer for the source that matches trans. Every
     * language branch has the same body: append the emission, store locks, pad typefaces and
     * backgrounds, and pass the three lists to the adapter.
     */
    private fun getMessages() {
        myMessages.clear()
        myMessagesPgUrls.clear()
        // trans is one of the 31 language codes for the translated tables; any other value uses
        // the English sources in else.
        when (trans) {
            "ar" -> {
                // cid?.let skips registration for a null cid, which leaves the list empty.
                cid?.let {
                    viewModel.getMessagesAr(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ca" -> {
                cid?.let {
                    viewModel.getMessagesCa(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "fa" -> {
                cid?.let {
                    viewModel.getMessagesFa(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "cs" -> {
                cid?.let {
                    viewModel.getMessagesCs(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "da" -> {
                cid?.let {
                    viewModel.getMessagesDa(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "de" -> {
                cid?.let {
                    viewModel.getMessagesDe(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "el" -> {
                cid?.let {
                    viewModel.getMessagesEl(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "fi" -> {
                cid?.let {
                    viewModel.getMessagesFi(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "fr" -> {
                cid?.let {
                    viewModel.getMessagesFr(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "hr" -> {
                cid?.let {
                    viewModel.getMessagesHr(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "hu" -> {
                cid?.let {
                    viewModel.getMessagesHu(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "in" -> {
                cid?.let {
                    viewModel.getMessagesIn(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "it" -> {
                cid?.let {
                    viewModel.getMessagesIt(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "iw" -> {
                cid?.let {
                    viewModel.getMessagesIw(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ja" -> {
                cid?.let {
                    viewModel.getMessagesJa(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ms" -> {
                cid?.let {
                    viewModel.getMessagesMs(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "nl" -> {
                cid?.let {
                    viewModel.getMessagesNl(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "no" -> {
                cid?.let {
                    viewModel.getMessagesNo(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "pl" -> {
                cid?.let {
                    viewModel.getMessagesPl(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ro" -> {
                cid?.let {
                    viewModel.getMessagesRo(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ru" -> {
                cid?.let {
                    viewModel.getMessagesRu(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "sk" -> {
                cid?.let {
                    viewModel.getMessagesSk(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "th" -> {
                cid?.let {
                    viewModel.getMessagesTh(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "vi" -> {
                cid?.let {
                    viewModel.getMessagesVi(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "es" -> {
                cid?.let {
                    viewModel.getMessagesEs(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ko" -> {
                cid?.let {
                    viewModel.getMessagesKo(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "pt" -> {
                cid?.let {
                    viewModel.getMessagesPt(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "sv" -> {
                cid?.let {
                    viewModel.getMessagesSv(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "tr" -> {
                cid?.let {
                    viewModel.getMessagesTr(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "uk" -> {
                cid?.let {
                    viewModel.getMessagesUk(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "zh" -> {
                cid?.let {
                    viewModel.getMessagesZh(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            else -> {
                // English cid 14, 7 and 15 come from sources that take no category id; every other
                // cid is queried by id.
                if (cid == 14) {
                    viewModel.cuteMessages100().observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                } else if (cid == 7) {
                    viewModel.getAllTopMessages().observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                } else if (cid == 15) {
                    viewModel.tenSecondTextMessages().observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                } else {
                    // Same steps as in the language branches, with the emission named messages.
                    cid?.let {
                        viewModel.getMessagesCategoryWise(it)
                            .observe(viewLifecycleOwner) { messages ->
                                if (isCalledOnce) {
                                    myMessages.addAll(messages)
                                    lockMessages()
                                    addTypeFaceAndBgToList()
                                    messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
                                }
                            }
                    }
                }
            }
        }
    }

    private fun onMessagesLoaded34(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded36(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded38(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded40(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded42(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded44(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)

        }


    }

    private fun onMessagesLoaded46(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded48(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded50(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded52(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded54(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded56(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded58(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded60(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)

        }


    }

    private fun onMessagesLoaded62(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded64(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)

        }


    }

    private fun onMessagesLoaded66(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)

        }


    }

    private fun onMessagesLoaded68(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded72(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            for (i in myMessages) {
                if (i is MessageModel) {
                    for (j in BaseApplication.myMessageDetails) {
                        if (i.msg_id == j.msg_id) {
                            myMessagesPgUrls.add(j.pg_url)
                        }
                    }
                }
            }
            lockMessages()
            addTypeFaceAndBgToList()
            Log.i("MyTag", "SETLISTCALLED")
            messageAdapter?.setList(
                myMessages,
                myBgList,
                myTypefaceList,
                myMessagesPgUrls
            )


        }


    }

    private fun onMessagesLoaded75(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            for (i in myMessages) {
                if (i is MessageModel) {
                    for (j in BaseApplication.myMessageDetails) {
                        if (i.msg_id == j.msg_id) {
                            myMessagesPgUrls.add(j.pg_url)
                        }
                    }
                }
            }
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(
                myMessages,
                myBgList,
                myTypefaceList,
                myMessagesPgUrls
            )
        }


    }

    private fun onMessagesLoaded78(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            for (i in myMessages) {
                if (i is MessageModel) {
                    for (j in BaseApplication.myMessageDetails) {
                        if (i.msg_id == j.msg_id) {
                            myMessagesPgUrls.add(j.pg_url)
                        }
                    }
                }
            }
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(
                myMessages,
                myBgList,
                myTypefaceList,
                myMessagesPgUrls
            )
        }

    }

    private fun onMessagesLoaded85(it: Int, it1: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it1)

            // For type 4, keep only the two id ranges, the second range first.
            if (it==4) {
                val listOne = ArrayList<Any>()
                for (i in it1) {
                    if ((i as MessageModel).msg_id in 5734..21622) {
                        listOne.add(i)
                    }
                }
                val listTwo = ArrayList<Any>()
                for (i in it1) {
                    if ((i as MessageModel).msg_id in 29852..29902) {
                        listTwo.add(i)
                    }
                }
                myMessages.clear()
                myMessages.addAll(listTwo)
                myMessages.addAll(listOne)
                for (i in myMessages) {
                    if (i is MessageModel) {
                        for (j in BaseApplication.myMessageDetails) {
                            if (i.msg_id == j.msg_id) {
                                myMessagesPgUrls.add(j.pg_url)
                            }
                        }
                    }
                }
                Log.i("LoveLettersMessageSize", myMessages.size.toString())
            } else {
                for (i in myMessages) {
                    if (i is MessageModel) {
                        for (j in BaseApplication.myMessageDetails) {
                            if (i.msg_id == j.msg_id) {
                                myMessagesPgUrls.add(j.pg_url)
                            }
                        }
                    }
                }
            }
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(
                myMessages,
                myBgList,
                myTypefaceList,
                myMessagesPgUrls
            )
        }

    }

    // In premium categories, stores a lock flag for every fourth item.
    private fun lockMessages() {
        if (isPremiumCategory){
            Log.i("MyTag2323","LockCalled")
            // Positions are counted from 1, so indices 3, 7, 11 and so on are locked; with 10
            // items, that is indices 3 and 7. The index covers every item in myMessages, so ads or
            // more-apps entries already in the list shift which messages land on those positions.
            for (processAds in myMessages.indices) {
                if (myMessages[processAds] is MessageModel) {
                    if ((processAds + 1) % 4 == 0) {
                        // A missing key reads as true and is written as true, while a key already
                        // stored as false is left alone, so nothing here turns a cleared flag back
                        // on. MessageModel keys look like "2-57" for cid 2 and msg_id 57.
                        if (sharedPreferences.getBoolean(
                                "${cid}-${(myMessages[processAds] as MessageModel).msg_id}"
                                , true
                            )
                        ) {
                            editor.putBoolean(
                                "${cid}-${(myMessages[processAds] as MessageModel).msg_id}"
                                , true
                            )
                            Log.i("MyTag2323","${cid}-${(myMessages[processAds] as MessageModel).msg_id}")
                            editor.apply()                        }
                    }
                } else if (myMessages[processAds] is NewCatMessages) {
                    // NewCatMessages use the same "cid-msgid" form, which is the tag that action
                    // code 6 of imageButtonClicked2 passes to the rewarded ad.
                    if ((processAds + 1) % 4 == 0) {
                        if (sharedPreferences.getBoolean(
                                "${cid}-${(myMessages[processAds] as NewCatMessages).msgid}"
                                , true
                            )
                        ) {
                            editor.putBoolean(
                                "${cid}-${(myMessages[processAds] as NewCatMessages).msgid}",
                                true
                            )
                            Log.i("MyTag2323","${cid}-${(myMessages[processAds] as NewCatMessages).msgid}")
                            editor.apply()                        }
                    }
                } else {
                    if ((processAds + 1) % 4 == 0) {
                        // Items that are neither message type are keyed by their message id,
                        // the key the adapter reads and the rewarded ad clears.
                        if (sharedPreferences.getBoolean(
                                "$trans-${cid}-${msgIdOf(myMessages[processAds])}", true
                            )
                        ) {
                            // These keys put trans in front; for example, trans "fr", cid 1 and
                            // msg_id 12 give "fr-1-12". An item that msgIdOf does not know
                            // produces a key ending in "null".
                            editor.putBoolean(
                                "$trans-${cid}-${msgIdOf(myMessages[processAds])}", true
                            )
                            editor.apply()
                        }
                    }
                }
            }
        }
    }

    // msg_id of a language message or a love story, for the lock key of lockMessages.
    private fun msgIdOf(item: Any): Int? = when (item) {
        is MessageModelAr -> item.msg_id
        is MessageModelCa -> item.msg_id
        is MessageModelCs -> item.msg_id
        is MessageModelDa -> item.msg_id
        is MessageModelDe -> item.msg_id
        is MessageModelEl -> item.msg_id
        is MessageModelEs -> item.msg_id
        is MessageModelFa -> item.msg_id
        is MessageModelFi -> item.msg_id
        is MessageModelFr -> item.msg_id
        is MessageModelHr -> item.msg_id
        is MessageModelHu -> item.msg_id
        is MessageModelIn -> item.msg_id
        is MessageModelIt -> item.msg_id
        is MessageModelIw -> item.msg_id
        is MessageModelJa -> item.msg_id
        is MessageModelKo -> item.msg_id
        is MessageModelMs -> item.msg_id
        is MessageModelNl -> item.msg_id
        is MessageModelNo -> item.msg_id
        is MessageModelPl -> item.msg_id
        is MessageModelPt -> item.msg_id
        is MessageModelRo -> item.msg_id
        is MessageModelRu -> item.msg_id
        is MessageModelSk -> item.msg_id
        is MessageModelSv -> item.msg_id
        is MessageModelTh -> item.msg_id
        is MessageModelTr -> item.msg_id
        is MessageModelUk -> item.msg_id
        is MessageModelVi -> item.msg_id
        is MessageModelZh -> item.msg_id
        is LoveStories -> item.msg_id
        else -> null
    }

    /**
     * Action codes from the adapter: 0 shares the image to WhatsApp, 1 copies the text, 2 shares
     * the image, 3 saves the image, 4 toggles the favourite, 5 opens the personalize screen, 6
     * unlocks through a rewarded ad, and 7 and 8 share plain text; any other code does nothing.
     * The first part only derives msg_id, msg, the analytics index lang and the screen name from
     * the model's type.
     */
    private fun imageButtonClicked(message: Any, bitmap: Bitmap?, textView: TextView?, type: Int) {
        // Default screen name; the English message branches below derive it again from lang.
        var event = ""
        var scr = "Share_Message"

        // Language index used in the analytics events; 16 marks messages with an id above 241
        var lang=1
        // These stay 0 and "" for a model type that none of the branches know, which is then
        // logged with id 0 and copied or shared as empty text.
        var msg_id=0
        var msg=""
        if(message is MessageModel)
        {
            // English analytics index by cid: 7, 10, 14 and 15 give 1; 22 to 29 give 3, with
            // screen Share_Message_2; any other cid gives 2. For example, cid 24 gives lang 3.
            when(cid)
            {
                7,10,14,15-> lang=1

                22,23,24,25,26,27,28,29->
                {
                    scr = "Share_Message_2"
                    lang=3
                }
                else->
                    lang=2
            }

            msg_id=message.msg_id
            msg=message.msg
        }
        else if(message is MessageModelAr)
        {
            // Languages come in pairs that share an index from 1 to 15; for example, Ar and Ca
            // share 1, Cs and Da share 2, and De and El share 3. The second language of each pair
            // switches to 16 when msg_id is above 241: a MessageModelCa with msg_id 241 gives 1,
            // while one with 242 gives 16.
            msg_id=message.msg_id
            msg=message.msg
            lang=1
        }
        else if(message is MessageModelCa)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=1
            else lang=16
        }
        else if(message is MessageModelFa)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=1
            else lang=16
        }
        else if(message is MessageModelCs)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=2
        }
        else if(message is MessageModelDa)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=2
            else lang=16
        }
        else if(message is MessageModelDe)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=3
        }
        else if(message is MessageModelEl)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=3
            else lang=16
        }
        else if(message is MessageModelFi)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=4
        }
        else if(message is MessageModelFr)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=4
            else lang=16
        }
        else if(message is MessageModelHr)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=5
        }
        else if(message is MessageModelHu)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=5
            else lang=16
        }
        else if(message is MessageModelIn)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=6
        }
        else if(message is MessageModelIt)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=6
            else lang=16
        }
        else if(message is MessageModelIw)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=7
        }
        else if(message is MessageModelJa)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=7
            else lang=16
        }
        else if(message is MessageModelMs)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=8
        }
        else if(message is MessageModelNl)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=8
            else lang=16
        }
        else if(message is MessageModelNo)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=9
        }
        else if(message is MessageModelPl)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=9
            else lang=16
        }
        else if(message is MessageModelRo)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=10
        }
        else if(message is MessageModelRu)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=10
            else lang=16
        }
        else if(message is MessageModelSk)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=11
        }
        else if(message is MessageModelTh)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=11
            else lang=16
        }
        else if(message is MessageModelVi)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=12
        }
        else if(message is MessageModelEs)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=12
            else lang=16
        }
        else if(message is MessageModelKo)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=13
        }
        else if(message is MessageModelPt)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=13
            else lang=16
        }
        else if(message is MessageModelSv)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=14
        }
        else if(message is MessageModelTr)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=14
            else lang=16
        }
        else if(message is MessageModelUk)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=15
        }
        else if(message is MessageModelZh)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=15
            else lang=16
        }
        else if(message is LoveStories)
        {
            // Stories always use index 1 and the Share_Little_Story screen.
            msg_id=message.msg_id
            msg=message.msg
            scr = "Share_Little_Story"
            lang=1
        }
        // Codes 0 and 2 first choose the event and screen names, then write the bitmap to a file
        // and share its Uri.
        when (type) {
            0,2 -> {

                // English events carry the index, as in "share_wa_2" or "shareimage_2", and lang 3
                // selects Share_Message_2.
                if (message is MessageModel)
                {
                    if(type==0)
                        event="share_wa_$lang"
                    else if(type==2)
                    {
                        event="shareimage_$lang"
                    }
                    scr = if (lang == 3)
                        "Share_Message_2"
                    else "Share_Message"
                }
                else if (message is LoveStories)
                {
                    if(type==0)
                        event="share_wa"
                    else if(type==2)
                        event="share"
                    scr="Share_Little_Story"
                }
                else
                {
                    // Other languages split by index into two screen groups: 1 to 10 go to the
                    // _Otherlang_1 screens and 11 to 16 go to _Otherlang_2. For code 0, a
                    // MessageModelFr with msg_id 300 gets lang 16, so the event is "share_wa_16"
                    // on "Share_WA_Message_Otherlang_2".
                    if (lang <= 10) {
                        if(type==0)
                        {
                            event="share_wa_$lang"
                            scr = "Share_WA_Message_Otherlang_1"
                        }
                        else if(type==2)
                        {

                            event="share_$lang"
                            scr = "Share_Message_Otherlang_1"
                        }
                    } else {
                        if(type==0)
                        {
                            event="share_wa_$lang"
                            scr = "Share_WA_Message_Otherlang_2"
                        }
                        else if(type==2)
                        {
                            event="share_$lang"
                            scr = "Share_Message_Otherlang_2"
                        }
                    }
                }

                // The card bitmap goes to one fixed file, MyImage.jpg, in the app's external
                // pictures directory, or in the internal files directory when opening that file
                // fails. Each share overwrites the file of the previous one.
                lateinit var file: File
                lateinit var out: FileOutputStream

                try
                {
                    file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImage.jpg")
                    out = FileOutputStream(file)
                }
                catch (e: Exception)
                {
                    file = File(requireContext().filesDir, "MyImage.jpg")
                    out = FileOutputStream(file)
                }
                // A null bitmap still leaves a created, empty file, because FileOutputStream
                // truncates on open. The stream is flushed and closed before the Uri is built, so
                // the file is complete when it is shared.
                if(bitmap!=null)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                lateinit var bmpUri: Uri
                // The FileProvider authority must match the provider declared for the app. If
                // getUriForFile throws, for instance because the file's directory is not among the
                // provider's paths, a plain path Uri without a scheme is used instead.
                try
                {
                    bmpUri = FileProvider.getUriForFile(requireContext(),"com.evmerio.lovemessageforgf.provider", file)
                }
                catch (e: Exception)
                {
                    bmpUri = Uri.parse(file.absolutePath)
                }
                when (type)
                {
                    0 ->
                    {
                        // The label is categoryName and msg_id for English messages and stories,
                        // as in "Good Morning_57", and trans, categoryNameEn and msg_id for other
                        // languages, as in "fr_Good Morning_57". The Log line repeats the same
                        // three values.
                        BaseApplication.eventAnalytics.trackEvent(
                            scr, event,
                            if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                                "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                        Log.i("EventTesting", scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                            "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))
                        // A Flurry event named after the category, with msg_id as the parameter
                        // value; it is skipped when categoryName is null.
                        val articleParams: MutableMap<String, String> = HashMap()
                        articleParams["Share Image Whatsapp Clicked-google"] = "$msg_id"
                        categoryName?.let { FlurryAgent.logEvent(it, articleParams) }
                        viewModel.shareImageToWhatsApp(bmpUri,requireContext())
                        // Every completed share counts towards the rate prompt.
                        updateRateValueBy1()
                    }
                    2 ->
                    {

                        BaseApplication.eventAnalytics.trackEvent(
                            scr, event,
                            if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                                "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                        Log.i("EventTesting",  scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                            "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))

                        val articleParams: MutableMap<String, String> = HashMap()
                        articleParams["Share Image Clicked-google"] = "$msg_id"
                        categoryName?.let { FlurryAgent.logEvent(it, articleParams) }
                        viewModel.shareImage(bmpUri,requireContext())
                        updateRateValueBy1()
                    }
                    else ->
                    {}
                }
            }
            1 ->
            {
                if (message is MessageModel)
                {
                    // Copy events are "copytext_" plus lang for English, "copy" for stories and
                    // "copy_" plus lang for other languages, which split into the same two screen
                    // groups at lang 10.
                    event="copytext_$lang"
                    scr=if(lang==3)"Share_Message_2"
                    else "Share_Message"
                }
                else if (message is LoveStories)
                {
                    event="copy"
                    scr="Share_Little_Story"
                }
                else
                {

                    if (lang <= 10)
                    {
                        event = "copy_$lang"
                        scr = "Copy_Message_Otherlang_1"
                    }
                    else
                    {
                        event = "copy_$lang"
                        scr = "Copy_Message_Otherlang_2"
                    }
                }

                BaseApplication.eventAnalytics.trackEvent(
                    scr, event,
                    if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                        "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                Log.i("EventTesting",scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                    "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))

                val articleParams: MutableMap<String, String> = HashMap()
                articleParams["Copy Button Clicked"] = "$msg_id"
                categoryName?.let {  FlurryAgent.logEvent(it, articleParams) }
                // Copies msg, which is "" for a model type not matched above.
                viewModel.copyText(msg,requireContext())
                updateRateValueBy1()
            }

            3 ->
            {

                if (message is MessageModel)
                {
                    event="saveimage_$lang"
                    scr = if (lang == 3)
                        "Share_Message_2"
                    else "Share_Message"
                }
                else if (message is LoveStories)
                {
                    event="save"
                    scr="Share_Little_Story"
                }
                else
                {
                    if (lang <= 10)
                    {
                        event="save_$lang"
                        scr = "Save_Message_Otherlang_1"
                    }
                    else
                    {
                        event="save_$lang"
                        scr = "Save_Message_Otherlang_2"
                    }
                }
                BaseApplication.eventAnalytics.trackEvent(
                    scr, event,
                    if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                        "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                Log.i("EventTesting", scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                    "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))

                // From API 29 the image is saved without a permission check. Below API 29, if the
                // permission is missing, it is requested and nothing is saved this time, so the
                // user has to tap again after granting it; the rate counter still counts the tap.
                if (Build.VERSION.SDK_INT >= 29) {
                    viewModel.saveImage("$msg_id",bitmap,requireContext())
                    val articleParams: MutableMap<String, String> = HashMap()
                    articleParams["Image saved-google"] = "$msg_id"
                    categoryName?.let { FlurryAgent.logEvent(it, articleParams) }
                }
                else
                {
                    if (!checkStoragePermission())
                    {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            STORAGE_PERMISSION
                        )

                    }
                    else
                    {
                        viewModel.saveImage("$msg_id",bitmap,requireContext())
                        val articleParams: MutableMap<String, String> = HashMap()
                        articleParams["Image saved-google"] = "$msg_id"
                        categoryName?.let { FlurryAgent.logEvent(it, articleParams) }
                    }
                }
                updateRateValueBy1()
            }
            4 ->
            {

                if (message is MessageModel)
                {
                    event="fav_$lang"
                    scr = if (lang == 3)
                        "Share_Message_2"
                    else "Share_Message"
                }
                else if (message is LoveStories)
                {
                    event="fav"
                    scr="Share_Little_Story"
                }
                else
                {
                    if (lang <= 10)
                    {
                        event = "fav_$lang"
                        scr = "Fav_Message_Otherlang_1"
                    }
                    else
                    {
                        event = "fav_$lang"
                        scr = "Fav_Message_Otherlang_2"
                    }
                }
                BaseApplication.eventAnalytics.trackEvent(
                    scr, event,
                    if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                        "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                Log.i("EventTesting",scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                    "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))

                // Set before the update so that emissions following the favourite change are not
                // appended to myMessages again; the next onCreateView sets it back to true.
                isCalledOnce =false


                // Each model type has its own update method on the view model, and a type not
                // listed changes nothing. The toggle itself is not counted towards the rate prompt
                // here; only the "Favorite Marked" toast handled in onEventReceived counts it.
                if (message is MessageModel)
                {
                    viewModel.updateMessage(message)
                }
                else if (message is LoveStories)
                {
                    viewModel.updateLoveStory(message)
                }
                else if (message is MessageModelAr)
                {
                    viewModel.updateMessageAr(message)
                }
                else if (message is MessageModelCa)
                {
                    viewModel.updateMessageCa(message)
                }
                else if (message is MessageModelFa)
                {
                    viewModel.updateMessageFa(message)
                }
                else if (message is MessageModelCs)
                {
                    viewModel.updateMessageCs(message)
                }
                else if (message is MessageModelDa)
                {
                    viewModel.updateMessageDa(message)
                }
                else if (message is MessageModelDe)
                {
                    viewModel.updateMessageDe(message)
                }
                else if (message is MessageModelEl)
                {
                    viewModel.updateMessageEl(message)
                }
                else if (message is MessageModelFi)
                {
                    viewModel.updateMessageFi(message)
                }
                else if (message is MessageModelFr)
                {
                    viewModel.updateMessageFr(message)
                }
                else if (message is MessageModelHr)
                {
                    viewModel.updateMessageHr(message)
                }
                else if (message is MessageModelHu)
                {
                    viewModel.updateMessageHu(message)
                }
                else if (message is MessageModelIn)
                {
                    viewModel.updateMessageIn(message)
                }
                else if (message is MessageModelIt)
                {
                    viewModel.updateMessageIt(message)
                }
                else if (message is MessageModelIw)
                {
                    viewModel.updateMessageIw(message)
                }
                else if (message is MessageModelJa)
                {
                    viewModel.updateMessageJa(message)
                }
                else if (message is MessageModelMs)
                {
                    viewModel.updateMessageMs(message)
                }
                else if (message is MessageModelNl)
                {
                    viewModel.updateMessageNl(message)
                }
                else if (message is MessageModelNo)
                {
                    viewModel.updateMessageNo(message)
                }
                else if (message is MessageModelPl)
                {
                    viewModel.updateMessagePl(message)
                }
                else if (message is MessageModelRo)
                {
                    viewModel.updateMessageRo(message)
                }
                else if (message is MessageModelRu)
                {
                    viewModel.updateMessageRu(message)
                }
                else if (message is MessageModelSk)
                {
                    viewModel.updateMessageSk(message)
                }
                else if (message is MessageModelTh)
                {
                    viewModel.updateMessageTh(message)
                }
                else if (message is MessageModelVi)
                {
                    viewModel.updateMessageVi(message)
                }
                else if (message is MessageModelEs)
                {
                    viewModel.updateMessageEs(message)
                }
                else if (message is MessageModelKo)
                {
                    viewModel.updateMessageKo(message)
                }
                else if (message is MessageModelPt)
                {
                    viewModel.updateMessagePt(message)
                }
                else if (message is MessageModelSv)
                {
                    viewModel.updateMessageSv(message)
                }
                else if (message is MessageModelTr)
                {
                    viewModel.updateMessageTr(message)
                }
                else if (message is MessageModelUk)
                {
                    viewModel.updateMessageUk(message)
                }

                else if (message is MessageModelZh)
                {
                    viewModel.updateMessageZh(message)
                }
            }

            5 ->
            {
                try {

                    // The text view's background must be a BitmapDrawable. Any other background,
                    // or a null view, makes the cast throw, and the catch logs it without opening
                    // the screen.
                    val intent = Intent(requireContext(), cm_CustomActivity::class.java)
                    val bitmap = (textView?.background as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    // The background is sent PNG-encoded as the "image" extra and the font colour
                    // as an int, while the typeface travels through the static typeface field.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val byteArray: ByteArray = stream.toByteArray()
                    // The static typeface is overwritten on every personalize tap, so it always
                    // holds the font of the last card opened.
                    typeface = textView!!.typeface
                    intent.putExtra("msg", msg)
                    intent.putExtra("catname", categoryName)
                    intent.putExtra("image", byteArray)
                    intent.putExtra("typeface_position", 0)
                    intent.putExtra("fontColor", textView.currentTextColor)
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i("MyError", Unit.toString())
                }



            }
            6 ->
            {

                // English messages get a confirmation dialog first. The dialog stays open while
                // the ad shows and is closed by onResume or by the cross.
                if (message is MessageModel)
                {
                    // A new Dialog is built for each tap and replaces the reference, so onResume
                    // only sees the latest one.
                    myDialog = Dialog(requireContext())

                    try { myDialog!!.requestWindowFeature((Window.FEATURE_NO_TITLE)) } catch (e: Exception) {

                    }
                    val rewardLockDialog = View.inflate(requireContext(), R.layout.reward_lock_dialog, null)
                    myDialog?.setContentView(rewardLockDialog)




                    myDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val watchAd: LinearLayout = rewardLockDialog.findViewById(R.id.watchAd)
                    val cross: ImageView = rewardLockDialog.findViewById(R.id.cross)

                    watchAd.setOnClickListener {
                        // The reward tag is the lock key the adapter reads for a MessageModel:
                        // cid and msg_id joined by a dash, e.g. cid 22, msg_id 57 gives "22-57".
                        // A null cid prints as "null".
                        RewardLockAds.showRewardedAd(requireActivity(),
                            "$cid-$msg_id")

                    }
                    cross.setOnClickListener {

                        myDialog?.cancel()

                    }

                    myDialog?.show()

                }
                else
                {
                    // Other languages and stories skip the dialog, and their tag also carries
                    // trans, which matches the third key form in lockMessages, as in "fr-1-12".
                    RewardLockAds.showRewardedAd(requireActivity(),
                        "$trans-$cid-$msg_id")
                }





            }
            7 ->
            {
                // Plain text share with a fixed event; the label always uses categoryName, even
                // for other-language messages.
                event="sharetext_1"
                scr="Love_Msg_Emoji_And_Cute_Names"
                BaseApplication.eventAnalytics.trackEvent(
                    scr, event,
                    "${categoryName ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                Log.i("EventTesting",scr+", "+event+", "+"${categoryName ?: ""}"+"_"+"$msg_id")

                viewModel.shareText(msg,requireContext())
                updateRateValueBy1()


            }
            8 ->
            {

                // The same plain text share, without any analytics event.
                viewModel.shareText(msg,requireContext())
                updateRateValueBy1()


            }
            else -> {
            }
        }

    }

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }

    /**
     * Handles click events for the action buttons of a message.
     * Implements different actions based on the button ID.
     */

    private fun imageButtonClicked2(
        selectedImage: NewCatMessages,
        bitmap: Bitmap?,
        msgTextView: TextView?,
        id: Int
    ) {
        // Uses the same action codes as imageButtonClicked, but for NewCatMessages; code 7 and any
        // other code without a branch do nothing. All events go to the Share_Message screen with
        // eventValue as suffix, so image shares under cid 7 log "shareimage_1".
        when (id) {
            0, 2 -> {
                var file: File
                var outStream: FileOutputStream
                var bmpUri: Uri

                // The same shared file as in imageButtonClicked, so both handlers overwrite one
                // MyImage.jpg.
                val filename = "MyImage.jpg"
                try {
                    file = File(
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        filename
                    )
                    outStream = FileOutputStream(file)
                } catch (e: Exception) {
                    file = File(requireContext().filesDir, filename)
                    outStream = FileOutputStream(file)

                }

                // With a null bitmap nothing is compressed, and an empty file is shared.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
                outStream.close()

                try {
                    bmpUri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.evmerio.lovemessageforgf.provider",
                        file
                    )
                } catch (e: Exception) {
                    // toUri on the absolute path gives a path-only Uri with no scheme, used when
                    // the provider rejects the file.
                    bmpUri = file.absolutePath.toUri()
                }

                // Code 2 is the general image share and the else path is code 0, the WhatsApp
                // share; both count towards the rate prompt.
                if (id == 2) {
                    BaseApplication.eventAnalytics.trackEvent(
                        "Share_Message",
                        "shareimage_$eventValue", "${categoryName ?: ""}_${selectedImage.msgid}",
                        isEventLocalised = false, isParamsValuesLocalised = false
                    )
                    val articleParams = HashMap<String, String>()
                    articleParams["Share Image Clicked-google"] = selectedImage.msgid.toString()
                    // categoryName is a mutable property, so it cannot be smart-cast after the
                    // null check; hence the !!.
                    if (categoryName != null) FlurryAgent.logEvent(
                        categoryName!!,
                        articleParams
                    )
                    viewModel.shareImage(bmpUri, requireContext())
                    this.updateRateValueBy1()

                } else {
                    BaseApplication.eventAnalytics.trackEvent(
                        "Share_Message",
                        "share_wa_$eventValue",
                        "${categoryName ?: ""}_${selectedImage.msgid}",
                        isEventLocalised = false, isParamsValuesLocalised = false
                    )
                    val articleParams = HashMap<String, String>()
                    articleParams["Share Image Whatsapp Clicked-google"] =
                        selectedImage.msgid.toString()
                    if (categoryName != null) FlurryAgent.logEvent(
                        categoryName!!,
                        articleParams
                    )
                    viewModel.shareImageToWhatsApp(bmpUri, requireContext())
                    updateRateValueBy1()
                }
            }

            1 -> {
                BaseApplication.eventAnalytics.trackEvent(
                    "Share_Message",
                    "copytext_$eventValue", "${categoryName ?: ""}_${selectedImage.msgid}",
                    isEventLocalised = false, isParamsValuesLocalised = false
                )
                val articleParams = HashMap<String, String>()
                articleParams["Copy Button Clicked"] = selectedImage.msgid.toString()
                if (categoryName != null) FlurryAgent.logEvent(categoryName!!, articleParams)
                viewModel.copyText(selectedImage.message, requireContext())
                updateRateValueBy1()
            }

            3 -> {
                BaseApplication.eventAnalytics.trackEvent(
                    "Share_Message",
                    "saveimage_$eventValue", "${categoryName ?: ""}_${selectedImage.msgid}",
                    isEventLocalised = false, isParamsValuesLocalised = false
                )
                // Q is API 29, the same threshold imageButtonClicked uses, and the 99 below equals
                // STORAGE_PERMISSION.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewModel.saveImage(
                        selectedImage.msgid.toString(),
                        bitmap,
                        requireContext()
                    )
                    val articleParams = HashMap<String, String>()
                    articleParams["Image saved-google"] = selectedImage.msgid.toString()
                    if (categoryName != null) FlurryAgent.logEvent(
                        categoryName!!,
                        articleParams
                    )
                } else if (checkStoragePermission()) {
                    viewModel.saveImage(
                        selectedImage.msgid.toString(),
                        bitmap,
                        requireContext()
                    )
                    val articleParams = HashMap<String, String>()
                    articleParams["Image saved-google"] = selectedImage.msgid.toString()
                    if (categoryName != null) FlurryAgent.logEvent(
                        categoryName!!,
                        articleParams
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        99
                    )
                }
                updateRateValueBy1()
            }

            4 -> {
                BaseApplication.eventAnalytics.trackEvent(
                    "Share_Message",
                    "fav_$eventValue", "${categoryName ?: ""}_${selectedImage.msgid}",
                    isEventLocalised = false, isParamsValuesLocalised = false
                )
                // As in imageButtonClicked, later emissions are not appended again after the
                // favourite change.
                isCalledOnce = false
                viewModel.updateNewCatMessage(selectedImage)
            }

            5 -> {
                try {
                    val intent = Intent(requireContext(), cm_CustomActivity::class.java)
                    // Needs a BitmapDrawable background, as code 5 of imageButtonClicked does;
                    // failures are caught and logged.
                    val bitmap: Bitmap = (msgTextView?.background as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val byteArray = stream.toByteArray()
                    typeface = msgTextView!!.typeface
                    intent.putExtra("msg", selectedImage.message)
                    intent.putExtra("catname", categoryName)
                    intent.putExtra("image", byteArray)
                    intent.putExtra("typeface_position", 0)
                    intent.putExtra("fontColor", msgTextView.currentTextColor)
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    Log.i("MyError", e.printStackTrace().toString())
                }
            }

            6->{
                // Here the dialog closes itself before the ad shows, and the tag "cid-msgid" is
                // the NewCatMessages key written by lockMessages, as in "7-12".
                myDialog = Dialog(requireContext())
                try {
                    myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                } catch (_: Exception) {
                }
                val view = View.inflate(requireContext(), R.layout.reward_lock_dialog, null)

                myDialog.setContentView(view)
                myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val watchAd: LinearLayout = view.findViewById(R.id.watchAd)
                val cross: ImageView = view.findViewById(R.id.cross)

                watchAd.setOnClickListener {
                    // Both buttons log a click event before dismissing, so taps on the ad button
                    // and on the cross can be told apart.
                    BaseApplication.eventAnalytics.trackEvent(
                        "QuizByte_AD",
                        "clicks", "watch_ad_button", isEventLocalised = false, isParamsValuesLocalised = false
                    )
                    myDialog.dismiss()
                    RewardLockAds.showRewardedAd(requireActivity(),"$cid-${selectedImage.msgid}")
                }

                cross.setOnClickListener {
                    BaseApplication.eventAnalytics.trackEvent(
                        "QuizByte_AD",
                        "clicks", "close_button", isEventLocalised = false, isParamsValuesLocalised = false
                    )
                    myDialog.dismiss()
                }

                myDialog.show()
            }


            8 -> {
                viewModel.shareText(selectedImage.message, requireContext())
                updateRateValueBy1()
            }
        }
    }

    /**
     * Runs once, from the native-ad callbacks. Positions come from the current size of myMessages,
     * so items appended after this call get no ads.
     */
    private fun insertAdsInMenu() {
        initNativeAndMoreApps()
        // Ads go in first, so every more-apps position moves one later. With 30 messages, the ad
        // positions are 2, 12 and 24, and the more-apps positions 5 and 17 become 6 and 18.
        if (mNativeAds.size > 0) {
            for (i in moreAppsArray.indices) {
                moreAppsArray[i]++
            }
            Log.i("MyTag1100", "No Native ads found after")
            // j cycles through the loaded ads, so one NativeAd object may appear at several
            // positions: two ads over three positions give ads 0, 1 and 0.
            var j = 0
            for (repeat in adNativeArray.indices) {
                val nativeAds = mNativeAds[j]
                // add at an index equal to the size appends, and a larger index would throw, so
                // each list is only extended when the position fits. A position past the end of
                // myMessages is skipped.
                if (myMessages.size >= adNativeArray[repeat]) {
                    myMessages.add(adNativeArray[repeat], nativeAds)
                    if (adNativeArray[repeat ]<=myMessagesPgUrls.size)
                    {
                        myMessagesPgUrls.add(adNativeArray[repeat ], "")
                    }
                    if (myTypefaceList.size >= adNativeArray[repeat ]) {
                        myTypefaceList.add(
                            adNativeArray[repeat ],
                            GetRandomImagesAndFonts.checkLast4RandomTypeface()
                        )
                    }
                    if (myBgList.size >= adNativeArray[repeat]) {
                        myBgList.add(
                            adNativeArray[repeat],
                            GetRandomImagesAndFonts.checkLast12RandomBg()
                        )
                    }
                }
                Log.i("MyTag212", "inserted-${myMessages.size}")
                j++
                if (j >= mNativeAds.size) {
                    j = 0
                }
            }
            // When both lists are non-empty, the adapter gets all four lists; otherwise the lists
            // are only padded here, and a later setList call, such as the one after the more-apps
            // step, passes them on.
            if (myTypefaceList.isNotEmpty() && myBgList.isNotEmpty()) {
                messageAdapter?.setList(
                    myMessages,
                    myBgList,
                    myTypefaceList,
                    myMessagesPgUrls
                )
            } else {
                addTypeFaceAndBgToList()
            }

            // An empty appLink means the parser's data has not been taken yet, so the poll starts;
            // once the data is loaded, the entries go in directly.
            if (appLink.isEmpty()) {
                startRunnableMoreapps()
            } else {
                addMoreAppsToMessages()
            }
        } else {
            if (appLink.isEmpty()) {
                startRunnableMoreapps()
            } else {
                addMoreAppsToMessages()
            }
            Log.i("MyTag1100", "No Native ads")
        }

    }

    private fun initNativeAndMoreApps() {
        // One block per 12 messages, rounded down: 30 messages give 2.
        val noOfCapsules = myMessages.size / 12

        // More-apps count: under 10 messages there are none, 36 or more give three, 24 to 35 give
        // two, and 12 to 23 give one. At 10 or 11 messages no case matches, and the array keeps
        // its previous value, which is empty after onCreateView.
        if (myMessages.size >= 10) {
            when {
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

        // There is one native ad per block plus one: the first at position 2, then one at 12 times
        // each block index. So 30 messages give 2, 12 and 24, while 5 messages give only 2.
        adNativeArray = IntArray(noOfCapsules + 1)

        for (nativeAd in 0..noOfCapsules) {
            if (nativeAd == 0) {
                adNativeArray[nativeAd] = 2

                // More-apps positions are 5, 17 and 29 for slots 0, 1 and 2, each written only if
                // that slot exists.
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
        // A new list for each load; reqAdmob asks for a batch of 5 ads.
        mNativeAds = ArrayList()
        nativeLoader = AdLoader.Builder(requireActivity(), BaseApplication.PLACEMENT_ID_NATIVE_AD)
            .forNativeAd { unifiedNativeAd ->
                mNativeAds.add(unifiedNativeAd)
                Log.i("MyTag212", mNativeAds.size.toString() + "")
                // Each ad arrives here separately. isLoading turns false when the batch request is
                // done, and only then are the collected ads inserted, once.
                if (!nativeLoader!!.isLoading) {
                    Log.e("messageLL","The previous native ad failed to load. Attempting to load another." )
                    if (!isNativeCalledOnce) {
                        insertAdsInMenu()
                        isNativeCalledOnce = true
                    }
                }
            }
            .withAdListener(object : AdListener() {
                // After a failure, the same once-only insertion runs if the batch is finished, so
                // with no ads at all insertAdsInMenu still runs and goes straight to the more-apps
                // step.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("messageFF","The previous native ad failed to load. Attempting to load another." )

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
        // Without an attached context the left side is null, which never equals
        // PERMISSION_GRANTED, so the result is false.
        return context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun startRunnableMoreapps() {
        if (!startBoolMoreApps) {
            // The thread policy set here applies to the calling thread and stays set after this
            // method returns.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
            startBoolMoreApps = true
            val url = "https://assets.example/android/popupbanner_xml/app.xml"
            // Asks the parser for the "popupbanner" data, with the numeric flags passed through as
            // they are. The poll then runs at once, so data that is already available is inserted
            // synchronously.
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
        // Takes the parser's lists by reference. appLink becoming non-empty is what later lets
        // insertAdsInMenu skip the poll.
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

    private fun addMoreAppsToMessages() {

        Log.i("MyTag0011", "${myMessages.size}")
        Log.i("MyTag0011", "MoreAppsAdding")

        /* For Popup Banner */
        var missingPopupFiles = 0
        var foundPopupFiles = 0
        // Every app needs a decodable banner image in filesDir before any entry is shown. A file
        // that exists but does not decode counts as neither found nor missing, yet it still stops
        // the insertion below.
        for (i in appName.indices) {
            val file: File
            try {
                try {
                    file =
                        File(requireContext().filesDir.absolutePath, bigBanner1Name[i])
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    return
                }
                val b: Bitmap? = FileInputStream(file).use { f -> BitmapFactory.decodeStream(f) }
                if (b == null) {
                } else {
                    foundPopupFiles += 1
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                missingPopupFiles += 1
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                return
            }
        }
        // Any missing banner triggers a new download. The entries are only inserted on a later
        // call, once the found count equals the app count.
        if (missingPopupFiles > 0 && missingPopupFiles <= appName.size) {
            parser1.DownloadImageAgain("popupbanner")
            Log.e("AAAAA", "download image again - popupbanner")
        }
        if (foundPopupFiles != appName.size) {
            Log.e("AAAAA", "Data incomplete - popupbanner")
            return
        }


        Log.e("AAAAA", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached in DisplayPopupAds Method")

        /* For App Icon */
        var missingImgFiles = 0
        var foundImgFiles = 0
        // The same check for the icon images; missing icons also request the "popupbanner"
        // download.
        for (i in appName.indices) {
            val file: File
            try {
                try {
                    file =
                        File(
                            requireContext().filesDir.absolutePath,
                            iconName[i]
                        )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    return
                }
                val b: Bitmap? = FileInputStream(file).use { f -> BitmapFactory.decodeStream(f) }
                if (b == null) {
                } else {
                    foundImgFiles += 1
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                missingImgFiles += 1
            }
        }
        if (missingImgFiles > 0 && missingImgFiles <= appName.size) {
            parser1.DownloadImageAgain("popupbanner")
            Log.e("AAAAA", "download image again - icon")
        }
        if (foundImgFiles != appName.size) {
            Log.e("AAAAA", "Data incomplete - icon")
            return
        }

        // randomIndices is emptied and refilled with 0 up to btnText.size minus 1 in shuffled
        // order; four apps might give [2, 0, 3, 1]. Slot i then reads index i of it, so
        // moreAppsArray must not have more slots than there are apps.
        randomIndices.clear()
        if (!sPopupAds) {
            for (i in btnText.indices) {
                randomIndices.add(i)
            }
            randomIndices.shuffle()
            sPopupAds = true
        }

        if (randomIndices.size == 0) {
            for (i in btnText.indices) {
                randomIndices.add(i)
            }
            randomIndices.shuffle()
            sPopupAds = true
        }


        Log.e("AAAAAA", "$ran   $randomIndices    $cnt")
        Log.e("AAAAAA ", " App Name Size: " + appName.size)
        Log.e("AAAAAA ", "r size    $randomIndices    ${randomIndices.size}")

        // arraylist_Messages is the same list as myMessages, not a copy. Any HashMap already
        // present means entries were inserted before, and the whole insertion is skipped, so
        // entries are added once per list.
        val arraylist_Messages = myMessages
        var dismiss = 0
        for (i in arraylist_Messages.indices) {
            if (arraylist_Messages[i] is HashMap<*, *>) {
                dismiss = 1
            }
        }
        if (dismiss == 0) {

            for (i in moreAppsArray.indices) {
                val appinfo = HashMap<String, Any?>()


                // Each entry is a HashMap with these keys; categoryItemClicked reads AppName and
                // AppLink from it.
                appinfo["AppName"] = appName[randomIndices[i]]
                appinfo["AppIconNames"] = iconName[randomIndices[i]]

                appinfo["AppBigBanName"] = bigBanner1Name[randomIndices[i]]
                appinfo["AppShortDesc"] = sdesc[randomIndices[i]]
                appinfo["AppBtnColor"] = installBtncolor[randomIndices[i]]
                appinfo["AppBtnTextColor"] = installTextColor[randomIndices[i]]
                // The referrer query is appended to the stored link itself, so appLink holds the
                // extended link afterwards. The query is URL-encoded: %3D stands for "=" and %26
                // for "&" inside the referrer value.
                appLink[randomIndices[i]] = (appLink[randomIndices[i]] + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumPopupBanner + "%26utm_content%3D"
                        + campaignName[randomIndices[i]]
                        + "_Icon%26utm_campaign%3D" + campaignName[randomIndices[i]] + "_Icon")
                appinfo["AppLink"] = appLink[randomIndices[i]]

                appinfo["AppCampName"] = campaignName[randomIndices[i]]

                Log.i("MyTag1122",moreAppsArray[i].toString())
                // The same fit checks as for the native ads: positions beyond the current end of
                // the list are skipped, and the parallel lists are only extended where the index
                // fits.
                if (myMessages.size >= moreAppsArray[i]) {
                    Log.i("MyTag0011", "MoreAppsAddingInList")
                    myMessages.add(moreAppsArray[i], appinfo)
                    if (moreAppsArray[i] <= myMessagesPgUrls.size)
                        myMessagesPgUrls.add(moreAppsArray[i], "")
                    if (myTypefaceList.size >= moreAppsArray[i])
                        myTypefaceList.add(moreAppsArray[i],GetRandomImagesAndFonts.checkLast4RandomTypeface())
                    if (myBgList.size >= moreAppsArray[i])
                        myBgList.add(moreAppsArray[i],GetRandomImagesAndFonts.checkLast12RandomBg())
                }
                Log.i("MyTag7862-${moreAppsArray[i]}", "ListView Item ***5***#$appinfo")
            }
              // The same hand-off to the adapter as after the native ads.
              if(myTypefaceList.isNotEmpty() && myBgList.isNotEmpty()){
                messageAdapter?.setList(myMessages, myBgList, myTypefaceList, myMessagesPgUrls)
            }else{
                  addTypeFaceAndBgToList()
            }
        }
    }

    private fun stopRunnableMoreapps() {
        // Removing the callback ends the 200 ms loop, and clearing the flag lets
        // startRunnableMoreapps begin a new one later.
        if (startBoolMoreApps == true) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable")
            mHandlerMoreApps.removeCallbacks(changeAdBoolMoreapps)
            startBoolMoreApps = false
        }
    }

    private fun reqAdmob() {
        // Requests up to 5 native ads in one batch; the builder's callbacks in loadNativeAds
        // receive them.
        nativeLoader?.loadAds(AdRequest.Builder().build(), 5)
    }

    private fun updateRateValueBy1() {
        // Counts shares, copies, saves and marked favourites. On reaching 4, the counter resets to
        // 0 and rateAndReview(true) runs; for example, a stored 3 plus one more copy makes 4,
        // which resets the counter and asks for a rating.
        val previous = sharedPreferences.getInt("rate_value", 0)
        val h=previous + 1
        // The increment uses its own editor and apply. Reading the value back right after returns
        // the new value, because apply updates the in-memory preferences at once.
        sharedPreferences.edit().putInt("rate_value", h).apply()
        val value = sharedPreferences.getInt("rate_value", 0)
            if (value >= 4) {
                editor.putInt("rate_value", 0).apply()
                rateAndReview(true)
            }

    }

    /**
     * Appends one typeface and one background for each item currently in myMessages, not just for
     * the newest ones; both are picked through GetRandomImagesAndFonts.
     */
    private fun addTypeFaceAndBgToList() {
        repeat(myMessages.size) {
            myTypefaceList.add(GetRandomImagesAndFonts.checkLast4RandomTypeface())
            myBgList.add(GetRandomImagesAndFonts.checkLast12RandomBg())
        }
    }
}

/**
 * A category name and its NewCatMessages for the newer categories, as a Parcelable.
 */
@Parcelize
data class PremiumParamsNewCategories(
    val categoryName: String?,
    val messages: List<NewCatMessages>
) : Parcelable
