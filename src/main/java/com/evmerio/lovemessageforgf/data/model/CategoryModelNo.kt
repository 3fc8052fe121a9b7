package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality and hashCode compare all three fields, not just cat_id.
 */
@Parcelize
data class CategoryModelNo(
    val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
