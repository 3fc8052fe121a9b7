/*
 * Maps one row of the Room table category_ca, unique by cat_id, storing catname beside catname_en;
 * @Parcelize makes it Parcelable.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "category_ca")
data class CategoryModelCa(@PrimaryKey val cat_id:Int,val catname:String,val catname_en:String) :
    Parcelable
