/*
 * Shows a two-column grid of categories and opens the message screen when one is tapped. The
 * "sub_cat" argument picks the grid's content. When it is true, the screen sets the action bar
 * title and shows three fixed CategoryModel entries. Otherwise it observes categoriesLoveStories
 * from HomeFragmentViewModel. The same flag sets the "is_stories" argument sent to the favorites
 * screen. Ads are loaded in onCreateView and follow onResume, onPause and onDestroyView, where the
 * binding and adapter are also released.
 */
package com.evmerio.lovemessageforgf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.databinding.FragmentStoriesSubCategoryBinding
import com.evmerio.lovemessageforgf.presentation.adapter.CategoryAdapter
import com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StoriesSubCategoryFragment : Hilt_StoriesSubCategoryFragment() {

    /**
     * Nullable so onDestroyView can drop it, because the fragment can outlive its view.
     */
    private var binding: FragmentStoriesSubCategoryBinding? = null
    private val viewModel: HomeFragmentViewModel by viewModels()
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * onResume and onPause call into this without a check, so they rely on onCreateView having
     * assigned it first.
     */
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner
    /**
     * Stays null until onCreateView reads the arguments; every check compares with true, so null
     * behaves like false.
     */
    private var isSubCat: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so back presses are intercepted only while it is
        // started; any exception from navigateUp is swallowed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        NavHostFragment.findNavController(this@StoriesSubCategoryFragment).navigateUp()
                    } catch (_: Exception) {
                    }
                }
            }
        )
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoriesSubCategoryBinding.inflate(inflater, container, false)
        val bundle = arguments
        // With no arguments this gives null, and with arguments but no "sub_cat" key it gives
        // false.
        isSubCat = bundle?.getBoolean("sub_cat", false)
        if (isSubCat == true) {
            val context = requireActivity() as AppCompatActivity
            context.supportActionBar?.title = "Long Distance Love Messages"
        }


        // The click callback hands back the item untyped, so categoryItemClicked decides by its
        // runtime class.
        categoryAdapter = CategoryAdapter { model -> categoryItemClicked(model) }

        binding?.recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = categoryAdapter

        if (isSubCat == true) {
            binding?.progressBar?.visibility = View.VISIBLE
            val data = listOf(
                CategoryModel(1, "Heartwarming Long distance Messages", 0),
                CategoryModel(22, "Romantic Long Distance Love Messages", 1),
                CategoryModel(33, "Long Distance Love Quotes", 2)
                )
            categoryAdapter?.setList(data)
            binding?.progressBar?.visibility = View.GONE
        } else {
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, before
            // onDestroyView nulls the binding.
            viewModel.categoriesLoveStories.observe(viewLifecycleOwner) { data ->
                binding?.progressBar?.visibility = View.VISIBLE
                categoryAdapter?.setList(data)
                binding?.progressBar?.visibility = View.GONE
            }
        }

        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()
        adBannerAndNativeBanner.LoadNativeANDBannerAds(
            requireActivity(),
            binding?.adsLayout,
            binding?.flAdplaceholder
        )

        return binding?.root
    }


    /**
     * Both accepted types navigate with the same action and put the item under the same "category"
     * key; items of any other type are ignored.
     */
    private fun categoryItemClicked(categoryModel: Any) {
        if (categoryModel is CategoryLoveStories) {
            val bundle = bundleOf("category" to categoryModel)
            try {
                findNavController().navigate(
                    R.id.action_storiesSubCategoryFragment_to_messageFragment, bundle)
            } catch (_: Exception) {

            }
        }
        else if (categoryModel is CategoryModel) {
            val bundle = bundleOf("category" to categoryModel)
            try {
                findNavController().navigate(
                    R.id.action_storiesSubCategoryFragment_to_messageFragment, bundle)
            } catch (_: Exception) {

            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the bt_lang item on this screen only.
        menu.findItem(R.id.bt_lang).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            try {
                findNavController().navigateUp()
            } catch (_: Exception) {
            }
            return true
        }
        if (item.itemId == R.id.bt_fav) {
            var bundle:Bundle? = null
            // "is_stories" is the inverse of the flag: true gives false, while false or null gives
            // true.
            if (isSubCat == true) {
                bundle = bundleOf("is_stories" to false)
            }else bundle = bundleOf("is_stories" to true)
            try {
                findNavController().navigate(R.id.action_storiesSubCategoryFragment_to_favoriteFragment,
                    bundle)
            } catch (_: Exception) {
            }
            return true
        }
        // Items other than home and bt_fav fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        adBannerAndNativeBanner.adsOnResume()
    }

    override fun onPause() {
        super.onPause()
        adBannerAndNativeBanner.adsOnPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Errors from tearing down the ads are swallowed so the view cleanup below still runs.
        try {
            adBannerAndNativeBanner.adsOnDestroy()
        } catch (_: Exception) {
        }
        // Detaches the adapter before the references are cleared, so the RecyclerView holds no
        // link to it.
        binding?.recyclerView?.adapter = null
        categoryAdapter = null
        binding = null
    }
}
