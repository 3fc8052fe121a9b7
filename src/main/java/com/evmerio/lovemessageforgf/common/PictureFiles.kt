/*
 * Compresses the bitmap to JPEG at quality 100 and either saves it to shared Pictures storage or
 * shares it. Any exception is caught and shown as the "wentwrong" toast; nothing is thrown to the
 * caller. Sharing writes into the app's own external files folder and hands the file out as a
 * content URI through a chooser.
 */
package com.evmerio.lovemessageforgf.common

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.evmerio.lovemessageforgf.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** Save and share of a finished picture (a cake with its name, a personalised card) as a JPEG. */
object PictureFiles {

    /** Writes the picture to Pictures/<app name> (MediaStore from Android 10). */
    @JvmStatic
    fun saveJpeg(activity: Activity, bitmap: Bitmap, fileName: String) {
        try {
            val out: OutputStream?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH puts the image in Pictures/<app name>, the same folder the older
                // branch builds by hand.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_name))
                val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // If insert returns null, out stays null and the !! below throws, which lands in
                // the catch and its error toast.
                out = uri?.let { activity.contentResolver.openOutputStream(it) }
            } else {
                // Before Q the path is built under the external storage root. ".jpg" is added
                // here, but not in the MediaStore branch.
                val dir = File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_name))
                // The result of mkdirs is ignored. If the folder is missing, FileOutputStream
                // throws into the catch.
                dir.mkdirs()
                out = FileOutputStream(File(dir, "$fileName.jpg"))
            }
            // Quality 100 is the highest JPEG setting, giving the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out!!)
            out.flush()
            out.close()
            // Shown only after the stream is closed without error.
            Toast.makeText(activity, activity.getString(R.string.imagesaved), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, activity.getString(R.string.wentwrong), Toast.LENGTH_SHORT).show()
        }
    }

    /** Shares the picture as a JPEG through the app's FileProvider. */
    @JvmStatic
    fun shareJpeg(activity: Activity, bitmap: Bitmap, fileName: String) {
        try {
            // fileName is used as given, with no extension added. Sharing again with the same name
            // overwrites the earlier file.
            val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            // The authority must match a FileProvider declared with that name. getUriForFile
            // throws IllegalArgumentException for a file outside its configured paths, and the
            // catch turns that into the error toast.
            val uri: Uri = FileProvider.getUriForFile(activity, "com.evmerio.lovemessageforgf.provider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, "Share via"))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, activity.getString(R.string.wentwrong), Toast.LENGTH_SHORT).show()
        }
    }
}
