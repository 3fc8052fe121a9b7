package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.flurry.android.FlurryAgent
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.moreappslibrary.MoreappsData
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts
import com.evmerio.lovemessageforgf.data.model.BgImage
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
import com.evmerio.lovemessageforgf.databinding.FragmentMessageBinding
import com.evmerio.lovemessageforgf.presentation.adapter.DrawerAdapter
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import com.evmerio.lovemessageforgf.presentation.ui.activity.rateAndReview
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.HashMap

@AndroidEntryPoint
class MessageFragment : Fragment() ,BackButtonCallback {

    /**
     * Companion state is shared by every instance of this fragment and outlives its view.
     * myTypefaceList and myBgList must be assigned before they are read.
     */
    companion object{

        private var cid:Int?=null
        private var messageAdapter: MessageAdapter?=null
        private var messagePosition=0
        lateinit var myTypefaceList:MutableList<Typeface>
        lateinit var myBgList:MutableList<BgImage>
        private val myMessagesPgUrls: ArrayList<String> = ArrayList()

    }

    private lateinit var myDialog: Dialog

    private var nativeLoader: AdLoader?=null
    private var binding:FragmentMessageBinding?=null
    private var categoryModel: Any?=null
    private var drawerAdapter:DrawerAdapter?=null
    private var isPremiumCategory=false


    private lateinit var parser1:MoreappsData

    private lateinit var moreAppsArray: IntArray

    private var ran=0
    private var sPopupAds=false //startPopupAds
    private lateinit var dialogR:Dialog
    private var startBoolMoreApps=false
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner
    private lateinit var editor: SharedPreferences.Editor
    private var cnt=0
    private val myMessages:ArrayList<Any?> = ArrayList()
    private var appLink:ArrayList<String> = ArrayList()
    private val mHandlerMoreApps = Handler()


    private var sdesc: ArrayList<String> = ArrayList()
    private var appName: ArrayList<String> = ArrayList()
    private var iconName: ArrayList<String> = ArrayList()
    private var btnText: ArrayList<String> = ArrayList()
    private var bigBanner1Name: ArrayList<String> = ArrayList()
    private var campaignName: ArrayList<String> = ArrayList()
    private var installBtncolor: ArrayList<String> = ArrayList()
    private var installTextColor: ArrayList<String> = ArrayList()
    private val source = ""
    private val mediumPopupBanner = ""


    private var randomIndices: ArrayList<Int> = ArrayList()

    private val changeAdBoolMoreapps = Runnable {
    }


