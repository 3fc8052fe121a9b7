package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Keeps catname beside catname_en; CategoryModelCa and CategoryModelCs share this shape.
 */
@Parcelize
data class CategoryModelAr(val cat_id:Int,val catname:String,val catname_en:String) :
    Parcelable
