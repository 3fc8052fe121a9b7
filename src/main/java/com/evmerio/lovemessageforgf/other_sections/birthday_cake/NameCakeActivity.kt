/*
 * Builds a two-column grid screen of birthday cake templates. onCreate styles a custom action bar
 * and builds 17 remote image URLs plus one trailing empty entry in ids. It writes per-index lock
 * flags to the "SP" SharedPreferences and then hands ids to DisplayAdapter. Flags are keyed as
 * islocked or oldlock followed by the index, giving keys like "locked4" or "newcake2". The
 * companion object holds the preferences, editor, adapter, grid and current activity so other code
 * can reach them, and onResume relies on onCreate having set adapter2 first.
 */
package com.evmerio.lovemessageforgf.other_sections.birthday_cake

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BannerAd
import com.evmerio.lovemessageforgf.ads.RewardLockAds

/**
 * Entry screen for picking a cake; its state is split between instance fields and the shared
 * companion object below.
 */
class NameCakeActivity : AppCompatActivity() {
    var imageView: ImageView? = null
    /**
     * Screen width and height in pixels, filled in onCreate from the display metrics; sw / 2 sets
     * the square cell size in GridAdapter.
     */
    var sw = 0
    var sh = 0
    private var exitrelative: RelativeLayout? = null
    var exittxt: TextView? = null
    var textView: TextView? = null
    lateinit var cake_template: ArrayList<String>
    private lateinit var ads_bannerAndNativeBanner: Ads_BannerAndNativeBanner
    private var bannerLayout: LinearLayout? = null
    lateinit var ids: ArrayList<String>
    /**
     * Counts template indices still locked when onCreate runs; on a first run with no stored keys,
     * 17 templates minus the six unlocked ones gives 11.
     */
    var lockedcount = 0
    var metrics: DisplayMetrics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_cake)
        val activity: Activity = this@NameCakeActivity
        // Published in the companion so DisplayAdapter receives it and onDestroy can check whether
        // this instance is still the current one.
        NameCakeActivity.activity = activity
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setTitle("")
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val actionbar = inflater.inflate(R.layout.actionitem, null)
        getSupportActionBar()!!.setCustomView(actionbar)
        getSupportActionBar()!!.setDisplayShowCustomEnabled(true)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setHomeButtonEnabled(true)
        getSupportActionBar()!!.setDisplayShowTitleEnabled(true)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        val textview1 = actionbar.findViewById<TextView>(R.id.textview1)
        val typeface = Typeface.createFromAsset(assets, "fonts/lato.ttf")
        textview1.text = "Name On Birthday Cake"
        textview1.typeface = typeface
        // Masking screenLayout leaves only the size class; 4 and 3 are the values Configuration
        // uses for xlarge and large screens, so bigger screens get a bigger title.
        val screenSize =
            applicationContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (screenSize == 4) {
            textview1.textSize = 30f
        } else if (screenSize == 3) {
            textview1.textSize = 25f
        } else {
            textview1.textSize = 18f
        }
        textView = findViewById(R.id.textView)
        val typeface1 = Typeface.createFromAsset(assets, "fonts/greatvibes_regular.ttf")
        textView!!.typeface = typeface1
        // One editor is kept and reused for every flag write below; each commit writes
        // synchronously before the next step.
        sharedPreferences = getSharedPreferences("SP", MODE_PRIVATE)
        editor1 = sharedPreferences.edit()
        RewardLockAds.loadRewardedAd(activity)
        cake_template = arrayListOf()
        ids = arrayListOf()
        var i1 = 0
        // File numbers are 1-based while list indices are 0-based, so index 0 maps to cake1 and
        // index 16 to cake17.
        while (i1 < 17) {
            cake_template.add("https://images.example/nameoncake/cake${i1 + 1}.jpg")
            Log.e("cake_templates", "onCreate: ${cake_template[i1]}")
            i1++
        }
        // The last slot is an empty placeholder; cakes 0, 1, 3, 5, 10 and 13 are always unlocked
        for (i in 0..17) {
            // Index 17 has no template, so an empty string keeps ids at 18 entries to match SIZE,
            // and both of its flags are written false.
            if (i == 17) {
                ids.add("")
                editor1.putBoolean(oldlock + i, false)
                editor1.putBoolean(islocked + i, false)
                editor1.commit()
            } else {
                ids.add(cake_template[i])
                Log.e("idmsg", ids[i])
                if (i == 0 || i == 1 || i == 3 || i == 5 || i == 10 || i == 13) {
                    editor1.putBoolean(islocked + i, false)
                    editor1.commit()
                } else if (sharedPreferences.getBoolean("$islocked$i", true)) {
                    Log.e("cake value", "" + i)
                    lockedcount++
                    editor1.commit()
                }
            }
        }
        // Every launch resets the oldlock flag to false for indices 0 through 7 only; indices 8 to
        // 16 keep their stored value even though the loop runs to 17.
        for (i2 in 0..17) {
            if (i2 < 8) {
                editor1.putBoolean(oldlock + i2, false)
                editor1.commit()
            }
        }
        metrics = DisplayMetrics()
        // getMetrics fills the passed object in place, so sw and sh must be read after this call.
        windowManager.defaultDisplay.getMetrics(metrics!!)
        sw = metrics!!.widthPixels
        sh = metrics!!.heightPixels
        sharedPreferences = getSharedPreferences("SP", MODE_PRIVATE)
        editor1 = sharedPreferences.edit()
        gv = findViewById(R.id.recycler_view)
        // A span count of 2 gives two columns, matching the half-width cell size.
        gv!!.layoutManager = GridLayoutManager(this, 2)
        // The adapter receives the ids list itself, so it sees all 18 entries, including the
        // trailing empty one.
        adapter2 = DisplayAdapter(this, ids, NameCakeActivity.activity!!)
        gv!!.adapter = adapter2
        bannerLayout = findViewById(R.id.adsLayout)
        val adplaceholder = findViewById<FrameLayout>(R.id.fl_adplaceholder)
        ads_bannerAndNativeBanner = Ads_BannerAndNativeBanner()
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(
            activity,
            bannerLayout!!, adplaceholder
        )

    }

    override fun onPause() {
        // Ad helpers are paused before super.onPause, and resumed in onResume after
        // super.onResume.
        Ads_Interstitial.adsOnPause(this)
        ads_bannerAndNativeBanner.adsOnPause()
        super.onPause()
    }

    override fun onDestroy() {
        ads_bannerAndNativeBanner.adsOnDestroy()
        // The identity check keeps an older instance, destroyed after a newer one started, from
        // clearing the newer instance's activity, adapter and grid.
        if (NameCakeActivity.activity === this) {
            NameCakeActivity.activity = null
            adapter2 = null
            gv = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The interstitial is requested before finishing. exitbool lives in the companion, so it
        // stays true for any later instance until other code resets it.
        Ads_Interstitial.displayInterstitial(this)
        exitbool = true
        finish()
    }

    /**
     * A list adapter whose count comes from gimg but whose images come from the companion icon
     * array, indexed by position.
     */
    private inner class GridAdapter(
        var context: Context,
        private val gimg: IntArray
    ) :
        BaseAdapter() {
        private var inflater: LayoutInflater = LayoutInflater.from(context)
        private var pgurl2: String? = null
        var holder: ViewHolder? = null

        override fun getCount(): Int {
            return gimg.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class ViewHolder {
            var image: ImageView? = null
        }

        /**
         * Expects a recycled view that already carries a ViewHolder tag. Each image is set to a
         * square of sw / 2, so a 1080-pixel-wide screen gives 540 by 540 cells.
         */
        override fun getView(position: Int, convertView: View, parent: ViewGroup): View {
            holder = convertView.tag as ViewHolder
            imageView = holder!!.image
            imageView!!.layoutParams.width = sw / 2
            imageView!!.layoutParams.height = sw / 2
            holder!!.image!!.setImageResource(icon[position])
            return convertView
        }

    }

    override fun onResume() {
        super.onResume()
        if (bannerLayout != null)
            BannerAd.addBannerAdViewToLayout(bannerLayout!!)
        Ads_Interstitial.adsOnResume(this)
        ads_bannerAndNativeBanner.adsOnResume()
        Log.e("RESUME", "RESUME")
        // Rebinding every cell on each resume makes preference changes made while the screen was
        // hidden show up on return.
        adapter2!!.notifyDataSetChanged()
    }

    /**
     * Static state shared by all instances and by other classes; it outlives any single activity.
     */
    companion object {
        lateinit var sharedPreferences: SharedPreferences
        lateinit var editor1: SharedPreferences.Editor

        var adapter2: DisplayAdapter? = null

        var gv: RecyclerView? = null
        var typeface: Typeface? = null
        var handler = Handler()
        var exitbool = false
        var rewarded_position = 0
        var i = 0
        var islocked = "locked"
        var oldlock = "newcake"

        var activity: Activity? = null
        /**
         * Matches the 18 entries in ids: 17 templates plus the empty slot.
         */
        private const val SIZE = 18
        var icon = IntArray(SIZE)

        /**
         * Returns false when there is no active network, as well as when the active one is not
         * connected.
         */
        private fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        fun openAppRating(context: Context) {
            var found = false
            val packageName = context.packageName
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            val pm: PackageManager = context.getPackageManager()
            val otherApps: List<ResolveInfo> =
                pm.queryIntentActivities(marketIntent, 0)
            for (otherApp in otherApps) {
                if (otherApp.activityInfo.applicationInfo.packageName
                    == "com.android.vending"
                ) {
                    val otherAppActivity = otherApp.activityInfo
                    val componentName =
                        ComponentName(
                            otherAppActivity.applicationInfo.packageName,
                            otherAppActivity.name
                        )
                    // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an
                    // activity. All flags and the component are set before startActivity because
                    // the intent is read at that call.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    marketIntent.addFlags(0x00200000)
                    marketIntent.addFlags(0x04000000)
                    marketIntent.component = componentName
                    context.startActivity(marketIntent)
                    found = true
                    break
                }
            }
            // Reached only when no matching store activity was found, so the same listing opens
            // through whatever handles the https URL.
            if (!found) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            }
        }
    }
}
