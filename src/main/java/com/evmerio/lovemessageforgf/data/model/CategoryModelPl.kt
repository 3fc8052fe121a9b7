/*
 * Room entity holding one row of table categories_pl.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Rows with the same cat_id count as the same record, because it is the primary key.
 */
@Parcelize
@Entity(tableName = "categories_pl")
data class CategoryModelPl(
    @PrimaryKey val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
