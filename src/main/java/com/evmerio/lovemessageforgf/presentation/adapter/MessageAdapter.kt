/*
 * Shows a mixed list of messages, native ads and promo maps in one RecyclerView. Each item gets a
 * holder from its runtime type and from the static MessageFragment.cid. setList loads the items
 * with typefaces, backgrounds and pg URLs aligned by index; onBindViewHolder gives each message
 * row the style stored at its position, or the first shared font and background when none is
 * stored. Holders report taps through clickListener or clickListener2 with an integer action code.
 * Style taps write the new font or background back into msgTypeFace, msgBg and MessageFragment's
 * lists, so a rebind shows the same look. Lock icons follow flags in the fragments' static shared
 * preferences.
 */
package com.evmerio.lovemessageforgf.presentation.adapter

import android.graphics.Typeface
import com.evmerio.lovemessageforgf.data.model.BgImage
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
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
import com.evmerio.lovemessageforgf.databinding.AdUnifiedBinding
import com.evmerio.lovemessageforgf.databinding.MessageItemBinding
import com.evmerio.lovemessageforgf.databinding.MessageItemEmojisBinding
import com.evmerio.lovemessageforgf.databinding.MessageItemForNamesBinding
import com.evmerio.lovemessageforgf.databinding.MessageItemOldBinding
import com.evmerio.lovemessageforgf.databinding.MoreappsUnitBinding
import com.evmerio.lovemessageforgf.presentation.ui.fragment.MessageFragment
import com.evmerio.lovemessageforgf.presentation.ui.fragment.ValentineMessageFragment
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import kotlin.random.Random

/**
 * Typeface for each message position, filled by setList and changed one entry at a time by the
 * font taps. Because it is top-level, every MessageAdapter instance shares this one list, and the
 * latest setList from any adapter decides its contents.
 */
val msgTypeFace = ArrayList<Typeface>()
/**
 * Background for each message position, kept in step with msgTypeFace. setList fills both at once
 * and the background taps replace single entries. Every adapter instance shares this list too.
 */
val msgBg = ArrayList<BgImage>()

/**
 * Both listeners are nullable, but binding force-unwraps whichever one a row needs: clickListener
 * for items bound through bind, clickListener2 for NewCatMessages. An adapter holding items whose
 * listener is null throws a NullPointerException on the first bind. Each call carries the item, an
 * optional bitmap, an optional TextView and an action code: 0 shareWhatsApp, 1 copy, 2 share
 * image, 3 save, 4 favorite, 5 personalize, 6 lock, 7 share text in the names and emoji rows, 8
 * share text in the old layout.
 */
