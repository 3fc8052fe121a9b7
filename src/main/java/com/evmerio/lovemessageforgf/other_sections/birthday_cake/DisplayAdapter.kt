/*
 * Shows a grid of cake templates in a RecyclerView, loading each image from the string list,
 * except position 17, which shows a bundled drawable and opens a store listing. The lock and "new"
 * badges come from boolean keys in NameCakeActivity's shared preferences. Each key is a prefix
 * with the position appended, and a missing key reads as true. Tapping a locked tile opens a
 * reward dialog that passes the same lock key to RewardLockAds. Tapping an image opens
 * SecondActivity with the image string and index. NameCakeActivity's preferences and editor must
 * exist before any row is bound or clicked.
 */
package com.evmerio.lovemessageforgf.other_sections.birthday_cake

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.RewardLockAds

import java.math.BigInteger
import java.security.MessageDigest

class DisplayAdapter(
    public var context: Context,
    public var ids: ArrayList<String>,
    public var activity: Activity
) :
    RecyclerView.Adapter<DisplayAdapter.ViewHolder>() {
    var locklayout1: RelativeLayout? = null
    private val inflater: LayoutInflater
    private val gimg: IntArray? = null
    private val pgurl2: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_list, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(@NonNull holder: DisplayAdapter.ViewHolder, position: Int) {
        // Holders are recycled, so the ad badge is reset on every bind; otherwise a view last used
        // for position 17 would keep the badge on another row.
        holder.ad.visibility = View.INVISIBLE
        if (position == 17) {
            val resources: Resources = context.getResources()
            // getIdentifier looks the drawable up by name at run time and returns 0 when no
            // resource of that name and type exists.
            val resourceId: Int = resources.getIdentifier("hbwicon", "drawable", context.getPackageName())
            holder.image.setImageResource(resourceId)
        } else {
            // The loading drawable shows as a thumbnail until the full image from ids[position] is
            // ready.
            Glide
                .with(context)
                .load(ids[position])
                .thumbnail(Glide.with(context).load(R.drawable.loadingddd))
                .into(holder.image)
        }
        // For position 3 the key is islocked followed by "3". An absent key counts as locked, so a
        // tile stays locked until something stores false under its key.
        if (!NameCakeActivity.sharedPreferences!!.getBoolean(NameCakeActivity.islocked + position, true)) {
            holder.locklayout1.visibility = View.INVISIBLE
        } else {
            holder.locklayout1.visibility = View.VISIBLE
        }
        // Uses the same key pattern with the oldlock prefix; the image click handler below writes
        // false here for positions above 7.
        if (!NameCakeActivity.sharedPreferences!!.getBoolean(NameCakeActivity.oldlock + position, true)) {
            holder.newclick.setVisibility(View.INVISIBLE)
        } else {
            holder.newclick.setVisibility(View.VISIBLE)
        }
        if (position == 17) {
            holder.ad.setVisibility(View.VISIBLE)
        }
        holder.locklayout1.setOnClickListener {
            var dialog = Dialog(activity)
            try {
                // A window feature has to be requested before setContentView; a failure is ignored
                // so the dialog still opens.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {

            }
            val view: View = View.inflate(activity, R.layout.reward_lock_dialog, null)
            dialog.setContentView(view)
            val window: Window? = dialog.getWindow()
            if (window != null) {
                // The transparent background hides the default dialog frame, leaving only the
                // inflated layout visible.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            val mAdsButtonLL: LinearLayout = view.findViewById(R.id.watchAd)
            val close: ImageView = view.findViewById(R.id.cross)
            val text = view.findViewById<TextView>(R.id.title)
            text.text = "To Unlock this template"
            mAdsButtonLL.setOnClickListener {
                BaseApplication.eventAnalytics.trackEvent("QuizByte_AD", "clicks", "watch_ad_button", false, false)
                dialog.dismiss()
                // The dialog is closed first, then the ad flow gets this tile's lock key so it can
                // address the matching preference.
                RewardLockAds.showRewardedAd(activity, NameCakeActivity.islocked + position)
            }
            close.setOnClickListener {
                BaseApplication.eventAnalytics.trackEvent("QuizByte_AD", "clicks", "close_button", false, false)
                dialog.dismiss()
            }
            dialog.show()
        }

        holder.image.setOnClickListener {
            if (position == 17) {
                val myIntent: Intent = Intent(Intent.ACTION_VIEW)
                // The context may not be an Activity, and starting an activity from such a context
                // needs a new task.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.evmerio.birthdaywishes"))
                // Catches the case where no installed app can handle the view intent, so the tap
                // does nothing instead of crashing.
                try {
                    context.startActivity(myIntent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                // Positions 0 to 7 never have their "new" flag cleared here. commit writes
                // synchronously, so the change is stored before SecondActivity starts.
                if (position > 7) {
                    NameCakeActivity.editor1.putBoolean(NameCakeActivity.oldlock + position, false)
                    NameCakeActivity.editor1.commit()
                }
                val intent = Intent(context, SecondActivity::class.java)
                intent.putExtra("image", ids[position])
                intent.putExtra("index", position)
                Log.e("onClick: ", ids[position])
                Log.e("onclick", (position + 1).toString())
                // Needed for the same reason as the store intent, because context may not be an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    private fun md5(input: String):String {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the number positive. The padding restores leading zeros that toString
        // drops: a digest whose first byte is 0x0a gives 31 hex digits, and padStart adds one '0'.
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }

    override fun getItemCount(): Int {
        return ids.size
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Returns true only when an active network exists and reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    override fun getItemId(position: Int): Long {
        // The row position doubles as its item id.
        return position.toLong()
    }

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Looks up the grid_list views once per inflation so that each bind reuses the references.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var locklayout1: RelativeLayout
        var image: ImageView
        var newcake: ImageView
        var ad: ImageView
        var newclick: RelativeLayout

        init {
            image = itemView.findViewById(R.id.gridicon)
            locklayout1 = itemView.findViewById(R.id.locklayout)
            newcake = itemView.findViewById(R.id.newcake)
            ad = itemView.findViewById(R.id.adv)
            newclick=itemView.findViewById(R.id.newclick)
        }
    }
}
