/*
 * Describes one row of the messages_ro Room table and makes it parcelable, writing and reading its
 * four fields in one shared order.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages_ro")
data class MessageModelRo(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    var favorite: Int,
    var cat_id: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reordering these writes without also reordering the reads in createFromParcel would mix
        // up msg_id, favorite and cat_id.
        parcel.writeInt(msg_id)
        parcel.writeString(msg)
        parcel.writeInt(favorite)
        parcel.writeInt(cat_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageModelRo> {
        override fun createFromParcel(parcel: Parcel): MessageModelRo {
            return MessageModelRo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageModelRo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModelRo> = Creator()
    }
}
