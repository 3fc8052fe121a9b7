package com.evmerio.lovemessageforgf.presentation.viewmodel

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.data.model.gif.GifMessages
import com.evmerio.lovemessageforgf.data.model.gif.NewGifs
import com.evmerio.lovemessageforgf.domain.repository.GifRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import javax.inject.Inject

/**
 * GIFs of both tables: newgifs (by category) and the older gif_messages, whose favourites are
 * listed with the new ones. Favourite, share and download work on a GIF of either table.
 */
@HiltViewModel
class GifViewFragmentViewModel @Inject constructor(
    private val gifRepository: GifRepository
) : ViewModel() {

    val newGifs: LiveData<List<NewGifs>> = gifRepository.getNewGifs()
    val oldGifs: LiveData<List<GifMessages>> = gifRepository.getGifMessages()

    fun getGifsOfCategory(catid: Int): LiveData<List<NewGifs>> =
        newGifs.map { gifs -> gifs.filter { it.catid == catid } }

    /** Favourite GIFs, new ones first; emits again whenever either table changes. */
    val favoriteGifs: LiveData<List<Any>> = MediatorLiveData<List<Any>>().apply {
        val update = {
            value = newGifs.value.orEmpty().filter { it.favorite == 1 } +
                    oldGifs.value.orEmpty().filter { it.favorite == 1 }
        }
        addSource(newGifs) { update() }
        addSource(oldGifs) { update() }
    }

    /**
     * Flips the favourite flag on the caller's own object and writes it to its table. Returns the
     * text to show.
     */
    fun updateFavorite(gif: Any): String {
        val marked: Boolean
        when (gif) {
            is NewGifs -> {
                gif.favorite = if (gif.favorite == 0) 1 else 0
                marked = gif.favorite == 1
                viewModelScope.launch { gifRepository.updateNewGif(gif) }
            }
            is GifMessages -> {
                gif.favorite = if (gif.favorite == 0) 1 else 0
                marked = gif.favorite == 1
                viewModelScope.launch { gifRepository.updateOldGif(gif) }
            }
            else -> return ""
        }
        return if (marked) "Favorite Marked" else "Favorite Unmarked"
    }

    /** Sends the GIF file to the app the user picks. */
    fun shareGif(ctx: Context, url: String) {
        viewModelScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    val file = File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "LoveGif.gif")
                    file.writeBytes(readGif(ctx, url))
                    file
                }
                val uri = FileProvider.getUriForFile(ctx, "com.evmerio.lovemessageforgf.provider", file)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/gif"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                ctx.startActivity(Intent.createChooser(intent, "Share via"))
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(ctx, ctx.getString(R.string.wentwrong), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Saves the GIF under Pictures/<app name> (MediaStore from Android 10). */
    fun saveGif(ctx: Context, url: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val bytes = readGif(ctx, url)
                    val fileName = "LoveGif_" + System.currentTimeMillis()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues()
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif")
                        values.put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/" + ctx.getString(R.string.app_name)
                        )
                        val uri = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                        ctx.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
                    } else {
                        val dir = File(
                            Environment.getExternalStorageDirectory().toString() + "/" +
                                    Environment.DIRECTORY_PICTURES + "/" + ctx.getString(R.string.app_name)
                        )
                        dir.mkdirs()
                        FileOutputStream(File(dir, "$fileName.gif")).use { it.write(bytes) }
                    }
                }
                Toast.makeText(ctx, "GIF saved", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(ctx, ctx.getString(R.string.wentwrong), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The GIF's bytes: from the app's assets for file:///android_asset/ URLs, else from the web. */
    private fun readGif(ctx: Context, url: String): ByteArray =
        if (url.startsWith(ASSET_URL)) {
            ctx.assets.open(url.removePrefix(ASSET_URL)).use { it.readBytes() }
        } else {
            URL(url).openStream().use { it.readBytes() }
        }

    companion object {
        private const val ASSET_URL = "file:///android_asset/"
    }
}
