package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.common.Event
import com.evmerio.lovemessageforgf.databinding.FragmentMessageBinding
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import com.evmerio.lovemessageforgf.presentation.ui.activity.rateAndReview
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageFragment:Hilt_MessageFragment(),BackButtonCallback {
    private var binding: FragmentMessageBinding? = null

    private var isPremiumCategory: Boolean = false
    private var sPopupAds: Boolean = true
    private var showPopupAds: Boolean = false


    private fun onEventReceived(event: Event<*>) {

        // Null content shows no toast.
        var eventContent = event.getContentIfNotHandled() as String?
        eventContent?.let {
            // Only the two favorite markers are replaced by localized text, and only marking bumps
            // the rate value; any other content is toasted unchanged.
            if(eventContent.equals("Favorite Marked")){
                eventContent = requireContext().getString(R.string.fav_mark)
                updateRateValueBy1()

            }else if(eventContent.equals("Favorite Unmarked")){
                eventContent =requireContext().getString(R.string.fav_unmark)

            }
            Toast.makeText(requireContext(), eventContent, Toast.LENGTH_LONG).show()
        }
    }

    private fun onDrawerButtonClicked(view: View) {
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
             binding?.drawerLayout?.closeDrawers()
        }
    }

    // Asks for a rating while the stored rate count is low, otherwise shows an interstitial.
    private fun onRateOrAdClicked(view: View) {

        if (sharedPreferences.getInt("native_rate_count", 0) < 2 && MainActivity.showNative) {
            // Clearing the shared flag stops a second rating prompt until something sets it again;
            // a missing count reads as 0.
            MainActivity.showNative = false
            this.rateAndReview()
        } else {
            Ads_Interstitial.displayInterstitial(requireActivity(),this)
            // In a premium category both popup-ad flags are cleared after the interstitial.
            if (isPremiumCategory) {
                sPopupAds = false
                showPopupAds = false
            }

        }

    }


}
