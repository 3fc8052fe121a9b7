package com.evmerio.lovemessageforgf.data.model.gif

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Number of GIFs in category catid.
 */
@Parcelize
@Entity(tableName = "newgifscategorydetails")
data class NewGifsCategoryDetail(
    @PrimaryKey val catid: Int,
    val gifcount: Int
) : Parcelable
