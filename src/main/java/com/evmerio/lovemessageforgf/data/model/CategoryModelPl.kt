package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Any added property must go in the constructor to be parcelled.
 */
@Parcelize
data class CategoryModelPl(
    val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
