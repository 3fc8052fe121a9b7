/*
 * Maps one row of the Room table loveCategories, unique by cat_id; @Parcelize makes it Parcelable
 * for Bundles.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "loveCategories")
data class CategoryLoveStories(@PrimaryKey val cat_id: Int, val catname: String) : Parcelable
