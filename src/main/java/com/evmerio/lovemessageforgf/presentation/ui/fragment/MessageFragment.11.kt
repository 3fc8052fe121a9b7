package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts
import com.evmerio.lovemessageforgf.data.model.BgImage
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageFragment() : Fragment(), BackButtonCallback {
    /**
     * These fields are shared by every instance.
     */
    companion object {
        var cid: Int? = null
        val myMessagesPgUrls = ArrayList<String>()
        var messageAdapter: MessageAdapter? = null
        lateinit var sharedPreferences: SharedPreferences
        lateinit var trans: String
        var typeface: Typeface? = null
        var bg: BgImage? = null
        var sw: Int = 0
        var sh: Int = 0
        var messagePosition: Int = 0
        lateinit var myBgList: MutableList<BgImage>
        lateinit var myTypefaceList: MutableList<Typeface>

        var handshakeKey = ""
    }

    private val myMessages = ArrayList<Any>()

    private fun addTypeFaceAndBgToList() {
        // Appends one typeface and one background per entry in myMessages without clearing, so the
        // lists only grow. Both lateinit lists must be assigned before this runs.
        repeat(myMessages.size) {
            myTypefaceList.add(GetRandomImagesAndFonts.checkLast4RandomTypeface())
            myBgList.add(GetRandomImagesAndFonts.checkLast12RandomBg())
        }
    }

    override fun callBackPress() {
        try {
            // If no NavController is found, the exception is dropped and the back press does
            // nothing.
            findNavController().navigateUp()
        } catch (e: Exception) {
        }
    }
}
