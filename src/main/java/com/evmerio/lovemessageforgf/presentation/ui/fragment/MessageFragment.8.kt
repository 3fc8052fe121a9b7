package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.Manifest
import android.content.Intent
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.flurry.android.FlurryAgent
import com.google.android.gms.ads.nativead.NativeAd
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.ads.RewardLockAds
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts
import com.evmerio.lovemessageforgf.data.model.BgImage
import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest

@AndroidEntryPoint
class MessageFragment(
    private var categoryName: String?=""
) : Fragment(), BackButtonCallback {

    /**
     * Companion fields are shared by every instance of this fragment and outlive any single view
     * or instance.
     */
    companion object {
        private var cid:Int?=null
        private var messageAdapter: MessageAdapter? = null
        private var typeface: Typeface? = null
        lateinit var myTypefaceList: MutableList<Typeface>
        lateinit var myBgList: MutableList<BgImage>
        private val myMessagesPgUrls = ArrayList<String>()
    }

    private lateinit var mNativeAds: ArrayList<NativeAd>

    // State Variables
    private val myMessages = ArrayList<Any>()
    private var eventValue = 0
    private var isCalledOnce = false

    private lateinit var adNativeArray: IntArray
    private lateinit var moreAppsArray: IntArray
    private var appLink: ArrayList<String> = arrayListOf()


    private val viewModel by viewModels<MessageFragmentViewModel>()



    private lateinit var myDialog: Dialog

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        // BigInteger drops leading zero digits, so padStart restores the full 32 hex characters.
        // For example, a digest whose first byte is 0x0f would otherwise give only 31 characters.
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }

    /**
     * Handles click events for the action buttons of a message.
     * Implements different actions based on the button ID.
     */

    private fun imageButtonClicked2(
        selectedImage: NewCatMessages,
        bitmap: Bitmap?,
        msgTextView: TextView,
        id: Int
    ) {
        // Action codes are 0 WhatsApp image share, 1 copy, 2 image share, 3 save, 4 favourite, 5
        // personalize, 6 reward-lock dialog and 8 text share. Any other id does nothing.
        when (id) {
            0, 2 -> {
                var file: File
                var outStream: FileOutputStream
                var bmpUri: Uri

                // The fixed name means each share overwrites the previous image file.
                val filename = "MyImage.jpg"
                // If the file cannot be opened in the app's external pictures directory, it is
                // written to internal storage instead.
                try {
                    file = File(
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        filename
                    )
                    outStream = FileOutputStream(file)
                } catch (e: Exception) {
                    file = File(requireContext().filesDir, filename)
                    outStream = FileOutputStream(file)

                }

                // A null bitmap compresses nothing, so the shared file is left empty.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
                outStream.close()

                // The authority must match the FileProvider declared for the app. If it does not
                // resolve, a plain path URI is used.
                try {
                    bmpUri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.evmerio.lovemessageforgf.provider",
                        file
                    )
                } catch (e: Exception) {
                    bmpUri = file.absolutePath.toUri()
                }

                if (id == 2) {
                    BaseApplication.eventAnalytics.trackEvent(
                        "Share_Message",
                        "shareimage_$eventValue", "${categoryName ?: ""}_${selectedImage.msgid}",
                        firebase = false, flurry = false
                    )
                    val articleParams = HashMap<String, String>()
                    articleParams["Share Image Clicked-google"] = selectedImage.msgid.toString()
                    if (categoryName != null) FlurryAgent.logEvent(
                        categoryName,
                        articleParams
                    )
                    viewModel.shareImage(bmpUri, requireContext())
                    this.updateRateValueBy1()

                } else {
                    BaseApplication.eventAnalytics.trackEvent(
                        "Share_Message",
                        "share_wa_$eventValue",
                        "${categoryName ?: ""}_${selectedImage.msgid}",
                        firebase = false, flurry = false
                    )
                    val articleParams = HashMap<String, String>()
                    articleParams["Share Image Whatsapp Clicked-google"] =
                        selectedImage.msgid.toString()
                    if (categoryName != null) FlurryAgent.logEvent(
                        categoryName,
                        articleParams
                    )
                    viewModel.shareImageToWhatsApp(bmpUri, requireContext())
                    updateRateValueBy1()
                }
            }

            1 -> {
                BaseApplication.eventAnalytics.trackEvent(
                    "Share_Message",
                    "copytext_$eventValue", "${categoryName ?: ""}_${selectedImage.msgid}",
                    firebase = false, flurry = false
                )
                val articleParams = HashMap<String, String>()
                articleParams["Copy Button Clicked"] = selectedImage.msgid.toString()
                if (categoryName != null) FlurryAgent.logEvent(categoryName, articleParams)
                viewModel.copyText(selectedImage.message, requireContext())
                updateRateValueBy1()
            }

            3 -> {
                BaseApplication.eventAnalytics.trackEvent(
                    "Share_Message",
                    "saveimage_$eventValue", "${categoryName ?: ""}_${selectedImage.msgid}",
                    firebase = false, flurry = false
                )
                // From Q onward saving needs no storage permission. Below Q, permission is checked
                // first, or requested with request code 99 and the image is not saved on this
                // click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewModel.saveImage(
                        selectedImage.msgid.toString(),
                        bitmap,
                        requireContext()
                    )
                    val articleParams = HashMap<String, String>()
                    articleParams["Image saved-google"] = selectedImage.msgid.toString()
                    if (categoryName != null) FlurryAgent.logEvent(
                        categoryName,
                        articleParams
                    )
                } else if (checkStoragePermission()) {
                    viewModel.saveImage(
                        selectedImage.msgid.toString(),
                        bitmap,
                        requireContext()
                    )
                    val articleParams = HashMap<String, String>()
                    articleParams["Image saved-google"] = selectedImage.msgid.toString()
                    if (categoryName != null) FlurryAgent.logEvent(
                        categoryName,
                        articleParams
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        99
                    )
                }
                // This runs even when only the permission request was made.
                updateRateValueBy1()
            }

            4 -> {
                BaseApplication.eventAnalytics.trackEvent(
                    "Share_Message",
                    "fav_$eventValue", "${categoryName ?: ""}_${selectedImage.msgid}",
                    firebase = false, flurry = false
                )
                isCalledOnce = false
                viewModel.updateNewCatMessage(selectedImage)
            }

            5 -> {
                try {
                    val intent = Intent(requireContext(), cm_CustomActivity::class.java)
                    // A background that is not a BitmapDrawable throws here, and the catch below
                    // ends the action without starting the activity.
                    val bitmap: Bitmap = (msgTextView.background as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val byteArray = stream.toByteArray()
                    typeface = msgTextView.typeface
                    intent.putExtra("msg", selectedImage.message)
                    intent.putExtra("catname", categoryName)
                    intent.putExtra("image", byteArray)
                    intent.putExtra("typeface_position", 0)
                    intent.putExtra("fontColor", msgTextView.currentTextColor)
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    // printStackTrace returns Unit, so the logged text is "kotlin.Unit" and the
                    // trace itself goes to standard error.
                    Log.i("MyError", e.printStackTrace().toString())
                }
            }

            6->{
                // A new dialog replaces the field each time, and both buttons dismiss that newest
                // one.
                myDialog = Dialog(requireContext())
                try {
                    myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                } catch (_: Exception) {
                }
                val view = View.inflate(requireContext(), R.layout.reward_lock_dialog, null)

                myDialog.setContentView(view)
                myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val watchAd: LinearLayout = view.findViewById(R.id.watchAd)
                val cross: ImageView = view.findViewById(R.id.cross)

                watchAd.setOnClickListener {
                    BaseApplication.eventAnalytics.trackEvent(
                        "QuizByte_AD",
                        "clicks", "watch_ad_button", firebase = false, flurry = false
                    )
                    myDialog.dismiss()
                    // The reward key is cid and message id joined by a dash. A null cid appears as
                    // "null".
                    RewardLockAds.showRewardedAd(requireActivity(),"$cid-${selectedImage.msgid}")
                }

                cross.setOnClickListener {
                    BaseApplication.eventAnalytics.trackEvent(
                        "QuizByte_AD",
                        "clicks", "close_button", firebase = false, flurry = false
                    )
                    myDialog.dismiss()
                }

                myDialog.show()
            }


            8 -> {
                viewModel.shareText(selectedImage.message, requireContext())
                updateRateValueBy1()
            }
        }
    }

    private fun insertAdsInMenu() {
        initNativeAndMoreApps()
        if (mNativeAds.size > 0) {
            // Every more-apps position moves one place later whenever native ads are present.
            for (i in moreAppsArray.indices) {
                moreAppsArray[i]++
            }
            Log.i("MyTag1100", "No Native ads found after")
            // j cycles through the loaded ads. With 2 ads and 3 positions, the slots get ads 0, 1,
            // 0.
            var j = 0
            for (repeat in adNativeArray.indices) {
                // mNativeAds is non-empty here because of the size check above, so j is always a
                // valid index.
                val nativeAds = mNativeAds[j]
                // A position is used only when it is at most the current size. Index equal to size
                // appends. Each insert shifts later rows, so adNativeArray positions refer to the
                // list as it grows and are applied in array order.
                if (myMessages.size >= adNativeArray[repeat]) {
                    myMessages.add(adNativeArray[repeat], nativeAds)
                    // The parallel lists get a filler at the same index so that row i in messages,
                    // page URLs, typefaces and backgrounds stays aligned. Each insert is guarded
                    // on its own list's size, so a shorter list skips the insert.
                    if (adNativeArray[repeat ]<=myMessagesPgUrls.size)
                    {
                        myMessagesPgUrls.add(adNativeArray[repeat ], "")
                    }
                    if (myTypefaceList.size >= adNativeArray[repeat ]) {
                        myTypefaceList.add(
                            adNativeArray[repeat ],
                            GetRandomImagesAndFonts.checkLast4RandomTypeface()
                        )
                    }
                    if (myBgList.size >= adNativeArray[repeat]) {
                        myBgList.add(
                            adNativeArray[repeat],
                            GetRandomImagesAndFonts.checkLast12RandomBg()
                        )
                    }
                }
                Log.i("MyTag212", "inserted-${myMessages.size}")
                j++
                if (j >= mNativeAds.size) {
                    j = 0
                }
            }
            // The adapter is refreshed only when both typeface and background lists have entries.
            // Otherwise they are filled first.
            if (myTypefaceList.isNotEmpty() && myBgList.isNotEmpty()) {
                messageAdapter?.setList(
                    myMessages,
                    myBgList,
                    myTypefaceList,
                    myMessagesPgUrls
                )
            } else {
                addTypeFaceAndBgToList()
            }

            // More-app entries are added whether or not native ads loaded. An empty appLink list
            // goes through the runnable path instead.
            if (appLink.isEmpty()) {
                startRunnableMoreapps()
            } else {
                addMoreAppsToMessages()
            }
        } else {
            if (appLink.isEmpty()) {
                startRunnableMoreapps()
            } else {
                addMoreAppsToMessages()
            }
            Log.i("MyTag1100", "No Native ads")
        }

    }

}
