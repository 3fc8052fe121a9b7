package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A day of Valentine week; date is its day of February.
 */
@Parcelize
@Entity(tableName = "valentine_categories")
data class ValentineCategory(
    @PrimaryKey val c_id: Int,
    val category_name: String,
    val date: Int
) : Parcelable
