/*
 * Holds one row of the Room table msgs_in, keyed by msg_id, and can be parcelled between Android
 * components. writeToParcel and Creator.createFromParcel handle id, text, favorite and category id
 * in that order; CREATOR exposes the Creator as a static field.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "msgs_in")
data class MessageModelIn(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    var favorite: Int,
    @ColumnInfo(name = "category_id") var cat_id: Int
) : Parcelable {

    /**
     * createFromParcel reads the values back in this same order, so the two methods must be
     * changed together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(msg_id)
        parcel.writeString(msg)
        parcel.writeInt(favorite)
        parcel.writeInt(cat_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageModelIn> {
        override fun createFromParcel(parcel: Parcel): MessageModelIn {
            return MessageModelIn(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Android uses when it unparcels an
         * array of these objects.
         */
        override fun newArray(size: Int): Array<MessageModelIn?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModelIn> = Creator()
    }
}
