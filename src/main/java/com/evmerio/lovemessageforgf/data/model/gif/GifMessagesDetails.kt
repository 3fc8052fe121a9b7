package com.evmerio.lovemessageforgf.data.model.gif

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Places an older GIF (messageid) in the sub-category subcategoryid of gif_pages_info.
 */
@Parcelize
@Entity(tableName = "gif_messages_details")
data class GifMessagesDetails(
    @PrimaryKey val messageid: Int,
    val subcategoryid: Int
) : Parcelable
