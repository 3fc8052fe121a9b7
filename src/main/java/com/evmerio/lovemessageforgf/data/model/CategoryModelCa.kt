package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Same fields as CategoryModelAr, but a separate type, so never equal.
 */
@Parcelize
data class CategoryModelCa(val cat_id:Int,val catname:String,val catname_en:String) :
    Parcelable
