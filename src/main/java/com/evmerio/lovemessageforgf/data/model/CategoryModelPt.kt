package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Fields are non-null, so a parcelled instance always carries both names.
 */
@Parcelize
data class CategoryModelPt(
    val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable
