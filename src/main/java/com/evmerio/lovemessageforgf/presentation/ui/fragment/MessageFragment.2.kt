package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.moreappslibrary.MoreappsData
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.ads.RewardLockAds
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
import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import com.evmerio.lovemessageforgf.databinding.FragmentMessageBinding
import com.evmerio.lovemessageforgf.presentation.adapter.DrawerAdapter
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import com.yarolegovich.lovelydialog.LovelyStandardDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for one category's messages or love stories. The category comes from the "category"
 * argument or from a pick in the drawer, and back presses are routed through onBackPressed.
 */
@AndroidEntryPoint
class MessageFragment : Fragment(), BackButtonCallback {
    private var binding: FragmentMessageBinding? = null
    /**
     * Holds whichever category model was passed or picked. Its runtime type decides between
     * getMessages and getStories, and whether the premium rules apply.
     */
    private var categoryModel: Any? = null
    private var isPremiumCategory = false
    private var isCalledOnce = false
    private var isNativeCalledOnce = false
    private var parser1: MoreappsData? = null
    private var adBannerAndNativeBanner: Ads_BannerAndNativeBanner? = null
    private var drawerAdapter: DrawerAdapter? = null
    private var eventValue = 0

    private lateinit var dialogR: Dialog
    private var show = 0
    private val viewModel: MessageFragmentViewModel by viewModels()

    private var moreAppsArray: IntArray? = null

    private var adNativeArray: IntArray? = null

