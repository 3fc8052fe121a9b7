package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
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
import androidx.fragment.app.Fragment
import com.flurry.android.FlurryAgent
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.ads.RewardLockAds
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
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class MessageFragment : Fragment(),BackButtonCallback {
    private lateinit var myDialog: Dialog
    var categoryName: String? = null
    var categoryNameEn: String? = null

    companion object {
        /**
         * Request code that the permission result for the save action arrives with; the receiving
         * handler has to check this same value.
         */
        const val STORAGE_PERMISSION: Int = 99
        /**
         * Shared by all instances; used as the prefix of the translated-message labels and of the
         * reward tag.
         */
        var trans="trans"
        private var cid: Int? = null
        private var typeface: Typeface? = null
    }
    private var isCalledOnce = false
    /**
     * Dispatches one message-action button. type 0 shares the image to WhatsApp, 1 copies the
     * text, 2 shares the image, 3 saves it, 4 toggles favourite, 5 opens the customise screen, 6
     * shows the reward lock, 7 and 8 share the text. Any other type does nothing.
     */
    private fun imageButtonClicked(message: Any, bitmap: Bitmap?, textView: TextView?, type: Int) {
        var event = ""
        var scr = "Share_Message"

        // Language index used in the analytics events; 16 marks messages with an id above 241
        var lang=1
        // An object of none of the listed types keeps msg_id 0, an empty msg and lang 1. It is
        // reported under the other-language screens with label "trans_<categoryNameEn>_0".
        var msg_id=0
        var msg=""
        if(message is MessageModel)
        {
            // cid lives in the companion object and is shared across instances. A null cid falls
            // into the else branch, giving lang 2.
            when(cid)
            {
                7,10,14,15-> lang=1

                // Categories 22 to 29 get lang 3. Later branches rebuild scr from lang == 3, so
                // they must keep this mapping in step.
                22,23,24,25,26,27,28,29->
                {
                    scr = "Share_Message_2"
                    lang=3
                }
                else->
                    lang=2
            }

            msg_id=message.msg_id
            msg=message.msg
        }
        else if(message is MessageModelAr)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=1
        }
        else if(message is MessageModelCa)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=1
            else lang=16
        }
        else if(message is MessageModelFa)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=1
            else lang=16
        }
        else if(message is MessageModelCs)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=2
        }
        else if(message is MessageModelDa)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=2
            else lang=16
        }
        else if(message is MessageModelDe)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=3
        }
        else if(message is MessageModelEl)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=3
            else lang=16
        }
        else if(message is MessageModelFi)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=4
        }
        else if(message is MessageModelFr)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=4
            else lang=16
        }
        else if(message is MessageModelHr)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=5
        }
        else if(message is MessageModelHu)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=5
            else lang=16
        }
        else if(message is MessageModelIn)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=6
        }
        else if(message is MessageModelIt)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=6
            else lang=16
        }
        else if(message is MessageModelIw)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=7
        }
        else if(message is MessageModelJa)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=7
            else lang=16
        }
        else if(message is MessageModelMs)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=8
        }
        else if(message is MessageModelNl)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=8
            else lang=16
        }
        else if(message is MessageModelNo)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=9
        }
        else if(message is MessageModelPl)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=9
            else lang=16
        }
        else if(message is MessageModelRo)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=10
        }
        else if(message is MessageModelRu)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=10
            else lang=16
        }
        else if(message is MessageModelSk)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=11
        }
        else if(message is MessageModelTh)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=11
            else lang=16
        }
        else if(message is MessageModelVi)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=12
        }
        else if(message is MessageModelEs)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=12
            else lang=16
        }
        else if(message is MessageModelKo)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=13
        }
        else if(message is MessageModelPt)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=13
            else lang=16
        }
        else if(message is MessageModelSv)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=14
        }
        else if(message is MessageModelTr)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=14
            else lang=16
        }
        else if(message is MessageModelUk)
        {
            msg_id=message.msg_id
            msg=message.msg
            lang=15
        }
        else if(message is MessageModelZh)
        {
            msg_id=message.msg_id
            msg=message.msg
            if(msg_id<=241)
                lang=15
            else lang=16
        }
        else if(message is LoveStories)
        {
            msg_id=message.msg_id
            msg=message.msg
            scr = "Share_Little_Story"
            lang=1
        }
        // Types 0 and 2 share the same event naming and file writing and differ only in the share
        // target and Flurry key.
        when (type) {
            0,2 -> {

                if (message is MessageModel)
                {
                    if(type==0)
                        event="share_wa_$lang"
                    else if(type==2)
                    {
                        event="shareimage_$lang"
                    }
                    scr = if (lang == 3)
                        "Share_Message_2"
                    else "Share_Message"
                }
                else if (message is LoveStories)
                {
                    // LoveStories events carry no language suffix, e.g. "share_wa" rather than
                    // "share_wa_1".
                    if(type==0)
                        event="share_wa"
                    else if(type==2)
                        event="share"
                    scr="Share_Little_Story"
                }
                else
                {
                    // Indexes up to 10 report under the "_1" screen names. Indexes 11 to 16,
                    // including the over-241 group, report under "_2".
                    if (lang <= 10) {
                        if(type==0)
                        {
                            event="share_wa_$lang"
                            scr = "Share_WA_Message_Otherlang_1"
                        }
                        else if(type==2)
                        {

                            event="share_$lang"
                            scr = "Share_Message_Otherlang_1"
                        }
                    } else {
                        if(type==0)
                        {
                            event="share_wa_$lang"
                            scr = "Share_WA_Message_Otherlang_2"
                        }
                        else if(type==2)
                        {
                            event="share_$lang"
                            scr = "Share_Message_Otherlang_2"
                        }
                    }
                }

                // Assigned in either the try or the catch below; if both throw, the exception
                // leaves the method before either is read.
                lateinit var file: File
                lateinit var out: FileOutputStream

                try
                {
                    // The shared image always uses the same file name, so each share overwrites
                    // the previous one. If opening it in the app's external Pictures folder
                    // throws, it is written to internal storage instead; a second failure
                    // propagates out of this method.
                    file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImage.jpg")
                    out = FileOutputStream(file)
                }
                catch (e: Exception)
                {
                    file = File(requireContext().filesDir, "MyImage.jpg")
                    out = FileOutputStream(file)
                }
                // A null bitmap writes nothing, but FileOutputStream has already truncated the
                // file, so an empty file is still handed to the share below.
                if(bitmap!=null)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                lateinit var bmpUri: Uri
                try
                {
                    // The authority must equal the FileProvider authority declared in the
                    // manifest. getUriForFile throws when the file lies outside the provider's
                    // configured paths, e.g. after the internal-storage fallback, and then a Uri
                    // is parsed from the raw path.
                    bmpUri = FileProvider.getUriForFile(requireContext(),"com.evmerio.lovemessageforgf.provider", file)
                }
                catch (e: Exception)
                {
                    bmpUri = Uri.parse(file.absolutePath)
                }
                when (type)
                {
                    0 ->
                    {
                        BaseApplication.eventAnalytics.trackEvent(
                            scr, event,
                            if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                                "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                        Log.i("EventTesting", scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                            "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))
                        val articleParams: MutableMap<String, String> = HashMap()
                        articleParams["Share Image Whatsapp Clicked-google"] = "$msg_id"
                        // The Flurry event is named after the category, so it is only logged when
                        // categoryName is non-null.
                        categoryName?.let { FlurryAgent.logEvent(it, articleParams) }
                        viewModel.shareImageToWhatsApp(bmpUri,requireContext())
                        // The rate counter is bumped after share, copy, save and text-share
                        // actions. Favourite, customise and reward-lock actions leave it
                        // unchanged.
                        updateRateValueBy1()
                    }
                    2 ->
                    {

                        BaseApplication.eventAnalytics.trackEvent(
                            scr, event,
                            if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                                "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                        Log.i("EventTesting",  scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                            "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))

                        val articleParams: MutableMap<String, String> = HashMap()
                        articleParams["Share Image Clicked-google"] = "$msg_id"
                        categoryName?.let { FlurryAgent.logEvent(it, articleParams) }
                        viewModel.shareImage(bmpUri,requireContext())
                        updateRateValueBy1()
                    }
                    else ->
                    {}
                }
            }
            1 ->
            {
                if (message is MessageModel)
                {
                    event="copytext_$lang"
                    scr=if(lang==3)"Share_Message_2"
                    else "Share_Message"
                }
                else if (message is LoveStories)
                {
                    event="copy"
                    scr="Share_Little_Story"
                }
                else
                {

                    if (lang <= 10)
                    {
                        event = "copy_$lang"
                        scr = "Copy_Message_Otherlang_1"
                    }
                    else
                    {
                        event = "copy_$lang"
                        scr = "Copy_Message_Otherlang_2"
                    }
                }

                BaseApplication.eventAnalytics.trackEvent(
                    scr, event,
                    if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                        "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                Log.i("EventTesting",scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                    "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))

                val articleParams: MutableMap<String, String> = HashMap()
                articleParams["Copy Button Clicked"] = "$msg_id"
                categoryName?.let {  FlurryAgent.logEvent(it, articleParams) }
                viewModel.copyText(msg,requireContext())
                updateRateValueBy1()
            }

            3 ->
            {

                if (message is MessageModel)
                {
                    event="saveimage_$lang"
                    scr = if (lang == 3)
                        "Share_Message_2"
                    else "Share_Message"
                }
                else if (message is LoveStories)
                {
                    event="save"
                    scr="Share_Little_Story"
                }
                else
                {
                    if (lang <= 10)
                    {
                        event="save_$lang"
                        scr = "Save_Message_Otherlang_1"
                    }
                    else
                    {
                        event="save_$lang"
                        scr = "Save_Message_Otherlang_2"
                    }
                }
                BaseApplication.eventAnalytics.trackEvent(
                    scr, event,
                    if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                        "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                Log.i("EventTesting", scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                    "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))

                // Saving without a storage permission is only done from API 29 up. Older devices
                // need WRITE_EXTERNAL_STORAGE before the viewModel may write.
                if (Build.VERSION.SDK_INT >= 29) {
                    viewModel.saveImage("$msg_id",bitmap,requireContext())
                    val articleParams: MutableMap<String, String> = HashMap()
                    articleParams["Image saved-google"] = "$msg_id"
                    categoryName?.let { FlurryAgent.logEvent(it, articleParams) }
                }
                else
                {
                    // When the permission is missing, this call only asks for it and saves
                    // nothing, so the user has to tap save again once it is granted. The rate
                    // counter below is still bumped either way.
                    if (!checkStoragePermission())
                    {
                        // The request goes through the host activity, so the result arrives there
                        // with request code STORAGE_PERMISSION (99), not in this fragment.
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            STORAGE_PERMISSION
                        )

                    }
                    else
                    {
                        viewModel.saveImage("$msg_id",bitmap,requireContext())
                        val articleParams: MutableMap<String, String> = HashMap()
                        articleParams["Image saved-google"] = "$msg_id"
                        categoryName?.let { FlurryAgent.logEvent(it, articleParams) }
                    }
                }
                updateRateValueBy1()
            }
            4 ->
            {

                if (message is MessageModel)
                {
                    event="fav_$lang"
                    scr = if (lang == 3)
                        "Share_Message_2"
                    else "Share_Message"
                }
                else if (message is LoveStories)
                {
                    event="fav"
                    scr="Share_Little_Story"
                }
                else
                {
                    if (lang <= 10)
                    {
                        event = "fav_$lang"
                        scr = "Fav_Message_Otherlang_1"
                    }
                    else
                    {
                        event = "fav_$lang"
                        scr = "Fav_Message_Otherlang_2"
                    }
                }
                BaseApplication.eventAnalytics.trackEvent(
                    scr, event,
                    if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                        "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                Log.i("EventTesting",scr+", "+event+", "+(if(message is LoveStories || message is MessageModel) "${categoryName ?: ""}"+"_"+"$msg_id" else
                    "$trans"+"_"+"${categoryNameEn ?: ""}"+"_"+"$msg_id"))

                // Cleared on every favourite toggle, before the viewModel update is issued.
                isCalledOnce =false


                // Only the matching language update runs; an unrecognised message type is not
                // updated at all, though its analytics event above is still sent.
                if (message is MessageModel)
                {
                    viewModel.updateMessage(message)
                }
                else if (message is LoveStories)
                {
                    viewModel.updateLoveStory(message)
                }
                else if (message is MessageModelAr)
                {
                    viewModel.updateMessageAr(message)
                }
                else if (message is MessageModelCa)
                {
                    viewModel.updateMessageCa(message)
                }
                else if (message is MessageModelFa)
                {
                    viewModel.updateMessageFa(message)
                }
                else if (message is MessageModelCs)
                {
                    viewModel.updateMessageCs(message)
                }
                else if (message is MessageModelDa)
                {
                    viewModel.updateMessageDa(message)
                }
                else if (message is MessageModelDe)
                {
                    viewModel.updateMessageDe(message)
                }
                else if (message is MessageModelEl)
                {
                    viewModel.updateMessageEl(message)
                }
                else if (message is MessageModelFi)
                {
                    viewModel.updateMessageFi(message)
                }
                else if (message is MessageModelFr)
                {
                    viewModel.updateMessageFr(message)
                }
                else if (message is MessageModelHr)
                {
                    viewModel.updateMessageHr(message)
                }
                else if (message is MessageModelHu)
                {
                    viewModel.updateMessageHu(message)
                }
                else if (message is MessageModelIn)
                {
                    viewModel.updateMessageIn(message)
                }
                else if (message is MessageModelIt)
                {
                    viewModel.updateMessageIt(message)
                }
                else if (message is MessageModelIw)
                {
                    viewModel.updateMessageIw(message)
                }
                else if (message is MessageModelJa)
                {
                    viewModel.updateMessageJa(message)
                }
                else if (message is MessageModelMs)
                {
                    viewModel.updateMessageMs(message)
                }
                else if (message is MessageModelNl)
                {
                    viewModel.updateMessageNl(message)
                }
                else if (message is MessageModelNo)
                {
                    viewModel.updateMessageNo(message)
                }
                else if (message is MessageModelPl)
                {
                    viewModel.updateMessagePl(message)
                }
                else if (message is MessageModelRo)
                {
                    viewModel.updateMessageRo(message)
                }
                else if (message is MessageModelRu)
                {
                    viewModel.updateMessageRu(message)
                }
                else if (message is MessageModelSk)
                {
                    viewModel.updateMessageSk(message)
                }
                else if (message is MessageModelTh)
                {
                    viewModel.updateMessageTh(message)
                }
                else if (message is MessageModelVi)
                {
                    viewModel.updateMessageVi(message)
                }
                else if (message is MessageModelEs)
                {
                    viewModel.updateMessageEs(message)
                }
                else if (message is MessageModelKo)
                {
                    viewModel.updateMessageKo(message)
                }
                else if (message is MessageModelPt)
                {
                    viewModel.updateMessagePt(message)
                }
                else if (message is MessageModelSv)
                {
                    viewModel.updateMessageSv(message)
                }
                else if (message is MessageModelTr)
                {
                    viewModel.updateMessageTr(message)
                }
                else if (message is MessageModelUk)
                {
                    viewModel.updateMessageUk(message)
                }

                else if (message is MessageModelZh)
                {
                    viewModel.updateMessageZh(message)
                }
            }

            5 ->
            {
                try {

                    val intent = Intent(requireContext(), cm_CustomActivity::class.java)
                    // The TextView background must be a BitmapDrawable. Otherwise, or when
                    // textView is null, the cast throws, the catch below swallows it, and no
                    // activity is started.
                    val bitmap = (textView?.background as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    // The background is passed to the next activity as PNG bytes in the intent, at
                    // quality 100, so its size follows the bitmap's pixel count.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val byteArray: ByteArray = stream.toByteArray()
                    // Stored in the companion object, so the last typeface picked here is shared
                    // by every MessageFragment instance.
                    typeface = textView!!.typeface
                    intent.putExtra("msg", msg)
                    intent.putExtra("catname", categoryName)
                    intent.putExtra("image", byteArray)
                    // The font position is always sent as 0; only the colour and typeface come
                    // from the TextView.
                    intent.putExtra("typeface_position", 0)
                    intent.putExtra("fontColor", textView.currentTextColor)
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i("MyError", Unit.toString())
                }



            }
            6 ->
            {

                if (message is MessageModel)
                {
                    myDialog = Dialog(requireContext())

                    // requestWindowFeature must run before setContentView. Android refuses it once
                    // content is set, so this order is required. Any failure is ignored and the
                    // dialog then simply keeps its title area.
                    try { myDialog!!.requestWindowFeature((Window.FEATURE_NO_TITLE)) } catch (e: Exception) {

                    }
                    val rewardLockDialog = View.inflate(requireContext(), R.layout.reward_lock_dialog, null)
                    myDialog?.setContentView(rewardLockDialog)




                    myDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val watchAd: LinearLayout = rewardLockDialog.findViewById(R.id.watchAd)
                    val cross: ImageView = rewardLockDialog.findViewById(R.id.cross)

                    // The dialog is not dismissed here; it stays open while the rewarded ad runs
                    // and is closed only by the cross or by cancelling.
                    watchAd.setOnClickListener {
                        // The reward tag joins trans, cid and msg_id with dashes, e.g. trans
                        // "trans", cid 22, msg_id 57 gives "trans-22-57". A null cid prints as
                        // "null".
                        RewardLockAds.showRewardedAd(requireActivity(),
                            "$trans-$cid-$msg_id")

                    }
                    cross.setOnClickListener {

                        myDialog?.cancel()

                    }

                    myDialog?.show()

                }
                else
                {
                    // Every message type other than MessageModel skips the lock dialog and goes
                    // straight to the rewarded ad.
                    RewardLockAds.showRewardedAd(requireActivity(),
                        "$trans-$cid-$msg_id")
                }





            }
            7 ->
            {
                // This path always reports "sharetext_1" under a fixed screen, whatever the
                // language. Its label is always "categoryName_msgId", with no trans prefix even
                // for translated models.
                event="sharetext_1"
                scr="Love_Msg_Emoji_And_Cute_Names"
                BaseApplication.eventAnalytics.trackEvent(
                    scr, event,
                    "${categoryName ?: ""}"+"_"+"$msg_id", java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                Log.i("EventTesting",scr+", "+event+", "+"${categoryName ?: ""}"+"_"+"$msg_id")

                viewModel.shareText(msg,requireContext())
                updateRateValueBy1()


            }
            // Same text share as type 7 but with no analytics event; the rate counter is still
            // bumped.
            8 ->
            {

                viewModel.shareText(msg,requireContext())
                updateRateValueBy1()


            }
            else -> {
            }
        }

    }


}
