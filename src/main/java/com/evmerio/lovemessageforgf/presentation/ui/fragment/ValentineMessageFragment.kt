/*
 * Shows the messages of one Valentine category as a list of cards, and mixes in native ads and,
 * once a cross-promotion feed is ready, promotional entries at fixed positions. onCreateView reads
 * the category from the arguments and builds MessageAdapter with imageButtonClicked as its row
 * callback. It then loads messages from MessageFragmentViewModel and starts a batch native ad
 * load. insertAdsInMenu and addMoreAppsToMessages later splice extra items into myMessages while
 * keeping the typeface and background lists aligned by position. Companion fields share the
 * adapter, preferences and style lists beyond one instance, so they are assigned in onCreate and
 * onCreateView and the adapter is cleared in onDestroyView. Counters in SharedPreferences decide
 * whether Back and Up show the in-app review, a rate dialog or an interstitial before leaving.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.os.StrictMode
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flurry.android.FlurryAgent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.moreappslibrary.MoreappsData
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.RewardLockAds
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts
import com.evmerio.lovemessageforgf.data.model.BgImage
import com.evmerio.lovemessageforgf.data.model.ValentineCategory
import com.evmerio.lovemessageforgf.data.model.ValentineMessageModel
import com.evmerio.lovemessageforgf.databinding.FragmentValentineMessageBinding
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity
import com.evmerio.lovemessageforgf.presentation.adapter.DrawerAdapter
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.HashMap

import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ValentineMessageFragment : Hilt_ValentineMessageFragment() {

    /**
     * Name of the private SharedPreferences file opened in onCreate; every counter and lock flag
     * used in this class is stored there.
     */
    private val prefString = "SP"
    /**
     * Gate for the message observer: while true, each emission is appended to myMessages. The
     * favourite button sets it false so that the emission caused by updating a message does not
     * append the whole list a second time.
     */
    private var isCalledOnce = true
    private var categoryName: String? = null
    private lateinit var myDialog: Dialog
    /**
     * Parcelable read from the "category" argument; only a ValentineCategory leads to messages
     * being loaded.
     */
    private var categoryModel: Any? = null
    private val viewModel by viewModels<MessageFragmentViewModel>()

    private var binding: FragmentValentineMessageBinding? = null

    private var drawerAdapter: DrawerAdapter? = null

    /**
     * Adapter data in display order, mixing ValentineMessageModel rows, NativeAd objects and
     * HashMap<String, String> promotional entries. myTypefaceList and myBgList are indexed in step
     * with it.
     */
    private val myMessages = ArrayList<Any>()


    private lateinit var dialogR: Dialog
    /**
     * Starts true; it selects the lock pass in lockMessages and the popup flag resets done when
     * leaving.
     */
    private var isPremiumCategory = true

    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, before onCreateView and the back callback read it, because the companion
        // lateinit throws if it is read first.
        sharedPreferences = requireContext().getSharedPreferences(prefString, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()

        // On Back, the in-app review runs when the "inappreview" count is 1 or above 6. Otherwise
        // the rate dialog shows when "rateagain" has passed 12 or the dialog never showed. Failing
        // both, an interstitial is requested and the screen navigates up. E.g. 13 counted share or
        // save actions bring "rateagain" to 13, so the next Back resets it to 0 and opens the
        // dialog.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if ((sharedPreferences.getInt("inappreview", 0) > 6) || sharedPreferences.getInt("inappreview", 0) == 1) {
                    rateAndReview()
                } else {
                    if (sharedPreferences.getInt("rateagain", 0) > 12 || sharedPreferences.getInt("applaunched",  0) == 0) {
                        editor.putInt("rateagain", 0)
                        editor.commit()
                        rateDialog()
                    } else {
                        // Any exception from the interstitial or from navigation is swallowed,
                        // which leaves the user on this screen.
                        try {
                            Ads_Interstitial.displayInterstitial(requireActivity())
                            if (isPremiumCategory) {
                                sPopupAds = false
                                showPopupAds = false
                                findNavController().navigateUp()
                            } else {
                                findNavController().navigateUp()
                            }
                        } catch (_: Exception) { }
                    }
                }
            }
        }
        // Registered with this fragment as the lifecycle owner, so the callback only intercepts
        // Back while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)


        this.setHasOptionsMenu(true)
        // Runs here, before onCreateView builds lists that draw typefaces from
        // GetRandomImagesAndFonts.
        GetRandomImagesAndFonts.initTypeFaceList(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentValentineMessageBinding.inflate(inflater, container, false)
        // Without a ValentineCategory, cid becomes 0, the title is empty and no messages are
        // requested.
        categoryModel = arguments?.getParcelable<Parcelable>("category")
        if (categoryModel is ValentineCategory) {
            cid = (categoryModel as ValentineCategory).c_id
            categoryName = (categoryModel as ValentineCategory).category_name
        } else {
            cid = 0
            categoryName = ""
        }

        // Reset on each view creation so that a recreated view loads the list and inserts native
        // ads again.
        isCalledOnce = true
        isNativeCalledOnce = false

        (requireActivity() as AppCompatActivity).supportActionBar?.title = categoryName


        RewardLockAds.loadRewardedAd(requireActivity())
        // dialogR is created once per view and reused by rateDialog; onDestroyView dismisses it.
        dialogR = Dialog(requireContext())
        // Empty until initNativeAndMoreApps sizes them from the message count.
        moreAppsArray = IntArray(0)
        adNativeArray = IntArray(0)

        // Fresh lists for each view; because they are companion fields, they replace the lists of
        // any earlier instance.
        myTypefaceList = ArrayList<Typeface>()
        myBgList = ArrayList<BgImage>()
        val isOldLayout = sharedPreferences.getBoolean("old_layout", false)


        // imageButtonClicked receives every card button press together with the card bitmap and
        // text view. PREVENT_WHEN_EMPTY holds back scroll restoration until the asynchronously
        // loaded list is non-empty.
        messageAdapter = MessageAdapter(::imageButtonClicked, null,true, isPremiumCategory, isOldLayout, true).apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // getValentineMessages only registers a LiveData observer, so the list arrives later and
        // native ad insertion can run before or after it.
        lifecycleScope.launch {
            if (categoryModel is ValentineCategory) {
                getValentineMessages()
            }
        }

        // contentIfNotHandled yields each event once, so a toast is not repeated after
        // re-observation. The two fixed English messages are swapped for localized strings.
        viewModel.mToastMessage.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { msg ->
                val message = if (msg == "Favorite Marked") { requireContext().getString(R.string.fav_mark) }
                    else if (msg == "Favorite Unmarked") { requireContext().getString(R.string.fav_unmark) }
                    else msg

                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }


        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.setHasFixedSize(true)
            adapter = messageAdapter
        }


        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()
        // Fills adsLayout and flAdplaceholder from the binding, which was just inflated and is
        // non-null here.
        adBannerAndNativeBanner.LoadNativeANDBannerAds(requireActivity(), binding?.adsLayout, binding?.flAdplaceholder)

        parser1 = MoreappsData(requireContext())

        // Starts the native ad batch; insertion into the list happens later in its callbacks, once
        // loading has finished.
        loadNativeAds()
        // Screen size in pixels, stored in the shared sw and sh fields.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        sw = metrics.widthPixels // will give you screen width
        sh = metrics.heightPixels // will give you screen height

        // Counts opens of this screen. The review flow is prefetched on the first open and
        // whenever the count is above 6. When the screen is left with Back or Up, rateAndReview
        // resets a count above 6 to 1, so after the first open the review returns every sixth open
        // (opens 7, 13, 19 …).
        editor.putInt("inappreview", sharedPreferences.getInt("inappreview", 0) + 1).apply()
        if ((sharedPreferences.getInt("inappreview",0) > 6) || (sharedPreferences.getInt("inappreview",0) == 1)) {
            rateAndReview1(requireContext())
        }

        return binding?.root
    }



    /**
     * Clears the list, then observes the messages for cid. Each accepted emission is appended,
     * lock flags are written, one random typeface and background are appended per row, and the
     * adapter receives all three lists.
     */
    private fun getValentineMessages() {
        myMessages.clear()
        cid?.let {
            viewModel.getValentineMessages(it).observe(viewLifecycleOwner) { list ->
                if (isCalledOnce) {
                    myMessages.addAll(list)
                    lockMessages()
                    // addTypeFaceAndBgToList appends one entry per item of myMessages, so the
                    // style lists grow by the whole list length each time it runs.
                    addTypeFaceAndBgToList()
                    messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
                }
            }
        }
    }

    /**
     * Marks every fourth row (indices 3, 7, 11 …) as locked under the key
     * "<cid>-valentine-<msgId>". A key already stored as false stays false, because the write only
     * happens when the read, which defaults to true, returns true. E.g. cid 5 and msg_id 42 at
     * index 3 give the key "5-valentine-42", the same key button 6 passes to showRewardedAd.
     */
    private fun lockMessages() {
        if (isPremiumCategory) {
            Log.i("MyTag2323", "LockCalled")
            for (i in myMessages.indices) {
                if (myMessages[i] is ValentineMessageModel && (i + 1) % 4 == 0) {
                    // Rows that are not messages fail the check above, so 0 is only a fallback.
                    val msgId = (myMessages[i] as? ValentineMessageModel)?.msg_id ?: 0
                    if (sharedPreferences.getBoolean("$cid-valentine-$msgId", true)) {
                        editor.putBoolean("$cid-valentine-$msgId", true)
                        editor.apply()
                    }
                }
            }
        }

    }


    /**
     * Handles a card button press. msg and msgId stay empty and 0 unless the item is a
     * ValentineMessageModel, so for buttons 7 and 8 the analytics id then ends in "_0".
     */
    private fun imageButtonClicked(selectedImage: Any, bitmap: Bitmap?, msgTextView: TextView?, buttonId: Int) {
        var msg = ""
        var msgId = 0

        if (selectedImage is ValentineMessageModel) {
            msg = selectedImage.msg
            msgId = selectedImage.msg_id
        }

        // Button ids: 0 WhatsApp image share, 1 copy, 2 image share, 3 save, 4 favourite, 5
        // customise, 6 reward-lock dialog, 7 and 8 (the old card's button) text share.
        when(buttonId) {
            1 -> {
                var firebaseMsg = ""
                var firebaseMsgId = ""
                if (selectedImage is ValentineMessageModel) {
                    firebaseMsg = "copy"
                    firebaseMsgId = "${categoryName ?: ""}_$msgId"
                }
                BaseApplication.eventAnalytics.trackEvent("Share_Valentine_Message", firebaseMsg, firebaseMsgId, isEventLocalised = false, isParamsValuesLocalised = false)
                Log.i("EventTesting", "Share_Valentine_Message, $firebaseMsg, $firebaseMsgId")

                val params = HashMap<String, String>()
                params["Copy Button Clicked"] = msgId.toString()
                // The Flurry event is named after the category, so nothing is logged when
                // categoryName is null.
                categoryName?.let { name -> FlurryAgent.logEvent(name, params) }

                viewModel.copyText(msg, requireContext())
            }

            7, 8 -> {
                val firebaseMsgId = "${categoryName ?: ""}_$msgId"
                BaseApplication.eventAnalytics.trackEvent("Love_Msg_Emoji_And_Cute_Names", "sharetext_1",
                    firebaseMsgId, isEventLocalised = false, isParamsValuesLocalised = false)
                Log.i("EventTesting", "Love_Msg_Emoji_And_Cute_Names, sharetext_1, $firebaseMsgId")
                viewModel.shareText(msg, requireContext())
            }

            0,2 -> {
                var firebaseMsg = ""
                var firebaseMsgId = ""
                if (selectedImage is ValentineMessageModel) {
                    firebaseMsg = if (buttonId == 0)  "share_wa" else "share"
                    firebaseMsgId = "${categoryName ?: ""}_$msgId"
                }
                // Falls back to internal storage when external storage is unavailable
                var imagePath: File
                var fOut: FileOutputStream
                try {
                    // The fixed file name means each share overwrites the previous image. If
                    // getExternalFilesDir returns null, the File resolves to a bare relative name,
                    // opening it fails, and the internal files directory is used.
                    imagePath = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImage.jpg")
                    fOut = FileOutputStream(imagePath)
                } catch (e: Exception) {
                    imagePath = File(requireContext().filesDir, "MyImage.jpg")
                    fOut = FileOutputStream(imagePath)
                }
                // A null bitmap leaves an empty file, which is still shared.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
                fOut.close()
                val contentUri = try {
                    // The authority string has to match a FileProvider declared in the manifest;
                    // if the lookup throws, a plain path Uri is used instead.
                    FileProvider.getUriForFile(requireContext(), "com.evmerio.lovemessageforgf.provider", imagePath)
                } catch (e: Exception) {
                    Uri.parse(imagePath.absolutePath)
                }
                if (buttonId == 2) {
                    BaseApplication.eventAnalytics.trackEvent("Share_Valentine_Message", firebaseMsg,
                        firebaseMsgId, isEventLocalised = false, isParamsValuesLocalised = false)
                    Log.i("EventTesting", "Share_Valentine_Message, $firebaseMsg, $firebaseMsgId")

                    val params = HashMap<String, String>()
                    params["Share Image Clicked-google"] = msgId.toString()
                    categoryName?.let { name -> FlurryAgent.logEvent(name, params) }

                    viewModel.shareImage(contentUri, requireContext())
                    // Both image share paths count toward the rate prompt through addRateClicks.
                    addRateClicks()
                } else {
                    BaseApplication.eventAnalytics.trackEvent("Share_Valentine_Message", firebaseMsg,
                        firebaseMsgId, isEventLocalised = false, isParamsValuesLocalised = false)
                    Log.i("EventTesting", "Share_Valentine_Message, $firebaseMsg, $firebaseMsgId")

                    val params = HashMap<String, String>()
                    params["Share Image Whatsapp Clicked-google"] = msgId.toString()
                    categoryName?.let { name -> FlurryAgent.logEvent(name, params) }

                    viewModel.shareImageToWhatsApp(contentUri, requireContext())
                    addRateClicks()
                }
            }

            3 -> {
                var firebaseMsg = ""
                var firebaseMsgId = ""
                if (selectedImage is ValentineMessageModel) {
                    firebaseMsg = "save"
                    firebaseMsgId = "${categoryName ?: ""}_$msgId"
                }
                BaseApplication.eventAnalytics.trackEvent("Share_Valentine_Message", firebaseMsg,
                    firebaseMsgId, isEventLocalised = false, isParamsValuesLocalised = false)
                Log.i("EventTesting", "Share_Valentine_Message, $firebaseMsg, $firebaseMsgId")

                // From Android 10 (Q), saving goes ahead without the legacy storage permission.
                // Below it, a missing grant triggers a request with code 99, and this press saves
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkStoragePermission()) {
                    viewModel.saveImage(msgId.toString(), bitmap, requireContext())
                    val params = HashMap<String, String>()
                    params["Image saved-google"] = msgId.toString()
                    categoryName?.let { name -> FlurryAgent.logEvent(name, params) }
                } else {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 99)
                }
                // Counted toward the rate prompt even when only the permission was requested.
                addRateClicks()
            }

            4 -> {
                var firebaseMsg = ""
                var firebaseMsgId = ""
                if (selectedImage is ValentineMessageModel) {
                    firebaseMsg = "fav"
                    firebaseMsgId = "${categoryName ?: ""}_$msgId"
                }
                BaseApplication.eventAnalytics.trackEvent("Share_Valentine_Message", firebaseMsg,
                    firebaseMsgId, isEventLocalised = false, isParamsValuesLocalised = false)
                Log.i("EventTesting", "Share_Valentine_Message, $firebaseMsg, $firebaseMsgId")

                // Set before the update so the observer's next emission is ignored instead of
                // appended, and the list on screen stays as it is.
                isCalledOnce = false
                if (selectedImage is ValentineMessageModel) {
                    viewModel.updateValentineMessage(selectedImage)
                }
            }

            5 -> {
                try {
                    val intent =
                        Intent(
                            requireContext(),
                            cm_CustomActivity::class.java
                        )
                    // The cast throws when the text view is null or its background is not a
                    // BitmapDrawable; the catch below absorbs this and no activity starts.
                    val bitmap =
                        (msgTextView?.background as BitmapDrawable).bitmap
                    val stream =
                        ByteArrayOutputStream()
                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        stream
                    )
                    val byteArray: ByteArray =
                        stream.toByteArray()
                    // The typeface travels through the static MessageFragment.typeface field
                    // because a Typeface cannot be put in an Intent. "typeface_position" is always
                    // sent as 0.
                    MessageFragment.typeface = msgTextView!!.typeface
                    intent.putExtra("msg", msg)
                    intent.putExtra("catname", categoryName)
                    // The card image is passed as PNG bytes in the Intent, so it has to fit within
                    // the Binder transaction size limit.
                    intent.putExtra("image", byteArray)
                    intent.putExtra("typeface_position", 0)
                    intent.putExtra("fontColor", msgTextView.currentTextColor)
                    requireContext().startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.i("MyError", Unit.toString())
                }

            }

            6 -> {
                if (selectedImage is ValentineMessageModel) {
                    // A new dialog is built for each press; onResume dismisses it, so it closes
                    // whenever the fragment returns to the foreground.
                    myDialog = Dialog(requireContext())
                    try {
                        // requestWindowFeature throws if content was already set; any failure here
                        // is ignored.
                        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    } catch (_: Exception) {
                    }
                    val viewPop = View.inflate(requireContext(), R.layout.reward_lock_dialog, null)
                    myDialog.setContentView(viewPop)
                    myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


                    val watchAd = viewPop.findViewById<LinearLayout>(R.id.watchAd)
                    val cross = viewPop.findViewById<ImageView>(R.id.cross)
                    watchAd.setOnClickListener {
                        BaseApplication.eventAnalytics.trackEvent("QuizByte_AD", "clicks",
                            "watch_ad_button", isEventLocalised = false, isParamsValuesLocalised = false)
                        // Passes the same preference key that lockMessages wrote for this message.
                        RewardLockAds.showRewardedAd(requireActivity(), "$cid-valentine-$msgId")
                    }
                    cross.setOnClickListener {
                        BaseApplication.eventAnalytics.trackEvent("QuizByte_AD", "clicks",
                            "close_button", isEventLocalised = false, isParamsValuesLocalised = false)
                        myDialog.dismiss()
                    }

                    myDialog.show()
                }
            }
        }
    }


    /**
     * Splices loaded native ads into myMessages at the positions from initNativeAndMoreApps. Every
     * more-apps position is first moved up by one to account for the ad at index 2 placed before
     * it, so 5 becomes 6. Ads are reused round-robin, and each insert shifts later rows, so
     * positions refer to the list as it grows. With 30 messages, ads land at 2, 12 and 24 and the
     * list ends with 33 items.
     */
    private fun insertAdsInMenu() {
        initNativeAndMoreApps()

        // With no ads loaded, the list is left unchanged and the more-apps positions are not
        // shifted.
        if (mNativeAds.size <= 0) {
            Log.i("MyTag1100", "No Native ads")
            return
        }
        for (a in moreAppsArray.indices) {
            moreAppsArray[a]++
        }
        Log.i("MyTag1100", "No Native ads found after")
        var k = 0
        for (i in adNativeArray.indices) {
            val nativeAd = mNativeAds[k]
            // A position past the end is skipped. Each style list gets a matching entry only if it
            // is long enough, which keeps it aligned when it is.
            if (myMessages.size >= adNativeArray[i]) {
                myMessages.add(adNativeArray[i], nativeAd)
                if (myTypefaceList.size >= adNativeArray[i]) {
                    myTypefaceList.add(adNativeArray[i], GetRandomImagesAndFonts.checkLast4RandomTypeface())
                }
                if (myBgList.size >= adNativeArray[i]) {
                    myBgList.add(adNativeArray[i], GetRandomImagesAndFonts.checkLast10RandomBgValentine())
                }
            }
            Log.i("MyTag212", "inserted-${myMessages.size}")
            k++
            if (k >= mNativeAds.size) k = 0
        }
        // If either style list is still empty because the messages have not arrived, the lists are
        // filled instead of being pushed to the adapter.
        if (myTypefaceList.isNotEmpty() && myBgList.isNotEmpty()) {
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        } else {
            addTypeFaceAndBgToList()
        }
    }


    /**
     * Derives slot positions from the message count with a period of 12. Native ads go at 2, 12,
     * 24, 36 …, one slot more than size / 12. More-apps entries go at 5, 17, 29, at most three of
     * them, and only with at least 10 messages. E.g. 30 messages give menuCount 2, ads [2, 12, 24]
     * and more-apps [5, 17]; 40 give ads [2, 12, 24, 36] and more-apps [5, 17, 29]; 12 give ads
     * [2, 12] and more-apps [5]; 8 give ads [2] and no more-apps.
     */
    private fun initNativeAndMoreApps() {
        val nativeCount = 12
        val menuCount = myMessages.size / nativeCount
        if (myMessages.size >= 10) {
            if (menuCount > 2 && myMessages.size >= 24) {
                moreAppsArray = IntArray(3)
            } else if (menuCount > 1 && myMessages.size >= 14) {
                moreAppsArray = IntArray(2)
            } else {
                // For 10 or 11 messages menuCount is 0, so no branch assigns and moreAppsArray
                // keeps its previous value.
                if (menuCount == 1) moreAppsArray = IntArray(menuCount)
            }
        } else moreAppsArray = IntArray(0)

        adNativeArray = IntArray(menuCount + 1)
        // j runs to menuCount inclusive, matching the menuCount + 1 slots; from j = 3 on, only
        // native ad positions are written.
        for (j in 0..menuCount) {
            if (j == 0) {
                adNativeArray[j] = 2
                if (j < moreAppsArray.size) {
                    moreAppsArray[j] = 5
                }
            } else if (j == 1 || j == 2) {
                if (j < moreAppsArray.size) {
                    moreAppsArray[j] = j * 12 + 5
                }
                adNativeArray[j] = j * 12
            } else {
                adNativeArray[j] = j * 12
            }
        }
    }

    /**
     * Destroys ads kept from a previous load before replacing the list, then builds a loader whose
     * per-ad callback collects the ads. When the loader reports it is no longer loading, the batch
     * is done and insertAdsInMenu runs once, guarded by isNativeCalledOnce. A failure ends the
     * same way, with whatever ads did load.
     */
    private fun loadNativeAds() {

        if (this::mNativeAds.isInitialized) mNativeAds.forEach { it.destroy() }
        mNativeAds = java.util.ArrayList()
        val builder = AdLoader.Builder(requireActivity(), BaseApplication.PLACEMENT_ID_NATIVE_AD)
        builder.forNativeAd { unifiedNativeAd ->

            mNativeAds.add(unifiedNativeAd)
            Log.i("MyTag212", mNativeAds.size.toString())

            // nativeLoader is assigned before reqAdmob starts loading, so it is set by the time
            // this callback runs.
            if (!nativeLoader!!.isLoading) {
                Log.e("messageLL", "The previous native ad failed to load. Attempting to load another.")
                if (!isNativeCalledOnce) {
                    insertAdsInMenu()
                    isNativeCalledOnce = true
                }
            }
        }

        nativeLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: LoadAdError) {
                Log.e("messageFF", "The previous native ad failed to load. Attempting to load another.")
                if (!isNativeCalledOnce)
                    if (nativeLoader != null) {
                        if (!nativeLoader!!.isLoading) {
                            insertAdsInMenu()
                            isNativeCalledOnce = true
                        }
                    }
            }
        }).build()
        reqAdmob()
    }

    /**
     * Returns false when the fragment is detached, since requireContext would throw then.
     */
    private fun checkStoragePermission(): Boolean {
        return if (context == null) {
            false
        } else ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) ==
                PackageManager.PERMISSION_GRANTED
    }



    //MOREAPPS CODE===================================================

    private val mHandlerMoreApps = Handler()


    /**
     * Static state shared beyond a single instance: the adapter, preferences, style lists,
     * category id and screen size. These values outlive the fragment, so onCreate and onCreateView
     * assign them before use, and the lateinit ones throw if they are read first.
     */
    companion object {
        var handshakeKey = ""
        lateinit var trans: String
        var typeface: Typeface? = null
        var bg:BgImage? = null
        // Parallel to myMessages: entry n styles row n.
        lateinit var myTypefaceList: MutableList<Typeface>
        lateinit var myBgList: MutableList<BgImage>
        lateinit var sharedPreferences: SharedPreferences
        var cid: Int? = null
        var messageAdapter: MessageAdapter? = null
        // Position of the row that onResume rebinds.
        var messagePosition = 0
        var sw = 0
        var sh = 0
    }


    private var startBoolMoreApps = false

    private var reviewInfo: ReviewInfo? = null
    private var manager: ReviewManager? = null

    private var appLink = ArrayList<String>()
    private var sdesc = ArrayList<String>()
    private var appName = ArrayList<String>()
    private var iconName = ArrayList<String>()
    private var btnText = ArrayList<String>()
    private var bigBanner1Name = ArrayList<String>()
    private var campaignName =ArrayList<String>()
    private var installBtncolor = ArrayList<String>()
    private var installTextColor = ArrayList<String>()
    private lateinit var editor : SharedPreferences.Editor
    private val source = "GF_Messages"
    private val mediumPopupBanner = "Moreapps_PopupBanner"
    var r = ArrayList<Int>()
    /**
     * Polls every 200 ms on mHandlerMoreApps until the more-apps parser reports its data ready. It
     * then stops polling and merges the entries into the list.
     */
    private val changeAdBoolMoreapps: Runnable = object : Runnable {
        override fun run() {
            showPopupAds = false
            if (parser1.vAlBool) {
                showPopupAds = true
                stopRunnableMoreapps()
                loadMoreApps()
            } else {
                mHandlerMoreApps.postDelayed(this, 200)
                Log.e("Checking popup", "AAAAAAAAAAAAAAAA")
            }
        }
    }

    private var ran = 0
    private var cnt = 0

    private lateinit var parser1: MoreappsData

    /**
     * True once the random order r has been built; reset when the screen is left through Back, the
     * review or the rate dialog.
     */
    private var sPopupAds = false
    private var showPopupAds: Boolean = false

    private var nativeLoader: AdLoader? = null
    private lateinit var moreAppsArray: IntArray
    private lateinit var adNativeArray: IntArray
    private lateinit var mNativeAds: ArrayList<NativeAd>

    private var isNativeCalledOnce = false

    /**
     * Up mirrors Back, except that in the interstitial branch it does not navigate by itself.
     * Instead it falls through to the favourites check and then to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (sharedPreferences.getInt("inappreview", 0) > 6 || sharedPreferences.getInt("inappreview", 0) == 1) {
                rateAndReview()
                return true
            } else {
                if (sharedPreferences.getInt("rateagain", 0) > 12 || sharedPreferences.getInt("applaunched", 0) == 0) {
                    editor.putInt("rateagain", 0)
                    editor.commit()
                    rateDialog()
                    return true
                } else {
                    Ads_Interstitial.displayInterstitial(requireActivity())
                    if (isPremiumCategory) {
                        sPopupAds = false
                        showPopupAds = false
                    }
                }
            }
        }
        if (item.itemId == R.id.bt_fav) {
            val bundle = Bundle()
            if (categoryModel is ValentineCategory) {
                bundle.putBoolean("is_valentine", true)
            }
            try {
                // Exceptions from navigate, such as a missing action from the current destination,
                // are swallowed.
                findNavController().navigate(R.id.action_valentineMessageFragment_to_favoriteFragment, bundle)
            } catch (_: Exception) { }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Rebinds the row at the shared messagePosition and closes any open lock dialog whenever the
     * fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Ads_Interstitial.adsOnResume(requireActivity())
        adBannerAndNativeBanner.adsOnResume()
        messageAdapter?.notifyItemChanged(messagePosition)
        try {
            if (this::myDialog.isInitialized) {
                if (myDialog.isShowing)
                    myDialog.dismiss()
            }
        } catch (_: Exception) {
        }
    }


    override fun onPause() {
        Ads_Interstitial.adsOnPause(requireActivity())
        adBannerAndNativeBanner.adsOnPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        FlurryAgent.onStartSession(requireContext())
        if (isPremiumCategory) {
            FlurryAgent.logEvent("Premium Activity launched")
        }
    }

    /**
     * The static messageAdapter is cleared together with the binding, since the companion would
     * otherwise keep the destroyed views reachable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("MyTagDes", "DestroyView")
        if (dialogR.isShowing) {
            dialogR.dismiss()
        }
        adBannerAndNativeBanner.adsOnDestroy()
        binding?.recyclerView?.adapter = null
        messageAdapter = null
        drawerAdapter = null
        binding = null
    }

    /**
     * Ends the Flurry session opened in onStart, closes the more-apps parser and stops polling.
     */
    override fun onStop() {
        Log.i("STOPCALLED", "yes")
        FlurryAgent.onEndSession(requireContext())
        parser1.CloseParserMA()
        stopRunnableMoreapps()
        super.onStop()
    }

    /**
     * Hides the language item and shows favourites for this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.bt_lang).isVisible = false
        menu.findItem(R.id.bt_fav).isVisible = true
    }


    /**
     * Runs only once until stopRunnableMoreapps clears startBoolMoreApps. It requests the popup
     * banner feed, then starts polling at once by calling run() directly.
     */
    private fun startRunnableMoreapps() {
        if (startBoolMoreApps != true) {
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            startBoolMoreApps = true
            parser1.getXMLString(
                requireContext(),
                "https://cdn.example/android/popupbanner_xml/gfmessages.xml",
                "popupbanner",
                1,
                0,
                1,
                0
            )
            changeAdBoolMoreapps.run()
            Log.e("AAAAA", "Moreapps getData startrunnable")
        }
    }

    private fun stopRunnableMoreapps() {
        if (startBoolMoreApps) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable")
            mHandlerMoreApps.removeCallbacks(changeAdBoolMoreapps)
            startBoolMoreApps = false
        }
    }

    /**
     * Copies the parser's lists into fields; entries at the same index describe the same app.
     */
    private fun loadMoreApps() {
        sdesc = parser1.shortDescription
        appName = parser1.appName
        iconName = parser1.icon
        btnText = parser1.buttonText
        bigBanner1Name = parser1.bigBanner1
        appLink = parser1.appLink
        campaignName = parser1.campaignName
        installBtncolor = parser1.installButtonColor
        installTextColor = parser1.installTextColor
        Log.e("AAAAAA", "2222222222  $bigBanner1Name\n$campaignName")
        addMoreAppsToMessages()
    }


    /**
     * Adds entries only when every big banner, and then every icon, decodes from the app's files
     * directory. A missing file schedules a new download, and nothing is added this round. An
     * index past the end of a list, or running out of memory while decoding banners, aborts the
     * method.
     */
    private fun addMoreAppsToMessages() {
        Log.i("MyTag0011", myMessages.size.toString())
        Log.i("MyTag0011", "MoreAppsAdding")
        var missingBb = 0
        var counterBb = 0
        var bitmapBb: Bitmap?
        for (i in appName.indices) {
            try {
                val f = try {
                    File(
                        requireContext().filesDir.absolutePath,
                        bigBanner1Name[i]
                    )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    return
                }
                bitmapBb = FileInputStream(f).use { BitmapFactory.decodeStream(it) }
                if (bitmapBb != null)
                    counterBb++
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                missingBb++
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                return
            }
        }
        // missingBb cannot exceed appName.size, so this check amounts to "at least one banner is
        // missing".
        if (missingBb <= appName.size && missingBb > 0) {
            parser1.DownloadImageAgain("popupbanner")
            Log.e("AAAAA", "download image again - popupbanner")
        }
        if (counterBb == appName.size) {
            Log.e("AAAAA", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached in DisplayPopupAds Method")
            var missing = 0
            var counter = 0
            var bitmap: Bitmap?
            for (i in appName.indices) {
                try {
                    val f = try {
                        File(
                            requireContext().filesDir.absolutePath,
                            iconName[i]
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                        return
                    }
                    bitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it) }
                    if (bitmap != null)
                        counter++
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    missing++
                }
            }
            if (missing <= appName.size && missing > 0) {
                parser1.DownloadImageAgain("popupbanner")
                Log.e("AAAAA", "download image again - icon")
            }
            if (counter == appName.size) {

                // Either way, r ends up holding each index of btnText once, in random order.
                r.clear()
                if (!sPopupAds) {
                    for (i in 0 until btnText.size) {
                        r.add(i)
                    }
                    r.shuffle()
                    sPopupAds = true
                }
                if (r.size == 0) {
                    for (i in 0 until btnText.size) {
                        r.add(i)
                    }
                    r.shuffle()
                    sPopupAds = true
                }
                Log.e("AAAAAA", "$ran   $r    $cnt")
                Log.e("AAAAAA ", " App Name Size: ${appName.size}")
                Log.e("AAAAAA ", "r size    $r    ${r.size}")
                // Entries go in only if no HashMap is already in the list, so a second pass cannot
                // duplicate them.
                var containson = false
                for (i in myMessages.indices) {
                    if (myMessages[i] is HashMap<*, *>) {
                        containson = true
                    }
                }
                if (!containson) {
                    // r[i] assumes btnText has at least as many entries as moreAppsArray and that
                    // the parser lists line up index by index.
                    for (i in moreAppsArray.indices){
                        val map: HashMap<String, String> = HashMap()
                        map["AppName"] = appName[r[i]]
                        map["AppIconNames"] = iconName[r[i]]
                        map["AppBigBanName"] = bigBanner1Name[r[i]]
                        map["AppShortDesc"] = sdesc[r[i]]
                        map["AppBtnColor"] = installBtncolor[r[i]]
                        map["AppBtnTextColor"] = installTextColor[r[i]]
                        // Appends the referral parameters to the stored link in place, so the list
                        // keeps the tagged link afterwards.
                        appLink[r[i]] = appLink[r[i]] + "&referrer=utm_source%3D$source%26utm_medium%3D$mediumPopupBanner" +
                                "%26utm_content%3D${campaignName[r[i]]}_Icon%26utm_campaign%3D${campaignName[r[i]]}_Icon"
                        map["AppLink"] = appLink[r[i]]
                        map["AppCampName"] = campaignName[r[i]]


                        Log.i("MyTag1122", moreAppsArray[i].toString())
                        if (myMessages.size >= moreAppsArray[i]) {
                            Log.i("MyTag0011", "MoreAppsAddingInList")

                            // Inserted at the positions shifted by insertAdsInMenu; positions past
                            // the end are skipped.
                            myMessages.add(moreAppsArray[i], map)
                            if (myTypefaceList.size >= moreAppsArray[i]) {
                                myTypefaceList.add(moreAppsArray[i], GetRandomImagesAndFonts.checkLast4RandomTypeface())
                            }
                            if (myBgList.size >= moreAppsArray[i]) {
                                myBgList.add(moreAppsArray[i], GetRandomImagesAndFonts.checkLast10RandomBgValentine())
                            }
                        }

                        Log.i("MyTag7862-${moreAppsArray[i]}", "ListView Item ***5***#$map")
                    }
                    if (myTypefaceList.isNotEmpty() && myBgList.isNotEmpty()) {
                        messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
                    } else {
                        addTypeFaceAndBgToList()
                    }

                }
            } else {
                Log.e("AAAAA", "Data incomplete - icon")
            }
        } else {
            Log.e("AAAAA", "Data incomplete - popupbanner")
        }
    }


    /**
     * Requests ReviewInfo ahead of time so rateAndReview can launch the flow immediately; if the
     * request fails, reviewInfo stays null.
     */
    private fun rateAndReview1(context: Context) {
        manager = ReviewManagerFactory.create(context)
        val request = manager!!.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL")
            } else {
                Log.e("inapp reivew", "In-app REVIEW ERROR or FAILED or LIMIT COMPLETED")
            }
        }
    }

    /**
     * Resets "inappreview" to 1 once it has passed 6, then launches the prefetched review. When it
     * is not ready, or launching throws, rateDialog shows instead. Navigation up happens only when
     * the review flow completes.
     */
    private fun rateAndReview() {
        if (sharedPreferences.getInt("inappreview", 0) > 6) {
            editor.putInt("inappreview", 1).apply()
        }
        try {
            if (manager != null && reviewInfo != null) {
                val flow = manager!!.launchReviewFlow(requireActivity(), reviewInfo!!)
                flow.addOnCompleteListener {
                    Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL")
                    sPopupAds = false
                    showPopupAds = false
                    try {
                        findNavController().navigateUp()
                    } catch (_: Exception) { }
                }
            } else {
                rateDialog()
                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL")
            }
        } catch (e: Exception) {
            Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL ERROR")
            rateDialog()
        }
    }


    /**
     * Sets "applaunched" to 1 the first time, which ends the first-show case on Back. The dialog
     * cannot be cancelled, and both buttons dismiss it, navigate up and set "rateagain" to 1, so
     * 12 more counted actions bring it back.
     */
    private fun rateDialog() {
        if (sharedPreferences.getInt("applaunched", 0) == 0) {
            editor.putInt("applaunched", sharedPreferences.getInt("applaunched", 0) + 1)
            editor.commit()
        }
        val rate = View.inflate(requireContext(), R.layout.rateus_dialog, null)
        try {
            // dialogR is reused, and requestWindowFeature throws once content has been set on it,
            // so later calls fail quietly.
            dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (_: Exception) { }
        dialogR.setContentView(rate)
        dialogR.setCancelable(false)
        val tv = dialogR.findViewById<TextView>(R.id.ratedailog_text)
        tv.setTextColor(Color.BLACK)
        tv.text = resources.getString(R.string.rate_us)

        val rate_btn = dialogR.findViewById<Button>(R.id.btn_yes)
        val later_btn = dialogR.findViewById<Button>(R.id.btn_later)

        rate_btn.setOnClickListener {
            val params2 = HashMap<String, String>()
            params2["Rate"] = "Yes I will Clicked"
            FlurryAgent.logEvent("Rate", params2)
            val gotostore = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf")
            sPopupAds = false
            showPopupAds = false
            val rate_Intent = Intent(Intent.ACTION_VIEW, gotostore)
            try {
                startActivity(rate_Intent)
            } catch (_: Exception) {
                Toast.makeText(requireContext(), "Your Device is Not Supporting Browser Visit Play Store to Rate it", Toast.LENGTH_LONG).show()
            }
            BaseApplication.eventAnalytics.trackEvent("Rate_Us", "rate", "Yes_I_will", false, false)
            try {
                dialogR.dismiss()
                findNavController().navigateUp()
            } catch (_: Exception) { }

            editor.putInt("rateagain", 1)
            editor.commit()
        }

        later_btn.setOnClickListener {
            val params2 = HashMap<String, String>()
            params2["Rate"] = "Rate Later Clicked"
            FlurryAgent.logEvent("Rate", params2)
            BaseApplication.eventAnalytics.trackEvent("Rate_Us", "rate", "Ask_Me_Later", false, false)
            Ads_Interstitial.displayInterstitial(requireActivity())
            try {
                dialogR.dismiss()
                findNavController().navigateUp()
            } catch (_: Exception) { }
            editor.putInt("rateagain", 1)
            editor.commit()
        }

        // Sizes the text by screen size bucket, in sp: 32 for the text and 30 for the buttons on
        // xlarge, 28/26 on large and 20/18 otherwise.
        if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            tv.textSize = 32f
            rate_btn.textSize = 30f
            later_btn.textSize = 30f
        } else {
            if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                tv.textSize = 28f
                rate_btn.textSize = 26f
                later_btn.textSize = 26f
            } else {
                tv.textSize = 20f
                rate_btn.textSize = 18f
                later_btn.textSize = 18f
            }
        }
        dialogR.show()
    }

    /**
     * Stops counting at 13, the first value that the "greater than 12" check on Back and Up
     * accepts.
     */
    private fun addRateClicks() {
        if (sharedPreferences.getInt("rateagain", 0) < 13) {
            val k = sharedPreferences.getInt("rateagain", 0) + 1
            editor.putInt("rateagain", k)
            editor.commit()
            Log.e("Clicks: ", k.toString() + "")
        }
    }

    /**
     * Asks for up to five native ads in one batch; the loader stays in the loading state until all
     * of them have returned.
     */
    private fun reqAdmob() {
        adRequest = AdRequest.Builder().build()
        nativeLoader?.loadAds(AdRequest.Builder().build(), 5)
    }


    var adRequest: AdRequest? = null

    /**
     * Appends, rather than replaces, one random typeface and background per current row, so lists
     * that start empty end up the same length as myMessages.
     */
    private fun addTypeFaceAndBgToList() {
        for (i in myMessages.indices) {
            myTypefaceList.add(GetRandomImagesAndFonts.checkLast4RandomTypeface())
            myBgList.add(GetRandomImagesAndFonts.checkLast10RandomBgValentine())
        }
    }

}
