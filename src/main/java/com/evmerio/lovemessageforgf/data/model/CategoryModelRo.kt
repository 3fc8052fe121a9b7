package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The generated CREATOR reads fields back in declaration order: id, catname, catname_en.
 */
@Parcelize
data class CategoryModelRo(
    val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
