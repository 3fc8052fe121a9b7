/*
 * Room entity holding one row of table categories_ro.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The vals keep each instance unchanged after it is built or read by Room.
 */
@Parcelize
@Entity(tableName = "categories_ro")
data class CategoryModelRo(
    @PrimaryKey val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
