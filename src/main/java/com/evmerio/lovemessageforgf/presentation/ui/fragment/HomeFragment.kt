/*
 * Shows the home screen: a two-column grid and a side drawer of message categories, chosen by the
 * saved or device language, with an ad banner and a polled promotional popup. In onCreateView,
 * category LiveData from the view model fills the process-wide BaseApplication.categoryList once,
 * and the same list goes to both adapters. Taps from either list reach categoryItemClicked, which
 * logs analytics and then starts an activity, navigates, or opens a link, depending on the item's
 * type and id. In onResume, a handler loop polls MoreappsData every two seconds until its data is
 * ready. loadMoreApps then copies the parser's parallel lists into companion fields, checks that
 * the image files exist, and may show a popup dialog. onStop stops the loop and onDestroyView
 * releases the view-bound objects, so each view creation starts from fresh adapters.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.flurry.android.FlurryAgent
import com.moreappslibrary.MoreappsData
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity_Sticker
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity
import com.tz.photo.collage.filter.editor.StartActivity
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BannerAd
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
import com.evmerio.lovemessageforgf.databinding.FragmentHomeBinding
import com.evmerio.lovemessageforgf.other_sections.birthday_cake.NameCakeActivity
import com.evmerio.lovemessageforgf.other_sections.namepoem.NamePoemSecondActivity
import com.evmerio.lovemessageforgf.presentation.adapter.CategoryAdapter
import com.evmerio.lovemessageforgf.presentation.adapter.DrawerAdapter
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale

/**
 * Hilt injects this fragment through the generated Hilt_HomeFragment base class. Most mutable
 * state lives in instance fields that are reset with each fragment instance. The category list,
 * the language code and the promotion lists are kept elsewhere: in BaseApplication or in this
 * class's companion object, so they outlive any single view.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Holds the view binding only from onCreateView to onDestroyView; outside that window it is
     * null. Every access therefore uses ?., and a click or LiveData callback that arrives late
     * does nothing instead of crashing.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Created in onCreate on the main thread, so the no-argument Handler posts to the main looper.
     * The more-apps polling runnable reposts itself through this handler, and stopRunnableMoreapps
     * removes it from the same handler.
     */
    lateinit var mHandlerMoreapps: Handler
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner
    /**
     * Recreated on every onCreateView and set to null in onDestroyView, together with the
     * RecyclerView adapter reference, so that no old view is kept reachable through the adapter.
     */
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * A new parser is built in each onCreateView and closed in onStop. startRunnableMoreApps, the
     * polling runnable and loadMoreApps all read from this same instance.
     */
    lateinit var parser1: MoreappsData
    /**
     * Index into the promotion lists for the popup currently being built. It is taken from r at
     * position cnt in displayPopupAds.
     */
    var ran = 0
    /**
     * Cursor into the shuffled order r. It advances by one for each popup shown and wraps to 0
     * after the last slot, so every promotion is shown once before any repeats.
     */
    private var cnt = 0

    /**
     * Throttle counter cycling 0 → 1 → 2 → 0 across displayPopupAds calls. A dialog is built only
     * when it is 0, so at most one call in three shows a popup.
     */
    private var showcnt = 0
    /**
     * Set to true only after the popup dialog is actually shown, and back to false by either of
     * its buttons. displayPopupAds returns early while it is true, so two popups never stack.
     */
    private var isDialogOpened = false

    /**
     * Loaded from assets in onCreateView and applied to the popup dialog's text and button. It
     * must be set before displayPopupAds runs, or the lateinit access throws.
     */
    private lateinit var typeface: Typeface
    private var drawerAdapter: DrawerAdapter? = null
    /**
     * Guards the polling loop. It is true from startRunnableMoreApps until stopRunnableMoreapps,
     * and stays true even after polling has finished, so a second start before a stop is ignored.
     */
    private var startBoolMoreApps: Boolean = false

    /**
     * The view model is scoped to this fragment, so its LiveData and the navigate-to-message flag
     * survive view recreation, for example when returning from a destination in the back stack.
     */
    private val viewModel by viewModels<HomeFragmentViewModel>()

    /**
     * Runs before onCreateView, which reads sharedPreferences; the order of these lifecycle calls
     * guarantees that the companion lateinit is set before it is read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandlerMoreapps = Handler()
        // The callback is tied to this fragment's lifecycle. isBackFromHome is set before leaving in
        // either branch.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    SplashFragment.isBackFromHome = true
                    // When another fragment is home, system Back pops this destination; navigation
                    // errors are swallowed, so a failed pop leaves the user here. When this
                    // fragment is home, Back finishes the whole activity instead.
                    if (!MainActivity.isHomeFragmentParent) {
                        try {
                            NavHostFragment.findNavController(this@HomeFragment).navigateUp()
                        } catch (_: Exception) {
                        }

                    } else {
                        requireActivity().finish()
                    }

                }
            })

        // Opts the fragment into the options menu, so onPrepareOptionsMenu and
        // onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
        // Initialises the companion's sharedPreferences. Any code that reads
        // HomeFragment.sharedPreferences before some HomeFragment has passed onCreate would throw
        // UninitializedPropertyAccessException.
        sharedPreferences = requireContext().getSharedPreferences("SP", Context.MODE_PRIVATE)

    }

    /**
     * Builds the view in a fixed order: first bind and resolve the language, then create the
     * adapters, then start observing the categories that feed them, and only then wire the
     * buttons, ads and drawer.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // cat is captured by the category and navigateToMessage observers below. It stays null
        // unless this is the first view creation since MainActivity.isFcmTriggered was last false.
        var cat: String? = null
        // One-shot gate: the flag is flipped to true before reading the argument, so later view
        // recreations, such as coming back from the message screen, see cat as null and do not
        // navigate again.
        if (MainActivity.isFcmTriggered == false) {
            MainActivity.isFcmTriggered = true
            cat = arguments?.getString("fcm_category")
        }

        // The stored "current_lang" value, or the device language when none is stored. If
        // getString returned null, toString() would produce the text "null", which no when branch
        // matches, so the English else path would be taken.
        trans =
            sharedPreferences.getString(
                "current_lang",
                Locale.getDefault().language
            ).toString()
        Log.i("Trans", trans)
        // Resets the shared MessageFragment.cid only when it equals 16; any other value, or null,
        // is left as it is.
        if (MessageFragment.cid != null && MessageFragment.cid == 16) {
            MessageFragment.cid = null
        }
        // Grid taps call categoryItemClicked with drawerClicked left at its default of false. The
        // drawer adapter passes its own flag instead, which only changes the analytics tag.
        categoryAdapter = CategoryAdapter { category ->
            categoryItemClicked(category)
        }
        // Both adapters call the same click handler and are given the same
        // BaseApplication.categoryList, so the grid and the drawer always show the same items.
        drawerAdapter =
            DrawerAdapter { drawer, drawerClicked ->
                categoryItemClicked(
                    drawer,
                    drawerClicked
                )
            }
        binding?.recyclerView?.apply {
            val gridlayoutmanager = GridLayoutManager(requireContext(), 2)
            layoutManager = gridlayoutmanager
            // A custom span lookup is installed only for "en", the only branch that inserts String
            // header items. For every other language, each cell spans a single column.
            if (trans == "en") {
                gridlayoutmanager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the shared list directly rather than the adapter's copy. With
                        // ["Valentine", CategoryModel(34…), …], position 0 gets span 2 (full
                        // width) and position 1 gets span 1. getOrNull returns null for an index
                        // past the end, and null gives span 1.
                        return if (BaseApplication.categoryList.getOrNull(position) is String) 2 else 1
                    }
                }
            }
            setHasFixedSize(true)
            adapter = categoryAdapter
        }

        binding?.drawerRecycler?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = drawerAdapter
        }

        // Loaded once per view creation. displayPopupAds later uses it, so the popup must not be
        // built before this line has run.
        typeface = Typeface.createFromAsset(
            requireContext().assets,
            "fonts/custom_fonts/RobotoSlab-Regular.ttf"
        )
        parser1 = MoreappsData(requireContext())
        // Each listed language code observes its own LiveData, and every branch follows the same
        // steps. categoryList is filled only while it is empty, so once it is populated in this
        // process, later emissions, including those from another language's LiveData, do not
        // change its contents. The list is then handed to both adapters.
        when (trans) {
            "ar" -> {
                viewModel.categoriesAr.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "ca" -> {
                viewModel.categoriesCa.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "cs" -> {
                viewModel.categoriesCs.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "da" -> {
                viewModel.categoriesDa.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }

            }

            "de" -> {
                viewModel.categoriesDe.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "el" -> {
                viewModel.categoriesEl.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "es" -> {
                viewModel.categoriesEs.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "fa" -> {
                viewModel.categoriesFa.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "fi" -> {
                viewModel.categoriesFi.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "fr" -> {
                viewModel.categoriesFr.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "hr" -> {
                viewModel.categoriesHr.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "hu" -> {
                viewModel.categoriesHu.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "in" -> {
                viewModel.categoriesIn.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "it" -> {
                viewModel.categoriesIt.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "iw" -> {
                viewModel.categoriesIw.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "ja" -> {
                viewModel.categoriesJa.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "ko" -> {
                viewModel.categoriesKo.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "ms" -> {
                viewModel.categoriesMs.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "nl" -> {
                viewModel.categoriesNl.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "no" -> {
                viewModel.categoriesNo.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "pl" -> {
                viewModel.categoriesPl.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "pt" -> {
                viewModel.categoriesPt.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "ro" -> {
                viewModel.categoriesRo.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "ru" -> {
                viewModel.categoriesRu.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "sk" -> {
                viewModel.categoriesSk.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "sv" -> {
                viewModel.categoriesSv.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "th" -> {
                viewModel.categoriesTh.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "tr" -> {
                viewModel.categoriesTr.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "uk" -> {
                viewModel.categoriesUk.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "vi" -> {
                viewModel.categoriesVi.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            "zh" -> {
                viewModel.categoriesZh.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        BaseApplication.categoryList.addAll(categories)
                    }
                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            else -> {
                // Fills BaseApplication.myMessageDetails only when it is empty at view creation.
                // Each emission is appended to the list, not used to replace it.
                if (BaseApplication.myMessageDetails.isEmpty()) {
                    viewModel.messagesDetails.observe(viewLifecycleOwner) { messageDetails ->
                        BaseApplication.myMessageDetails.addAll(messageDetails)
                    }
                }
                viewModel.categories.observe(viewLifecycleOwner) { categories ->
                    binding?.progressBar?.visibility = View.VISIBLE
                    if (BaseApplication.categoryList.isEmpty()) {
                        // Items with c_id 22 or 33 are left out of the English list. Every other
                        // item keeps the order in which it arrived.
                        categories.forEach { c ->
                            if (c.c_id != 22 && c.c_id != 33) {
                                BaseApplication.categoryList.add(c)
                            }
                        }
                        // Both inserts go to index 0, so the later one ends up first. With
                        // "show_valentine" set, the list starts ["Valentine", CategoryModel(34,
                        // "Surprise Me", 35), …]. Without it, the list starts ["Surprise", …].
                        // Both header strings are handled by the String branch of
                        // categoryItemClicked, and c_id 34 leads to the surprise screen.
                        if (sharedPreferences.getBoolean("show_valentine", false)) {
                            BaseApplication.categoryList.add(0, CategoryModel(34, "Surprise Me", 35))
                            BaseApplication.categoryList.add(0, "Valentine")
                        } else {
                            BaseApplication.categoryList.add(0, "Surprise")
                        }

                    }

                    Log.i("CategorySize", BaseApplication.categoryList.size.toString())
                    // When the app was opened with an "fcm_category" argument, the adapters are
                    // not filled here. The flag is set instead, and the navigateToMessage observer
                    // either navigates or fills the lists. Only this English branch sets the flag.
                    if (cat != null) {
                        viewModel.setNavigateToMessageValue(true)
                    } else {
                        categoryAdapter?.setList(BaseApplication.categoryList)
                        drawerAdapter?.setList(BaseApplication.categoryList)
                        binding?.progressBar?.visibility = View.GONE
                    }

                }
            }
        }

        // Registered for every language. Once the flag is true, it looks up the category named by
        // cat and opens the message screen for it. onDestroyView resets the flag, because a newly
        // registered observer receives the current value and would otherwise navigate again.
        viewModel.navigateToMessage.observe(viewLifecycleOwner) { navigate ->
            if (navigate) {
                // Matching ignores case and trims only cat. For example, cat " Birthday " matches
                // an item whose category_name is "birthday" or "Birthday". Only CategoryModel
                // items can match, so header strings and promotion maps are skipped.
                val item = BaseApplication.categoryList.find { item ->
                    item is CategoryModel && item.category_name.lowercase() == cat?.trim()
                        ?.lowercase()
                }
                // If a match is found, navigation starts before the adapters are filled and the
                // progress bar is left as it was; the next view creation fills them normally,
                // because cat will then be null. If no match is found, the lists are shown as
                // usual.
                if (item != null) {
                    val bundle = bundleOf("category" to item)
                    findNavController().navigate(
                        R.id.action_homeFragment_to_messageFragment,
                        bundle
                    )
                } else {
                    categoryAdapter?.setList(BaseApplication.categoryList)
                    drawerAdapter?.setList(BaseApplication.categoryList)
                    binding?.progressBar?.visibility = View.GONE
                }

            }

        }
        // Navigation errors are swallowed. Navigation throws IllegalArgumentException when the
        // action isn't valid from the current destination, for example on a second quick tap after
        // the first tap has already navigated away.
        binding?.favBt?.setOnClickListener {
            val direction = HomeFragmentDirections.actionHomeFragmentToFavoriteFragment()
            try {
                findNavController().navigate(direction)
            } catch (_: Exception) {
            }
        }
        // Closes the drawer only when it is open, so tapping close on a closed drawer does
        // nothing.
        binding?.close?.setOnClickListener {
            if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                binding?.drawerLayout?.closeDrawers()
            }
        }
        // Does the same as the first branch of the Back callback, but never finishes the activity,
        // even when this fragment is home.
        binding?.backBtn?.setOnClickListener {
            SplashFragment.isBackFromHome = true
            try {
                NavHostFragment.findNavController(this).navigateUp()
            } catch (_: Exception) {
            }
        }

        // The containers may be null if the binding was cleared; the loader is given them as
        // nullable values.
        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()
        adBannerAndNativeBanner.LoadNativeANDBannerAds(
            requireActivity(),
            binding?.adsLayout,
            binding?.flAdplaceholder
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
        // nothing is requested. While the permission is not granted, the request is repeated on
        // every view creation, with request code 101 and the activity as the receiver of the
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!checkNotificationPermission()) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    101
                )
            }
        }
        // Raises the navigation view above its siblings in the drawer layout, so it is drawn on
        // top and gets touches first.
        binding?.navView?.bringToFront()
        setupNavigationDrawer()
        // A true value hides both ad containers. A false value changes nothing, so the containers
        // keep whatever visibility the banner loader set.
        BannerAd.loadBannerAdLiveData.observe(viewLifecycleOwner) { loadAd ->
            if (loadAd) {
                binding?.adsLayout?.visibility = View.GONE
                binding?.flAdplaceholder?.visibility = View.GONE
            }
        }
        return binding?.root
    }

    /**
     * Returns true only when the permission is already granted. It is called only on API 33 and
     * above.
     */
    private fun checkNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Adds a listener that hides the `ads` view while the drawer is fully open and shows it again
     * when the drawer closes. INVISIBLE keeps the layout space, so the content behind the drawer
     * does not shift.
     */
    private fun setupNavigationDrawer() {

        binding?.drawerLayout?.addDrawerListener(object :
            DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                binding?.ads?.visibility = View.INVISIBLE
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                binding?.ads?.visibility = View.VISIBLE
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }
        })

    }

    /**
     * Central handler for grid and drawer taps. It dispatches on the runtime type of the item:
     * CategoryModel by c_id, the per-language models to the message screen, HashMap promotion
     * entries to an external link, and String headers to the surprise or valentine screens. Every
     * path ends by closing the drawer.
     */
    private fun categoryItemClicked(category: Any?, drawerClicked: Boolean = false) {
        val eventCat = "category"
        val eventLang = "category_otherlang"

        // Tag example: a drawer tap on a CategoryModel gives "drawer_category", and a grid tap on
        // a CategoryModelFr gives "category_otherlang". Anything that isn't a CategoryModel,
        // including Strings and maps, gets one of the "otherlang" tags.
        val tag = if (category is CategoryModel) {
            if (drawerClicked) "drawer_$eventCat" else eventCat
        } else if (drawerClicked) "drawer_otherlang" else eventLang

        if (category is CategoryModel) {
            FlurryAgent.logEvent("Category - ${category.category_name}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                category.category_name,
                false,
                false
            )
            Log.i("MyTagCategory", tag)
            // Ids 5, 17, 18, 19 and 20 start separate activities. Ids 1, 3, 16, 21, 30, 31, 32 and
            // 34 navigate to fixed destinations. Any other id opens the message screen with this
            // category as the "category" argument.
            when (category.c_id) {
                17 -> {
                    startActivity(
                        Intent(
                            requireContext(), CategoryActivity_Sticker::class.java
                        )
                    )
                }
                18->{
                    startActivity(
                        Intent(
                            requireContext(), StartActivity::class.java
                        )
                    )
                }
                19 -> {
                    startActivity(
                        Intent(
                            requireContext(),
                            NamePoemSecondActivity::class.java
                        )
                    )
                }

                20 -> {
                    startActivity(
                        Intent(
                            requireContext(),
                            ThumbListActivity::class.java
                        )
                    )
                }

                // The preference is written before navigating, so it becomes false even if the
                // navigate call throws. The same holds for ids 16, 30, 31, 32 and the 22 to 29
                // range below.
                21 -> {
                    sharedPreferences.edit().putBoolean("little_love_stories", false).apply()
                    try {
                        findNavController().navigate(R.id.action_homeFragment_to_storiesSubCategoryFragment)
                    } catch (_: Exception) {
                    }
                }

                // Uses the same destination as id 21, but passes sub_cat = true in the bundle and
                // doesn't change any preference.
                1 -> {
                    val bundle = bundleOf("sub_cat" to true)
                    try {
                        findNavController().navigate(
                            R.id.action_homeFragment_to_storiesSubCategoryFragment,
                            bundle
                        )
                    } catch (_: Exception) {
                    }
                }

                // Clears "love_emojis" and then opens the message screen with the full category
                // object in the bundle, just as the default branch does.
                16 -> {
                    sharedPreferences.edit().putBoolean("love_emojis", false).apply()
                    val bundle = bundleOf("category" to category)
                    try {
                        findNavController().navigate(
                            R.id.action_homeFragment_to_messageFragment,
                            bundle
                        )
                    } catch (_: Exception) {
                    }

                }

                3 -> {
                    val direction = HomeFragmentDirections.actionHomeFragmentToGifCategoryFragment()
                    try {
                        findNavController().navigate(direction)
                    } catch (_: Exception) {

                    }
                }

                // Same destination as the "Surprise" String header; this is the CategoryModel
                // inserted at 619 when the valentine option is on.
                34 -> {
                    try {
                        findNavController().navigate(R.id.action_homeFragment_to_surpriseMeHomeFragment)
                    } catch (_: Exception) {
                    }
                }
                5->{
                    startActivity(Intent(requireContext(), NameCakeActivity::class.java))
                }
                30 -> {
                    sharedPreferences.edit().putBoolean("cat_30", false).apply()
                    try {
                        findNavController().navigate(R.id.action_homeFragment_to_textRepeaterFragment)
                    } catch (_: Exception) {
                    }
                }
                31 -> {
                    sharedPreferences.edit().putBoolean("cat_31", false).apply()
                    try {
                        findNavController().navigate(R.id.action_homeFragment_to_upsideDownTextFragment)
                    } catch (_: Exception) {
                    }
                }
                32 -> {
                    sharedPreferences.edit().putBoolean("cat_32", false).apply()
                    try {
                        findNavController().navigate(R.id.action_homeFragment_to_letterGeneratorCatFragment)
                    } catch (_: Exception) {
                    }
                }
                else -> {
                    // For ids 22 through 29, the key is built from the id: c_id 25 writes "cat_25"
                    // = false. Ids outside that range touch no preference on this path.
                    if (category.c_id in 22..29) {
                        sharedPreferences.edit().putBoolean("cat_" + category.c_id, false).apply()
                    }
                    val bundle = bundleOf("category" to category)
                    try {
                        findNavController().navigate(
                            R.id.action_homeFragment_to_messageFragment,
                            bundle
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        } else if (category is CategoryModelAr) {
            // Every per-language branch below has the same shape. Flurry receives the localized
            // catname, while the analytics label combines the language code and the English name;
            // for example, trans "fr" with catname_en "Love" gives "fr_Love". Only the Ar, Ca and
            // Fa branches also write the tag to the log.
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            Log.i("MyTagCategory", tag)
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelCa) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            Log.i("MyTagCategory", tag)
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelFa) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            Log.i("MyTagCategory", tag)
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelCs) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelDa) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelDe) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelEl) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelFi) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelFr) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelHr) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelHu) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelIn) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelIt) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelIw) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelJa) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelMs) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelNl) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelNo) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelPl) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelRo) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelRu) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelSk) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelTh) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelVi) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelEs) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelKo) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelPt) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelSv) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelTr) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelUk) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is CategoryModelZh) {
            FlurryAgent.logEvent("Category - ${category.catname}")
            BaseApplication.eventAnalytics.trackEvent(
                "Main_Category",
                tag,
                "${trans}_${category.catname_en}",
                false,
                false
            )
            val bundle = bundleOf("category" to category)
            try {
                findNavController().navigate(R.id.action_homeFragment_to_messageFragment, bundle)
            } catch (_: Exception) {
            }

        } else if (category is HashMap<*, *>) {
            // Promotion entries are the maps built in addMoreAppsToCategoryList. "AppLink" already
            // carries the "_Icon" referrer suffix added there. Any failure, including a missing
            // key, a non-String link or no activity able to handle the link, is printed and
            // ignored.
            try {
                BaseApplication.eventAnalytics.trackEvent(
                    "MoreApps",
                    "between_category",
                    category["AppName"].toString(),
                    false,
                    false
                )
                Log.e("aa", "tracker -  launched")
                val uri = Uri.parse(category["AppLink"] as String)
                val viewIntent = Intent("android.intent.action.VIEW", uri)
                // The link is started through the root view's context. If the binding has already
                // been cleared, the call is skipped without any error.
                binding?.root?.context?.startActivity(viewIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (category is String) {
            // Only the exact text "Surprise" opens the surprise screen. Any other String, which in
            // the shown code means "Valentine", opens the valentine screen.
            if (category == "Surprise") {
                try {
                    findNavController().navigate(R.id.action_homeFragment_to_surpriseMeHomeFragment)
                } catch (_: Exception) {
                }
            } else {
                try {
                    findNavController().navigate(R.id.action_homeFragment_to_valentineHomeFragment)
                } catch (_: Exception) {
                }
            }
        }
        // Runs after every branch, including grid taps. Closing a drawer that is already closed
        // has no effect.
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Shows the activity's action bar each time this fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    /**
     * Resumes the interstitial and banner ads, then starts polling for promotions. appLink is a
     * companion list, so once loadMoreApps has filled it, polling is not started again in this
     * process; for example, a second resume after a successful load skips it.
     */
    override fun onResume() {
        super.onResume()
        Ads_Interstitial.adsOnResume(requireActivity())
        adBannerAndNativeBanner.adsOnResume()
        if (appLink.isEmpty()) startRunnableMoreApps()
    }

    /**
     * Pauses the ads in the reverse order of onResume, before the superclass call.
     */
    override fun onPause() {
        adBannerAndNativeBanner.adsOnPause()
        Ads_Interstitial.adsOnPause(requireActivity())
        super.onPause()
    }

    /**
     * Ends the Flurry session, closes the parser and removes any pending poll. parser1 is created
     * only in onCreateView, so a resume without a new view reuses this closed instance.
     */
    override fun onStop() {
        FlurryAgent.onEndSession(requireContext())
        parser1.CloseParserMA()
        stopRunnableMoreapps()
        super.onStop()
    }

    /**
     * Ad teardown errors are swallowed so that the rest of the cleanup still runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            adBannerAndNativeBanner.adsOnDestroy()
        } catch (_: Exception) {
        }
        // Detaches both adapters from their RecyclerViews before dropping the references, and then
        // clears the binding last.
        binding?.recyclerView?.adapter = null
        categoryAdapter = null
        binding?.drawerRecycler?.adapter = null
        drawerAdapter = null
        binding = null
        // Resets the one-shot navigation flag so that the LiveData does not replay a stale true
        // value to the next view's observer.
        viewModel.setNavigateToMessageValue(false)
    }

    /**
     * Hides the menu's favorite action each time the menu is prepared; the layout's favBt button
     * covers that action on this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.bt_fav).isVisible = false
    }

    // Options Select Item Method
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button toggles the drawer open or closed. The favorite and language items
        // navigate and swallow navigation errors. All three return true to mark the event as
        // consumed; any other item goes to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                    binding?.drawerLayout?.closeDrawers()
                } else {
                    binding?.drawerLayout?.openDrawer(GravityCompat.START)
                }
                return true
            }

            R.id.bt_fav -> {
                val direction = HomeFragmentDirections.actionHomeFragmentToFavoriteFragment()
                try {
                    findNavController().navigate(direction)
                } catch (_: Exception) {
                }
                return true
            }

            R.id.bt_lang -> {
                val direction = HomeFragmentDirections.actionHomeFragmentToLanguageChangeFragment()
                try {
                    findNavController().navigate(direction)
                } catch (_: Exception) {
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Has an effect only while polling is active. It removes the pending runnable and clears the
     * flag, so that the next onResume can start polling again.
     */
    internal fun stopRunnableMoreapps() {

        if (startBoolMoreApps) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable")
            mHandlerMoreapps.removeCallbacks(changeAdBoolMoreApps)
            startBoolMoreApps = false
        }
    }

    /**
     * Runs only when not already polling. It asks the parser to fetch the promotion data, then
     * runs the check once straight away; after that, the runnable reposts itself until the data is
     * ready.
     */
    private fun startRunnableMoreApps() {

        if (!startBoolMoreApps) {
            // Replaces the calling thread's StrictMode policy with one that permits all
            // operations, before the parser call that follows.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
            startBoolMoreApps = true
            parser1.getXMLString(
                requireContext(),
                "https://apps.example/android/popupbanner_xml/gfmessages.xml",
                "popupbanner", 1, 0, 1, 0
            )
            // Runs synchronously on the calling thread the first time; each later check is
            // scheduled through mHandlerMoreapps.
            changeAdBoolMoreApps.run()
            Log.e("AAAAA", "Moreapps getData startrunnable")
        }

    }


    val endScale = 0.7f

    /**
     * Created lazily, so there is exactly one Runnable instance per fragment. removeCallbacks
     * matches by identity, so stopRunnableMoreapps can remove only a runnable that was posted as
     * this same instance.
     */
    private val changeAdBoolMoreApps: Runnable by lazy {
        ChangeAdBoolMoreApps(
            this@HomeFragment
        )
    }


    /**
     * A static nested class holding an explicit fragment reference, rather than an inner class. On
     * each run it asks the parser whether its "popupbanner" data is complete.
     */
    private class ChangeAdBoolMoreApps(val fragment: HomeFragment) : Runnable {
        override fun run() {
            // Any exception, for example requireContext failing after detach, is treated as "not
            // complete" and leads to another retry.
            val isTaskComplete = try {
                fragment.parser1.CheckAndChangeMoreApps(fragment.requireContext(), "popupbanner")
            } catch (e: Exception) {
                false
            }
            Log.e("AAAAA", "$isTaskComplete run InterstitialAds: ")
            // Once the data is complete, exitbool is set and the promotions are loaded, and
            // nothing is reposted, so polling ends. startBoolMoreApps stays true until
            // stopRunnableMoreapps runs.
            if (isTaskComplete) {
                exitbool = true
                fragment.loadMoreApps()
            } else {
                // Retries after 2000 ms. Polling continues until the data is complete or
                // stopRunnableMoreapps removes the runnable.
                fragment.mHandlerMoreapps.postDelayed(fragment.changeAdBoolMoreApps, 2000)
            }
        }
    }

    /**
     * Copies the parser's parallel lists into the companion and builds moreapps as the index list
     * 0 until appName.size. For example, 3 apps give [0, 1, 2]. It then tries the popup and, if
     * there are any promotions, checks the icon files.
     */
    internal fun loadMoreApps() {
        try {
            appName = parser1.appName
            iconName = parser1.icon
            Log.e("icon name", "MoreAppsMethod: $iconName")
            btnText = parser1.buttonText
            bigBanner1Name = parser1.bigBanner1
            appLink = parser1.appLink
            campaignName = parser1.campaignName
            shortDec = parser1.shortDescription
            longDec = parser1.longDescription
            installBtnColor = parser1.installButtonColor
            installTextColor = parser1.installTextColor
            Log.e("AAAAAA", iconName.toString() + "")
            Log.e("AAAAAA", "app name = $appName")
            // A fresh list is assigned on each load, so earlier indices are never carried over;
            // the clear on the next line acts on the new, already-empty list.
            moreapps = ArrayList()
            moreapps?.clear()
            for (i in 0..<appName.size) {
                moreapps?.add(i)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            displayPopupAds()
            // If the first block threw before moreapps was assigned, the list is still null here;
            // the !! then throws, and the catch below prints the error.
            if (moreapps!!.size > 0) {
                moreAppsDisplayMethod(requireContext())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * r holds the shuffled order of promotion indices used by the popup. It is filled once from
     * btnText.indices, refilled only when found empty, and read at position cnt.
     * addMoreAppsToCategoryList uses its first entries to choose which apps to insert into the
     * grid.
     */
    var r = ArrayList<Int>()
    /**
     * Set once r has been filled and shuffled for this fragment instance, so later popups keep the
     * same order rather than reshuffling.
     */
    private var sPopupAds: Boolean = false
    var showPopupAds: Boolean = false

    /**
     * First checks that every big-banner image file can be decoded. If any are missing, it asks
     * for a re-download; if any are unusable, it stops. It then applies the showcnt throttle and
     * the open-dialog guard, picks the next index from r, and builds a dialog that cannot be
     * cancelled, with a text, an image and an install button for that promotion.
     */
    private fun displayPopupAds() {
        var failedImages = 0
        var successfulImages = 0
        // Counts the results for each app index. A file that does not exist adds to failedImages.
        // A file that decodes to null adds to neither counter. A bigBanner1Name list shorter than
        // appName, or an OutOfMemoryError, ends the method immediately.
        for (i in appName.indices) {
            try {
                try {
                    val externalFile =
                        File(requireContext().filesDir.absolutePath, bigBanner1Name[i])
                    Log.e("filename more apps icon", "DisplayPopupAds: $externalFile")
                    Log.e("bann", bigBanner1Name[i])

                    val buf = FileInputStream(externalFile).use { BitmapFactory.decodeStream(it) }
                    if (buf != null) {
                        successfulImages++
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    return
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                failedImages++
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                return
            }
        }
        // A re-download is requested when at least one file was missing. For example, with 4 apps
        // and 1 missing file, failed = 1 and success = 3, so a re-download is requested and the
        // next check then returns without a popup.
        if (failedImages <= appName.size && failedImages > 0) {
            parser1.DownloadImageAgain("popupbanner")
            Log.e("AAAAA", "download image again")
        }
        // A popup is shown only when every image decoded. The throttle counter below is not
        // advanced on this path, so incomplete data doesn't use up a turn.
        if (successfulImages != appName.size) {
            Log.e("AAAAA", "Data incomplete")
            return
        }
        // Leaves showcnt unchanged while a dialog is open, so the next complete call still has the
        // same throttle state.
        if (isDialogOpened) {
            return
        }
        // Trace across calls: showcnt 0 builds a popup and becomes 1, then 1 becomes 2, then 2
        // becomes 0, and the fourth call builds the next popup.
        if (showcnt == 0) {
            showcnt = 1
            if (!sPopupAds) {
                for (i in btnText.indices) {
                    r.add(i)
                }
                r.shuffle()
                sPopupAds = true
            }
            // If r is empty, it is rebuilt from btnText.indices. If btnText itself is empty, r
            // stays empty and the check below returns before any index is read.
            if (r.size == 0) {
                for (i in btnText.indices) {
                    r.add(i)
                }
                r.shuffle()
                sPopupAds = true
            }

            Log.e("AAAAAA", "$ran   $r    $cnt")

            if (r.size == 0) {
                return
            }
            // Runs before the popup index is chosen. It depends on r being filled, because it
            // takes the apps to insert from r's first entries.
            addMoreAppsToCategoryList()
            // Example: with r = [2, 0, 1] and cnt = 2, ran becomes 1 and cnt wraps to 0, so the
            // next popup shows index 2.
            ran = r[cnt]
            if (cnt == r.size - 1) {
                cnt = 0
            } else {
                cnt++
            }

            Log.e("AAAAAARANDOM", "$ran   $r    $cnt")
            // The dialog is inflated from fullpage_dialog. The casts that follow need closebtn,
            // displayads_text, displayads_img and displayads_btn to be present with those view
            // types, or a cast exception is thrown and caught in loadMoreApps.
            val promptView: View = View.inflate(context, R.layout.fullpage_dialog, null)
            val alertDialogBuilder = Dialog(requireContext())
            try {
                alertDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                //no need to handle here
            }
            alertDialogBuilder.setContentView(promptView)
            // With setCancelable(false), Back and outside taps don't close the popup; only the
            // close button or the install button dismisses it, and both also reset isDialogOpened.
            alertDialogBuilder.setCancelable(false)
            val close = alertDialogBuilder.findViewById<View>(R.id.closebtn) as ImageView
            close.setOnClickListener {
                alertDialogBuilder.dismiss()
                isDialogOpened = false
            }
            val textText = alertDialogBuilder.findViewById<View>(R.id.displayads_text) as TextView
            textText.text = longDec[ran]
            textText.setTypeface(typeface)
            textText.setTextColor(Color.BLACK)
            val img = alertDialogBuilder.findViewById<View>(R.id.displayads_img) as ImageView
            try {
                val externalFile = File(
                    requireContext().applicationContext.filesDir.absolutePath,
                    bigBanner1Name[ran]
                )
                // Decodes the banner file a second time for display. A missing file leaves the
                // image empty and the dialog is still shown.
                img.setImageBitmap(FileInputStream(externalFile).use { BitmapFactory.decodeStream(it) })
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                img.setImageBitmap(null)
            }
            val displayadsBtn = alertDialogBuilder.findViewById<View>(R.id.displayads_btn) as Button
            displayadsBtn.text = btnText[ran]
            displayadsBtn.typeface = typeface
            // Color.parseColor throws IllegalArgumentException for text it cannot parse as a
            // color. That would end this method before the dialog is shown, and loadMoreApps would
            // print the error.
            displayadsBtn.setBackgroundColor(Color.parseColor(installBtnColor[ran]))
            displayadsBtn.setTextColor(Color.parseColor(installTextColor[ran]))
            val finalRan = ran
            // Logs the click to Flurry, with the campaign as "adapp", and to the analytics
            // tracker, closes the dialog, then opens the store link with a referrer appended.
            // finalRan copies the index at build time, so a later change to ran doesn't affect
            // this button.
            displayadsBtn.setOnClickListener {
                val param = HashMap<String, String>()
                param["adapp"] = campaignName[finalRan]
                FlurryAgent.logEvent("Popup Banner Ad", param)
                BaseApplication.eventAnalytics.trackEvent(
                    "MoreApps",
                    "popupbanner",
                    appName[finalRan],
                    false,
                    false
                )
                alertDialogBuilder.dismiss()
                isDialogOpened = false
                // %3D and %26 are the percent-encoded forms of "=" and "&", so the whole referrer
                // travels as a single query value. The utm_content and utm_campaign parts end in
                // "_PopupBanner", which tells these links apart from the "_Icon" links made for
                // the grid.
                val link =
                    (appLink[finalRan] + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumPopupBanner + "%26utm_content%3D" + campaignName[finalRan] + "_PopupBanner%26utm_campaign%3D" +
                            campaignName[finalRan] + "_PopupBanner")
                val uri = Uri.parse(link)
                val viewIntent = Intent("android.intent.action.VIEW", uri)
                try {
                    requireContext().startActivity(viewIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                // The dialog is shown only while the fragment is resumed, and isDialogOpened is
                // set only when the show call returns. A dialog that was built but not shown is
                // simply dropped.
                if (isResumed) {
                    alertDialogBuilder.show()
                    isDialogOpened = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (showcnt < 2) {
            showcnt++
        } else {
            showcnt = 0
        }
    }

    /**
     * Inserts promotion maps into the shared category list at the positions in moreAppsSize,
     * taking the apps in r's order. The insertion happens only when every element of the list is a
     * CategoryModel. Once a map has been inserted, that condition no longer holds, so later calls
     * add nothing more.
     */
    private fun addMoreAppsToCategoryList() {
        Log.i("MoreAppsM", "more")
        var normalCategory = false
        // A single element that isn't a CategoryModel, such as a String header, a map or a
        // per-language model, sets the flag and blocks the insertion.
        for (i in BaseApplication.categoryList.indices) {
            if (BaseApplication.categoryList[i] !is CategoryModel || BaseApplication.categoryList[i] is HashMap<*, *>) {
                normalCategory = true
            }
        }
        // moreAppsSize has two entries, so r[0] and r[1] are read. If r holds fewer than two
        // indices, an IndexOutOfBoundsException is thrown and the catch in loadMoreApps handles
        // it.
        if (!normalCategory && r.isNotEmpty()) {
            Log.i("MoreAppsM", "no")
            for (i in moreAppsSize.indices) {
                val map = HashMap<String, Any>()
                map["AppName"] = appName[r[i]]
                map["AppIconNames"] = iconName[r[i]]
                map["AppBigBanName"] = bigBanner1Name[r[i]]
                map["AppShortDesc"] = shortDec[r[i]]
                map["AppBtnColor"] = installBtnColor[r[i]]
                map["AppBtnTextColor"] = installTextColor[r[i]]
                // The "_Icon" referrer is written back into the companion's appLink list, so this
                // change persists for the same index for the rest of the process, and the map
                // stores the extended link.
                appLink[r[i]] =
                    (appLink[r[i]] + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumPopupBanner + "%26utm_content%3D" + campaignName[r[i]] + "_Icon%26utm_campaign%3D" +
                            campaignName[r[i]] + "_Icon")
                map["AppLink"] = appLink[r[i]]
                map["AppCampName"] = campaignName[r[i]]
                // Each position is checked against the current size, which grows after the first
                // insertion. Example: with 20 items, map A goes to index 5, the list grows to 21,
                // and map B goes to index 12. Any position larger than the current size is
                // skipped.
                if (moreAppsSize[i] <= BaseApplication.categoryList.size && moreAppsSize[i] >= 0) {
                    Log.i("MyTagCat", "MoreAppAdded")
                    BaseApplication.categoryList.add(moreAppsSize[i], map)
                } else {
                    Log.i("MyTagCat", "MoreAppNotAdded")
                }
            }
            // Only the grid adapter gets the updated list here; the drawer adapter is refreshed
            // the next time setList is called on it.
            categoryAdapter?.setList(BaseApplication.categoryList)
        }
    }

    /**
     * Runs the same file check as displayPopupAds, but on the icon files, and requests an "icon"
     * re-download when any are missing. Only when all icons decode does it shuffle moreapps, which
     * changes the order of the index list.
     */
    private fun moreAppsDisplayMethod(context: Context) {
        var failedImages = 0
        var successfulImages = 0
        for (i in appName.indices) {
            try {
                try {
                    val path = context.filesDir.absolutePath
                    val externalFile = File(context.filesDir.absolutePath, iconName[i])
                    Log.e("File Path", "path: $path")
                    Log.e("file name for icon", "MoreAppsDisplayMethod: $externalFile")
                    val buf = FileInputStream(externalFile).use { BitmapFactory.decodeStream(it) }
                    if (buf != null) {
                        successfulImages++
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    return
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                failedImages++
            }
        }
        // The same rule as for the banners: any missing icon file (from 1 up to the number of
        // apps) requests a re-download, and the shuffle below is then skipped.
        if (failedImages <= appName.size && failedImages > 0) {
            parser1.DownloadImageAgain("icon")
            Log.e("AAAAA", "download image again")
        }
        if (successfulImages != appName.size) {
            Log.e("AAAAA", "Data incomplete")
            return
        }
        try {
            moreapps?.shuffle()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        Log.e("AAAAAAAA", "moreapps $moreapps")
    }

    /**
     * Target positions in the category list for the two inserted promotion maps, applied in this
     * order: 5, then 12.
     */
    private val moreAppsSize = intArrayOf(5, 12)

    /**
     * The values here are shared by every HomeFragment instance for the life of the process. The
     * promotion lists are parallel, so index i in each of them describes the same app, and code
     * that reads them assumes the lists have equal lengths.
     */
    companion object {
        const val source = "GF_Messages"
        const val mediumPopupBanner = "Moreapps_PopupBanner"
        // Set in onCreate and read elsewhere through the companion; it is not initialized until
        // some HomeFragment has passed onCreate.
        lateinit var sharedPreferences: SharedPreferences
        // Current language code, set in onCreateView. It chooses the observed LiveData and
        // prefixes the analytics labels of the non-English categories.
        var trans = ""
        // Becomes true when promotion polling finishes. Nothing in this class resets it to false.
        var exitbool: Boolean = false
        var appName: ArrayList<String> = ArrayList()
        var iconName: ArrayList<String> = ArrayList()
        var btnText: ArrayList<String> = ArrayList()
        var bigBanner1Name: ArrayList<String> = ArrayList()
        // Filled from the parser and then extended in place with the "_Icon" referrer for the
        // inserted apps. As long as it is non-empty, onResume doesn't start polling again.
        var appLink: ArrayList<String> = ArrayList()
        var campaignName: ArrayList<String> = ArrayList()
        var shortDec: ArrayList<String> = ArrayList()
        var longDec: ArrayList<String> = ArrayList()
        var installBtnColor: ArrayList<String> = ArrayList()
        var installTextColor: ArrayList<String> = ArrayList()
        // Index list 0 until appName.size, null until the first loadMoreApps;
        // moreAppsDisplayMethod may shuffle it.
        var moreapps: ArrayList<Int>? = null


    }


}