class MessageAdapter(
    private val clickListener: ((Any, Bitmap?, TextView?, Int) -> Unit)?,
    private val clickListener2: ((NewCatMessages, Bitmap?, TextView?, Int) -> Unit)?,
    private val isFromMessage: Boolean = false,
    private val isPremiumCategory: Boolean = false,
    private val isOldLayout: Boolean = false,
    private val isValentineCategory: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Items in display order: NativeAd objects, HashMap promo entries or message models.
    // getItemViewType tells them apart by runtime type alone.
    private val messageList = ArrayList<Any>()
    // Read only by the old-layout path, where pgUrls[i] belongs to messageList[i]. It may be empty
    // or shorter than the message list.
    private val pgUrls = ArrayList<String>()

    // NativeAd and HashMap items get types 1 and 2 in every category. For other items the static
    // MessageFragment.cid decides: 29 gives type 3 only when isFromMessage is set, 16 gives type
    // 4, and anything else gives 0. For example, cid 29 with isFromMessage false falls through to
    // 0. The type is recomputed whenever RecyclerView asks, so it follows whatever cid holds at
    // that moment.
    override fun getItemViewType(position: Int): Int {
        return when (messageList[position]) {
            is NativeAd -> 1
            is HashMap<*, *> -> 2
            else -> if (MessageFragment.cid == 29 && isFromMessage) 3 else if (MessageFragment.cid == 16)
                4 else 0
        }
    }

    // Maps each view type to a holder. Type 3 has no branch of its own and reaches the names
    // holder through else.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            // Type 0 inflates the old or the new message layout according to isOldLayout.
            // onBindViewHolder later tells the two apart by holder class, not by the flag.
            0 -> {
                if (isOldLayout) {
                    ViewHolderOld(MessageItemOldBinding.inflate(layoutInflater, parent, false))
                } else {
                    ViewHolder(MessageItemBinding.inflate(layoutInflater, parent, false))
                }
            }

            // Native ad rows use the unified ad layout; the ad itself is attached in bind.
            1 -> {
                return UnifiedNativeAdViewHolder(AdUnifiedBinding.inflate(layoutInflater, parent, false))
            }

            // Promo rows, backed by a HashMap of string keys and values.
            2 -> {
                return MoreAppsViewHolder(MoreappsUnitBinding.inflate(layoutInflater, parent, false))
            }


            // Emoji rows, chosen for cid 16.
            4 -> {
                ViewHolder3(MessageItemEmojisBinding.inflate(layoutInflater, parent, false))
            }

            else -> {
                // Names rows: reached for type 3 and for any view type without a branch above.
                ViewHolder2(MessageItemForNamesBinding.inflate(layoutInflater, parent, false))
            }
        }

    }

    // Logs the count on every call, and RecyclerView calls this often.
    override fun getItemCount(): Int {
        Log.i("MyTag212", "ItemCount-" + messageList.size)
        return messageList.size
    }

    // Dispatches on the holder's view type. Message rows need a style first: a typeface and a
    // BgImage looked up by position in the shared lists, which are then passed to the holder with
    // the right listener and the category flags.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {

            // Type 0 covers both layouts and both listener kinds. It resolves the style first,
            // then branches on item class and holder class.
            0 -> {
                // Falls back to the first shared typeface when setList got fewer typefaces than
                // messages. With 10 messages and 8 typefaces, positions 8 and 9 use
                // typefaceList[0].
                val myTf = if (position < msgTypeFace.size) {
                    msgTypeFace[position] as Typeface
                } else {
                    GetRandomImagesAndFonts.typefaceList.get(0)
                }

                // Same fallback for backgrounds. bgImages[0] is used whenever the position is past
                // the end of msgBg, also in a Valentine category.
                val myBg = if (position < msgBg.size) {
                    msgBg[position] as BgImage
                } else {
                    GetRandomImagesAndFonts.bgImages.get(0)
                }
                // NewCatMessages always go to bindNewMessage with clickListener2, whichever layout
                // the holder uses.
                if (messageList[position] is NewCatMessages) {
                    // The holder class was fixed by isOldLayout when the holder was created, so
                    // testing the class picks the matching bind method.
                    if (holder is ViewHolder) {
                        (holder as ViewHolder).bindNewMessage(
                            messageList[position] as NewCatMessages,
                            myTf,
                            myBg,
                            clickListener2!!,
                            isPremiumCategory
                        )
                    } else {
                        (holder as ViewHolderOld).bindNewMessage(
                            messageList[position] as NewCatMessages,
                            myTf,
                            myBg,
                            clickListener2!!, isPremiumCategory
                        )
                    }

                } else if (holder is ViewHolder) {
                    (holder as ViewHolder).bind(
                        messageList[position],
                        myTf,
                        myBg,
                        clickListener!!,
                        isPremiumCategory,
                        isValentineCategory
                    )
                } else {
                    // With no pg URLs at all, the old holder binds with pgUrl left null, which
                    // keeps the remote image hidden.
                    if (pgUrls.isEmpty()) {
                        (holder as ViewHolderOld).bind(
                            messageList[position],
                            myTf,
                            myBg,
                            clickListener!!,
                            isPremiumCategory,
                            isValentineCategory
                        )
                    } else {
                        // Any exception here, including an index past the end of pgUrls, reruns
                        // bind with an empty pgUrl. The old holder treats an empty pgUrl like a
                        // null one and shows the text view. For example, 12 messages with 10 URLs
                        // bind positions 10 and 11 through the catch.
                        try {
                            (holder as ViewHolderOld).bind(
                                messageList[position],
                                myTf,
                                myBg,
                                clickListener!!,
                                isPremiumCategory,
                                isValentineCategory,
                                pgUrls[position]
                            )
                        } catch (e: Exception) {
                            (holder as ViewHolderOld).bind(
                                messageList[position],
                                myTf,
                                myBg,
                                clickListener!!,
                                isPremiumCategory,
                                isValentineCategory,
                                ""
                            )
                        }

                    }
                }

            }
            // The item must be a NativeAd, which getItemViewType ensures for type 1.
            1 -> (holder as UnifiedNativeAdViewHolder).bind(messageList[position] as NativeAd)

            // Unchecked cast. The promo holder reads String keys and String values, though the
            // type check only proved a HashMap.
            2 -> (holder as MoreAppsViewHolder).bind(messageList[position] as HashMap<String, String>)

            // Names rows bind only MessageModel items; any other class here fails the cast with a
            // ClassCastException.
            3 -> {
                if (holder is ViewHolder2) {
                    (holder as ViewHolder2).bind(
                        messageList[position] as MessageModel,
                        clickListener!!
                    )
                }
            }
            // Emoji rows resolve their style with the same fallbacks as type 0.
            4 -> {
                val myTf = if (position < msgTypeFace.size) {
                    msgTypeFace[position] as Typeface
                } else {
                    GetRandomImagesAndFonts.typefaceList.get(0)
                }

                val myBg = if (position < msgBg.size) {
                    msgBg[position] as BgImage
                } else {
                    GetRandomImagesAndFonts.bgImages.get(0)
                }
                // ViewHolder3.bind takes the background before the typeface, the reverse of the
                // other bind methods.
                if (holder is ViewHolder3) {
                    (holder as ViewHolder3).bind(
                        messageList[position],
                        myBg,
                        myTf,
                        clickListener!!
                    )
                }
            }

        }


    }

    // Replaces all four backing lists and redraws every row. The style lists are aligned by index
    // with messages: myBgList[i], myTypefaceList[i] and myPgUrls[i] belong to messages[i]. Shorter
    // lists fall back as onBindViewHolder describes. Because msgTypeFace and msgBg are top-level,
    // this also resets the styles any other MessageAdapter instance reads.
    fun setList(
        messages: List<Any>,
        myBgList: List<BgImage>,
        myTypefaceList: List<Typeface>,
        myPgUrls: List<String> = emptyList()
    ) {
        Log.i("MyTagSetList", "Called")
        // Everything is cleared before anything is added, so an empty messages list leaves an
        // empty adapter and empty shared style lists.
        messageList.clear()
        pgUrls.clear()
        msgTypeFace.clear()
        msgBg.clear()
        // addAll copies the element references into the adapter's own lists, so later edits to the
        // caller's lists are not seen here. This is why the tap handlers also update
        // MessageFragment's lists directly.
        messageList.addAll(messages)
        pgUrls.addAll(myPgUrls)
        msgBg.addAll(myBgList)
        msgTypeFace.addAll(myTypefaceList)
        // Rebinds every visible row at once instead of reporting single changes, so each holder's
        // handlers and closure indexes are rebuilt.
        notifyDataSetChanged()
    }


    // Holder for the current message layout. Its bitmap actions capture messageViewLayout, so the
    // picture holds whatever font and background the user picked last.
    class ViewHolder(private val binding: MessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds any message model except NewCatMessages. It extracts id and text, sets
         * personalizeBt visibility and the lock from preferences, then applies style, favorite
         * icon and HTML text and installs every click handler. The handlers close over message,
         * idx1 and idx2, so each rebind replaces them with fresh ones.
         */
        fun bind(
            message: Any,
            typeFace: Typeface,
            bg: BgImage,
            clickListener: (Any, Bitmap?, TextView?, Int) -> Unit,
            isPremiumCategory: Boolean,
            isValentineCategory: Boolean
        ) {
            // Set only for MessageModel. It selects the lock key without the trans prefix and
            // later guards the MessageModel favorite casts.
            var isMsgFromMessageModel = false
            var msg_id: Int
            // The when below assigns msg_id and msg on every branch, else included, so both hold a
            // value before they are read.
            var msg: String

            // Each supported model type is matched separately, and each branch reads the msg_id
            // and msg fields of its own class.
            when (message) {
                is MessageModel -> {
                    // MessageModel, LoveStories and ValentineMessageModel are the only types that
                    // show personalizeBt.
                    isMsgFromMessageModel = true
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.VISIBLE
                }
                is LoveStories -> {
                    // LoveStories leaves isMsgFromMessageModel false, so its lock key takes the
                    // trans-prefixed or Valentine form.
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.VISIBLE
                }
                is ValentineMessageModel -> {
                    // ValentineMessageModel also takes the non-MessageModel lock path. When
                    // isValentineCategory is set, it reads ValentineMessageFragment's preferences.
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.VISIBLE
                }
                is MessageModelAr -> {
                    // From this branch on, every language-specific model hides personalizeBt and
                    // otherwise follows the LoveStories path.
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelCa -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }

                is MessageModelFa -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }

                is MessageModelCs -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }

                is MessageModelDa -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }

                is MessageModelDe -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }


                is MessageModelEl -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }

                is MessageModelFi -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelFr -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelHr -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelHu -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelIn -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelIt -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelIw -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelJa -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelMs -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelNl -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelNo -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelPl -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelRo -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelRu -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelSk -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelTh -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelVi -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelEs -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelKo -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelPt -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelSv -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelTr -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelUk -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                is MessageModelZh -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalizeBt.visibility = View.GONE
                }
                else -> {
                    // An unknown type binds id 0 and empty text. It leaves personalizeBt as the
                    // recycled view last had it.
                    msg_id = 0
                    msg = ""
                }

            }

            // Start index for font cycling. If typeFace is not in typefaceList, indexOf gives -1,
            // and the first font-change tap moves to index 0.
            var idx1 = GetRandomImagesAndFonts.typefaceList.indexOf(typeFace)
            // Start index for background cycling. It is looked up in bgImages1 for Valentine
            // categories and in bgImages otherwise. A missing entry again gives -1, so the first
            // tap lands on index 0.
            var idx2 =
                if (!isValentineCategory)
                    GetRandomImagesAndFonts.bgImages.asList().indexOf(bg) else
                    GetRandomImagesAndFonts.bgImages1.asList().indexOf(bg)

            // The lock shows when this message's preference flag is true; a missing key reads as
            // false. MessageModel uses cid-msg_id, so cid 5 and msg_id 12 give "5-12". Other
            // models use trans-cid-msg_id from MessageFragment. In Valentine categories they use
            // ValentineMessageFragment.cid-valentine-msg_id, for example "3-valentine-40".
            if (isMsgFromMessageModel) {
                if (!isPremiumCategory) {
                    // Non-premium categories never show the lock. INVISIBLE rather than GONE keeps
                    // the icon's space in the layout.
                    binding.lockImage.visibility = View.INVISIBLE
                } else {
                    // cid- cat id
                    val mysh = MessageFragment.sharedPreferences
                    if (mysh.getBoolean("${MessageFragment.cid}-$msg_id", false)) {
                        Log.i("MyTag23234", "${MessageFragment.cid}-$msg_id")
                        binding.lockImage.visibility = View.VISIBLE
                    } else
                        binding.lockImage.visibility = View.INVISIBLE
                }
            } else {
                if (!isPremiumCategory) {
                    binding.lockImage.visibility = View.INVISIBLE
                } else {
                    // cid- cat id, trans-type of transition
                    if (!isValentineCategory) {
                        val mysh = MessageFragment.sharedPreferences
                        // The trans value is part of the key, so the same cid and msg_id can be
                        // locked under one trans value and open under another.
                        if (mysh.getBoolean("${MessageFragment.trans}-${MessageFragment.cid}-$msg_id", false)) {
                            Log.i("MyTag23234", "${MessageFragment.cid}-$msg_id")
                            binding.lockImage.visibility = View.VISIBLE
                        } else
                            binding.lockImage.visibility = View.INVISIBLE
                    } else {
                        val mysh = ValentineMessageFragment.sharedPreferences
                        // Valentine flags live in ValentineMessageFragment's preferences and use
                        // its cid, not MessageFragment's.
                        if (mysh.getBoolean("${ValentineMessageFragment.cid}-valentine-$msg_id", false))
                            binding.lockImage.visibility = View.VISIBLE
                        else
                            binding.lockImage.visibility = View.INVISIBLE

                    }

                }
            }

            // A lock tap sends code 6 with no bitmap or view. After the callback returns, it
            // stores the row's absoluteAdapterPosition in the static messagePosition of
            // MessageFragment, or of ValentineMessageFragment in Valentine categories.
            binding.lockImage.setOnClickListener(
                View.OnClickListener {
                    clickListener(message, null, null, 6)
                    if (!isValentineCategory) {
                        MessageFragment.messagePosition = absoluteAdapterPosition
                        Log.i("MyTag0000", MessageFragment.messagePosition.toString())
                    } else {
                        ValentineMessageFragment.messagePosition = absoluteAdapterPosition
                        Log.i("MyTag0000", ValentineMessageFragment.messagePosition.toString())
                    }
                }
            )

            // Applies the BgImage: its drawable, text gravity and colour string. Color.parseColor
            // throws IllegalArgumentException for a colour string it cannot parse.
            binding.msgTextView.setBackgroundResource(bg.image)
            binding.msgTextView.typeface = typeFace
            binding.msgTextView.gravity = bg.textGravity
            binding.msgTextView.setTextColor(Color.parseColor(bg.textColor))
            // A favorite of 0 shows the border icon, and any other value the filled one. The check
            // repeats per type because each model class has its own favorite field. A type that
            // matches no branch leaves the icon as the recycled view had it.
            if (isMsgFromMessageModel) {
                if ((message as MessageModel).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is LoveStories) {
                if ((message as LoveStories).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is ValentineMessageModel) {
                if ((message as ValentineMessageModel).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelAr) {
                if ((message as MessageModelAr).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelCa) {
                if ((message as MessageModelCa).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelFa) {
                if ((message as MessageModelFa).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelCs) {
                if ((message as MessageModelCs).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelDa) {
                if ((message as MessageModelDa).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelDe) {
                if ((message as MessageModelDe).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelEl) {
                if ((message as MessageModelEl).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelFi) {
                if ((message as MessageModelFi).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelFr) {
                if ((message as MessageModelFr).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelHr) {
                if ((message as MessageModelHr).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelHu) {
                if ((message as MessageModelHu).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelIn) {
                if ((message as MessageModelIn).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelIt) {
                if ((message as MessageModelIt).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelIw) {
                if ((message as MessageModelIw).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelJa) {
                if ((message as MessageModelJa).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelMs) {
                if ((message as MessageModelMs).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelNl) {
                if ((message as MessageModelNl).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelNo) {
                if ((message as MessageModelNo).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelPl) {
                if ((message as MessageModelPl).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelRo) {
                if ((message as MessageModelRo).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelRu) {
                if ((message as MessageModelRu).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelSk) {
                if ((message as MessageModelSk).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelTh) {
                if ((message as MessageModelTh).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelVi) {
                if ((message as MessageModelVi).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelEs) {
                if ((message as MessageModelEs).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelKo) {
                if ((message as MessageModelKo).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelPt) {
                if ((message as MessageModelPt).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelSv) {
                if ((message as MessageModelSv).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelTr) {
                if ((message as MessageModelTr).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelUk) {
                if ((message as MessageModelUk).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelZh) {
                if ((message as MessageModelZh).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            }

            // msg may hold HTML markup. API 24 and above use FROM_HTML_MODE_LEGACY; older releases
            // only offer the one-argument fromHtml.
            binding.msgTextView.text =
                if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(msg)


            // Bitmap actions draw messageViewLayout at tap time, so the picture includes any font
            // or background chosen since bind. This button sends code 2, shareWhatsApp sends 0 and
            // saveImage sends 3, each with its own fresh bitmap.
            binding.shareImage.setOnClickListener {
                clickListener(message, getBitmap(binding), null, 2)
            }

            binding.shareWhatsApp.setOnClickListener {
                clickListener(message, getBitmap(binding), null, 0)
            }

            binding.saveImage.setOnClickListener {

                clickListener(message, getBitmap(binding), null, 3)
            }

            // Copy needs only the message, so no bitmap is drawn.
            binding.copyText.setOnClickListener {
                clickListener(message, null, null, 1)
            }


            // Sends code 4 with a bitmap, then reads favorite again from the same object to redraw
            // the icon. The icon changes only if the callback updated favorite on this object
            // before it returned. The type checks run in a different order than in the bind
            // section, but the classes are distinct, so the outcome is the same.
            binding.favBt.setOnClickListener {
                clickListener(message, getBitmap(binding), null, 4)
                if (isMsgFromMessageModel) {
                    if ((message as MessageModel).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelAr) {
                    if ((message as MessageModelAr).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is LoveStories) {
                    if ((message as LoveStories).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is ValentineMessageModel) {
                    if ((message as ValentineMessageModel).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelCa) {
                    if ((message as MessageModelCa).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelFa) {
                    if ((message as MessageModelFa).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelCs) {
                    if ((message as MessageModelCs).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelDa) {
                    if ((message as MessageModelDa).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelDe) {
                    if ((message as MessageModelDe).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelEl) {
                    if ((message as MessageModelEl).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelFi) {
                    if ((message as MessageModelFi).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelFr) {
                    if ((message as MessageModelFr).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelHr) {
                    if ((message as MessageModelHr).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelHu) {
                    if ((message as MessageModelHu).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelIn) {
                    if ((message as MessageModelIn).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelIt) {
                    if ((message as MessageModelIt).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelIw) {
                    if ((message as MessageModelIw).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelJa) {
                    if ((message as MessageModelJa).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelMs) {
                    if ((message as MessageModelMs).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelNl) {
                    if ((message as MessageModelNl).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelNo) {
                    if ((message as MessageModelNo).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelPl) {
                    if ((message as MessageModelPl).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelRo) {
                    if ((message as MessageModelRo).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelRu) {
                    if ((message as MessageModelRu).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelSk) {
                    if ((message as MessageModelSk).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelTh) {
                    if ((message as MessageModelTh).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelVi) {
                    if ((message as MessageModelVi).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelEs) {
                    if ((message as MessageModelEs).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelKo) {
                    if ((message as MessageModelKo).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelPt) {
                    if ((message as MessageModelPt).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelSv) {
                    if ((message as MessageModelSv).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelTr) {
                    if ((message as MessageModelTr).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelUk) {
                    if ((message as MessageModelUk).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelZh) {
                    if ((message as MessageModelZh).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                }
            }

            // Personalize passes the TextView's current background bitmap and the TextView itself.
            // The cast requires the background drawable to be a BitmapDrawable; any other drawable
            // type throws ClassCastException.
            binding.personalizeBt.setOnClickListener {
                clickListener(
                    message,
                    (binding.msgTextView.background as BitmapDrawable).bitmap,
                    binding.msgTextView,
                    5
                )
            }

            // Tapping the text picks a random font and background, taken from bgImages1 in
            // Valentine categories. Text colour follows the new background, while gravity keeps
            // its value. Both choices are then written back at this row's position so a later bind
            // shows them.
            binding.msgTextView.setOnClickListener {
                val fontRandom =
                    GetRandomImagesAndFonts.typefaceList[Random.nextInt(GetRandomImagesAndFonts.typefaceList.size)]
                val bgRandom = if (!isValentineCategory)
                    GetRandomImagesAndFonts.bgImages[Random.nextInt(GetRandomImagesAndFonts.bgImages.size)]
                else
                    GetRandomImagesAndFonts.bgImages1[Random.nextInt(GetRandomImagesAndFonts.bgImages1.size)]


                binding.msgTextView.typeface = fontRandom
                binding.msgTextView.setBackgroundResource(bgRandom.image)
                binding.msgTextView.setTextColor(Color.parseColor(bgRandom.textColor))
                // absoluteAdapterPosition is NO_POSITION, which is -1, while the holder has no
                // position. -1 passes every size check, the set then throws
                // IndexOutOfBoundsException, and the catch logs it.
                try {
                    // MessageFragment keeps its own style lists. They are updated together with
                    // the adapter's lists so both describe this row's new look.
                    if (absoluteAdapterPosition < MessageFragment.myTypefaceList.size) {
                        MessageFragment.myTypefaceList[absoluteAdapterPosition] = fontRandom
                    }
                    if (absoluteAdapterPosition < MessageFragment.myBgList.size) {
                        MessageFragment.myBgList[absoluteAdapterPosition] = bgRandom
                    }
                    if (absoluteAdapterPosition < msgTypeFace.size) {
                        msgTypeFace[absoluteAdapterPosition] = fontRandom
                    }
                    if (absoluteAdapterPosition < msgBg.size) {
                        msgBg[absoluteAdapterPosition] = bgRandom
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            // Steps to the next typeface and wraps at the end: with 5 typefaces, index 4 goes to 0
            // and index 1 to 2. idx1 lives in this bind's closure, so after a rebind it restarts
            // from the bound typeface.
            binding.btFontChange.setOnClickListener {
                if (idx1 == GetRandomImagesAndFonts.typefaceList.size - 1)
                    idx1 = 0
                else
                    idx1++
                binding.msgTextView.typeface = GetRandomImagesAndFonts.typefaceList[idx1]
                // Same write-back and NO_POSITION handling as the text tap, limited to the two
                // typeface lists.
                try {
                    if (absoluteAdapterPosition < MessageFragment.myTypefaceList.size) {
                        MessageFragment.myTypefaceList[absoluteAdapterPosition] =
                            GetRandomImagesAndFonts.typefaceList[idx1]
                    }
                    if (absoluteAdapterPosition < msgTypeFace.size) {
                        msgTypeFace[absoluteAdapterPosition] = GetRandomImagesAndFonts.typefaceList[idx1]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Steps to the next background in the array that matches the category and wraps to 0
            // after the last. Unlike the text tap, this also updates gravity along with drawable
            // and colour.
            binding.btImgChange.setOnClickListener {
                if (!isValentineCategory) {
                    // With 8 backgrounds, idx2 7 becomes 0 and idx2 3 becomes 4.
                    if (idx2 == GetRandomImagesAndFonts.bgImages.size - 1)
                        idx2 = 0
                    else
                        idx2++
                    binding.msgTextView.setBackgroundResource(GetRandomImagesAndFonts.bgImages[idx2].image)
                    binding.msgTextView.gravity = GetRandomImagesAndFonts.bgImages[idx2].textGravity
                    binding.msgTextView.setTextColor(Color.parseColor(GetRandomImagesAndFonts.bgImages[idx2].textColor))
                    try {
                        if (absoluteAdapterPosition < MessageFragment.myBgList.size) {
                            MessageFragment.myBgList[absoluteAdapterPosition] =
                                GetRandomImagesAndFonts.bgImages[idx2]
                        }
                        if (absoluteAdapterPosition < msgBg.size) {
                            msgBg[absoluteAdapterPosition] = GetRandomImagesAndFonts.bgImages[idx2]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Same stepping over bgImages1. In Valentine categories idx2 started from a
                    // bgImages1 lookup, so it indexes that array.
                    if (idx2 == GetRandomImagesAndFonts.bgImages1.size - 1)
                        idx2 = 0
                    else
                        idx2++
                    binding.msgTextView.setBackgroundResource(GetRandomImagesAndFonts.bgImages1[idx2].image)
                    binding.msgTextView.gravity =
                        GetRandomImagesAndFonts.bgImages1[idx2].textGravity
                    binding.msgTextView.setTextColor(
                        Color.parseColor(
                            GetRandomImagesAndFonts.bgImages1[idx2].textColor
                        )
                    )
                    try {
                        if (absoluteAdapterPosition < MessageFragment.myBgList.size) {
                            MessageFragment.myBgList[absoluteAdapterPosition] =
                                GetRandomImagesAndFonts.bgImages1[idx2]
                        }
                        if (absoluteAdapterPosition < msgBg.size) {
                            msgBg[absoluteAdapterPosition] = GetRandomImagesAndFonts.bgImages1[idx2]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }


        /**
         * Binds a NewCatMessages row in the new layout. It follows bind for a single message type:
         * personalizeBt visibility is not touched, lock keys have no trans or Valentine form, and
         * backgrounds always come from bgImages. All taps go to clickListener2.
         */
        fun bindNewMessage(
            message: NewCatMessages, typeFace: Typeface, bg: BgImage,
            clickListener2: (NewCatMessages, Bitmap?, TextView?, Int) -> Unit,
            isPremiumCategory: Boolean
        ) {
            // As in bind, -1 from indexOf makes the first cycling tap start at index 0.
            var idx1 = GetRandomImagesAndFonts.typefaceList.indexOf(typeFace)
            var idx2 = GetRandomImagesAndFonts.bgImages.asList().indexOf(bg)

            // Non-premium categories never show the lock; INVISIBLE keeps its space.
            if (!isPremiumCategory) {
                binding.lockImage.visibility = View.INVISIBLE
            } else {
                // cid- cat id
                val mysh = MessageFragment.sharedPreferences
                // The key is cid-msgid read from MessageFragment's preferences: cid 7 and msgid 3
                // read "7-3".
                if (mysh.getBoolean("${MessageFragment.cid}-${message.msgid}", false))
                    binding.lockImage.visibility = View.VISIBLE
                else
                    binding.lockImage.visibility = View.INVISIBLE
            }

            // Code 6 first, then the row's position goes to MessageFragment.messagePosition. This
            // method has no Valentine branch.
            binding.lockImage.setOnClickListener(
                View.OnClickListener {
                    clickListener2(message, null, null, 6)
                    MessageFragment.messagePosition = absoluteAdapterPosition
                    Log.i("MyTag0000", MessageFragment.messagePosition.toString())
                }
            )

            // Style from the BgImage: drawable, gravity and colour. parseColor throws on a colour
            // string it cannot read.
            binding.msgTextView.setBackgroundResource(bg.image)
            binding.msgTextView.typeface = typeFace
            binding.msgTextView.gravity = bg.textGravity
            binding.msgTextView.setTextColor(Color.parseColor(bg.textColor))
            // favorite 0 shows the border icon; any other value shows the filled one.
            if (message.favorite == 0) {
                binding.favBt.setImageResource(R.drawable.ic_fav_border)
            } else {
                binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
            }

            // message.message may contain HTML and is rendered the same way as in bind.
            binding.msgTextView.text =
                if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(
                    message.message,
                    Html.FROM_HTML_MODE_LEGACY
                )
                else Html.fromHtml(message.message)


            binding.shareImage.setOnClickListener {
                clickListener2(message, getBitmap(binding), null, 2)
            }

            // Code 0 from shareWhatsApp and code 3 from saveImage each carry a freshly drawn
            // bitmap of messageViewLayout.
            binding.shareWhatsApp.setOnClickListener {
                clickListener2(message, getBitmap(binding), null, 0)
            }

            binding.saveImage.setOnClickListener {

                clickListener2(message, getBitmap(binding), null, 3)
            }

            // Copy sends code 1 with neither bitmap nor view.
            binding.copyText.setOnClickListener {
                clickListener2(message, null, null, 1)
            }


            // Redraws the icon from message.favorite after the callback, so it shows whatever
            // value the callback left in that field.
            binding.favBt.setOnClickListener {
                clickListener2(message, getBitmap(binding), null, 4)
                if (message.favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else {
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                }
            }

            // Unlike bind, personalize sends a drawn bitmap of messageViewLayout rather than the
            // background drawable, so no BitmapDrawable cast is needed.
            binding.personalizeBt.setOnClickListener {
                clickListener2(message, getBitmap(binding), binding.msgTextView, 5)
            }


            // The random restyle always draws from bgImages here and leaves gravity unchanged.
            binding.msgTextView.setOnClickListener {
                val fontRandom =
                    GetRandomImagesAndFonts.typefaceList[Random.nextInt(GetRandomImagesAndFonts.typefaceList.size)]
                val bgRandom =
                    GetRandomImagesAndFonts.bgImages[Random.nextInt(GetRandomImagesAndFonts.bgImages.size)]


                binding.msgTextView.typeface = fontRandom
                binding.msgTextView.setBackgroundResource(bgRandom.image)
                binding.msgTextView.setTextColor(Color.parseColor(bgRandom.textColor))
                try {
                    // Write-back at this row's position. NO_POSITION (-1) reaches set and throws,
                    // and the catch logs it.
                    if (absoluteAdapterPosition < MessageFragment.myTypefaceList.size) {
                        MessageFragment.myTypefaceList[absoluteAdapterPosition] = fontRandom
                    }
                    if (absoluteAdapterPosition < MessageFragment.myBgList.size) {
                        MessageFragment.myBgList[absoluteAdapterPosition] = bgRandom
                    }
                    if (absoluteAdapterPosition < msgTypeFace.size) {
                        msgTypeFace[absoluteAdapterPosition] = fontRandom
                    }
                    if (absoluteAdapterPosition < msgBg.size) {
                        msgBg[absoluteAdapterPosition] = bgRandom
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            // Font cycling with wrap-around, the same as in bind.
            binding.btFontChange.setOnClickListener {
                if (idx1 == GetRandomImagesAndFonts.typefaceList.size - 1)
                    idx1 = 0
                else
                    idx1++
                binding.msgTextView.typeface = GetRandomImagesAndFonts.typefaceList[idx1]
                try {
                    if (absoluteAdapterPosition < MessageFragment.myTypefaceList.size) {
                        MessageFragment.myTypefaceList[absoluteAdapterPosition] =
                            GetRandomImagesAndFonts.typefaceList[idx1]
                    }
                    if (absoluteAdapterPosition < msgTypeFace.size) {
                        msgTypeFace[absoluteAdapterPosition] = GetRandomImagesAndFonts.typefaceList[idx1]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Background cycling over bgImages only. It updates drawable, gravity and colour, then
            // the two background lists.
            binding.btImgChange.setOnClickListener {
                if (idx2 == GetRandomImagesAndFonts.bgImages.size - 1)
                    idx2 = 0
                else
                    idx2++
                binding.msgTextView.setBackgroundResource(GetRandomImagesAndFonts.bgImages[idx2].image)
                binding.msgTextView.gravity = GetRandomImagesAndFonts.bgImages[idx2].textGravity
                binding.msgTextView.setTextColor(Color.parseColor(GetRandomImagesAndFonts.bgImages[idx2].textColor))
                // Only the background lists change here; the typeface lists keep their entries.
                try {
                    if (absoluteAdapterPosition < MessageFragment.myBgList.size) {
                        MessageFragment.myBgList[absoluteAdapterPosition] =
                            GetRandomImagesAndFonts.bgImages[idx2]
                    }
                    if (absoluteAdapterPosition < msgBg.size) {
                        msgBg[absoluteAdapterPosition] = GetRandomImagesAndFonts.bgImages[idx2]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        /**
         * Renders messageViewLayout into a new ARGB_8888 bitmap of its current size, at 4 bytes
         * per pixel. A 1080 by 900 view needs 3,888,000 bytes. A view whose width or height is 0,
         * for example before its first layout, makes createBitmap throw IllegalArgumentException.
         */
        private fun getBitmap(binding: MessageItemBinding): Bitmap {
            val v1 = binding.messageViewLayout
            v1.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(
                v1.width,
                v1.height,
                Bitmap.Config.ARGB_8888
            )
            // Drawing through a Canvas captures the view and its children as they look at that
            // moment.
            val c = Canvas(bitmap)
            v1.draw(c)
            return bitmap
        }
    }


    // Holder for the older layout. Besides the styled msgTextView it has a plain msgtxt text, a
    // myImage for a remote picture and a separate text-share button. Bitmap actions capture
    // imglinear. Button heights and text sizes are set on every bind from the screen size class.
    class ViewHolderOld(private val binding: MessageItemOldBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds any model except NewCatMessages. pgUrl decides whether a MessageModel with image 1
         * shows a remote picture; null or empty keeps the text view.
         */
        fun bind(
            message: Any,
            typeFace: Typeface,
            bg: BgImage,
            clickListener: (Any, Bitmap?, TextView?, Int) -> Unit,
            isPremiumCategory: Boolean,
            isValentineCategory: Boolean,
            pgUrl: String? = null
        ) {

            // setting linear layout params at runtime
            val params = binding.share.layoutParams as LinearLayout.LayoutParams
            // One LayoutParams object, taken from share, is later set on share, copy, save and
            // fav, so all four buttons get the same weight and height.
            params.weight = 0.25F
            // The screen size class comes from the configuration's screenLayout bits. Xlarge
            // screens get height 90, large screens 60, and smaller ones keep the inflated height.
            if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
            ) {
                // LayoutParams sizes are raw pixels, so 90 and 60 are not scaled by screen
                // density.
                params.height = 90
            } else if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
            ) {
                params.height = 60
            } else {
                params.weight = 0.25F
            }

            // Assigning the shared object to each button makes all four pick up the new weight and
            // height.
            binding.share.layoutParams = params
            binding.copy.layoutParams = params
            binding.save.layoutParams = params
            binding.fav.layoutParams = params


            // setting text layout at runtime
            if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
            ) {
                // setTextSize with a float uses sp. Xlarge screens get 28, large screens 20, and
                // others 17 for msgtxt and 16 for personalized.
                binding.msgtxt.textSize = 28F
                binding.personalized.textSize = 28F
            } else if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
            ) {
                binding.msgtxt.textSize = 20F
                binding.personalized.textSize = 20F
            } else {
                binding.msgtxt.textSize = 17F
                binding.personalized.textSize = 16F
            }

            // Same extraction as in ViewHolder.bind, but it toggles personalized instead of
            // personalizeBt.
            var isMsgFromMessageModel = false
            var msg_id: Int
            var msg: String


            // Every listed type supplies msg_id and msg. Only MessageModel sets
            // isMsgFromMessageModel, which later enables the remote image.
            when (message) {
                is MessageModel -> {
                    isMsgFromMessageModel = true
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.VISIBLE
                }

                is LoveStories -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.VISIBLE
                }

                is ValentineMessageModel -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.VISIBLE
                }

                is MessageModelAr -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelCa -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelFa -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelCs -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelDa -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelDe -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelEl -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelFi -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelFr -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelHr -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelHu -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelIn -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelIt -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelIw -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelJa -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelMs -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelNl -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelNo -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelPl -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelRo -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelRu -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelSk -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelTh -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelVi -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelEs -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelKo -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelPt -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelSv -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelTr -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelUk -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                is MessageModelZh -> {
                    msg_id = message.msg_id
                    msg = message.msg
                    binding.personalized.visibility = View.GONE
                }

                else -> {
                    // Unknown types bind id 0 and empty text and leave personalized as the
                    // recycled view had it.
                    msg_id = 0
                    msg = ""
                }

            }



            // Lock keys match ViewHolder.bind: cid-msg_id for MessageModel, and trans-cid-msg_id
            // or cid-valentine-msg_id for the rest.
            if (isMsgFromMessageModel) {
                if (!isPremiumCategory) {
                    binding.myImageLock.visibility = View.INVISIBLE
                } else {
                    // cid- cat id
                    val mysh = MessageFragment.sharedPreferences
                    // For cid 5 and msg_id 12 this reads the flag "5-12".
                    if (mysh.getBoolean("${MessageFragment.cid}-$msg_id", false)) {
                        Log.i("MyTag23234", "${MessageFragment.cid}-$msg_id")
                        binding.myImageLock.visibility = View.VISIBLE
                    } else
                        binding.myImageLock.visibility = View.INVISIBLE
                }
            } else {
                if (!isPremiumCategory) {
                    binding.myImageLock.visibility = View.INVISIBLE
                } else {
                    // cid- cat id, trans-type of transition
                    if (!isValentineCategory) {
                        val mysh = MessageFragment.sharedPreferences
                        // For a trans value t, cid 5 and msg_id 12 this reads "t-5-12".
                        if (mysh.getBoolean("${MessageFragment.trans}-${MessageFragment.cid}-$msg_id", false)) {
                            Log.i("MyTag23234", "${MessageFragment.cid}-$msg_id")
                            binding.myImageLock.visibility = View.VISIBLE
                        } else
                            binding.myImageLock.visibility = View.INVISIBLE
                    } else {
                        // Valentine flags come from ValentineMessageFragment's own preferences and
                        // cid.
                        val mysh = ValentineMessageFragment.sharedPreferences
                        if (mysh.getBoolean("${ValentineMessageFragment.cid}-valentine-$msg_id", false))
                            binding.myImageLock.visibility = View.VISIBLE
                        else
                            binding.myImageLock.visibility = View.INVISIBLE

                    }
                }
            }

            // Sends code 6, then stores the row position in messagePosition of the fragment that
            // matches the category.
            binding.myImageLock.setOnClickListener(
                View.OnClickListener {
                    clickListener(message, null, null, 6)
                    if (!isValentineCategory) {
                        MessageFragment.messagePosition = absoluteAdapterPosition
                        Log.i("MyTag0000", MessageFragment.messagePosition.toString())
                    } else {
                        ValentineMessageFragment.messagePosition = absoluteAdapterPosition
                        Log.i("MyTag0000", ValentineMessageFragment.messagePosition.toString())
                    }
                }
            )


            // Style goes to msgTextView only; msgtxt receives text but no typeface, background or
            // colour.
            binding.msgTextView.setBackgroundResource(bg.image)
            binding.msgTextView.typeface = typeFace
            binding.msgTextView.gravity = bg.textGravity
            binding.msgTextView.setTextColor(Color.parseColor(bg.textColor))

            // msgtxt gets the same HTML-rendered text that msgTextView receives further down.
            binding.msgtxt.setText(
                if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(msg)
            )

            // Only a MessageModel with image 1 and a non-empty pgUrl swaps msgTextView for
            // myImage. The picture's file name joins msg_id and pgUrl, so msg_id 42 with pgUrl "b"
            // loads 42-b.jpg. Every other case hides myImage and shows msgTextView, which resets
            // rows recycled from an image row.
            if (isMsgFromMessageModel) {
                if ((message as MessageModel).image == 1) {
                    if (pgUrl != null && pgUrl != "") {
                        binding.myImage.visibility = View.VISIBLE
                        binding.msgTextView.visibility = View.GONE
                        // Glide loads asynchronously. The loadingddd request serves as a thumbnail
                        // until the full image arrives, and fitCenter scales the result to fit
                        // myImage.
                        Glide.with(binding.root.context)
                            .load("http://graphics.example/love/${message.msg_id}-$pgUrl.jpg")
                            .thumbnail(
                                Glide.with(binding.root.context).load(
                                    R.drawable.loadingddd
                                )
                            ).fitCenter()
                            .into(binding.myImage)

                        binding.linearTxt.visibility = View.VISIBLE
                    } else {
                        // image 1 without a usable pgUrl falls back to the styled text view.
                        binding.myImage.visibility = View.GONE
                        binding.msgTextView.visibility = View.VISIBLE
                    }
                } else {
                    binding.myImage.visibility = View.GONE
                    binding.msgTextView.visibility = View.VISIBLE
                }
            } else {
                // Items that are not MessageModel never show the remote image.
                binding.myImage.visibility = View.GONE
                binding.msgTextView.visibility = View.VISIBLE
            }

            // Favorite icon per type, as in ViewHolder.bind but on fav. An unmatched type keeps
            // the recycled icon.
            if (isMsgFromMessageModel) {
                if ((message as MessageModel).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is LoveStories) {
                if ((message as LoveStories).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is ValentineMessageModel) {
                if ((message as ValentineMessageModel).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelAr) {
                if ((message as MessageModelAr).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelCa) {
                if ((message as MessageModelCa).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelFa) {
                if ((message as MessageModelFa).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelCs) {
                if ((message as MessageModelCs).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelDa) {
                if ((message as MessageModelDa).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelDe) {
                if ((message as MessageModelDe).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelEl) {
                if ((message as MessageModelEl).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelFi) {
                if ((message as MessageModelFi).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelFr) {
                if ((message as MessageModelFr).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelHr) {
                if ((message as MessageModelHr).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelHu) {
                if ((message as MessageModelHu).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelIn) {
                if ((message as MessageModelIn).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelIt) {
                if ((message as MessageModelIt).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelIw) {
                if ((message as MessageModelIw).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelJa) {
                if ((message as MessageModelJa).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelMs) {
                if ((message as MessageModelMs).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelNl) {
                if ((message as MessageModelNl).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelNo) {
                if ((message as MessageModelNo).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelPl) {
                if ((message as MessageModelPl).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelRo) {
                if ((message as MessageModelRo).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelRu) {
                if ((message as MessageModelRu).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelSk) {
                if ((message as MessageModelSk).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelTh) {
                if ((message as MessageModelTh).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelVi) {
                if ((message as MessageModelVi).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelEs) {
                if ((message as MessageModelEs).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelKo) {
                if ((message as MessageModelKo).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelPt) {
                if ((message as MessageModelPt).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelSv) {
                if ((message as MessageModelSv).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelTr) {
                if ((message as MessageModelTr).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelUk) {
                if ((message as MessageModelUk).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else if (message is MessageModelZh) {
                if ((message as MessageModelZh).favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            }


            // msgTextView gets the same text as msgtxt, rendered the same way.
            binding.msgTextView.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(
                msg,
                Html.FROM_HTML_MODE_LEGACY
            )
            else Html.fromHtml(msg)

            // Random restyle, taken from bgImages1 in Valentine categories; gravity stays
            // unchanged. Write-back and NO_POSITION handling follow ViewHolder.bind.
            binding.msgTextView.setOnClickListener {
                val fontRandom =
                    GetRandomImagesAndFonts.typefaceList[Random.nextInt(GetRandomImagesAndFonts.typefaceList.size)]
                val bgRandom = if (isValentineCategory)
                    GetRandomImagesAndFonts.bgImages1[Random.nextInt(
                        GetRandomImagesAndFonts.bgImages1.size
                    )]
                else
                    GetRandomImagesAndFonts.bgImages[Random.nextInt(
                        GetRandomImagesAndFonts.bgImages.size
                    )]


                binding.msgTextView.typeface = fontRandom
                binding.msgTextView.setBackgroundResource(bgRandom.image)
                binding.msgTextView.setTextColor(Color.parseColor(bgRandom.textColor))
                try {
                    if (absoluteAdapterPosition < MessageFragment.myTypefaceList.size) {
                        MessageFragment.myTypefaceList[absoluteAdapterPosition] = fontRandom
                    }
                    if (absoluteAdapterPosition < MessageFragment.myBgList.size) {
                        MessageFragment.myBgList[absoluteAdapterPosition] = bgRandom
                    }
                    if (absoluteAdapterPosition < msgTypeFace.size) {
                        msgTypeFace[absoluteAdapterPosition] = fontRandom
                    }
                    if (absoluteAdapterPosition < msgBg.size) {
                        msgBg[absoluteAdapterPosition] = bgRandom
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            // share sends code 2 and save code 3, both with a bitmap of imglinear drawn at tap
            // time. copy sends code 1 without one.
            binding.share.setOnClickListener {
                clickListener(message, getBitmap(), null, 2)
            }

            binding.save.setOnClickListener {
                clickListener(message, getBitmap(), null, 3)
            }

            binding.copy.setOnClickListener {
                clickListener(message, null, null, 1)
            }

            // Sends code 4, then redraws the icon from favorite as it stands after the callback.
            // The icon only changes if the callback changed that field on this object.
            binding.fav.setOnClickListener {
                clickListener(message, getBitmap(), null, 4)
                if (isMsgFromMessageModel) {
                    if ((message as MessageModel).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelAr) {
                    if ((message as MessageModelAr).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is LoveStories) {
                    if ((message as LoveStories).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is ValentineMessageModel) {
                    if ((message as ValentineMessageModel).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelCa) {
                    if ((message as MessageModelCa).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelFa) {
                    if ((message as MessageModelFa).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelCs) {
                    if ((message as MessageModelCs).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelDa) {
                    if ((message as MessageModelDa).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelDe) {
                    if ((message as MessageModelDe).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelEl) {
                    if ((message as MessageModelEl).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelFi) {
                    if ((message as MessageModelFi).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelFr) {
                    if ((message as MessageModelFr).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelHr) {
                    if ((message as MessageModelHr).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelHu) {
                    if ((message as MessageModelHu).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelIn) {
                    if ((message as MessageModelIn).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelIt) {
                    if ((message as MessageModelIt).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelIw) {
                    if ((message as MessageModelIw).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelJa) {
                    if ((message as MessageModelJa).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelMs) {
                    if ((message as MessageModelMs).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelNl) {
                    if ((message as MessageModelNl).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelNo) {
                    if ((message as MessageModelNo).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelPl) {
                    if ((message as MessageModelPl).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelRo) {
                    if ((message as MessageModelRo).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelRu) {
                    if ((message as MessageModelRu).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelSk) {
                    if ((message as MessageModelSk).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelTh) {
                    if ((message as MessageModelTh).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelVi) {
                    if ((message as MessageModelVi).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelEs) {
                    if ((message as MessageModelEs).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelKo) {
                    if ((message as MessageModelKo).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelPt) {
                    if ((message as MessageModelPt).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelSv) {
                    if ((message as MessageModelSv).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelTr) {
                    if ((message as MessageModelTr).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelUk) {
                    if ((message as MessageModelUk).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else if (message is MessageModelZh) {
                    if ((message as MessageModelZh).favorite == 0) {
                        binding.fav.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
                }
            }

            // The cast requires msgTextView's background to be a BitmapDrawable; any other
            // drawable throws ClassCastException.
            binding.personalized.setOnClickListener {
                clickListener(
                    message,
                    (binding.msgTextView.background as BitmapDrawable).bitmap,
                    binding.msgTextView,
                    5
                )
            }

            // Code 8 asks for a text share; no bitmap is drawn.
            binding.shareText.setOnClickListener {
                clickListener(message, null, null, 8)
            }

        }

        /**
         * Old-layout bind for NewCatMessages. It applies the same screen-size tuning, a cid-msgid
         * lock, the text on both views and the same action codes through clickListener2. It sets
         * no myImage visibility and installs no font or background change handlers.
         */
        fun bindNewMessage(
            message: NewCatMessages, typeFace: Typeface, bg: BgImage,
            clickListener2: (NewCatMessages, Bitmap?, TextView?, Int) -> Unit,
            isPremiumCategory: Boolean
        ) {
            // setting linear layout params at runtime
            val params = binding.share.layoutParams as LinearLayout.LayoutParams
            // As in bind, one LayoutParams object from share is tuned here and then shared by all
            // four buttons.
            params.weight = 0.25F
            if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
            ) {
                params.height = 90
            } else if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
            ) {
                params.height = 60
            } else {
                params.weight = 0.25F
            }

            // The same LayoutParams instance goes to share, copy, save and fav.
            binding.share.layoutParams = params
            binding.copy.layoutParams = params
            binding.save.layoutParams = params
            binding.fav.layoutParams = params


            // setting text layout at runtime
            if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
            ) {
                // Text sizes in sp: 28 on xlarge screens, 20 on large ones, otherwise 17 for
                // msgtxt and 16 for personalized.
                binding.msgtxt.textSize = 28F
                binding.personalized.textSize = 28F
            } else if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
            ) {
                binding.msgtxt.textSize = 20F
                binding.personalized.textSize = 20F
            } else {
                binding.msgtxt.textSize = 17F
                binding.personalized.textSize = 16F
            }

            val idx1 =
                GetRandomImagesAndFonts.typefaceList.indexOf(typeFace)
            val idx2 =
                GetRandomImagesAndFonts.bgImages.asList().indexOf(
                    bg
                )
            // Non-premium categories never show the lock.
            if (!isPremiumCategory) {
                binding.myImageLock.visibility = View.INVISIBLE
            } else {
                // cid- cat id
                val mysh = MessageFragment.sharedPreferences
                // Key cid-msgid in MessageFragment's preferences; cid 7 and msgid 3 read "7-3".
                if (mysh.getBoolean("${MessageFragment.cid}-${message.msgid}", false))
                    binding.myImageLock.visibility = View.VISIBLE
                else
                    binding.myImageLock.visibility = View.INVISIBLE
            }
            // The message is rendered into msgtxt here and into msgTextView again further down, so
            // both views hold the same text.
            binding.msgtxt.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(
                message.message,
                Html.FROM_HTML_MODE_LEGACY
            )
            else Html.fromHtml(message.message)

            // favorite 0 shows the border icon; any other value shows the filled one.
            if (message.favorite == 0) {
                binding.fav.setImageResource(R.drawable.ic_fav_border)
            } else {
                binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            }

            // Sends code 6, then stores this row's position in MessageFragment.messagePosition.
            binding.myImageLock.setOnClickListener(
                View.OnClickListener {
                    clickListener2(message, null, null, 6)
                    MessageFragment.messagePosition = absoluteAdapterPosition
                    Log.i(
                        "MyTag0000",
                        MessageFragment.messagePosition.toString()
                    )
                }
            )

            // Style from the BgImage goes to msgTextView; parseColor throws on an unreadable
            // colour string.
            binding.msgTextView.setBackgroundResource(bg.image)
            binding.msgTextView.typeface = typeFace
            binding.msgTextView.gravity = bg.textGravity
            binding.msgTextView.setTextColor(Color.parseColor(bg.textColor))

            binding.msgTextView.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(
                message.message,
                Html.FROM_HTML_MODE_LEGACY
            )
            else Html.fromHtml(message.message)

            // The random restyle always draws from bgImages, writes back to the same four lists as
            // the other holders, and leaves gravity unchanged.
            binding.msgTextView.setOnClickListener {
                val fontRandom =
                    GetRandomImagesAndFonts.typefaceList[Random.nextInt(GetRandomImagesAndFonts.typefaceList.size)]
                val bgRandom =
                    GetRandomImagesAndFonts.bgImages[Random.nextInt(GetRandomImagesAndFonts.bgImages.size)]


                binding.msgTextView.typeface = fontRandom
                binding.msgTextView.setBackgroundResource(bgRandom.image)
                binding.msgTextView.setTextColor(Color.parseColor(bgRandom.textColor))
                try {
                    if (absoluteAdapterPosition < MessageFragment.myTypefaceList.size) {
                        MessageFragment.myTypefaceList[absoluteAdapterPosition] = fontRandom
                    }
                    if (absoluteAdapterPosition < MessageFragment.myBgList.size) {
                        MessageFragment.myBgList[absoluteAdapterPosition] = bgRandom
                    }
                    if (absoluteAdapterPosition < msgTypeFace.size) {
                        msgTypeFace[absoluteAdapterPosition] = fontRandom
                    }
                    if (absoluteAdapterPosition < msgBg.size) {
                        msgBg[absoluteAdapterPosition] = bgRandom
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }


            // share (code 2) and save (code 3) carry a bitmap of imglinear; shareText (code 8) and
            // copy (code 1) send only the message.
            binding.share.setOnClickListener {
                clickListener2(message, getBitmap(), null, 2)
            }
            binding.shareText.setOnClickListener {
                clickListener2(message, null, null, 8)
            }
            binding.save.setOnClickListener {
                clickListener2(message, getBitmap(), null, 3)
            }

            binding.copy.setOnClickListener {
                clickListener2(message, null, null, 1)
            }

            // Redraws the icon from message.favorite after the callback returns.
            binding.fav.setOnClickListener {
                clickListener2(message, getBitmap(), null, 4)
                if (message.favorite == 0) {
                    binding.fav.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.fav.setImageResource(R.drawable.ic_baseline_favorite_24)
            }

            // Personalize sends a drawn bitmap plus msgTextView, so it needs no BitmapDrawable
            // cast.
            binding.personalized.setOnClickListener {
                clickListener2(message, getBitmap(), binding.msgTextView, 5)
            }


        }


        /**
         * Same capture as ViewHolder.getBitmap, but of imglinear. The bitmap takes 4 bytes per
         * pixel, and a zero width or height makes createBitmap throw IllegalArgumentException.
         */
        private fun getBitmap(isImage: Int = 0): Bitmap {
            val v1 = binding.imglinear

            v1.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(
                v1.width,
                v1.height,
                Bitmap.Config.ARGB_8888
            )
            // Drawing into the new bitmap's Canvas records imglinear as it looks at tap time.
            val c = Canvas(bitmap)
            v1.draw(c)

            return bitmap
        }
    }


    // Text-only rows for the names layout: HTML text with share and copy, and no style, lock or
    // favorite state.
    class ViewHolder2(private val binding: MessageItemForNamesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: MessageModel, clickListener: (Any, Bitmap?, TextView?, Int) -> Unit) {
            val msg_id = message.msg_id
            val msg = message.msg

            // Only the text is bound; older Android versions use the one-argument fromHtml.
            binding.msgTextView.text =
                if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(msg)


            // Code 7 marks a text share from this layout; the old layout uses 8 for the same
            // action.
            binding.shareText.setOnClickListener {
                clickListener(message, null, null, 7)

            }

            binding.copyText.setOnClickListener {
                clickListener(message, null, null, 1)
            }

        }
    }


    // Editable emoji rows. Only MessageModel items are bound, and the text field starts disabled
    // until editBt enables it. Share and copy send a new MessageModel carrying the current,
    // possibly edited text, while favorite sends the bound object.
    class ViewHolder3(private val binding: MessageItemEmojisBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            message: Any,
            bg: BgImage,
            typeFace: Typeface, clickListener: (Any, Bitmap?, TextView?, Int) -> Unit
        ) {

            // Any other item type leaves the row exactly as it was, old handlers included.
            if (message is MessageModel) {
                val msg_id = message.msg_id
                val msg = message.msg

                // Set as plain text, not HTML, so edits work on the raw characters.
                binding.msgTextView.setText(msg)
                binding.msgTextView.typeface = typeFace
                binding.msgTextView.gravity = bg.textGravity
                // The text is always black. bg supplies only the gravity, and no background
                // drawable is set.
                binding.msgTextView.setTextColor(Color.parseColor("#000000"))

                if ((message as MessageModel).favorite == 0) {
                    binding.favBt.setImageResource(R.drawable.ic_fav_border)
                } else
                    binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)




                // Shares the text as it is now, without trimming. An empty field sends nothing.
                binding.shareText.setOnClickListener {
                    val text =
                        binding.msgTextView.text.toString()

                    // The new model copies the bound model's msg_id, image and favorite, so the
                    // receiver gets the original id with the edited text.
                    val message =
                        MessageModel(
                            (message as MessageModel).msg_id,
                            text, message.image,
                            message.favorite
                        )
                    if (text.isNotEmpty()) {
                        clickListener(message, null, null, 7)
                    }

                }


                // Copy trims first: "  hi " sends "hi", and text made only of whitespace sends
                // nothing.
                binding.copyText.setOnClickListener {
                    val text =
                        binding.msgTextView.text.trim().toString()

                    val message =
                        MessageModel(
                            (message as MessageModel).msg_id,
                            text, (message as MessageModel).image,
                            (message as MessageModel).favorite
                        )
                    if (text.isNotEmpty()) {
                        clickListener(message, null, null, 1)
                    }

                }


                // Here message is the bound parameter, so the callback receives the original
                // object. The icon then shows its favorite value as the callback left it.
                binding.favBt.setOnClickListener {
                    clickListener(message, null, null, 4)
                    if ((message as MessageModel).favorite == 0) {
                        binding.favBt.setImageResource(R.drawable.ic_fav_border)
                    } else
                        binding.favBt.setImageResource(R.drawable.ic_baseline_favorite_24)
                }

                // Font cycling with wrap-around and write-back, as in ViewHolder.bind. This holder
                // has no background change.
                var idx1 =
                    GetRandomImagesAndFonts.typefaceList.indexOf(typeFace)
                binding.btFontChange.setOnClickListener {
                    if (idx1 == GetRandomImagesAndFonts.typefaceList.size - 1)
                        idx1 = 0
                    else
                        idx1++
                    binding.msgTextView.typeface = GetRandomImagesAndFonts.typefaceList[idx1]
                    try {
                        if (absoluteAdapterPosition < MessageFragment.myTypefaceList.size) {
                            MessageFragment.myTypefaceList[absoluteAdapterPosition] =
                                GetRandomImagesAndFonts.typefaceList[idx1]
                        }
                        if (absoluteAdapterPosition < msgTypeFace.size) {
                            msgTypeFace[absoluteAdapterPosition] = GetRandomImagesAndFonts.typefaceList[idx1]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

                // Every bind sets the field back to disabled, so edit mode ends when the row is
                // rebound.
                binding.msgTextView.isEnabled = false
                binding.msgTextView.isFocusable = false

                // Makes the field editable, moves focus into it and asks for the soft keyboard.
                binding.editBt.setOnClickListener { view ->

                    binding.msgTextView.isEnabled = true
                    binding.msgTextView.isFocusable = true
                    binding.msgTextView.isFocusableInTouchMode = true
                    // FOCUS_UP is passed as the direction hint for the focus request.
                    binding.msgTextView.requestFocus(View.FOCUS_UP)

                    // show the soft keyboard for editing the text
                    val imm =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT is a request the input method may decline, so the keyboard
                    // might not appear.
                    imm.showSoftInput(
                        binding.msgTextView,
                        InputMethodManager.SHOW_IMPLICIT
                    )


                }

            }


        }
    }

    // Binds a Google Mobile Ads NativeAd into the unified ad layout.
    class UnifiedNativeAdViewHolder(private val binding: AdUnifiedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Registers each asset view with NativeAdView before filling it. populateNativeAdView
         * reads the registered views back, so the assignments must come first.
         */
        fun bind(ad: NativeAd) {
            Log.i("MyTag212", "AdBinded")
            // Every asset view is registered even when the ad lacks that asset;
            // populateNativeAdView hides the missing ones.
            binding.adView.mediaView = binding.adMedia
            binding.adView.headlineView = binding.adHeadline
            binding.adView.bodyView = binding.adBody
            binding.adView.callToActionView = binding.adCallToAction
            binding.adView.iconView = binding.adIcon
            binding.adView.priceView = binding.adPrice
            binding.adView.starRatingView = binding.adStars
            binding.adView.storeView = binding.adStore
            binding.adView.advertiserView = binding.adAdvertiser
            populateNativeAdView(ad, binding.adView)
        }

        /**
         * Populates a [NativeAdView] object with data from a given
         * [NativeAd].
         *
         * @param nativeAd the object containing the ad's assets
         * @param adView          the view to be populated
         */
        private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction

            // For optional assets, null hides the view with INVISIBLE and keeps its space, while a
            // present asset fills and shows it. Visibility is set on both branches because the
            // holder may be recycled from another ad.
            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }

            // Price and store follow the same rule; their text is set only when present.
            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }

            // starRating is a Double, and RatingBar takes a Float.
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                nativeAd.starRating?.let {
                    (adView.starRatingView as RatingBar).rating = it.toFloat()
                }
                adView.starRatingView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)
        }
    }


    // Promo row filled from a map of strings. Images are decoded from files in the app's files
    // directory, while texts, colours and the link come straight from map values.
    class MoreAppsViewHolder(private val binding: MoreappsUnitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Expected keys: AppBigBanName and AppIconNames name files under filesDir, and AppName,
         * AppShortDesc, AppBtnTextColor, AppBtnColor and AppLink supply texts, colours and the
         * target URI.
         */
        fun bind(moreAppMap: HashMap<String, String>) {

            // A missing banner file is only logged, leaving the banner as it was, and binding
            // continues.
            try {
                val file = File(
                    binding.root.context.getFilesDir()
                        .getAbsolutePath(), moreAppMap.get("AppBigBanName")
                )
                // FileInputStream throws FileNotFoundException when the named file is absent.
                val inputStream: InputStream = FileInputStream(file)
                // use closes the stream after decoding, even if the decode throws.
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                binding.moreappsImage.setImageBitmap(bitmap)

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // The icon step catches more cases. A missing file only logs; an
            // IndexOutOfBoundsException or any other exception returns at once, before the name,
            // colours, sizes and click handlers further down are set.
            try {
                val file = File(
                    binding.root.context.getFilesDir()
                        .getAbsolutePath(),
                    moreAppMap.get("AppIconNames")
                )

                val inputStream: InputStream
                inputStream = FileInputStream(file)
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                // The icon goes to Glide as an already decoded bitmap, with disk caching turned
                // off.
                Glide.with(binding.root.context).load(bitmap)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.moreAppsIcon)


            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // Texts come straight from the map; a missing key passes null, which a TextView shows
            // as empty.
            binding.moreAppsName.text = moreAppMap.get("AppName")
            binding.moreAppsShortDesc.text = moreAppMap.get("AppShortDesc")
            // The button label is a fixed English string rather than a resource.
            binding.moreappsBtn.text = "Download Now"
            // Color.parseColor throws IllegalArgumentException on a value it cannot parse.
            binding.moreappsBtn.setTextColor(Color.parseColor(moreAppMap.get("AppBtnTextColor")))
            binding.moreappsBtn.setBackgroundColor(
                Color.parseColor(
                    moreAppMap.get(
                        "AppBtnColor"
                    )
                )
            )


            // setting layout params at runtime

            if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
            ) {
                // Sizes scale MessageFragment.sw by screen class. If sw were 1600 on an xlarge
                // screen, the icon would be 240 by 240, moreAppsAdImg 96 wide and the banner 1200
                // wide by 800 high.
                var iconParams = binding.moreAppsIcon.layoutParams
                iconParams.height = (MessageFragment.sw * 0.15).toInt()
                iconParams.width = (MessageFragment.sw * 0.15).toInt()
                val adImgParams = binding.moreAppsAdImg.layoutParams
                adImgParams.width = (MessageFragment.sw * 0.06).toInt()
                // The cast requires moreappsImage to sit in a LinearLayout, whose gravity field
                // centres it.
                val imageParams = binding.moreappsImage.layoutParams as LinearLayout.LayoutParams
                imageParams.gravity = Gravity.CENTER
                imageParams.height = (MessageFragment.sw * 0.5).toInt()
                imageParams.width = (MessageFragment.sw * 0.75).toInt()
                // The image gets its params assigned back, while the icon and ad-image params are
                // changed in place on their existing objects.
                binding.moreappsImage.layoutParams = imageParams

            } else if ((binding.root.context.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
            ) {
                // Large screens use factors 0.17, 0.07, 0.6 and 0.8. An sw of 1200 would give a
                // 204 by 204 icon and a banner 960 wide by 720 high.
                var iconParams = binding.moreAppsIcon.layoutParams
                iconParams.height = (MessageFragment.sw * 0.17).toInt()
                iconParams.width = (MessageFragment.sw * 0.17).toInt()
                val adImgParams = binding.moreAppsAdImg.layoutParams
                adImgParams.width = (MessageFragment.sw * 0.07).toInt()
                val imageParams = binding.moreappsImage.layoutParams as LinearLayout.LayoutParams
                imageParams.gravity = Gravity.CENTER
                imageParams.height = (MessageFragment.sw * 0.6).toInt()
                imageParams.width = (MessageFragment.sw * 0.8).toInt()
                binding.moreappsImage.layoutParams = imageParams

            } else {
                // Other screens use factor 0.22 for the icon. An sw of 1080 gives 237.6, which
                // toInt truncates to 237; the banner becomes 864 wide by 648 high.
                var iconParams = binding.moreAppsIcon.layoutParams
                iconParams.height = (MessageFragment.sw * 0.22).toInt()
                iconParams.width = (MessageFragment.sw * 0.22).toInt()
                val adImgParams = binding.moreAppsAdImg.layoutParams
                adImgParams.width = (MessageFragment.sw * 0.07).toInt()
                val imageParams = binding.moreappsImage.layoutParams as LinearLayout.LayoutParams
                imageParams.gravity = Gravity.CENTER
                imageParams.height = (MessageFragment.sw * 0.6).toInt()
                imageParams.width = (MessageFragment.sw * 0.8).toInt()
                binding.moreappsImage.layoutParams = imageParams
            }


            // Logs a MoreApps event with the app name, then opens AppLink with ACTION_VIEW.
            binding.moreappsBtn.setOnClickListener {
                BaseApplication.eventAnalytics.trackEvent(
                    "MoreApps",
                    "between_messages",
                    moreAppMap.get("AppName"),
                    false,
                    false
                )
                Log.i("MyTag2323", moreAppMap.get("AppName").toString())
                Log.e("aa", "tracker -  launched")
                val marketURi = Uri.parse(moreAppMap.get("AppLink"))
                val marketIntent = Intent(Intent.ACTION_VIEW, marketURi)
                binding.root.context.startActivity(marketIntent)
            }
            // Tapping the banner image logs the same event and opens the same link.
            binding.moreappsImage.setOnClickListener {
                BaseApplication.eventAnalytics.trackEvent(
                    "MoreApps",
                    "between_messages",
                    moreAppMap.get("AppName"),
                    false,
                    false
                )
                Log.e("aa", "tracker -  launched")
                val marketURi = Uri.parse(moreAppMap.get("AppLink"))
                val marketIntent = Intent(Intent.ACTION_VIEW, marketURi)
                binding.root.context.startActivity(marketIntent)
            }
        }
    }


}
