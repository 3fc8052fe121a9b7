package com.evmerio.lovemessageforgf.data.model.gif

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A GIF of category catid (newgifscategory); url is where the GIF is loaded from.
 */
@Parcelize
@Entity(tableName = "newgifs")
data class NewGifs(
    @PrimaryKey val gid: Int,
    val catid: Int,
    val url: String,
    var favorite: Int
) : Parcelable
