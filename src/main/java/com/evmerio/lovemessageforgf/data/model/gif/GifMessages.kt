package com.evmerio.lovemessageforgf.data.model.gif

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A GIF of the older set: message is the GIF's URL.
 */
@Parcelize
@Entity(tableName = "gif_messages")
data class GifMessages(
    @PrimaryKey val messageid: Int,
    val message: String,
    var favorite: Int
) : Parcelable
