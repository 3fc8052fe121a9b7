package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryLLGenerator(val cat_id:Int,
                               val cat_name:String,
                               val question:String,
                               val hint_text:String) : Parcelable
