/*
 * Stores a category row of the category_ja table for Room and supports Parcelable transfer.
 * Serialisation and deserialisation share one implicit contract: cat_id first, then catname, then
 * catname_en, with no other data.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_ja")
data class CategoryModelJa(
    @PrimaryKey val cat_id: Int,
    val catname: String,
    val catname_en: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cat_id)
        parcel.writeString(catname)
        parcel.writeString(catname_en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryModelJa> {
        override fun createFromParcel(parcel: Parcel): CategoryModelJa {
            // Reads the int and two strings in that same order; any field added to the constructor
            // needs a matching write and read in the same position.
            return CategoryModelJa(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryModelJa?> {
            return arrayOfNulls(size)
        }
    }
}
