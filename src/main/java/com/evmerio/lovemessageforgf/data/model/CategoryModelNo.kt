/*
 * Room entity holding one row of table categories_no.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "categories_no")
data class CategoryModelNo(
    @PrimaryKey val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
