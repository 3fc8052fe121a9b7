package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Changing a field's type changes how it is written to the parcel.
 */
@Parcelize
data class CategoryModelRu(
    val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
