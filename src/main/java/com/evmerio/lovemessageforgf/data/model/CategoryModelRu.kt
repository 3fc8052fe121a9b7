/*
 * Room entity holding one row of table categories_ru.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * As a data class, equality compares cat_id and both name strings together.
 */
@Parcelize
@Entity(tableName = "categories_ru")
data class CategoryModelRu(
    @PrimaryKey val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
