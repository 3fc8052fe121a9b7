/*
 * Room entity for table category_fa, keyed by cat_id, holding catname and catname_en, and
 * Parcelable through @Parcelize.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "category_fa")
data class CategoryModelFa(@PrimaryKey val cat_id:Int,val catname:String,val catname_en:String) :
    Parcelable
