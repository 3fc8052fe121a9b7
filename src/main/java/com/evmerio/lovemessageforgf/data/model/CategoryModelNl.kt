package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel layout follows constructor order, so reordering fields changes the parcel format.
 */
@Parcelize
data class CategoryModelNl(
    val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
