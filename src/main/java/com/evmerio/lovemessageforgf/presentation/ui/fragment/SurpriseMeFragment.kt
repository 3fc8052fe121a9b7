/*
 * Shows one love message on a card and lets the user draw random messages, copy the text, save the
 * card as an image or share it. onCreateView reads the "list" and "msg" arguments and fills the
 * card. It then wires buttons s1, s2 and s3 to a three-second loading animation followed by a
 * random pick from HomeFragmentViewModel's messages. Copy, save and share go through
 * MessageFragmentViewModel, and the saved or shared image comes from getBitmap rendering
 * messageViewLayout2. Both the system back press and the toolbar home button go to
 * Ads_Interstitial, which is handed this fragment as a BackButtonCallback; callBackPress does the
 * actual navigation up.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.databinding.FragmentSurpriseMeBinding
import com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SurpriseMeFragment : Hilt_SurpriseMeFragment(), BackButtonCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView. The listeners and the coroutine use safe
     * calls, so they do nothing once it is null.
     */
    var binding: FragmentSurpriseMeBinding? = null

    /**
     * Source of the message pool for the s1, s2 and s3 random picks.
     */
    internal val viewModel: HomeFragmentViewModel by viewModels()
    /**
     * Handles copy, save and share, and posts one-shot toast text.
     */
    private val viewModel2: MessageFragmentViewModel by viewModels()
    /**
     * Created only in the branch of onCreateView where the list argument is present; the lifecycle
     * methods below use it.
     */
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so a system back press opens the interstitial flow instead of
        // the default back handling.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Ads_Interstitial.displayInterstitial(requireActivity(), this@SurpriseMeFragment)
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        setHasOptionsMenu(true)
        GetRandomImagesAndFonts.initTypeFaceList(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurpriseMeBinding.inflate(inflater, container, false)
        // The list acts only as a gate: its contents are never read, but without it no view is
        // built and null is returned.
        val list = arguments?.getParcelableArrayList<MessageModel>("list")
        return if (null != list) {
            val msg = arguments?.getParcelable<MessageModel>("msg")
            // The GIF plays in animationLayout, which is shown only during the three-second delay
            // after s1, s2 or s3.
            Glide.with(requireContext()).asGif().load(R.drawable.surprise_loading)
                .into(binding!!.animation)
            // Message text is HTML and is rendered with its formatting.
            binding?.msgTextView?.text = Html.fromHtml(msg?.msg)
            // random holds the current background image and text colour pair; the click handlers
            // replace it.
            var random = GetRandomImagesAndFonts.bgImages.random()
            binding?.msgTextView?.setBackgroundResource(random.image)
            binding?.msgTextView?.setTextColor(Color.parseColor(random.textColor))
            // Tapping the card picks a new background and text colour but keeps the text.
            binding?.msgTextView?.setOnClickListener {
                random = GetRandomImagesAndFonts.bgImages.random()
                binding?.msgTextView?.setBackgroundResource(random.image)
                binding?.msgTextView?.setTextColor(Color.parseColor(random.textColor))
            }
            // Hides the card, shows the loading animation for 3000 ms, then restores the card and
            // subscribes to messages. Removing the earlier observers first keeps repeated taps
            // from stacking observers, each of which would replace the text again on every update.
            binding?.s1?.setOnClickListener {
                lifecycleScope.launch {
                    binding?.frameLayout?.visibility = View.GONE
                    binding?.animationLayout?.visibility = View.VISIBLE
                    delay(3000)
                    binding?.frameLayout?.visibility = View.VISIBLE
                    binding?.animationLayout?.visibility = View.GONE

                    viewModel.messages.removeObservers(viewLifecycleOwner)
                    // A new active LiveData observer receives the current value at once, so a pick
                    // happens right after the animation and again whenever the list changes. Ids
                    // 29777 through 29851 inclusive are excluded: 29777 is dropped, while 29776
                    // and 29852 are kept.
                    viewModel.messages.observe(viewLifecycleOwner) { messages ->
                        val randomMessage =
                            messages.filter { it.msg_id < 29777 || it.msg_id > 29851 }.random()
                        binding?.msgTextView?.text = Html.fromHtml(randomMessage.msg)
                        random = GetRandomImagesAndFonts.bgImages.random()
                        binding?.msgTextView?.setBackgroundResource(random.image)
                        binding?.msgTextView?.setTextColor(Color.parseColor(random.textColor))
                    }
                }
            }
            // Same flow as s1.
            binding?.s2?.setOnClickListener {
                lifecycleScope.launch {
                    binding?.frameLayout?.visibility = View.GONE
                    binding?.animationLayout?.visibility = View.VISIBLE
                    delay(3000)
                    binding?.frameLayout?.visibility = View.VISIBLE
                    binding?.animationLayout?.visibility = View.GONE

                    viewModel.messages.removeObservers(viewLifecycleOwner)
                    viewModel.messages.observe(viewLifecycleOwner) { messages ->
                        val randomMessage =
                            messages.filter { it.msg_id < 29777 || it.msg_id > 29851 }.random()
                        binding?.msgTextView?.text = Html.fromHtml(randomMessage.msg)
                        random = GetRandomImagesAndFonts.bgImages.random()
                        binding?.msgTextView?.setBackgroundResource(random.image)
                        binding?.msgTextView?.setTextColor(Color.parseColor(random.textColor))
                    }
                }
            }
            // Same flow as s1.
            binding?.s3?.setOnClickListener {
                lifecycleScope.launch {
                    binding?.frameLayout?.visibility = View.GONE
                    binding?.animationLayout?.visibility = View.VISIBLE
                    delay(3000)
                    binding?.frameLayout?.visibility = View.VISIBLE
                    binding?.animationLayout?.visibility = View.GONE

                    viewModel.messages.removeObservers(viewLifecycleOwner)
                    viewModel.messages.observe(viewLifecycleOwner) { messages ->
                        val randomMessage =
                            messages.filter { it.msg_id < 29777 || it.msg_id > 29851 }.random()
                        binding?.msgTextView?.text = Html.fromHtml(randomMessage.msg)
                        random = GetRandomImagesAndFonts.bgImages.random()
                        binding?.msgTextView?.setBackgroundResource(random.image)
                        binding?.msgTextView?.setTextColor(Color.parseColor(random.textColor))
                    }
                }
            }
            viewModel2.mToastMessage.observe(viewLifecycleOwner) {
                // A null contentIfNotHandled returns early and no toast is shown.
                val string = it.contentIfNotHandled ?: return@observe
                Toast.makeText(requireContext(), string, Toast.LENGTH_LONG).show()
            }
            binding?.copyBtn?.setOnClickListener {
                // toString drops the HTML spans, so plain text is copied.
                val string = binding?.msgTextView?.text?.toString() ?: return@setOnClickListener
                viewModel2.copyText(string, requireContext())
            }
            binding?.saveBtn?.setOnClickListener {
                // The first six digits of the millisecond clock become the name. For example,
                // 1234567890123 gives 123456, a value that changes only once every 10,000,000 ms.
                val imageName = System.currentTimeMillis().toString().take(6)
                // Null when the view is gone; it is passed on as is.
                val bitmap1 = getBitmap()
                viewModel2.saveImage(imageName, bitmap1, requireContext())
            }
            binding?.shareBtn?.setOnClickListener {
                val fileName = "MyImage.jpg"
                // Falls back to internal storage when the external pictures dir can't be written
                val (file, outputStream) = try {
                    val externalFile = File(
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        fileName
                    )
                    externalFile to FileOutputStream(externalFile)
                } catch (e: Exception) {
                    val internalFile = File(requireContext().filesDir, fileName)
                    internalFile to FileOutputStream(internalFile)
                }
                // Each share writes to the same file name, overwriting the previous image.
                val bitmap = getBitmap()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                // The authority has to match the app's declared FileProvider. If getUriForFile
                // throws, for example when the directory is not covered by the provider's paths,
                // the raw path is parsed as a Uri instead.
                val uri: Uri = try {
                    val authority = "com.evmerio.lovemessageforgf.provider"
                    FileProvider.getUriForFile(
                        requireContext(),
                        authority,
                        file
                    )
                } catch (e: Exception) {
                    Uri.parse(file.absolutePath)
                }

                viewModel2.shareImage(uri, requireContext())
            }

            // Loads the native and banner ads into adsLayout, using flAdplaceholder as the
            // placeholder.
            adBannerAndNativeBanner = Ads_BannerAndNativeBanner()
            adBannerAndNativeBanner.LoadNativeANDBannerAds(
                requireActivity(),
                binding?.adsLayout,
                binding?.flAdplaceholder
            )
            binding?.root
        } else {
            // Without the list argument, the fragment has no view.
            null
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every options item so this screen shows none.
        menu.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow takes the same interstitial path as the system back button.
            android.R.id.home -> {
                Ads_Interstitial.displayInterstitial(requireActivity(), this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns null when the view is gone. draw renders the card and its children onto a new bitmap
     * at the card's current size. A zero width or height, as before layout, makes createBitmap
     * throw, so this needs a laid-out card.
     */
    private fun getBitmap(): Bitmap? {
        return binding?.messageViewLayout2?.let {
            it.isDrawingCacheEnabled = true
            val bitmap =
                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.draw(canvas)
            bitmap
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads resume and pause together with the screen.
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
        // Errors during ad teardown are swallowed so that the binding is still cleared.
        try {
            adBannerAndNativeBanner.adsOnDestroy()
        } catch (_: Exception) {
        }
        binding = null
    }

    /**
     * BackButtonCallback entry point; this fragment is the object passed to
     * Ads_Interstitial.displayInterstitial. Exceptions from navigateUp, such as when no
     * NavController is reachable, are ignored.
     */
    override fun callBackPress() {
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
        }
    }

}
