package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryLoveStories(val cat_id: Int, val catname: String) : Parcelable
