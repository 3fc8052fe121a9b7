/*
 * Describes one row of the messages_pl Room table and lets it travel in a Parcel, so writeToParcel
 * and Creator must keep the same field order.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages_pl")
data class MessageModelPl(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    var favorite: Int,
    var cat_id: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel, or the ints land in the wrong
        // fields.
        parcel.writeInt(msg_id)
        parcel.writeString(msg)
        parcel.writeInt(favorite)
        parcel.writeInt(cat_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageModelPl> {
        override fun createFromParcel(parcel: Parcel): MessageModelPl {
            return MessageModelPl(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageModelPl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModelPl> = Creator()
    }
}
