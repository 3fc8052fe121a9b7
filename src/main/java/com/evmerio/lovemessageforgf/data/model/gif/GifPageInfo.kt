/*
 * Room entity for gif_pages_info, keyed by subcategoryid, the id that gif_messages_details rows
 * refer to.
 */
package com.evmerio.lovemessageforgf.data.model.gif

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "gif_pages_info")
data class GifPageInfo(
    @PrimaryKey val subcategoryid: Int,
    val subcategoryname: String,
    val url: String
) : Parcelable
