/*
 * Room entity for the table category, keyed by catid and holding catname. @Parcelize implements
 * Parcelable.
 */
package com.evmerio.lovemessageforgf.data.model.gif

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "category")
data class Category(
    @PrimaryKey val catid: Int,
    val catname: String
) : Parcelable
