/*
 * Shows six tappable surprise tiles, each backed by one of six messages picked at random from the
 * view model's list. Tapping a tile plays a loading GIF on it, waits three seconds, and then
 * navigates with the whole six-message list and the chosen message. Both the system back button
 * and the toolbar up button go through Ads_Interstitial.displayInterstitial, which receives this
 * fragment as its BackButtonCallback. The banner ad is loaded in onCreateView, and onResume,
 * onPause and onDestroyView resume, pause and destroy it in step with the lifecycle.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.databinding.FragmentSurpiseMeHomeBinding
import com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.sequences.shuffled

@AndroidEntryPoint(Fragment::class)
class SurpriseMeHomeFragment : Hilt_SurpriseMeHomeFragment(), BackButtonCallback {

    private val viewModel: HomeFragmentViewModel by viewModels()
    /**
     * Created empty in onCreate and refilled on each list emission, so it holds at most six
     * messages, or fewer if the filtered list is shorter.
     */
    private lateinit var randomSixMsg: ArrayList<MessageModel>

    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start; because it is registered with this fragment as owner, it only
        // intercepts back presses while the fragment is started. Any exception from showing the ad
        // is ignored.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try{
                    Ads_Interstitial.displayInterstitial(requireActivity(), this@SurpriseMeHomeFragment)
                }catch (_: Exception){

                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // Needed so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)

        randomSixMsg = ArrayList()
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentSurpiseMeHomeBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurpiseMeHomeBinding.inflate(layoutInflater, container, false)

        // Pick six random messages whose ids lie outside the excluded range
        viewModel.messages.observe(viewLifecycleOwner) { messageList ->
            randomSixMsg.clear()
            // The range is inclusive, so ids 29777 through 29851 are never picked. If only four
            // messages pass the filter, take(6) yields four, and tapping tile five or six makes
            // toSurpriseFragment's lookup fail and silently skip navigation.
            randomSixMsg.addAll(messageList.filter { messageModel ->
                messageModel.msg_id !in 29777..29851
            }.asSequence().shuffled().take(6).toList())
        }

        binding?.s1?.setOnClickListener {

            // The message is read from randomSixMsg only after the delay, so a list emission
            // during those three seconds changes which message is sent.
            lifecycleScope.launch {
                Glide.with(requireContext()).asGif().load(R.drawable.surprise_loading).into(binding?.s1!!)
                delay(3000)
                toSurpriseFragment(0)
            }
        }
        binding?.s2?.setOnClickListener {

            lifecycleScope.launch {
                Glide.with(requireContext()).asGif().load(R.drawable.surprise_loading).into(binding?.s2!!)
                delay(3000)
                toSurpriseFragment(1)
            }
        }
        binding?.s3?.setOnClickListener {

            lifecycleScope.launch {
                Glide.with(requireContext()).asGif().load(R.drawable.surprise_loading).into(binding?.s3!!)
                delay(3000)
                toSurpriseFragment(2)
            }
        }
        binding?.s4?.setOnClickListener {

            lifecycleScope.launch {
                Glide.with(requireContext()).asGif().load(R.drawable.surprise_loading).into(binding?.s4!!)
                delay(3000)
                toSurpriseFragment(3)
            }
        }
        binding?.s5?.setOnClickListener {

            lifecycleScope.launch {
                Glide.with(requireContext()).asGif().load(R.drawable.surprise_loading).into(binding?.s5!!)
                delay(3000)
                toSurpriseFragment(4)
            }
        }
        binding?.s6?.setOnClickListener {

            lifecycleScope.launch {
                Glide.with(requireContext()).asGif().load(R.drawable.surprise_loading).into(binding?.s6!!)
                delay(3000)
                toSurpriseFragment(5)
            }
        }

        // Must run before onResume, which calls adsOnResume on this lateinit field.
        adBannerAndNativeBanner =
            Ads_BannerAndNativeBanner().apply {
                LoadNativeANDBannerAds(
                    requireActivity(),
                    binding?.adsLayout,
                    binding?.flAdplaceholder
                )
            }

        return binding?.root
    }

    /**
     * Removes every item each time the menu is prepared, so this screen shows no options menu
     * items.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button takes the same interstitial route as the system back button.
        if (item.itemId == android.R.id.home) {
            Ads_Interstitial.displayInterstitial(requireActivity(), this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Tiles s1 to s6 pass indices 0 to 5. Any failure, such as an index beyond the list size or a
     * navigate call made from the wrong destination, is swallowed and no navigation occurs.
     */
    fun toSurpriseFragment(index: Int){
        try {
            val bundle = bundleOf(
                "list" to randomSixMsg,
                "msg" to randomSixMsg[index]
            )
            findNavController().navigate(
                R.id.action_surpriseMeHomeFragment_to_surpriseMeFragment,
                bundle
            )
        }catch (_:Exception){

        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause below, so both ad helpers are resumed and paused together.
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
            // Errors while tearing down the ad are ignored, so binding is still cleared afterwards
            // and the destroyed view is not kept.
            adBannerAndNativeBanner.adsOnDestroy()
        }catch (_:Exception){

        }
        binding = null
    }

    /**
     * Passed to displayInterstitial from both back paths; it pops this screen with navigateUp and
     * ignores any navigation error.
     */
    override fun callBackPress(){
        try {
            findNavController().navigateUp()
        }catch (_:Exception){

        }
    }
}
