/*
 * Describes one row of the messages_pt Room table and lets it travel in a Parcel, with
 * writeToParcel and Creator agreeing on field order.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages_pt")
data class MessageModelPt(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    var favorite: Int,
    var cat_id: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields go out as int, string, int, int, and createFromParcel reads them back in
        // exactly this sequence.
        parcel.writeInt(msg_id)
        parcel.writeString(msg)
        parcel.writeInt(favorite)
        parcel.writeInt(cat_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageModelPt> {
        override fun createFromParcel(parcel: Parcel): MessageModelPt {
            return MessageModelPt(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageModelPt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModelPt> = Creator()
    }
}
