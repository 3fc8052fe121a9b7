package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.databinding.FragmentUpsideDownTextBinding
import com.evmerio.lovemessageforgf.presentation.ui.fragment.TextRepeaterFragment.Companion.MAX_TEXT_LENGTH

/**
 * Upside-down text: "Invert" turns each character upside down, "Reverse" reverses their order;
 * both together give the text as read rotated by 180 degrees. The output can be copied or shared.
 */
class UpsideDownTextFragment : Fragment() {

    private var binding: FragmentUpsideDownTextBinding? = null
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpsideDownTextBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.tools_upside_down_title)

        binding?.etText?.doAfterTextChanged {
            binding?.etSize?.text = "${it?.length ?: 0}/$MAX_TEXT_LENGTH"
        }

        binding?.btGenerate?.setOnClickListener {
            val text = binding?.etText?.text?.toString() ?: ""
            if (text.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.tools_empty_text), Toast.LENGTH_SHORT).show()
            } else {
                binding?.outputTv?.text = upsideDown(
                    text,
                    binding?.checkBoxInvert?.isChecked == true,
                    binding?.checkBoxReverse?.isChecked == true
                )
                binding?.outputBox?.visibility = View.VISIBLE
            }
        }

        binding?.copyText?.setOnClickListener {
            TextRepeaterFragment.copyToClipboard(requireContext(), binding?.outputTv?.text?.toString() ?: "")
        }
        binding?.shareText?.setOnClickListener {
            TextRepeaterFragment.shareAsText(requireContext(), binding?.outputTv?.text?.toString() ?: "")
        }

        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()
        adBannerAndNativeBanner.LoadNativeANDBannerAds(
            requireActivity(), binding?.adsLayout, binding?.flAdplaceholder
        )
        return binding?.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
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
        try {
            adBannerAndNativeBanner.adsOnDestroy()
        } catch (_: Exception) {
        }
        binding = null
    }

    companion object {
        private const val NORMAL =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,'\"?!()[]{}<>&_;"
        private const val FLIPPED =
            "ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz∀ꓭƆᗡƎℲ⅁HIſꓘ˥WNOԀΌꓤS⊥∩ΛMX⅄Z0ƖᄅƐㄣϛ9ㄥ86˙'‚„¿¡)(][}{><⅋‾؛"

        /** [text] with each character turned upside down ([invert]) and/or in reverse order ([reverse]). */
        private fun upsideDown(text: String, invert: Boolean, reverse: Boolean): String {
            var result = text
            if (invert) {
                result = result.map { c ->
                    val i = NORMAL.indexOf(c)
                    if (i >= 0) FLIPPED[i] else c
                }.joinToString("")
            }
            if (reverse) {
                result = result.reversed()
            }
            return result
        }
    }
}
