/*
 * Maps one row of the Room table category, unique by c_id, holding category_name and order_id;
 * @Parcelize makes it Parcelable.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "category")
data class CategoryModel(
    @PrimaryKey val c_id: Int,
    val category_name: String,
    val order_id: Int
) : Parcelable
