/*
 * Shows the user's favorited items in a list and lets them share, copy, save, unfavorite or
 * customize each one. onCreateView settles the language code in trans, builds a MessageAdapter
 * whose two click lambdas lead back to imageButtonClicked and imageButtonClicked2, and attaches
 * one LiveData observer chosen by trans and by the is_stories, is_emojis and is_valentine
 * arguments. Each emission refills favoriteList, adds a random typeface and background per item to
 * the shared lists in MessageFragment, and passes them to the adapter. Most button actions also
 * raise a "rate_value" counter in SharedPreferences that calls rateAndReview on every fourth
 * action. Both back paths show an interstitial, which gets this fragment as its
 * BackButtonCallback; callBackPress then navigates up.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.flurry.android.FlurryAgent
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts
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
import com.evmerio.lovemessageforgf.data.model.ValentineMessageModel
import com.evmerio.lovemessageforgf.databinding.FragmentFavoriteBinding
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import com.evmerio.lovemessageforgf.presentation.ui.activity.rateAndReview
import com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Hilt injects through the Hilt_FavoriteFragment base, which makes the viewModels() delegates
 * below usable. The BackButtonCallback interface lets Ads_Interstitial give control back once its
 * ad step is done.
 */
@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment(),
    BackButtonCallback {
    /**
     * Assigned only in onCreateView. onResume, onPause and onDestroyView all use it, so they
     * depend on the view having been created first.
     */
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner
    /**
     * Set in onCreateView and nulled in onDestroyView. Observers reach views through safe calls,
     * so an emission after teardown does not touch a released layout.
     */
    private var binding: FragmentFavoriteBinding? = null
    /**
     * Runs the share, copy, save and per-model update actions, and emits the toast events observed
     * in onCreateView.
     */
    private val messageViewModel: MessageFragmentViewModel by viewModels()
    /**
     * Created in onCreate. In this class it is only ever checked and dismissed in onDestroyView.
     */
    private lateinit var dialogR: Dialog
    /**
     * The "SP" preferences file holds current_lang, old_layout and rate_value for this screen.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * A single editor kept for the life of the fragment. updateRateValueBy1 uses it to reset
     * rate_value to 0.
     */
    private lateinit var editor: SharedPreferences.Editor
    private var messageAdapter: MessageAdapter? = null
    /**
     * Holds one favorites LiveData per supported language, plus the story, emoji, valentine and
     * combined message sources.
     */
    private val homeViewModel: HomeFragmentViewModel by viewModels()
    /**
     * Holds mixed model types: the per-language models, MessageModel, NewCatMessages, LoveStories
     * or ValentineMessageModel. The same list object is cleared and refilled on each emission, so
     * the adapter always gets this one instance.
     */
    private val favoriteList = ArrayList<Any>()
    /**
     * Filled only in the combined-messages branch. A MessageModel adds one pg_url for each
     * matching msg_id in BaseApplication.myMessageDetails, and any other item adds "". The list
     * therefore lines up with favoriteList by position only when each msg_id matches exactly one
     * detail entry.
     */
    private val myMessagesPgUrls = ArrayList<String>()
    /**
     * The language code that chooses which favorites LiveData is observed.
     */
    private var trans: String = ""
    /**
     * The back callback, the options menu flag and the typeface setup all run here, once per
     * fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogR = Dialog(requireContext())
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = requireContext().getSharedPreferences("SP", 0)
        editor = sharedPreferences.edit()
        // The callback is enabled from the start and tied to this fragment's lifecycle, so it is
        // removed when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The fragment does not pop itself here. Navigation happens later, in
                // callBackPress, after the interstitial step.
                Ads_Interstitial.displayInterstitial(requireActivity(), this@FavoriteFragment)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        setHasOptionsMenu(true)
        // Runs in onCreate, so the typeface list is loaded before any observer in onCreateView
        // asks GetRandomImagesAndFonts for random typefaces.
        GetRandomImagesAndFonts.initTypeFaceList(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        // HomeFragment.trans is used first. If it is empty, the saved current_lang is used, and if
        // that is missing, the device language. For example, an empty trans, no saved value and a
        // German locale give "de", which selects favoritesDe below.
        trans = HomeFragment.trans
        if (trans == "") {
            trans = sharedPreferences.getString(
                "current_lang", Locale.getDefault().language
            ).toString()
        }
        // With no arguments each flag is null. The later `== true` checks treat null the same as
        // false.
        val isStories = arguments?.getBoolean("is_stories", false)
        val isEmojis = arguments?.getBoolean("is_emojis", false)
        val isValentine = arguments?.getBoolean("is_valentine", false)
        Log.i("MyTagFav", isStories.toString())
        // Only one title is set, in the order stories, then emojis, then valentine. If no flag is
        // true, the current action bar title stays as it is.
        if (isStories == true) {
            (requireActivity() as AppCompatActivity).supportActionBar?.title = "Favorite Stories"
        } else if (isEmojis == true) {
            (requireActivity() as AppCompatActivity).supportActionBar?.title =
                "Favorite Emoji Messages"
        } else if (isValentine == true) {
            (requireActivity() as AppCompatActivity).supportActionBar?.title =
                "Favorite Valentine Messages"
        }
        // Fresh lists replace whatever MessageFragment left behind. addTypeFaceAndBgToList appends
        // to them, and the adapter reads them next to favoriteList by position.
        MessageFragment.myTypefaceList = ArrayList()
        MessageFragment.myBgList = ArrayList()
        // Adapts the adapter's callback for any message model to imageButtonClicked. The adapter
        // passes the item, its rendered bitmap, its text view and the id of the button tapped.
        val function: (Any, Bitmap?, TextView?, Int) -> Unit = { message, resource, msgText, byId ->
            imageButtonClicked(message, resource, msgText, byId)
        }
        // Same bridge for NewCatMessages items, which go to imageButtonClicked2.
        val function2: (NewCatMessages, Bitmap?, TextView?, Int) -> Unit =
            { message, resource, msgText, byId ->
                imageButtonClicked2(message, resource, msgText, byId)
            }
        // The saved old_layout flag is passed to the adapter. The valentine case adds one more
        // true argument to the constructor.
        val oldLayoutBoolean = sharedPreferences.getBoolean("old_layout", false)
        messageAdapter = if (isValentine == true) {
            MessageAdapter(function, function2, isFromMessage = false, false, oldLayoutBoolean, true)
        } else {
            MessageAdapter(function, function2, isFromMessage = false, false, oldLayoutBoolean)
        }
        // Shared by every language branch and by love stories. It copies the list as delivered,
        // with no favorite == 1 filter here, unlike the emoji and combined branches below.
        val observer = Observer<List<Any>> { newList ->
            favoriteList.clear()
            favoriteList.addAll(newList)
            // The empty-state text is made visible only here; it is not set back to hidden in this
            // block.
            if (favoriteList.isEmpty()) {
                binding?.noFavTV?.visibility = View.VISIBLE
            }
            addTypeFaceAndBgToList()
            messageAdapter?.setList(favoriteList, MessageFragment.myBgList, MessageFragment.myTypefaceList)
        }
        // Any code listed here picks that language's favorites, and the three flags then have no
        // effect on the data source. Any other code, including a device language not in this list,
        // falls to else, where the flags choose.
        when (trans) {
            "ar" -> {
                homeViewModel.favoritesAr.observe(viewLifecycleOwner, observer)
            }
            "ca" -> {
                homeViewModel.favoritesCa.observe(viewLifecycleOwner, observer)
            }
            "cs" -> {
                homeViewModel.favoritesCs.observe(viewLifecycleOwner, observer)
            }
            "da" -> {
                homeViewModel.favoritesDa.observe(viewLifecycleOwner, observer)
            }
            "de" -> {
                homeViewModel.favoritesDe.observe(viewLifecycleOwner, observer)
            }
            "el" -> {
                homeViewModel.favoritesEl.observe(viewLifecycleOwner, observer)
            }
            "es" -> {
                homeViewModel.favoritesEs.observe(viewLifecycleOwner, observer)
            }
            "fa" -> {
                homeViewModel.favoritesFa.observe(viewLifecycleOwner, observer)
            }
            "fi" -> {
                homeViewModel.favoritesFi.observe(viewLifecycleOwner, observer)
            }
            "fr" -> {
                homeViewModel.favoritesFr.observe(viewLifecycleOwner, observer)
            }
            "hr" -> {
                homeViewModel.favoritesHr.observe(viewLifecycleOwner, observer)
            }
            "hu" -> {
                homeViewModel.favoritesHu.observe(viewLifecycleOwner, observer)
            }
            "in" -> {
                homeViewModel.favoritesIn.observe(viewLifecycleOwner, observer)
            }
            "it" -> {
                homeViewModel.favoritesIt.observe(viewLifecycleOwner, observer)
            }
            "iw" -> {
                homeViewModel.favoritesIw.observe(viewLifecycleOwner, observer)
            }
            "ja" -> {
                homeViewModel.favoritesJa.observe(viewLifecycleOwner, observer)
            }
            "ko" -> {
                homeViewModel.favoritesKo.observe(viewLifecycleOwner, observer)
            }
            "ms" -> {
                homeViewModel.favoritesMs.observe(viewLifecycleOwner, observer)
            }
            "nl" -> {
                homeViewModel.favoritesNl.observe(viewLifecycleOwner, observer)
            }
            "no" -> {
                homeViewModel.favoritesNo.observe(viewLifecycleOwner, observer)
            }
            "pl" -> {
                homeViewModel.favoritesPl.observe(viewLifecycleOwner, observer)
            }
            "pt" -> {
                homeViewModel.favoritesPt.observe(viewLifecycleOwner, observer)
            }
            "ro" -> {
                homeViewModel.favoritesRo.observe(viewLifecycleOwner, observer)
            }
            "ru" -> {
                homeViewModel.favoritesRu.observe(viewLifecycleOwner, observer)
            }
            "sk" -> {
                homeViewModel.favoritesSk.observe(viewLifecycleOwner, observer)
            }
            "sv" -> {
                homeViewModel.favoritesSv.observe(viewLifecycleOwner, observer)
            }
            "th" -> {
                homeViewModel.favoritesTh.observe(viewLifecycleOwner, observer)
            }
            "tr" -> {
                homeViewModel.favoritesTr.observe(viewLifecycleOwner, observer)
            }
            "uk" -> {
                homeViewModel.favoritesUk.observe(viewLifecycleOwner, observer)
            }
            "vi" -> {
                homeViewModel.favoritesVi.observe(viewLifecycleOwner, observer)
            }
            "zh" -> {
                homeViewModel.favoritesZh.observe(viewLifecycleOwner, observer)
            }
            else -> {
                if (isStories == true) {
                    // Love-story favorites reuse the shared observer.
                    homeViewModel.favoritesLoveStories.observe(viewLifecycleOwner, observer)
                } else if (isEmojis == true) {
                    // Loads the messages for category 16 and keeps only those with favorite == 1,
                    // through an unchecked cast to List<MessageModel>.
                    homeViewModel.getMessagesCategoryWise(16)
                        .observe(viewLifecycleOwner) {
                            favoriteList.clear()
                            (it as List<MessageModel>).forEach { message ->
                                if (message.favorite == 1) {
                                    favoriteList.add(message)
                                }
                            }
                            if (favoriteList.isEmpty()) {
                                binding?.noFavTV?.visibility = View.VISIBLE
                            }
                            addTypeFaceAndBgToList()
                            messageAdapter?.setList(favoriteList, MessageFragment.myBgList, MessageFragment.myTypefaceList)
                        }
                } else if (isValentine == true) {
                    // Valentine favorites are shown as delivered. The true argument makes
                    // addTypeFaceAndBgToList pick backgrounds from the valentine set.
                    homeViewModel.favoritesValentineMessages.observe(viewLifecycleOwner) {
                        favoriteList.clear()
                        favoriteList.addAll(it)
                        if (favoriteList.isEmpty()) {
                            binding?.noFavTV?.visibility = View.VISIBLE
                        }
                        addTypeFaceAndBgToList(true)
                        messageAdapter?.setList(favoriteList, MessageFragment.myBgList, MessageFragment.myTypefaceList)
                    }
                } else {
                    // The pair holds the full MessageModel list first and the NewCatMessages list
                    // second. Favorites from the first are added before favorites from the second,
                    // which fixes their order on screen.
                    homeViewModel.messagesAndNewMessagesLiveData.observe(viewLifecycleOwner) {
                        val messagesData = it.first as List<MessageModel>
                        val newCatMsgs = it.second as List<NewCatMessages>
                        favoriteList.clear()
                        myMessagesPgUrls.clear()
                        messagesData.forEach { message ->
                            if (message.favorite == 1) {
                                // Ids 29357 through 29456 inclusive, 100 ids in all, are left out
                                // even when favorited. For example, msg_id 29400 is skipped and
                                // 29457 is kept.
                                if (!(message.msg_id in 29357..29456)) favoriteList.add(message)
                            }
                        }
                        newCatMsgs.forEach { message ->
                            if (message.favorite == 1) {
                                favoriteList.add(message)
                            }
                        }
                        if (favoriteList.isEmpty()) {
                            binding?.noFavTV?.visibility = View.VISIBLE
                        }

                        // Builds myMessagesPgUrls in the same order as favoriteList, so the
                        // adapter can look up a URL by row position.
                        for (messageModel in favoriteList) {
                            if (messageModel is MessageModel) {
                                for (message in BaseApplication.myMessageDetails) {
                                    if (messageModel.msg_id == message.msg_id) {
                                        myMessagesPgUrls.add(message.pg_url)
                                    }
                                }
                            } else {
                                // NewCatMessages items get an empty URL so their slot is still
                                // taken.
                                myMessagesPgUrls.add("")
                            }
                        }
                        addTypeFaceAndBgToList()
                        // The only branch that passes page URLs to the adapter.
                        messageAdapter?.setList(favoriteList, MessageFragment.myBgList, MessageFragment.myTypefaceList, myMessagesPgUrls)
                    }
                }
            }
        }
        // The two fixed English texts from the view model are swapped for localized strings. Any
        // other text is shown unchanged in a long toast.
        messageViewModel.mToastMessage.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { message ->
                val text = when (message) {
                    "Favorite Marked" -> getString(R.string.fav_mark)
                    "Favorite Unmarked" -> getString(R.string.fav_unmark)
                    else -> message
                }
                Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
            }
        })
        // setHasFixedSize tells the RecyclerView that adapter updates do not change its own size,
        // so it can skip a relayout of itself.
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = messageAdapter
        }
        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()
        // Loads banner and native ads into the two containers from the binding. Either container
        // may be null if the binding was not set.
        adBannerAndNativeBanner.LoadNativeANDBannerAds(
            requireActivity(),
            binding?.adsLayout,
            binding?.flAdplaceholder
        )
        return binding?.root
    }

    /**
     * A first `when` reads msgId and msg from whichever model type was tapped. A type not listed
     * leaves them at 0 and "". A second `when` on buttonId then runs the action.
     */
    private fun imageButtonClicked(
        selectedImage: Any, bitmap: Bitmap?, msgTextView: TextView?, buttonId: Int
    ) {
        var msgId = 0
        var msg = ""
        when (selectedImage) {
            is MessageModel -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelAr -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelCa -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelFa -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelCs -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelDa -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelDe -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelEl -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelFi -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelFr -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelHr -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelHu -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelIn -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelIt -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelIw -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelJa -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelMs -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelNl -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelNo -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelPl -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelRo -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelRu -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelSk -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelTh -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelVi -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelEs -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelKo -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelPt -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelSv -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelTr -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelUk -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is MessageModelZh -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is LoveStories -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
            is ValentineMessageModel -> {
                msgId = selectedImage.msg_id
                msg = selectedImage.msg
            }
        }
        // Button ids: 0 shares the image through shareImageToWhatsApp, 2 through shareImage, 1
        // copies the text, 3 saves the image, 4 calls the type-specific update, 5 opens
        // cm_CustomActivity, and 7 and 8 share plain text. Any other id, such as 6, does nothing.
        when (buttonId) {
            0, 2 -> {
                // Every share writes to the same MyImage.jpg in the app's external Pictures
                // folder, replacing the previous file.
                val file = File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "MyImage.jpg"
                )
                val outputStream = FileOutputStream(file)
                // With a null bitmap, compress is skipped and the opened stream leaves the file
                // empty.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                // The authority string must match the FileProvider declared in the manifest. If
                // getUriForFile throws, the code falls back to a Uri parsed from the raw path.
                // Both branches give a non-null Uri, which the !! below depends on.
                val contentUri: Uri? = try {
                    FileProvider.getUriForFile(
                        requireContext(),
                        "com.evmerio.lovemessageforgf.provider", file
                    )
                } catch (e: Exception) {
                    Uri.parse(file.absolutePath)
                }
                if (buttonId == 0) {
                    FlurryAgent.logEvent("Share Image Whatsapp Clicked(Favorite Page)")
                    messageViewModel.shareImageToWhatsApp(
                        contentUri!!,
                        requireContext()
                    )
                    // Each share counts toward the rating prompt in updateRateValueBy1.
                    updateRateValueBy1()
                } else {
                    FlurryAgent.logEvent("Share Image Clicked(Favorite Page)")
                    messageViewModel.shareImage(contentUri!!, requireContext())
                    updateRateValueBy1()
                }
            }
            1 -> {
                FlurryAgent.logEvent("Copy Button Clicked(Favorite Page)")
                messageViewModel.copyText(msg, requireContext())
                updateRateValueBy1()
            }
            3 -> {
                // From Android 10 (Q) up, saving goes ahead with no runtime permission check.
                // Below that, WRITE_EXTERNAL_STORAGE must already be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    messageViewModel.saveImage(filename = msgId.toString(), bitmap, requireContext())
                    FlurryAgent.logEvent("Image saved(Favorite Page)")
                } else {
                    if (checkStoragePermission()) {
                        messageViewModel.saveImage(filename = msgId.toString(), bitmap, requireContext())
                        FlurryAgent.logEvent("Image saved(Favorite Page)")
                    } else {
                        // Without the permission, this click only asks for it, with request code
                        // 99, and saves nothing.
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            99
                        )
                    }
                }
                // The counter is raised even when only the permission request ran.
                updateRateValueBy1()
            }
            4 -> {
                // Each model type goes to its own update method on messageViewModel. This action
                // does not touch the rate counter.
                when (selectedImage) {
                    is MessageModel -> {
                        messageViewModel.updateMessage(selectedImage)
                    }
                    is MessageModelAr -> {
                        messageViewModel.updateMessageAr(selectedImage)
                    }
                    is MessageModelCa -> {
                        messageViewModel.updateMessageCa(selectedImage)
                    }
                    is MessageModelFa -> {
                        messageViewModel.updateMessageFa(selectedImage)
                    }
                    is MessageModelCs -> {
                        messageViewModel.updateMessageCs(selectedImage)
                    }
                    is MessageModelDa -> {
                        messageViewModel.updateMessageDa(selectedImage)
                    }
                    is MessageModelDe -> {
                        messageViewModel.updateMessageDe(selectedImage)
                    }
                    is MessageModelEl -> {
                        messageViewModel.updateMessageEl(selectedImage)
                    }
                    is MessageModelFi -> {
                        messageViewModel.updateMessageFi(selectedImage)
                    }
                    is MessageModelFr -> {
                        messageViewModel.updateMessageFr(selectedImage)
                    }
                    is MessageModelHr -> {
                        messageViewModel.updateMessageHr(selectedImage)
                    }
                    is MessageModelHu -> {
                        messageViewModel.updateMessageHu(selectedImage)
                    }
                    is MessageModelIn -> {
                        messageViewModel.updateMessageIn(selectedImage)
                    }
                    is MessageModelIt -> {
                        messageViewModel.updateMessageIt(selectedImage)
                    }
                    is MessageModelIw -> {
                        messageViewModel.updateMessageIw(selectedImage)
                    }
                    is MessageModelJa -> {
                        messageViewModel.updateMessageJa(selectedImage)
                    }
                    is MessageModelMs -> {
                        messageViewModel.updateMessageMs(selectedImage)
                    }
                    is MessageModelNl -> {
                        messageViewModel.updateMessageNl(selectedImage)
                    }
                    is MessageModelNo -> {
                        messageViewModel.updateMessageNo(selectedImage)
                    }
                    is MessageModelPl -> {
                        messageViewModel.updateMessagePl(selectedImage)
                    }
                    is MessageModelRo -> {
                        messageViewModel.updateMessageRo(selectedImage)
                    }
                    is MessageModelRu -> {
                        messageViewModel.updateMessageRu(selectedImage)
                    }
                    is MessageModelSk -> {
                        messageViewModel.updateMessageSk(selectedImage)
                    }
                    is MessageModelTh -> {
                        messageViewModel.updateMessageTh(selectedImage)
                    }
                    is MessageModelVi -> {
                        messageViewModel.updateMessageVi(selectedImage)
                    }
                    is MessageModelEs -> {
                        messageViewModel.updateMessageEs(selectedImage)
                    }
                    is MessageModelKo -> {
                        messageViewModel.updateMessageKo(selectedImage)
                    }
                    is MessageModelPt -> {
                        messageViewModel.updateMessagePt(selectedImage)
                    }
                    is MessageModelSv -> {
                        messageViewModel.updateMessageSv(selectedImage)
                    }
                    is MessageModelTr -> {
                        messageViewModel.updateMessageTr(selectedImage)
                    }
                    is MessageModelUk -> {
                        messageViewModel.updateMessageUk(selectedImage)
                    }
                    is MessageModelZh -> {
                        messageViewModel.updateMessageZh(selectedImage)
                    }
                    is LoveStories -> {
                        messageViewModel.updateLoveStory(selectedImage)
                    }
                    is ValentineMessageModel -> {
                        messageViewModel.updateValentineMessage(selectedImage)
                    }
                }
            }
            5 -> {
                try {
                    // Expects the text view's background to be a BitmapDrawable. Any other
                    // drawable, or a null view, makes the cast throw; the catch below handles it,
                    // and no activity opens.
                    val intent = Intent(requireContext(), cm_CustomActivity::class.java)
                    val bitmap2 = msgTextView?.background
                    val conBitmap: Bitmap = (bitmap2 as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    // The background goes to the activity as PNG bytes at quality 100 in the
                    // "image" extra.
                    conBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val bitmapArray: ByteArray = stream.toByteArray()
                    // A Typeface cannot go into an Intent, so it is passed through the static
                    // MessageFragment.typeface field, which the next activity can read.
                    MessageFragment.typeface = msgTextView!!.typeface
                    intent.putExtra("msg", msg)
                    intent.putExtra("image", bitmapArray)
                    // The typeface position is always sent as 0.
                    intent.putExtra("typeface_position", 0)
                    intent.putExtra("fontColor", msgTextView.currentTextColor)
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unit.toString() logs the text "kotlin.Unit", not details of the exception;
                    // the stack trace comes from the line above.
                    Log.i("MyError", Unit.toString())
                }
            }
            7, 8 -> {
                // Ids 7 and 8 both share the plain message text.
                messageViewModel.shareText(msg, requireContext())
                updateRateValueBy1()
            }
        }
    }

    /**
     * Does the same as imageButtonClicked for NewCatMessages, reading message and msgid directly,
     * so no type dispatch is needed. Button 4 goes to updateNewCatMessage.
     */
    private fun imageButtonClicked2(
        selectedImage: NewCatMessages,
        bitmap: Bitmap?,
        msgTextView: TextView?,
        buttonId: Int
    ) {
        when (buttonId) {
            0, 2 -> {
                // Uses the same MyImage.jpg as imageButtonClicked, so a share from either handler
                // overwrites the last shared image.
                val file = File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "MyImage.jpg"
                )
                val outputStream = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                val contentUri: Uri? = try {
                    FileProvider.getUriForFile(
                        requireContext(),
                        "com.evmerio.lovemessageforgf.provider", file
                    )
                } catch (e: Exception) {
                    Uri.parse(file.absolutePath)
                }
                // Id 0 goes through shareImageToWhatsApp and id 2 through shareImage; both bump
                // the rate counter.
                if (buttonId == 0) {
                    FlurryAgent.logEvent("Share Image Whatsapp Clicked(Favorite Page)")
                    messageViewModel.shareImageToWhatsApp(
                        contentUri!!,
                        requireContext()
                    )
                    updateRateValueBy1()
                } else {
                    FlurryAgent.logEvent("Share Image Clicked(Favorite Page)")
                    messageViewModel.shareImage(contentUri!!, requireContext())
                    updateRateValueBy1()
                }
            }
            1 -> {
                FlurryAgent.logEvent("Copy Button Clicked(Favorite Page)")
                messageViewModel.copyText(selectedImage.message, requireContext())
                updateRateValueBy1()
            }
            3 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The saved image's filename is the item's msgid.
                    messageViewModel.saveImage(filename = selectedImage.msgid.toString(), bitmap, requireContext())
                    FlurryAgent.logEvent("Image saved(Favorite Page)")
                } else {
                    if (checkStoragePermission()) {
                        messageViewModel.saveImage(filename = selectedImage.msgid.toString(), bitmap, requireContext())
                        FlurryAgent.logEvent("Image saved(Favorite Page)")
                    } else {
                        // Below Android 10 without the permission, only the request with code 99
                        // runs and the image is not saved on this tap.
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            99
                        )
                    }
                }
                updateRateValueBy1()
            }
            4 -> {
                // No rate counter increment follows this update.
                messageViewModel.updateNewCatMessage(selectedImage)
            }
            5 -> {
                try {
                    val intent = Intent(requireContext(), cm_CustomActivity::class.java)
                    val bitmap2 = msgTextView?.background
                    // As in the other handler, any background other than a BitmapDrawable ends in
                    // the catch and no activity opens.
                    val conBitmap: Bitmap = (bitmap2 as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    conBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val bitmapArray: ByteArray = stream.toByteArray()
                    // The typeface again travels through the static MessageFragment.typeface
                    // field.
                    MessageFragment.typeface = msgTextView!!.typeface
                    intent.putExtra("msg", selectedImage.message)
                    intent.putExtra("image", bitmapArray)
                    intent.putExtra("typeface_position", 0)
                    intent.putExtra("fontColor", msgTextView.currentTextColor)
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i("MyError", Unit.toString())
                }
            }
            7, 8 -> {
                // Shares the raw message text; this counts toward the rating prompt.
                messageViewModel.shareText(selectedImage.message, requireContext())
                updateRateValueBy1()
            }
        }
    }


    /**
     * When the fragment has no context, the let gives null, null is not PERMISSION_GRANTED, and
     * the result is false.
     */
    private fun checkStoragePermission(): Boolean {
        return context?.let {
            ContextCompat.checkSelfPermission(
                it, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Removes every item, so the activity's menu entries do not show while this screen is visible.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * The toolbar up button takes the same interstitial path as the system back button. Other
     * items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            Ads_Interstitial.displayInterstitial(requireActivity(), this)
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes resume to both ad holders; the banner holder is the one created in onCreateView.
        Ads_Interstitial.adsOnResume(requireActivity())
        adBannerAndNativeBanner.adsOnResume()
    }

    override fun onPause() {
        super.onPause()
        // Passes pause to the same two holders, in the same order as onResume.
        Ads_Interstitial.adsOnPause(requireActivity())
        adBannerAndNativeBanner.adsOnPause()
    }

    override fun onStart() {
        super.onStart()
        // Starts an analytics session each time the fragment becomes visible.
        FlurryAgent.onStartSession(requireContext())
    }

    override fun onStop() {
        // The session ends before super.onStop while the context is still at hand.
        FlurryAgent.onEndSession(requireContext())
        super.onStop()
    }

    /**
     * Dismisses the dialog if it is showing, destroys the ads, detaches the adapter and clears
     * binding, so no views are held after the view is gone. Observers tied to viewLifecycleOwner
     * stop at this point too.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (dialogR.isShowing) {
            dialogR.dismiss()
        }
        adBannerAndNativeBanner.adsOnDestroy()
        binding?.recyclerView?.adapter = null
        messageAdapter = null
        binding = null
    }


    /**
     * Reads, adds one and writes back with apply. apply updates the in-memory preferences at once,
     * so the read right after sees the new value. For example, a stored 3 becomes 4, is reset to 0
     * and calls rateAndReview(true); a stored 0 becomes 1 and nothing else happens.
     */
    private fun updateRateValueBy1() {
        var rateValue = sharedPreferences.getInt("rate_value", 0)
        rateValue += 1
        sharedPreferences.edit().putInt("rate_value", rateValue).apply()
        if (sharedPreferences.getInt(
                "rate_value",
                0
            ) >= 4
        ) {
            editor.putInt("rate_value", 0).apply()
            rateAndReview(true)
        }
    }

    /**
     * Adds one typeface and one background for each item in favoriteList, without clearing first;
     * for example, 5 favorites add 5 of each. The valentine flag only changes the background
     * source to checkLast10RandomBgValentine.
     */
    private fun addTypeFaceAndBgToList(isValentine: Boolean = false) {
        if (!isValentine) {
            for (i in 0 until favoriteList.size) {
                MessageFragment.myTypefaceList.add(GetRandomImagesAndFonts.checkLast4RandomTypeface())
                MessageFragment.myBgList.add(GetRandomImagesAndFonts.checkLast12RandomBg())
            }
        } else {
            for (i in 0 until favoriteList.size) {
                MessageFragment.myTypefaceList.add(GetRandomImagesAndFonts.checkLast4RandomTypeface())
                MessageFragment.myBgList.add(GetRandomImagesAndFonts.checkLast10RandomBgValentine())
            }
        }
    }

    /**
     * Called by the interstitial code after the ad step. Any exception from finding or using the
     * NavController, such as the fragment having no NavHost, is swallowed, and then no navigation
     * happens.
     */
    override fun callBackPress() {
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {

        }
    }
}