    private var categoryName: String? = ""
    /**
     * Only the language-specific models fill this. CategoryModel, CategoryLoveStories and a drawer
     * pick leave the earlier value in place.
     */
    private var categoryNameEn: String? = ""

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        // A missing or unknown argument falls through to the else branch, which gives cid 0 and an
        // empty title.
        val parcelable = arguments?.getParcelable<Parcelable>("category")
        categoryModel = parcelable
        // Language-specific models all expose cat_id, catname and catname_en. The base
        // CategoryModel uses c_id and category_name instead, and CategoryLoveStories has no
        // English name.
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
                // cid 0 is in the premium id list below, so for languages outside the translated
                // set an unknown category is treated as premium.
                cid = 0
                categoryName = ""
            }
        }
        // Falls back to the stored "current_lang" preference, then to the device language, only
        // when HomeFragment has not set a language.
        trans = HomeFragment.trans
        if (trans == "") {
            trans = HomeFragment.sharedPreferences.getString("current_lang", Locale.getDefault().language).toString()
        }
        // These are the languages that have their own category model. "in" and "iw" are the older
        // codes Java's Locale reports for Indonesian and Hebrew, so they must stay in this list.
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
            // For translated languages only cid 1 is premium. Every other language uses the fixed
            // id list, and love stories are never premium there. The flag is only ever set to
            // true, never back to false.
            if (cid == 1) {
                isPremiumCategory = true
            }
        }  else if (cid == 0 || cid == 1 || cid == 2 || cid == 6 || cid == 7
            || cid == 8 || cid == 9 || cid == 11 || cid == 14 || cid == 15) {
            if (categoryModel !is CategoryLoveStories) {
                isPremiumCategory = true
            }
        }
        // cid 10, 7, 14 and 15 give 1, and every other id, including null, gives 2.
        eventValue = when (cid) {
            10, 7, 14, 15 -> 1
            else -> 2
        }
        isNativeCalledOnce = false
        isCalledOnce = true
        (requireActivity() as AppCompatActivity).supportActionBar?.title = categoryName
        // The rewarded ad is requested up front so it can already be loaded when a locked item is
        // tapped.
        requireActivity().also { RewardLockAds.loadRewardedAd(it) }
        dialogR = Dialog(requireContext())

        // These start empty, so the size checks before loadAdNative see 0 rather than null. They
        // must be set before categoryItemClicked or loadNativeAds runs.
        moreAppsArray = intArrayOf()
        adNativeArray = intArrayOf()
        myTypefaceList = ArrayList()
        myBgList = ArrayList()

        // messageAdapter lives in the companion object, so it is shared by every instance of this
        // fragment and outlives the view. The companion's sharedPreferences must be initialised
        // before this line or the lateinit access throws.
        messageAdapter = MessageAdapter(
            imageButtonClicked = ::imageButtonClicked,
            imageButtonClicked2 = ::imageButtonClicked2,
            showTags = true,
            isPremiumCategory = isPremiumCategory,
            isLangUpdated = sharedPreferences.getBoolean("old_layout", false)
        ).apply {
            // The RecyclerView keeps its saved scroll position until the adapter has items, so
            // restoring still works when messages arrive asynchronously.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        lifecycleScope.launch {
            if (categoryModel !is CategoryLoveStories) {
                getMessages()
            }else {
                getStories()
            }
        }

        drawerAdapter = DrawerAdapter(drawerCategoryClicked = ::categoryItemClicked)
        with(binding?.drawerRecycler) {
            this?.layoutManager = LinearLayoutManager(requireContext())
            this?.setHasFixedSize(true)
            this?.adapter = drawerAdapter
        }

        // The drawer list comes from BaseApplication.categoryList. Drawer clicks cast the item to
        // CategoryModel, so that list must contain only CategoryModel items.
        drawerAdapter?.setList(BaseApplication.categoryList)
        viewModel.mToastMessage.observe(viewLifecycleOwner, ::onToastMessage)
        with(binding?.recyclerView) {
            this?.layoutManager = LinearLayoutManager(requireContext())
            this?.setHasFixedSize(true)
            this?.adapter = messageAdapter
        }
        // Native and banner ads are rendered into adsLayout and flAdplaceholder. onBackPressed
        // checks the visibility of flAdplaceholder.
        adBannerAndNativeBanner = Ads_BannerAndNativeBanner().apply {
            LoadNativeANDBannerAds(requireActivity(), binding?.adsLayout, binding?.flAdplaceholder)
        }
        parser1 = MoreappsData(requireContext())
        // Category 29 never triggers loadNativeAds.
        if (cid != 29) {
            loadNativeAds()
        }

        // Screen size in pixels is published through the companion for other classes. A 1080×2340
        // display gives sw = 1080 and sh = 2340.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        sw = metrics.widthPixels
        sh = metrics.heightPixels


        binding?.close?.setOnClickListener(::onCloseClicked)
        binding?.backBtn?.setOnClickListener(::onBackClicked)

        binding?.drawerLayout?.addDrawerListener(
            object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    // INVISIBLE keeps the ad's layout space, so the content does not shift while
                    // the drawer opens and closes.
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

    /**
     * The first back press only hides a visible ad placeholder. Later presses run onBackClicked
     * and ask for confirmation, and only the neutral "yes" button finishes the activity.
     */
    override fun onBackPressed() {
        if (binding?.flAdplaceholder?.visibility == View.VISIBLE) {
            binding?.flAdplaceholder?.gone()
        } else {
            onBackClicked(binding!!.root)
            LovelyStandardDialog(requireContext(),LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.dark_blue)
                .setButtonsColorRes(R.color.dark_blue)
                .setIcon(R.drawable.sad1)
                .setTitle(getString(R.string.dislike))
                .setMessage(getString(R.string.do_you_really))
                .setNegativeButton(""
                ) { }
                .setNeutralButton(android.R.string.yes) {
                    requireActivity().finish()
                }
                .show()
        }
    }



    // On slide item click
    private fun categoryItemClicked(selectedCategory: Any, drawerClicked: Boolean) {
        // Picks a random native ad index from 0 to size - 1. A null from getRandom skips loading.
        if (adNativeArray?.size!! > 0 && isNetworkAvailable(requireContext())) {
            val getRand = getRandom(adNativeArray!!.size)
            getRand?.let { loadAdNative(requireContext(), it) }
        }
        // The drawer path navigates through drawerCategoryClicked after 100 ms, once closeDrawers
        // has been called. The reassignments below run first, because the delayed block runs only
        // after this method returns.
        if (drawerClicked) {
            binding?.drawerLayout?.closeDrawers()
            Handler().postDelayed({
                // Throws ClassCastException if a drawer item is not a CategoryModel.
                val categoryModel = selectedCategory as CategoryModel
                this.drawerCategoryClicked(categoryModel.c_id, categoryModel.category_name)
            }, 100)
        }

        categoryModel = selectedCategory
        // Same type mapping as in onCreateView, except that categoryNameEn is not updated here.
        when (selectedCategory) {
            is CategoryModel -> {
                cid = selectedCategory.c_id
                categoryName = selectedCategory.category_name
            }
            is CategoryModelAr -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelCa -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelFa -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelCs -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelDa -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelDe -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelEl -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelFi -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelFr -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelHr -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelHu -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelIn -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelIt -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelIw -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelJa -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelMs -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelNl -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelNo -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelPl -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelRo -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelRu -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelSk -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelTh -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelVi -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelEs -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelKo -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelPt -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelSv -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelTr -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelUk -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryModelZh -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            is CategoryLoveStories -> {
                cid = selectedCategory.cat_id
                categoryName = selectedCategory.catname
            }
            else -> {
                cid = 0
                categoryName = ""
            }
        }
        (requireActivity() as AppCompatActivity).supportActionBar?.title = categoryName
        // trans is already set by onCreateView, so this runs only if it was empty there.
        if (trans == "") {
            trans = HomeFragment.sharedPreferences.getString("current_lang", Locale.getDefault().language).toString()
        }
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
        // The shared adapter is updated in place, so its flags must match the new category before
        // the lists are reloaded.
        messageAdapter?.showTags = true
        messageAdapter?.isPremiumCategory = isPremiumCategory
        lifecycleScope.launch {
            if (categoryModel !is CategoryLoveStories) {
                viewModel.message = ""
                getMessages()
                messageAdapter?.messages?.clear()
                messageAdapter?.newMessagesCats?.clear()
                messageAdapter?.notifyDataSetChanged()
            }else {
                getStories()
            }
        }
    }

    // Load native ads
    private fun loadNativeAds() {
        BaseApplication.adsList.size
        if (BaseApplication.adsList.isNotEmpty()) {
            // show becomes 1 when the application already holds ads, and nothing in this class
            // sets it back to 0.
            show = 1
        }

        try {
            // WAFFER_OFFER is process-wide. The offer endpoint is queried only while it is false,
            // and only a successful response with non-empty data sets it to true. A failure leaves
            // it false, so the next load asks again.
            if (!WAFFER_OFFER) {
                val categoryApiClient: AdsApiClient = ApiClient.apiClient!!.create(AdsApiClient::class.java)
                val callAllCategories = categoryApiClient.offerData
                // enqueue is asynchronous, so the WAFFER_OFFER check further down in this same
                // call sees the value from before the response.
                callAllCategories.enqueue(object : Callback<OfferModel?> {
                    override fun onResponse(call: Call<OfferModel?>, response: Response<OfferModel?>) {
                        if (response.isSuccessful) {
                            val model = response.body()
                            val dataModels = model?.data

                            if (dataModels != null && dataModels.isNotEmpty()) {
                                WAFFER_OFFER = true
                            }
                        }
                    }

                    override fun onFailure(call: Call<OfferModel?>, t: Throwable) {
                    }
                })
            }
        } catch (_: Exception) {

        }

        try {
            // RemoteData receives the parsed ads list together with a new mutable list built from
            // adNativeArray.
            parser1?.adsList?.let { adNativeArray?.toMutableList()?.let { it1 ->
                RemoteData.getAdNativeId(
                    it, requireContext(),
                        it1
                    )
                }
            }
        } catch (_: Exception) {
        }
        try {
            parser1?.adsList?.let { moreAppsArray?.toMutableList()?.let { it1 ->
                RemoteData.getMoreAppsData(
                    it, requireContext(),
                        it1
                    )
                }
            }
        } catch (_: Exception) {
        }
        // A random native ad is shown only when ids exist and the network is up. Otherwise
        // loadAdNative1 runs, and only while no offer data has been seen.
        if (adNativeArray?.size!! > 0 && isNetworkAvailable(requireContext())) {
            val getRand = getRandom(adNativeArray!!.size)
            getRand?.let { loadAdNative(requireContext(), it) }
        } else {
            if (!WAFFER_OFFER) {
                loadAdNative1()
            }
        }
    }


    /**
     * These values are static. They are shared between instances of this fragment and keep their
     * values after the view is destroyed.
     */
    companion object {
        private var messageAdapter: MessageAdapter? = null
        lateinit var myTypefaceList: ArrayList<Typeface>
        /**
         * cid stays null until the first category is read. Null matches none of the id checks.
         */
        private var cid: Int? = null
        var sw = 0
        var sh = 0
        /**
         * trans is assigned in onCreateView before any read, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var trans: String
        lateinit var sharedPreferences: SharedPreferences

            lateinit var myBgList: ArrayList<Int>

    }
}

/**
 * Parcelize generates the Parcelable code, so a category name and its filtered messages can travel
 * in a Bundle. Each list element must be Parcelable as well.
 */
@Parcelize
data class PremiumParams(
    val categoryName: String?,
    val messages: List<FilterChipsNew>
) : Parcelable

/**
 * Same as PremiumParams, but carrying NewCatMessages for the newer categories.
 */
@Parcelize
data class PremiumParamsNewCategories(
    val categoryName: String?,
    val messages: List<NewCatMessages>
) : Parcelable
