/*
 * Holds one row of the Room table msgs_fr and can be parcelled whole between Android components.
 * writeToParcel and Creator.createFromParcel must keep reading and writing the four fields in the
 * same order, because the parcel stores no field names.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "msgs_fr")
data class MessageModelFr(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    var favorite: Int,
    @ColumnInfo(name = "category_id") var cat_id: Int
) : Parcelable {

    /**
     * The order of these writes is the layout of the parcel; swapping two of them without changing
     * createFromParcel puts values into the wrong fields on read.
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

    class Creator : Parcelable.Creator<MessageModelFr> {
        override fun createFromParcel(parcel: Parcel): MessageModelFr {
            return MessageModelFr(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageModelFr?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModelFr> = Creator()
    }
}
