/*
 * Shows a two-column grid of NewGifsCategory items from GifCategoryViewModel.categories, with ads
 * loaded into adsLayout and flAdplaceholder. A tapped category is passed as the "category"
 * argument to GifViewFragment, which reads it back under that key. The toolbar's favourites item
 * opens FavoriteGifFragment. Back and the up arrow go to Ads_Interstitial with this fragment as
 * BackButtonCallback, and callBackPress navigates up.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategory
import com.evmerio.lovemessageforgf.databinding.FragmentGifCategoryBinding
import com.evmerio.lovemessageforgf.presentation.adapter.GifCategoryAdapter
import com.evmerio.lovemessageforgf.presentation.viewmodel.GifCategoryViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Grid of the GIF categories (c_id 3); a category opens its GIFs, the favourites action the
 * favourite GIFs.
 */
@AndroidEntryPoint(Fragment::class)
class GifCategoryFragment : Hilt_GifCategoryFragment(), BackButtonCallback {

    private val viewModel: GifCategoryViewModel by viewModels()
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner
    var binding: FragmentGifCategoryBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed. While it is active, the activity's default
        // back behaviour does not run.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    Ads_Interstitial.displayInterstitial(requireActivity(), this@GifCategoryFragment)
                } catch (_: Exception) {
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to run.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGifCategoryBinding.inflate(inflater, container, false)
        // The adapter is a local variable, kept alive only by the RecyclerView and the observer
        // below.
        val adapter = GifCategoryAdapter { category -> categoryClicked(category) }
        binding?.gifCategoryRecycler?.layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.gifCategoryRecycler?.adapter = adapter
        // Each emission replaces the whole grid, and the observer ends with the view's lifecycle.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            adapter.setList(categories)
        }
        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()
        adBannerAndNativeBanner.LoadNativeANDBannerAds(
            requireActivity(),
            binding?.adsLayout,
            binding?.flAdplaceholder
        )
        return binding?.root
    }

    private fun categoryClicked(category: NewGifsCategory) {
        try {
            // navigate throws if the current destination has no such action, for example when a
            // quick second tap arrives after the screen has already changed. Such failures are
            // ignored.
            findNavController().navigate(
                R.id.action_gifCategoryFragment_to_gifViewFragment,
                bundleOf("category" to category)
            )
        } catch (_: Exception) {
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.bt_lang)?.isVisible = false
        // Unlike the favourites screen, this screen keeps the favourites item visible.
        menu.findItem(R.id.bt_fav)?.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Ads_Interstitial.displayInterstitial(requireActivity(), this)
                return true
            }

            // The method returns true even when navigation fails, so the event does not reach the
            // activity.
            R.id.bt_fav -> {
                try {
                    findNavController().navigate(R.id.action_gifCategoryFragment_to_favoriteGifFragment)
                } catch (_: Exception) {
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        adBannerAndNativeBanner.adsOnResume()
        // The banner loader is ready here because onCreateView has already assigned it.
        Ads_Interstitial.adsOnResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        adBannerAndNativeBanner.adsOnPause()
        Ads_Interstitial.adsOnPause(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Errors from tearing down the ad are ignored, so binding is still cleared afterwards.
            adBannerAndNativeBanner.adsOnDestroy()
        } catch (_: Exception) {
        }
        binding = null
    }

    override fun callBackPress() {
        try {
            findNavController().navigateUp()
        } catch (_: Exception) {
        }
    }
}
