/*
 * Binds a list of sticker packs to rows, each showing a title, a sticker count, a row of preview
 * images loaded with Fresco, animated markers, a lock overlay and an add button. Each pack's lock
 * state comes from a private SharedPreferences file keyed by the pack identifier, and it decides
 * both what the row shows and what a tap does. A locked row opens a dialog offering a rewarded ad,
 * and an unlocked row opens the pack details screen. The host activity must call setImageRowSpec
 * before previews appear, because the preview count starts at zero.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.fireAnalyticsEventTracking
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.RewardLockAds
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity

import java.math.BigInteger
import java.security.MessageDigest

/**
 * Add-button taps go to onAddButtonClickedListener; the adapter only records an analytics event
 * before calling it.
 */
internal class StickerPackListAdapter(val context: Activity, private var stickerPacks: List<StickerPack>, private val onAddButtonClickedListener: OnAddButtonClickedListener) : RecyclerView.Adapter<StickerPackListItemViewHolder>() {
    /**
     * Caps how many previews each row shows; it stays zero, so rows show no images, until
     * setImageRowSpec supplies a value.
     */
    private var maxNumberOfStickersInARow: Int = 0
    private var minMarginBetweenImages: Int = 0
    /**
     * Holds one boolean per pack identifier, where a missing key counts as locked (see the read in
     * onBindViewHolder).
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("SP", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): StickerPackListItemViewHolder {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.sticker_packs_list_item, viewGroup, false)
        return StickerPackListItemViewHolder(itemView)
    }

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }

    /**
     * Rebuilds every part of the row on each bind, because recycled holders keep views, margins
     * and listeners from the pack they showed before.
     */
    override fun onBindViewHolder(viewHolder: StickerPackListItemViewHolder, position: Int) {
        val pack = stickerPacks[position]
        viewHolder.filesizeView.text = pack.totalStickers.toString() + " " +
                context.resources.getString(R.string.sticker_count_title)
        viewHolder.titleView.text = pack.name
        // The listener reads the lock overlay's visibility when tapped rather than when bound, so
        // it follows whatever the last bind set for this holder.
        viewHolder.container.setOnClickListener {
            var packtype = "non-animated"
            if (pack.animatedStickerPack) {
                packtype = "animated"
            }
                if (viewHolder.locklayoutsticker.visibility == View.VISIBLE) {
                    Log.e("Visibility222", (viewHolder.locklayoutsticker.visibility == View.VISIBLE).toString())
                        val dialog = Dialog(context)
                        // Any exception from removing the title bar is swallowed, and the dialog
                        // is still built and shown.
                        try {
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        } catch (e: Exception) {
                        }
                        val view2 = View.inflate(context, R.layout.reward_lock_dialog_sticker, null)
                        dialog.setContentView(view2)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val wAdButton: LinearLayout = view2.findViewById(R.id.watchAd)
                        val cross: ImageView = view2.findViewById(R.id.cross)

                        // Closes the dialog first, then hands the pack identifier to RewardLockAds
                        // so the ad is tied to this pack.
                        wAdButton.setOnClickListener {
                            fireAnalyticsEventTracking("QuizByte_AD", "clicks", "watch_ad_button", true)
                            dialog.dismiss()
                            RewardLockAds.showRewardedAd(context, pack.identifier)
                        }

                        cross.setOnClickListener {
                            fireAnalyticsEventTracking("QuizByte_AD", "clicks", "close_button", true)
                            dialog.dismiss()
                        }
                        dialog.show()
                }else {
                    // The event value is the identifier plus the pack type, for example
                    // "love_cats_animated"; the same string goes to the details screen as
                    // EVENT_VALUE.
                    fireAnalyticsEventTracking("Sticker_Category", "sub_category", pack.identifier +
                            "_" + packtype, true)
                    Log.i("MyTag1122", "Sticker_Category, sub_category, " + pack.identifier + "_" + packtype)
                    val intent = Intent(context, StickerPackDetailsActivity::class.java)
                    intent.putExtra("show_up_button", true)
                    intent.putExtra("sticker_pack", pack)
                    intent.putExtra(
                        "EVENT_VALUE", pack.identifier +
                                "_" + packtype
                    )
                    context.startActivity(intent)
                }

        }
        // Clears the previews of the pack previously bound to this recycled holder before adding
        // new ones.
        viewHolder.imageRowView.removeAllViews()

        // Draws min(maxNumberOfStickersInARow, sticker count) previews, for example 5 with a limit
        // of 5 and 30 stickers, or 3 with a limit of 5 and 3 stickers.
        for (i in 0 until Math.min(maxNumberOfStickersInARow, pack.stickers!!.size)) {
            val rootView = LayoutInflater.from(context).inflate(R.layout.sticker_packs_list_image_item, viewHolder.imageRowView, false)
            val imageView = rootView as SimpleDraweeView
            // The folder is the text after the first underscore, so "love_cats" gives the URL
            // BASE_STICKER_URL + "cats/love_cats/" + file name; an identifier with no underscore
            // is used whole as the folder.
            val baseUrl =
                pack.identifier.substringAfter("_")
            // Animation autoplay is off, so animated previews stay still in the list, and a failed
            // reload keeps the last image shown.
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("${MyApplication_Sticker.BASE_STICKER_URL}${baseUrl}/${pack.identifier}" + "/${pack.stickers!![i].imageFileName}"))
                .setAutoPlayAnimations(false).setRetainImageOnFailure(true)
                .build()
            imageView.controller = controller
            val params = imageView.layoutParams as LinearLayout.LayoutParams
            // Pads images up to the minimum gap; with a minimum of 16 and margins of 4 and 4, the
            // right margin grows by 8.
            val spaceForMargin = minMarginBetweenImages - params.leftMargin - params.rightMargin
            // The last image in the row gets no extra margin, and nothing changes when existing
            // margins already meet the minimum.
            if (i != Math.min(maxNumberOfStickersInARow, pack.stickers!!.size) - 1 && spaceForMargin > 0) {
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin + spaceForMargin, params.bottomMargin)
                imageView.layoutParams = params
            }
            viewHolder.imageRowView.addView(imageView)
        }

        setAddButtonAppearance(viewHolder.addImageView, viewHolder.addTextView,viewHolder.addLinearLayout, pack)

        viewHolder.animatedStickerPackIndicator.visibility = if (pack.animatedStickerPack) View.VISIBLE else View.INVISIBLE
        viewHolder.animatedTextView.visibility = if (pack.animatedStickerPack) View.VISIBLE else View.INVISIBLE

        // A pack is locked when its preference is true or absent and it is not whitelisted, so new
        // packs start locked until a false value is stored under their identifier.
        viewHolder.locklayoutsticker.visibility = if(sharedPreferences.getBoolean(pack.identifier, true) && !pack.isWhitelisted)View.VISIBLE else View.INVISIBLE

        // A locked row hides the add button entirely (GONE), so it takes no space and cannot be
        // tapped.
        val locked = viewHolder.locklayoutsticker.visibility == View.VISIBLE
        if (locked) {
            viewHolder.addLinearLayout.visibility = View.GONE
        } else {
            viewHolder.addLinearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Sets every property in both branches so a recycled button does not keep the look or click
     * behaviour of the pack bound before.
     */
    private fun setAddButtonAppearance(addImage: ImageView,addText: TextView, addLinearLayout: LinearLayout,pack: StickerPack) {
        if (pack.isWhitelisted) {
            val params = addLinearLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0,0, 8, 0) //substitute parameters for left, top, right, bottom
            addLinearLayout.layoutParams = params
            addImage.setPadding(0,4,4,4)
            addImage.setImageResource(R.drawable.sticker_3rdparty_added)
            addLinearLayout.isClickable = false
            addLinearLayout.setBackgroundResource(R.drawable.lock_background_layout)
            addLinearLayout.setOnClickListener(null)
            setBackground(addImage, null)
            addText.visibility = View.GONE
        } else {
            addText.visibility = View.VISIBLE
            addImage.setImageResource(R.drawable.wap_image)
            // Only packs that are not whitelisted get a working click; the whitelisted branch
            // removes the listener and makes the layout non-clickable.
            addLinearLayout.setOnClickListener { _ ->
                fireAnalyticsEventTracking("Add_To_Wap_Button", "clicked", "Add_From_List", true)
                onAddButtonClickedListener.onAddButtonClicked(pack)
            }
            // Resolves the theme's selectableItemBackground into a resource id so the icon gets
            // the standard touch feedback of the current theme.
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, value, true)
            addImage.setBackgroundResource(value.resourceId)
        }
    }
    /**
     * Uses the background property from Jelly Bean on and setBackgroundDrawable on older versions.
     */
    private fun setBackground(view: View, background: Drawable?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = background
        } else {
            view.setBackgroundDrawable(background)
        }
    }

    override fun getItemCount(): Int {
        return stickerPacks.size
    }

    /**
     * The margin is saved silently, and only a change in the row count triggers
     * notifyDataSetChanged, so a margin-only change shows up at the next bind.
     */
    fun setImageRowSpec(maxNumberOfStickersInARow: Int, minMarginBetweenImages: Int) {
        this.minMarginBetweenImages = minMarginBetweenImages
        if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow) {
            this.maxNumberOfStickersInARow = maxNumberOfStickersInARow
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the list that getItemCount and onBindViewHolder read.
     */
    internal fun setStickerPackList(stickerPackList: List<StickerPack>) {
        stickerPacks = stickerPackList
    }

    internal interface OnAddButtonClickedListener {
        fun onAddButtonClicked(stickerPack: StickerPack)
    }
}
