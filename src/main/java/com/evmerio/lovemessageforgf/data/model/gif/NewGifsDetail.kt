package com.evmerio.lovemessageforgf.data.model.gif

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Text shown with the GIF gid.
 */
@Parcelize
@Entity(tableName = "newgifsdetails")
data class NewGifsDetail(
    @PrimaryKey val gid: Int,
    val text: String
) : Parcelable
