package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality and hashCode compare c_id, category_name and order_id together.
 */
@Parcelize
data class CategoryModel(
    val c_id: Int,
    val category_name: String,
    val order_id: Int
) : Parcelable
