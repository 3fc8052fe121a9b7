/*
 * Room entity for the table categories_sv, keyed by cat_id, with hand-written Parcelable support
 * so that instances can be put into Intents or Bundles and read back.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories_sv")
data class CategoryModelSv( @PrimaryKey val cat_id: Int,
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
        val CREATOR = object : Parcelable.Creator<CategoryModelSv> {
            // Reads the int and both strings back in write order. The non-null assertions throw if
            // a null string arrives, which writeToParcel never sends because both fields are
            // non-null.
            override fun createFromParcel(parcel: Parcel): CategoryModelSv {
                return CategoryModelSv(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<CategoryModelSv?> = arrayOfNulls(size)
        }
    }
}