    /**
     * Inserts promo entries (HashMaps) into myMessages at the positions listed in moreAppsArray,
     * but only when every popup banner and every icon file for appName decodes. Otherwise it
     * returns without touching the list.
     */
    private fun addMoreAppsToMessages() {

        Log.i("MyTag0011", "${myMessages.size}")
        Log.i("MyTag0011", "MoreAppsAdding")

        /* For Popup Banner */
        var missingPopupFiles = 0
        var foundPopupFiles = 0
        // A file that exists but decodes to null counts as neither found nor missing. It fails the
        // completeness check below without asking for a re-download.
        for (i in appName.indices) {
            val file: File
            try {
                try {
                    file =
                        File(requireContext().filesDir.absolutePath, bigBanner1Name[i])
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    // If bigBanner1Name is shorter than appName, the whole insertion is abandoned.
                    return
                }
                val f = FileInputStream(file)
                val b: Bitmap? = BitmapFactory.decodeStream(f)
                if (b == null) {
                } else {
                    foundPopupFiles += 1
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                missingPopupFiles += 1
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                return
            }
        }
        if (missingPopupFiles > 0 && missingPopupFiles <= appName.size) {
            parser1.DownloadImageAgain("popupbanner")
            Log.e("AAAAA", "download image again - popupbanner")
        }
        // Every entry must decode. For example, with 5 apps and 4 banners decoded, nothing is
        // inserted on this call.
        if (foundPopupFiles != appName.size) {
            Log.e("AAAAA", "Data incomplete - popupbanner")
            return
        }


        Log.e("AAAAA", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached in DisplayPopupAds Method")

        /* For App Icon */
        var missingImgFiles = 0
        var foundImgFiles = 0
        for (i in appName.indices) {
            val file: File
            try {
                try {
                    file =
                        File(
                            requireContext().filesDir.absolutePath,
                            iconName[i]
                        )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    return
                }
                val f = FileInputStream(file)
                val b: Bitmap? = BitmapFactory.decodeStream(f)
                if (b == null) {
                } else {
                    foundImgFiles += 1
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                missingImgFiles += 1
            }
        }
        if (missingImgFiles > 0 && missingImgFiles <= appName.size) {
            parser1.DownloadImageAgain("popupbanner")
            Log.e("AAAAA", "download image again - icon")
        }
        if (foundImgFiles != appName.size) {
            Log.e("AAAAA", "Data incomplete - icon")
            return
        }

        randomIndices.clear()
        // The clear above leaves randomIndices empty, so it is rebuilt on every call. It holds a
        // fresh shuffle of 0 until btnText.size - 1, even after sPopupAds is set.
        if (!sPopupAds) {
            for (i in btnText.indices) {
                randomIndices.add(i)
            }
            randomIndices.shuffle()
            sPopupAds = true
        }

        if (randomIndices.size == 0) {
            for (i in btnText.indices) {
                randomIndices.add(i)
            }
            randomIndices.shuffle()
            sPopupAds = true
        }


        Log.e("AAAAAA", "$ran   $randomIndices    $cnt")
        Log.e("AAAAAA ", " App Name Size: " + appName.size)
        Log.e("AAAAAA ", "r size    $randomIndices    ${randomIndices.size}")

        val arraylist_Messages = myMessages
        var dismiss = 0
        // Any HashMap already in myMessages means promos were inserted before. Skipping prevents
        // duplicates, and it also keeps the referrer from being appended to appLink twice.
        for (i in arraylist_Messages.indices) {
            if (arraylist_Messages[i] is HashMap<*, *>) {
                dismiss = 1
            }
        }
        if (dismiss == 0) {

            // randomIndices[i] needs moreAppsArray.size <= btnText.size. Every other per-app list
            // must be at least as long as btnText.
            for (i in moreAppsArray.indices) {
                val appinfo = HashMap<String, Any?>()


                appinfo["AppName"] = appName[randomIndices[i]]
                appinfo["AppIconNames"] = iconName[randomIndices[i]]

                appinfo["AppBigBanName"] = bigBanner1Name[randomIndices[i]]
                appinfo["AppShortDesc"] = sdesc[randomIndices[i]]
                appinfo["AppBtnColor"] = installBtncolor[randomIndices[i]]
                appinfo["AppBtnTextColor"] = installTextColor[randomIndices[i]]
                // The link is rewritten in place. source and medium are empty, so campaign "X"
                // appends
                // "&referrer=utm_source%3D%26utm_medium%3D%26utm_content%3DX_Icon%26utm_campaign%3DX_Icon".
                appLink[randomIndices[i]] = (appLink[randomIndices[i]] + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumPopupBanner + "%26utm_content%3D"
                        + campaignName[randomIndices[i]]
                        + "_Icon%26utm_campaign%3D" + campaignName[randomIndices[i]] + "_Icon")
                appinfo["AppLink"] = appLink[randomIndices[i]]

                appinfo["AppCampName"] = campaignName[randomIndices[i]]

                Log.i("MyTag1122",moreAppsArray[i].toString())
                // add(index) accepts index == size, so a slot equal to the list length appends.
                // Each insert shifts later items. With 10 messages and slot 3, the promo becomes
                // item 3 and the old item 3 moves to 4.
                if (myMessages.size >= moreAppsArray[i]) {
                    Log.i("MyTag0011", "MoreAppsAddingInList")
                    myMessages.add(moreAppsArray[i], appinfo)
                    // The parallel lists get an entry at the same index only when they are long
                    // enough, so the adapter's rows stay aligned.
                    if (moreAppsArray[i] <= myMessagesPgUrls.size)
                        myMessagesPgUrls.add(moreAppsArray[i], "")
                    if (myTypefaceList.size >= moreAppsArray[i])
                        myTypefaceList.add(moreAppsArray[i],GetRandomImagesAndFonts.checkLast4RandomTypeface())
                    if (myBgList.size >= moreAppsArray[i])
                        myBgList.add(moreAppsArray[i],GetRandomImagesAndFonts.checkLast12RandomBg())
                }
                Log.i("MyTag7862-${moreAppsArray[i]}", "ListView Item ***5***#$appinfo")
            }
              // The adapter is refreshed only when both style lists have content.
              if(myTypefaceList.isNotEmpty() && myBgList.isNotEmpty()){
                messageAdapter?.setList(myMessages, myBgList, myTypefaceList, myMessagesPgUrls)
            }else{
                  addTypeFaceAndBgToList()
            }
        }
    }

    private fun stopRunnableMoreapps() {
        if (startBoolMoreApps == true) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable")
            mHandlerMoreApps.removeCallbacks(changeAdBoolMoreapps)
            startBoolMoreApps = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {

            // A null binding is treated as a closed drawer.
            val isDrawerOpen = binding?.drawerLayout?.isDrawerOpen(Gravity.START)?:false
            if (isDrawerOpen) {
                binding?.drawerLayout?.closeDrawers()
            } else {
                binding?.drawerLayout?.openDrawer(Gravity.START)
            }
            return true
        }
        if (item.itemId == R.id.bt_fav) {
            val bundle = Bundle()
            // Stories take precedence over cid 16.
            if(categoryModel is CategoryLoveStories)
                bundle.putBoolean("is_stories", true)
            else if(cid == 16)
                    bundle.putBoolean("is_emojis", true)
            // Any navigation failure is ignored, and the tap still counts as handled.
            try {
                findNavController().navigate(R.id.action_messageFragment_to_favoriteFragment,bundle)
            }catch (e:Exception){}
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        Ads_Interstitial.adsOnResume(requireActivity())
        adBannerAndNativeBanner.adsOnResume()
        // Redraws the row at messagePosition on return to this screen.
        messageAdapter?.notifyItemChanged(messagePosition)

        try {
            // myDialog is lateinit, so it is checked before isShowing is read.
            if(this::myDialog.isInitialized && myDialog.isShowing){
                myDialog.dismiss()
            }
        }catch (e:Exception){}
    }

    override fun onPause() {
        Ads_Interstitial.adsOnPause(requireActivity())
        adBannerAndNativeBanner.adsOnPause()

        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        FlurryAgent.onStartSession(requireContext())
        if(isPremiumCategory){
            FlurryAgent.logEvent("Premium Activity launched")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("MyTagDes", "DestroyView")
        // dialogR must be initialized before the view is destroyed, or this access throws.
        if(dialogR.isShowing)
            dialogR.dismiss()
        adBannerAndNativeBanner.adsOnDestroy()

        // Detaching the adapter and dropping the binding means the fragment holds no reference to
        // the destroyed view.
        binding?.recyclerView?.adapter = null
        drawerAdapter=null
        binding=null
    }

    override fun onStop() {
        Log.i("STOPCALLED", "yes")
        FlurryAgent.onEndSession(requireContext())
        parser1.CloseParserMA()
        // Removes pending more-apps callbacks while the fragment is stopped.
        stopRunnableMoreapps()
        super.onStop()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The language item is hidden on this screen.
        menu.findItem(R.id.bt_lang).isVisible = false
    }


    private fun reqAdmob() {
        // Requests up to 5 native ads in one load.
        nativeLoader?.loadAds(AdRequest.Builder().build(), 5)
    }

    /**
     * Shows the rating prompt on every fourth call. The stored value goes 1, 2, 3, then 4 triggers
     * the prompt and resets it to 0.
     */
    private fun updateRateValueBy1() {
        val previous = sharedPreferences.getInt("rate_value", 0)
        val h=previous + 1
        sharedPreferences.edit().putInt("rate_value", h).apply()
        val value = sharedPreferences.getInt("rate_value", 0)
            if (value >= 4) {
                editor.putInt("rate_value", 0).apply()
                rateAndReview(this, true)
            }

    }
}
