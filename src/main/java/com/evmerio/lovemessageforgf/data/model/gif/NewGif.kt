package com.evmerio.lovemessageforgf.data.model.gif

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Favourite flag of a GIF by gid, as the older gif database kept it.
 */
@Parcelize
@Entity(tableName = "newgif")
data class NewGif(
    @PrimaryKey val gid: Int,
    var favorite: Int
) : Parcelable
