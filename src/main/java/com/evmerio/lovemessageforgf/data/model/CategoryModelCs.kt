package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryModelCs(val cat_id:Int,val catname:String,val catname_en:String) :
    Parcelable
