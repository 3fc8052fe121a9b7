/*
 * Maps one row of the Room table history_generator_category, unique by cat_id, holding a name, a
 * question and hint text; @Parcelize makes it Parcelable so it can be passed in Bundles.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "history_generator_category")
data class CategoryLLGenerator(@PrimaryKey val cat_id:Int,
                               val cat_name:String,
                               val question:String,
                               val hint_text:String) : Parcelable
