/*
 * Maps one row of the Room table category_ar, unique by cat_id, storing catname beside catname_en;
 * @Parcelize makes it Parcelable.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "category_ar")
data class CategoryModelAr(@PrimaryKey val cat_id:Int,val catname:String,val catname_en:String) :
    Parcelable
