/*
 * Shows the GIFs delivered by the view model's favoriteGifs LiveData, with an empty-state label
 * when there are none. Favourite, share and download taps from GifViewAdapter go to
 * GifViewFragmentViewModel with the GIF or its URL. Back presses and the up arrow both go to
 * Ads_Interstitial.displayInterstitial with this fragment as the BackButtonCallback, whose
 * callBackPress navigates up. The ad loader is created in onCreateView and then driven by
 * onResume, onPause and onDestroyView.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.databinding.FragmentGifViewBinding
import com.evmerio.lovemessageforgf.presentation.adapter.GifViewAdapter
import com.evmerio.lovemessageforgf.presentation.viewmodel.GifViewFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The favourite GIFs of both GIF tables; unmarking one drops it from the list.
 */
@AndroidEntryPoint(Fragment::class)
class FavoriteGifFragment : Hilt_FavoriteGifFragment(), BackButtonCallback {

    private val viewModel: GifViewFragmentViewModel by viewModels()
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner
    private lateinit var gifAdapter: GifViewAdapter
    var binding: FragmentGifViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so it takes back presses while this fragment is started.
        // Registering it with this fragment as owner removes it when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An exception here is swallowed, so that press ends with no navigation.
                try {
                    Ads_Interstitial.displayInterstitial(requireActivity(), this@FavoriteGifFragment)
                } catch (_: Exception) {
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are not called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGifViewBinding.inflate(inflater, container, false)
        binding?.gifTitle?.setText(R.string.gif_favorites_title)
        gifAdapter = GifViewAdapter(::gifClicked)
        binding?.gifRecycler?.layoutManager = LinearLayoutManager(requireContext())
        binding?.gifRecycler?.adapter = gifAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not used after it is set to null.
        viewModel.favoriteGifs.observe(viewLifecycleOwner) { gifs ->
            binding?.gifEmpty?.visibility = if (gifs.isEmpty()) View.VISIBLE else View.GONE
            gifAdapter.setList(gifs)
        }
        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()
        adBannerAndNativeBanner.LoadNativeANDBannerAds(
            requireActivity(),
            binding?.adsLayout,
            binding?.flAdplaceholder
        )
        return binding?.root
    }

    private fun gifClicked(gif: Any, action: Int) {
        when (action) {
            GifViewAdapter.FAVORITE -> {
                Toast.makeText(requireContext(), viewModel.updateFavorite(gif), Toast.LENGTH_SHORT).show()
            }
            // Share and download take only the URL, which gifUrl resolves for either GIF type.
            GifViewAdapter.SHARE -> viewModel.shareGif(requireContext(), GifViewAdapter.gifUrl(gif))
            GifViewAdapter.DOWNLOAD -> viewModel.saveGif(requireContext(), GifViewAdapter.gifUrl(gif))
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both items are hidden here: the language switch, and the favourites entry that would
        // lead to this same screen.
        menu.findItem(R.id.bt_lang)?.isVisible = false
        menu.findItem(R.id.bt_fav)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow takes the same interstitial path as the back button and consumes the
            // event.
            Ads_Interstitial.displayInterstitial(requireActivity(), this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // adBannerAndNativeBanner is a lateinit set in onCreateView, which runs before onResume,
        // so it is initialised by this point.
        adBannerAndNativeBanner.adsOnResume()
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
            adBannerAndNativeBanner.adsOnDestroy()
        } catch (_: Exception) {
        }
        binding = null
    }

    override fun callBackPress() {
        try {
            // findNavController throws when no NavController is found for the fragment; that case
            // is ignored.
            findNavController().navigateUp()
        } catch (_: Exception) {
        }
    }
}
