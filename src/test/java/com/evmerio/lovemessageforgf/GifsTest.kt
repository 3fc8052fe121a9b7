/*
 * Tests the app's GIF feature under Robolectric in two ways: by driving the screens from Home, and
 * by calling GifViewFragmentViewModel directly on the real Room database that AppModule builds.
 * Each test starts with Ui.freshProcess, which clears static state that one JVM carries from test
 * to test. The ViewModel's LiveData is read through watch, which keeps an observer attached and
 * returns a reader of the latest value. Ui.settle can then poll that reader until the background
 * queries deliver.
 */
package com.evmerio.lovemessageforgf

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.evmerio.lovemessageforgf.data.model.gif.GifMessages
import com.evmerio.lovemessageforgf.data.model.gif.NewGifs
import com.evmerio.lovemessageforgf.data.repository.GifRepositoryImpl
import com.evmerio.lovemessageforgf.di.AppModule
import com.evmerio.lovemessageforgf.presentation.viewmodel.GifViewFragmentViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GifsTest {
    /**
     * A getter, not a stored field, so each access fetches the application of the test that is
     * running.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test so that FileProvider roots, message details and MessageFragment.cid
     * left by an earlier test in the same JVM do not leak in.
     */
    @Before
    fun freshProcess() = Ui.freshProcess()

    /**
     * observeForever needs no lifecycle, so the observer stays attached for the whole test and
     * last follows every emission. The returned lambda reads last lazily and gives null until the
     * first value arrives.
     */
    private fun <T> LiveData<T>.watch(): () -> T? {
        var last: T? = null
        observeForever { last = it }
        return { last }
    }

    @Test
    fun homeOpensGifCategoriesWhoseGifIsMarkedSharedSavedAndUnmarkedInFavourites() {
        val activity = Ui.home().get()
        Ui.openTile(activity, "Love Gifs")
        assertTrue(Ui.settle { Ui.texts(activity).containsAll(listOf("Cute Love", "Sweet Love", "Hugs", "Love You")) })

        Ui.tap(activity, "Cute Love")
        // Cute Love holds two GIFs, so two favourite buttons must be shown before the first one is
        // marked.
        assertTrue(Ui.settle { Ui.findAll(activity, "gif_favorite").size == 2 })
        assertTrue("Cute Love" in Ui.texts(activity))
        Ui.findAll(activity, "gif_favorite")[0].performClick()
        // Gives the toast time to post before its text is read.
        Ui.settle(500)
        assertEquals("Favorite Marked", ShadowToast.getTextOfLatestToast())

        Ui.tap(activity, "bt_fav")
        // The favourites screen must list only the GIF just marked, so exactly one favourite
        // button remains.
        assertTrue(Ui.settle { "Favourite GIFs" in Ui.texts(activity) && Ui.findAll(activity, "gif_favorite").size == 1 })

        Ui.tap(activity, "gif_share")
        val send = Ui.shared(activity)
        assertEquals("image/gif", send.type)
        val stream = Ui.stream(send)
        // The shared URI's last segment names a file in the external Pictures directory; its bytes
        // must equal asset gif_1.gif, the GIF that was marked first.
        val sent = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), stream.lastPathSegment!!)
        assertArrayEquals(context.assets.open("gif/gif_1.gif").use { it.readBytes() }, sent.readBytes())

        Ui.tap(activity, "gif_download")
        assertTrue(Ui.settle { ShadowToast.getTextOfLatestToast() == "GIF saved" })
        // single() requires exactly one MediaStore insert for the download.
        val saved = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/gif", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))

        Ui.tap(activity, "gif_favorite")
        assertEquals("Favorite Unmarked", ShadowToast.getTextOfLatestToast())
        // Unmarking the only favourite empties the list and shows the empty-state text.
        assertTrue(Ui.settle { Ui.findAll(activity, "gif_favorite").isEmpty() && "No favourite GIFs yet" in Ui.texts(activity) })
    }

    @Test
    fun aFavouriteFlipsOnlyTheRowOfItsOwnTableAndTheFavouritesListBothTables() {
        // Built by hand over the real DAO, with no UI, so favourites can be checked table by
        // table.
        val viewModel = GifViewFragmentViewModel(GifRepositoryImpl(AppModule().provideGifDatabase(context).gifDao))
        val newGifs = viewModel.newGifs.watch()
        val oldGifs = viewModel.oldGifs.watch()
        val favourites = viewModel.favoriteGifs.watch()
        // The seeded data holds 8 rows in the new-GIF table and 3 in the old-message table.
        assertTrue(Ui.settle { newGifs()?.size == 8 && oldGifs()?.size == 3 })
        // gid 2 and messageid 2 share the number 2 in their two tables
        val newGif = newGifs()!!.single { it.gid == 2 }
        val oldGif = oldGifs()!!.single { it.messageid == 2 }

        // updateFavorite returns the toast text. After marking gid 2, the favourites list must be
        // exactly this one NewGifs value.
        assertEquals("Favorite Marked", viewModel.updateFavorite(newGif))
        assertTrue(Ui.settle { favourites() == listOf<Any>(NewGifs(2, 1, "file:///android_asset/gif/gif_2.gif", 1)) })
        // The old row numbered 2 stays unmarked, so a favourite is keyed within its own table
        // only.
        assertTrue(oldGifs()!!.all { it.favorite == 0 })

        assertEquals("Favorite Marked", viewModel.updateFavorite(oldGif))
        assertTrue(Ui.settle { favourites()?.size == 2 })
        // The favourites list joins both tables, with the new-table row first and the old-table
        // row at index 1.
        assertEquals(GifMessages(2, "file:///android_asset/gif/gif_2.gif", 1), favourites()!![1])

        assertEquals("Favorite Unmarked", viewModel.updateFavorite(newGif))
        assertTrue(Ui.settle { favourites() == listOf<Any>(GifMessages(2, "file:///android_asset/gif/gif_2.gif", 1)) })
        // Unmarking the new GIF leaves only the old-table favourite and clears every new-table
        // flag.
        assertTrue(newGifs()!!.all { it.favorite == 0 })
    }

    @Test
    fun aCategoryListsExactlyItsOwnGifs() {
        val viewModel = GifViewFragmentViewModel(GifRepositoryImpl(AppModule().provideGifDatabase(context).gifDao))
        // Maps each catid to a pair of its expected gids and a watcher of its query. Catid 5
        // expects no GIFs at all.
        val byCategory = mapOf(1 to listOf(1, 2), 9 to listOf(3, 4), 17 to listOf(5, 6), 28 to listOf(7, 8), 5 to emptyList())
            .mapValues { (catid, gids) -> gids to viewModel.getGifsOfCategory(catid).watch() }
        // List equality, so both the membership and the order of the gids must match.
        assertTrue(Ui.settle { byCategory.values.all { (gids, gifs) -> gifs()?.map { it.gid } == gids } })
        // Also checks each returned row's own catid. For catid 5 this holds trivially on the empty
        // list.
        assertTrue(byCategory.all { (catid, v) -> v.second()!!.all { it.catid == catid } })
    }
}
