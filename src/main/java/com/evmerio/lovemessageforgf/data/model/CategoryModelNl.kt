/*
 * Room entity holding one row of table categories_nl.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Non-null String properties make catname and catname_en NOT NULL columns in Room.
 */
@Parcelize
@Entity(tableName = "categories_nl")
data class CategoryModelNl(
    @PrimaryKey val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
