/*
 * Holds app-wide helpers for four jobs: a connectivity check, an in-app review prompt, sharing a
 * snapshot of a view together with the app link, and downloading JSON into the cache directory,
 * then parsing it into sticker categories or packs. The review helpers share a launch counter
 * stored in the package-named SharedPreferences, plus the manager and reviewInfo fields. For that
 * reason checkToLoadReview has to run before displayReview. The download and read helpers are
 * paired by file name: the read methods open the same cacheDir file that writeDataToJsonFile
 * fills, and they return null if opening or parsing throws.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View

import androidx.core.content.FileProvider

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerCategory
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

object CommonMV {


    /**
     * On API 23 and above, only a Wi-Fi or cellular transport counts as online, so other
     * transports such as Ethernet report false. Older versions fall back to the deprecated
     * NetworkInfo.isConnected.
     */
    fun checkForInternet(context: Context): Boolean {
        var result = false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When there is no active network, or it has no capabilities, the method returns false
            // at once.
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork =
                connectivityManager.getNetworkCapabilities(network) ?: return false

            result = activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            return networkInfo.isConnected
        }

        return result
    }



    /*
    Review The App
     */
    private const val KEY_REVIEW_THE_APP = "reviewtheapp"
    private lateinit var manager: ReviewManager
    private var reviewInfo: ReviewInfo? = null
    /**
     * Each call raises the stored counter by one, and the new value decides whether to preload a
     * review. For example, the first ever call stores 1 and preloads, calls 2 to 6 do nothing, and
     * a call that reaches 7 or more preloads again.
     */
    fun checkToLoadReview(activity: Activity) {
        val sharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // the getInt checks below already see the incremented count.
        editor.putInt(KEY_REVIEW_THE_APP, sharedPreferences.getInt(KEY_REVIEW_THE_APP, 0) + 1).apply()
        if (sharedPreferences.getInt(KEY_REVIEW_THE_APP, 0) > 6 || sharedPreferences.getInt(
                KEY_REVIEW_THE_APP, 0) == 1) {
            loadReview(activity)
        }
    }

    /**
     * Each call creates a new manager. reviewInfo is replaced only when the request succeeds, so a
     * failed request leaves the earlier value, which is null on a fresh start.
     */
    private fun loadReview(context: Context) {
        manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                this.reviewInfo = it.result
            }
        }
    }

    /**
     * The counter is reset so prompts are spaced out. A value above 6 drops back to 2, so it takes
     * five more checkToLoadReview calls to reach 7 again. A value of exactly 1 moves to 2, so the
     * first-launch preload is not repeated. Values from 2 to 6 stay as they are.
     */
    fun displayReview(activity: Activity) {
        val sharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        if (sharedPreferences.getInt(KEY_REVIEW_THE_APP, 0) > 6) {
            editor.putInt(KEY_REVIEW_THE_APP, 2).apply()
        } else if (sharedPreferences.getInt(KEY_REVIEW_THE_APP, 0) == 1) {
            editor.putInt(KEY_REVIEW_THE_APP, sharedPreferences.getInt(KEY_REVIEW_THE_APP, 0) + 1).apply()
        }
        // The activity is finished in every path: when the review flow completes, and when
        // launching it throws, which includes a null reviewInfo or a manager that was never set.
        try {
            val dialog = manager.launchReviewFlow(activity, reviewInfo!!)
            dialog.addOnCompleteListener {
                activity.finish()
            }
        } catch (e: Exception) {
            activity.finish()
        }
    }



    /*
    For Share the app
     */
    fun shareTheApp(context: Context,lView: View) {
        lView.isDrawingCacheEnabled = true

        // The bitmap takes the view's current width and height, so the view must already be laid
        // out, since a zero size makes createBitmap throw.
        val  bitmap=Bitmap.createBitmap(lView.width,lView.height, Bitmap.Config.ARGB_8888)
        val canvas=Canvas(bitmap)
        lView.draw(canvas)


        // The file name is fixed, so each share overwrites the previous snapshot in the
        // app-specific Pictures directory.
        var filenametemp = "stickers_tz" + ".jpg"

        var imgFile :File?=null;

        val mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)


        val mediaFile =
            File(mediaStorageDir, filenametemp)
        imgFile = mediaFile

        try {
            val fileOutputStream =
                FileOutputStream(mediaFile)
            // Quality is 100. JPEG has no alpha channel, so transparent areas of the view do not
            // keep their transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

            try {
                fileOutputStream.flush()
                fileOutputStream.close()

            } catch (e: IOException) {
                e.printStackTrace()
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // The authority must match a FileProvider registered for the app as packageName +
        // ".provider", otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            imgFile!!
        )

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"

            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name_sticker))

            putExtra(Intent.EXTRA_TEXT, MyApplication_Sticker.APPLINK)

            putExtra(Intent.EXTRA_STREAM, uri)
        }
        context.startActivity(Intent.createChooser(sendIntent, ""))
    }


    /**
     * The URL body is copied into cacheDir/fileName in 4 KB chunks on the calling thread, so this
     * must not run on the main thread. Failures are only logged, which can leave a partial or
     * empty file behind.
     */
    fun writeDataToJsonFile(context: Context, url: String, fileName: String) {
        try {
            val urlConnection = URL(url).openStream()
            urlConnection.use { input ->
                val fileOutputStream =
                    FileOutputStream(File(context.cacheDir, fileName))
                fileOutputStream.use { output ->
                    val buffer = ByteArray(4 * 1024)
                    var read: Int
                    // read returns -1 at end of stream, which stops the loop. A read of 0 bytes
                    // simply loops again.
                    while (input.read(buffer).also { read = it } >= 0) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }
        } catch (e: Exception) {
            Log.e("WRITE_TO_FILE", e.message.toString())
        }
    }

    /**
     * Null covers both a missing file and a parse failure, so callers cannot tell the two apart.
     */
    fun readCategoryDataFromJsonFile(context: Context, fileName: String): List<StickerCategory>? {
        try {
            val file = File(context.cacheDir, fileName)
            val inputStream = FileInputStream(file)
            return CategoryFileParser.parseStickerCategory(inputStream)
        } catch (e: Exception) {
            Log.e("READ_FROM_FILE", e.message.toString())
        }
        return null
    }

    fun readStickerDataFromJsonFile(context: Context, fileName: String): List<StickerPack>? {
        try {
            val file = File(context.cacheDir, fileName)
            val inputStream = FileInputStream(file)
            return ContentFileParser.parseStickerPacks(inputStream)
        } catch (e: Exception) {
            Log.e("READ_FROM_FILE", e.message.toString())
        }
        return null
    }


}
