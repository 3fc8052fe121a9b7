/*
 * Room entity for the table categories_zh, with manual Parcelable code that writes and reads an
 * int followed by two strings in a fixed order.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories_zh")
data class CategoryModelZh( @PrimaryKey val cat_id: Int,
                            val catname: String,
                            val catname_en: String) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cat_id)
        parcel.writeString(catname)
        parcel.writeString(catname_en)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryModelZh> {
            // Builds the object positionally from the Parcel: the first readInt becomes cat_id,
            // and the next two strings become catname and catname_en. A null string here raises
            // NullPointerException through the !! operator.
            override fun createFromParcel(parcel: Parcel): CategoryModelZh {
                return CategoryModelZh(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<CategoryModelZh?> = arrayOfNulls(size)
        }
    }
}
